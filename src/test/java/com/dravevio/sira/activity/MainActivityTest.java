/*
 * Robolectric tests of the home screen: its store links, the game time reset on destroy, the
 * country code lookup, seeding the question store on first start, and the Play button's reset of a
 * finished game. AsyncTasks run inline, so any task the activity starts has finished before the
 * next line runs. click is shared with QuestionsActivityTest.
 */
package com.dravevio.sira.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;

import app.quiz.QuestionStore;
import app.quiz.QuizBank;
import app.quiz.game.model.Question;

import com.dravevio.sira.nabawiya.crosswords.R;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowTelephonyManager;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void runBackgroundTasksAtOnce() {
        // Runnable::run executes each AsyncTask on the calling thread at once. It is set before
        // each test, ahead of any activity start.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    static Intent click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Pops the next intent recorded as started, or null if the click started none; each call
        // consumes one.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void storeButtonsSendTheirIntents() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        Intent rate = click(home, R.id.btnRate);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals("market://details?id=" + home.getPackageName(), rate.getDataString());

        // The share click is expected to start a wrapper that carries the send intent in
        // EXTRA_INTENT, as a chooser does.
        Intent send = click(home, R.id.share_app).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals(home.getString(R.string.share_app) + " https://play.google.com/store/apps/details?id="
                + home.getPackageName(), send.getStringExtra(Intent.EXTRA_TEXT));

        Intent other = click(home, R.id.otherapps);
        assertEquals(Intent.ACTION_VIEW, other.getAction());
        assertTrue(other.getDataString().startsWith("https://play.google.com/store/apps/dev?id="));
    }

    @Test
    public void leavingTheScreenResetsTheGameTime() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        SharedPreferences game = controller.get().getSharedPreferences("game", 0);
        game.edit().putLong("time", 42).commit();
        controller.destroy();
        // The default of -1 makes a removed key fail too; only a stored 0 passes.
        assertEquals(0, game.getLong("time", -1));
    }

    @Test
    public void countryCodeComesFromSimThenNonCdmaNetwork() {
        Context home = Robolectric.setupActivity(MainActivity.class);
        ShadowTelephonyManager phone = shadowOf(home.getSystemService(TelephonyManager.class));
        phone.setSimCountryIso("SA");
        phone.setNetworkCountryIso("EG");
        // The SIM value wins and comes back lowercased. With an empty SIM, a GSM phone falls back
        // to the network's EG, and a CDMA phone gives null even though the network value is still
        // set.
        assertEquals("sa", MainActivity.getCountryCode(home));
        phone.setSimCountryIso("");
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        assertEquals("eg", MainActivity.getCountryCode(home));
        phone.setPhoneType(TelephonyManager.PHONE_TYPE_CDMA);
        assertNull(MainActivity.getCountryCode(home));
    }

    @Test
    public void firstStartSeedsEveryBankQuestionAndALaterOneKeepsProgress() {
        // setupActivity runs onCreate, which is expected to seed the store; this helper opens the
        // same questions.db file.
        QuestionStore store = new QuestionStore(Robolectric.setupActivity(MainActivity.class));
        Set<String> stored = new HashSet<String>();
        for (Question q : store.getQuestions())
            stored.add(q.getQuestion());
        assertEquals(QuizBank.getInstance().questions.length, store.getQuestions().size());
        // Together with the size check, this means every bank question is stored exactly once; the
        // order is not checked.
        assertEquals(new HashSet<String>(Arrays.asList(QuizBank.getInstance().questions)), stored);
        assertEquals(0, store.getAnsweredCount());

        Question first = store.getQuestions().get(0);
        store.add(new Question(first.getQuestion(), first.getAnswer(), 1, first.getId()));
        // A second start must keep the existing rows, so the first question stays answered rather
        // than being seeded again.
        Robolectric.setupActivity(MainActivity.class);
        assertTrue(store.getQuestions().get(0).isAnswered());
        assertEquals(1, store.getAnsweredCount());
    }

    @Test
    public void playStartsTheQuizAndResetsAFinishedGame() {
        MainActivity home = Robolectric.setupActivity(MainActivity.class);
        Intent play = click(home, R.id.btnPlayAgain);
        assertEquals(QuestionsActivity.class.getName(), play.getComponent().getClassName());
        // With unanswered questions left, Play starts the quiz without RESET_GAME.
        assertFalse(play.hasExtra("RESET_GAME"));

        QuestionStore store = new QuestionStore(home);
        for (Question q : store.getQuestions())
            store.add(new Question(q.getQuestion(), q.getAnswer(), 1, q.getId()));
        Intent reset = click(home, R.id.btnPlayAgain);
        // Once every row is answered, Play is expected to clear the store before starting the
        // quiz, and to set RESET_GAME so that the quiz refills it.
        assertTrue(store.getQuestions().isEmpty());
        assertEquals(QuestionsActivity.class.getName(), reset.getComponent().getClassName());
        assertTrue(reset.getBooleanExtra("RESET_GAME", false));
    }
}
