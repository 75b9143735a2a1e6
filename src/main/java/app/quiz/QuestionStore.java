/*
 * Keeps the quiz's questions in one SQLite table. A question is marked answered by adding it again
 * under its id with the flag set, which replaces the old row. getQuestions, getAnsweredCount and
 * clear read, count and empty that table.
 */
package app.quiz;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.quiz.game.model.Question;

import java.util.ArrayList;
import java.util.List;

/**
 * SQLite store of the quiz's questions; the id order is the play order.
 */
public class QuestionStore extends SQLiteOpenHelper {
	private static final String TABLE = "questions";

	public QuestionStore(Context context) {
		super(context, "questions.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE
				+ " (id INTEGER PRIMARY KEY, question TEXT, answer TEXT, answered INTEGER)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	/** Opens the database, creating it and its table when they don't exist yet. */
	public void initialize(Context context) {
		getWritableDatabase();
	}

	/** Stores the question under its id, replacing any question with that id. */
	public void add(Question question) {
		ContentValues values = new ContentValues();
		values.put("id", question.getId());
		values.put("question", question.getQuestion());
		values.put("answer", question.getAnswer());
		values.put("answered", question.isAnswered() ? 1 : 0);
		// CONFLICT_REPLACE deletes the row holding the same id before inserting, so re-adding a
		// question updates its answered flag.
		getWritableDatabase().insertWithOnConflict(TABLE, null, values,
				SQLiteDatabase.CONFLICT_REPLACE);
	}

	public List<Question> getQuestions() {
		List<Question> questions = new ArrayList<Question>();
		// Ordering by id gives the play order; the column indexes read below follow the CREATE
		// TABLE order of id, question, answer, answered.
		Cursor cursor = getReadableDatabase().query(TABLE, null, null, null,
				null, null, "id");
		try {
			while (cursor.moveToNext()) {
				// The constructor takes the id last, so column 0 goes to the fourth argument.
				questions.add(new Question(cursor.getString(1), cursor.getString(2),
						cursor.getInt(3), cursor.getInt(0)));
			}
		} finally {
			cursor.close();
		}
		return questions;
	}

	public int getAnsweredCount() {
		// Counts rows where answered = 1, the value add stores for true.
		return (int) DatabaseUtils.queryNumEntries(getReadableDatabase(), TABLE,
				"answered = ?", new String[] { "1" });
	}

	public void clear() {
		// A null where clause deletes every row; the table itself stays.
		getWritableDatabase().delete(TABLE, null, null);
	}
}
