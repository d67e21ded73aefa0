/*
 * Keeps login state in shared preferences: the login flag, the current user as JSON, the
 * registration URL and the user name. ApiClient reads KEY_USER to add identity parameters, and
 * UserSession reads KEY_LOGGED_IN.
 */
package com.zalveno.sdfey_patient.main.helper;

import android.content.Context;

import com.zalveno.frame.util.JsonUtil;
import com.zalveno.frame.util.PreferenceUtil;
import com.zalveno.sdfey_patient.db.model.User;

public class MainNavigator {
	public static final String KEY_LOGGED_IN = "logged_in";
	public static final String KEY_USER = "user";

	public static void saveRegistUrl(Context context, String registUrl) {
		PreferenceUtil.put(context, "regist_url", registUrl);
	}

	public static void markLoggedIn(Context context) {
		PreferenceUtil.put(context, KEY_LOGGED_IN, true);
	}

	public static void saveUser(Context context, User user) {
		PreferenceUtil.put(context, KEY_USER, JsonUtil.toJson(user));
	}

	public static void saveUserName(Context context, String userName) {
		PreferenceUtil.put(context, "user_name", userName);
	}
}
