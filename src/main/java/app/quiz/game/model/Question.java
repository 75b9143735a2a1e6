/*
 * Immutable row value that the store builds from a cursor and writes back. Changing the answered
 * flag means building a new instance with the same id; isAnswered is true only for 1.
 */
package app.quiz.game.model;

/**
 * One stored question; the id is its place in the play order and answered is 0 or 1.
 */
public class Question {
	private final String question;
	private final String answer;
	private final int answered;
	private final int id;

	public Question(String question, String answer, int answered, int id) {
		this.question = question;
		this.answer = answer;
		this.answered = answered;
		this.id = id;
	}

	public int getId() {
		return id;
	}

	public String getQuestion() {
		return question;
	}

	public String getAnswer() {
		return answer;
	}

	public boolean isAnswered() {
		return answered == 1;
	}
}
