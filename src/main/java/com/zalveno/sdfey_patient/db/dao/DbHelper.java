/*
 * Keeps the user list in the local patient.db SQLite database. open creates the user table if it
 * is missing, so callers can query it right away. clearUsers and saveUsers use MyApp's application
 * context and close the database when they finish.
 */
package com.zalveno.sdfey_patient.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.zalveno.sdfey_patient.MyApp;
import com.zalveno.sdfey_patient.db.model.User;

import java.util.List;

public class DbHelper {
	public static SQLiteDatabase open(Context context) {
		SQLiteDatabase db = context.openOrCreateDatabase("patient.db", Context.MODE_PRIVATE, null);
		db.execSQL("CREATE TABLE IF NOT EXISTS user (uid TEXT, name TEXT, phone TEXT, user_name TEXT)");
		return db;
	}

	public static void clearUsers() {
		try (SQLiteDatabase db = open(MyApp.appContext)) {
			db.delete("user", null, null);
		}
	}

	public static void saveUsers(List<User> users) {
		try (SQLiteDatabase db = open(MyApp.appContext)) {
			// Rows are only ever appended, so replacing the list means calling clearUsers first.
			for (User user : users) {
				ContentValues values = new ContentValues();
				values.put("uid", user.getUid());
				values.put("name", user.getName());
				values.put("phone", user.getPhone());
				values.put("user_name", user.getUser_name());
				db.insert("user", null, values);
			}
		}
	}
}
