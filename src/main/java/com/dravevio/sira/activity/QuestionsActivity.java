/*
 * Runs the quiz. On creation it may refill the store from QuizBank in shuffled order, then it
 * shows the lowest-id unanswered question. A matching check rewrites that row as answered and
 * moves on, while a mismatch only shows a toast. current is set by showNextQuestion and read by
 * the click handler.
 */
package com.dravevio.sira.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.quiz.QuestionStore;
import app.quiz.QuizBank;
import app.quiz.game.model.Question;

import com.dravevio.sira.nabawiya.crosswords.R;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Quiz screen: shows the first unanswered stored question and records right answers.
 */
public class QuestionsActivity extends Activity {
	public QuestionStore store;
	public Question current;
	public TextView questionText;
	public EditText answerField;
	public Button checkButton;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_questions);
		questionText = findViewById(R.id.question);
		answerField = findViewById(R.id.answer);
		checkButton = findViewById(R.id.check);
		store = new QuestionStore(this);

		// The home screen cleared the store of a finished game: fill it again, in a new order.
		if (getIntent().getBooleanExtra("RESET_GAME", false)) {
			QuizBank bank = QuizBank.getInstance();
			ArrayList<Integer> order = new ArrayList<Integer>();
			for (int i = 0; i < bank.questions.length; i++)
				order.add(i);
			Collections.shuffle(order);
			// Ids 0..n-1 are handed out in shuffled order, so the id order is the shuffle: with
			// order [2, 0, 1], bank question 2 gets id 0.
			for (int i = 0; i < order.size(); i++)
				store.add(new Question(bank.questions[order.get(i)],
						bank.answers[order.get(i)], 0, i));
		}

		checkButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String given = answerField.getText().toString().trim();
				// Both sides are trimmed and then compared exactly, case included, so typing " X "
				// matches "X".
				if (given.equals(current.getAnswer().trim())) {
					store.add(new Question(current.getQuestion(),
							current.getAnswer(), 1, current.getId()));
					showNextQuestion();
				} else {
					Toast.makeText(QuestionsActivity.this, R.string.wrong_answer,
							Toast.LENGTH_SHORT).show();
				}
			}
		});
		// Must run after the refill so that current is set before any click.
		showNextQuestion();
	}

	private void showNextQuestion() {
		for (Question q : store.getQuestions()) {
			if (!q.isAnswered()) {
				current = q;
				questionText.setText(q.getQuestion());
				answerField.setText("");
				return;
			}
		}
		// Also reached for an empty store; hiding the button keeps onClick from running with a
		// stale or null current.
		questionText.setText(R.string.all_answered);
		answerField.setVisibility(View.GONE);
		checkButton.setVisibility(View.GONE);
	}
}
