package com.zalveno.sdfey_patient.db.dao;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.zalveno.sdfey_patient.MyApp;
import com.zalveno.sdfey_patient.db.model.User;

import java.util.List;

public class DbHelper extends SQLiteOpenHelper {
	public DbHelper(Context context) {
		super(context, "patient.db", null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE user (uid TEXT, name TEXT, phone TEXT, user_name TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}

	public static void clearUsers() {
		try (SQLiteDatabase db = new DbHelper(MyApp.appContext).getWritableDatabase()) {
			db.delete("user", null, null);
		}
	}

	public static void saveUsers(List<User> users) {
		try (SQLiteDatabase db = new DbHelper(MyApp.appContext).getWritableDatabase()) {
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
