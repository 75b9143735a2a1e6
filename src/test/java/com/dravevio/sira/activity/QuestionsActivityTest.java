/*
 * Robolectric tests of the quiz screen, driven through its public fields. One plays a whole game
 * from the home screen's Play intent; the other opens the screen with RESET_GAME alone and checks
 * the refill.
 */
package com.dravevio.sira.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.quiz.QuestionStore;
import app.quiz.QuizBank;
import app.quiz.game.model.Question;

import com.dravevio.sira.nabawiya.crosswords.R;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class QuestionsActivityTest {

    @Before
    public void runBackgroundTasksAtOnce() {
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    @Test
    public void rightAnswersAreRecordedUntilAllAreAnswered() {
        Intent play = MainActivityTest.click(Robolectric.setupActivity(MainActivity.class), R.id.btnPlayAgain);
        QuestionsActivity quiz = Robolectric.buildActivity(QuestionsActivity.class, play).setup().get();
        QuestionStore store = new QuestionStore(quiz);
        // Read once before answering; its id order is the order in which the screen must show the
        // questions.
        List<Question> questions = store.getQuestions();

        // The text ? is taken to match no answer, so the count stays 0 and the wrong-answer toast
        // shows.
        quiz.answerField.setText("?");
        quiz.checkButton.performClick();
        assertEquals(0, store.getAnsweredCount());
        assertEquals(quiz.getString(R.string.wrong_answer), ShadowToast.getTextOfLatestToast());

        for (int i = 0; i < questions.size(); i++) {
            assertEquals(questions.get(i).getQuestion(), quiz.questionText.getText().toString());
            // Padding with spaces checks that the answer is trimmed before comparison.
            quiz.answerField.setText(" " + questions.get(i).getAnswer() + " ");
            quiz.checkButton.performClick();
            assertEquals(i + 1, store.getAnsweredCount());
        }
        // After the last right answer, showNextQuestion finds nothing unanswered.
        assertEquals(quiz.getString(R.string.all_answered), quiz.questionText.getText().toString());
    }

    @Test
    public void resetGameRefillsAClearedStore() {
        // No home screen runs here, so the RESET_GAME refill alone fills the store.
        QuestionsActivity quiz = Robolectric.buildActivity(QuestionsActivity.class,
                new Intent().putExtra("RESET_GAME", true)).setup().get();
        QuestionStore store = new QuestionStore(quiz);
        assertEquals(QuizBank.getInstance().questions.length, store.getQuestions().size());
        assertEquals(0, store.getAnsweredCount());
        // The lowest-id row is the one shown first.
        assertEquals(store.getQuestions().get(0).getQuestion(), quiz.questionText.getText().toString());
    }
}
