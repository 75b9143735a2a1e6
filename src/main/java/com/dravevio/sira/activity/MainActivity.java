/*
 * Home screen of a quiz app: it animates its buttons in, prepares the local question store and
 * launches the question screen. Once every stored question has been answered, it passes a reset
 * flag. On creation it shuffles the bank indices into questionOrder. If nothing is answered yet, a
 * background task then fills the store from the bank in that shuffled order. Other handlers open
 * store pages or a share sheet, and onDestroy zeroes a saved time value.
 */
package com.dravevio.sira.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;

import app.quiz.QuestionStore;
import app.quiz.QuizBank;
import app.quiz.game.model.Question;

import com.dravevio.sira.nabawiya.crosswords.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class MainActivity extends Activity {
	public int answeredCount;
	public String countryCode;
	public SharedPreferences preferences;
	public ArrayList<Integer> questionOrder;
	public boolean firstRun = true;

	/**
	 * Tries the SIM country first, then the network country, and accepts only two-letter codes. A
	 * code is returned lowercased with Locale.US, so the result does not depend on the device
	 * locale. Any exception, or no usable code, gives null.
	 */
	public static String getCountryCode(Context context) {
		try {
			TelephonyManager manager = (TelephonyManager) context
					.getSystemService(Context.TELEPHONY_SERVICE);
			String countrycode = manager.getSimCountryIso();
			if (countrycode != null) {
				if (countrycode.length() == 2) {
					return countrycode.toLowerCase(Locale.US);
				}
			}
			// Network country is only used when the phone is not CDMA
			int phoneType = manager.getPhoneType();
			if (phoneType != TelephonyManager.PHONE_TYPE_CDMA) {
				countrycode = manager.getNetworkCountryIso();
				if (countrycode != null) {
					if (countrycode.length() == 2) {
						return countrycode.toLowerCase(Locale.US);
					}
				}
			}
		} catch (Exception ex) {
		}
		return null;
	}

	/**
	 * Matches the stored code against a fixed list of codes. Because matchesCountry answers true
	 * when no code is known, this also returns true whenever countryCode is null or empty.
	 */
	private boolean isEuropeanCountry() {
		return matchesCountry("AD") || matchesCountry("AL")
				|| matchesCountry("AT") || matchesCountry("BA")
				|| matchesCountry("BE") || matchesCountry("BG")
				|| matchesCountry("BY") || matchesCountry("CH")
				|| matchesCountry("CY") || matchesCountry("CZ")
				|| matchesCountry("DE") || matchesCountry("DK")
				|| matchesCountry("EE") || matchesCountry("ES")
				|| matchesCountry("FI") || matchesCountry("FO")
				|| matchesCountry("FR") || matchesCountry("GG")
				|| matchesCountry("GI") || matchesCountry("GR")
				|| matchesCountry("HR") || matchesCountry("HU")
				|| matchesCountry("IE") || matchesCountry("IM")
				|| matchesCountry("IS") || matchesCountry("IT")
				|| matchesCountry("JE") || matchesCountry("LI")
				|| matchesCountry("LT") || matchesCountry("LU")
				|| matchesCountry("LV") || matchesCountry("MC")
				|| matchesCountry("MD") || matchesCountry("MK")
				|| matchesCountry("MT") || matchesCountry("NL")
				|| matchesCountry("NO") || matchesCountry("PL")
				|| matchesCountry("PT") || matchesCountry("RO")
				|| matchesCountry("RU") || matchesCountry("SE")
				|| matchesCountry("SI") || matchesCountry("SJ")
				|| matchesCountry("SK") || matchesCountry("SM")
				|| matchesCountry("TR") || matchesCountry("UA")
				|| matchesCountry("UK") || matchesCountry("VA")
				|| matchesCountry("YU");
	}

	/**
	 * The comparison ignores case, so the lowercase code from getCountryCode still matches the
	 * uppercase entries in the list.
	 */
	private boolean matchesCountry(String otherCountryCode) {
		if (!TextUtils.isEmpty(countryCode))
			return this.countryCode.equalsIgnoreCase(otherCountryCode);

		return true;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		setContentView(R.layout.activity_home);
		ImageButton btnPlayAgain = findViewById(R.id.btnPlayAgain);

		ImageButton btnRate = findViewById(R.id.btnRate);
		ImageButton btnShare = findViewById(R.id.share_app);
		ImageButton btnOtherApps = findViewById(R.id.otherapps);

		ImageView imageView1 = findViewById(R.id.imageView1);
		Animation animPushRightIn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.push_right_in_splach);
		Animation animPushLeftIn = AnimationUtils.loadAnimation(
				getApplicationContext(), R.anim.push_left_in_splach);

		imageView1.startAnimation(animPushRightIn);
		btnPlayAgain.startAnimation(animPushLeftIn);
		btnRate.startAnimation(animPushLeftIn);
		btnOtherApps.startAnimation(animPushLeftIn);
		btnShare.startAnimation(animPushLeftIn);

		btnPlayAgain.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				QuestionStore db = new QuestionStore(MainActivity.this);

				// When the number of stored questions equals the answered count, the store is
				// cleared and QuestionsActivity is started with RESET_GAME set to true; otherwise
				// it is started with no extras.
				if (db.getQuestions().size() == db.getAnsweredCount()) {
					db.clear();
					Intent intent = new Intent(MainActivity.this,
							QuestionsActivity.class);
					intent.putExtra("RESET_GAME", true);
					startActivity(intent);
				} else {
					startActivity(new Intent(MainActivity.this,
							QuestionsActivity.class));
				}

			}
		});

		countryCode = getCountryCode(this);
		preferences = PreferenceManager.getDefaultSharedPreferences(this);
		// A missing preference defaults to true, so an install that never wrote the key counts as
		// a first run.
		firstRun = preferences.getBoolean("isFirstRun", true);

		// Builds the list 0..n-1 of bank indices and shuffles it. This must happen before
		// LoadQuestionsTask runs, since the task reads questionOrder to decide which bank entry
		// each stored position gets.
		questionOrder = new ArrayList<Integer>();
		for (int i = 0; i < QuizBank.getInstance().questions.length; i++)
			questionOrder.add(i);

		Collections.shuffle(questionOrder);

		QuestionStore ds = new QuestionStore(this);

		// The store is initialized while fewer questions are answered than the bank holds. The
		// bank is copied in only when none are answered yet.
		if (ds.getAnsweredCount() < QuizBank.getInstance().questions.length) {
			ds.initialize(MainActivity.this);
		}
		if (ds.getAnsweredCount() == 0) {
			new LoadQuestionsTask().execute();

		}
	}

	@Override
	public void onDestroy() {

		super.onDestroy();
		// Resets the saved "time" value in the private "game" preferences to 0. commit writes
		// synchronously before returning.
		SharedPreferences.Editor editor = getApplicationContext()
				.getSharedPreferences("game", Context.MODE_PRIVATE).edit();
		editor.putLong("time", 0);
		editor.commit();

	}

	public void other_apps(View v) {
		// Opens a store developer page in whatever app handles a view intent for that web address.
		Intent intent = new Intent(Intent.ACTION_VIEW, Uri

		.parse("https://play.google.com/store/apps/dev?id=0000000000000000000"));
		startActivity(intent);

	}

	public void share_app(View v) {

		Intent intentS = new Intent();

		intentS.setAction(Intent.ACTION_SEND);

		intentS.setType("text/plain");

		// The shared text is the share_app string followed by a store link built from this app's
		// package name.
		intentS.putExtra(Intent.EXTRA_TEXT,
				
				getString(R.string.share_app )+
				" https://play.google.com/store/apps/details?id="

						+ getPackageName());

		startActivity(Intent.createChooser(intentS, "أنشر التطبيق واكسب الحسنات ☺️"));

	}

	public void rate_app(View v) {

		Intent i = new Intent(Intent.ACTION_VIEW);

		// The market: URI targets the store's details page for this package.
		i.setData(Uri.parse("market://details?id=" + getPackageName()));

		startActivity(i);

	}

	/**
	 * Background loader that copies the bank into the question store in shuffled order and records
	 * the answered count on the activity. It returns null and defines no post-execute step.
	 */
	public class LoadQuestionsTask extends AsyncTask<String, String, String> {

		public QuestionStore questionStore;

		public LoadQuestionsTask() {
			questionStore = new QuestionStore(MainActivity.this);
		}

		@Override
		public String doInBackground(String... strings) {

			for (int i = 0; i < questionOrder.size(); i++) {

				// Position i takes the question and answer at bank index questionOrder.get(i),
				// plus 0 and i as the last arguments. For example, with questionOrder [2, 0, 1],
				// position 0 stores bank entry 2.
				Question q = new Question(QuizBank.getInstance().questions[questionOrder
						.get(i)],
						QuizBank.getInstance().answers[questionOrder.get(i)],
						0, i);
				questionStore.add(q);

				Log.d("Reading: ", "Reading all Questions..");
			}

			// Written from the background thread into the activity's public field.
			answeredCount = questionStore.getAnsweredCount();

			// Logs every stored question at debug level with its id, text, answer and answered
			// flag.
			for (Question cn : questionStore.getQuestions()) {
				String log = "Id: " + cn.getId() + " ,Question: "
						+ cn.getQuestion() + " ,Answer: " + cn.getAnswer()
						+ " ,answerd: " + cn.isAnswered();
				// Writing Questions to log
				Log.d("Name: ", log);
			}

			return null;
		}
	}
}
