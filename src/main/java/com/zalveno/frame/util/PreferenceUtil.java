/*
 * Reads and writes values in the private "config" shared-preferences file.
 */
package com.zalveno.frame.util;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceUtil {
	private static SharedPreferences prefs(Context context) {
		return context.getSharedPreferences("config", Context.MODE_PRIVATE);
	}

	public static Object get(Context context, String key, Object defValue) {
		// The stored value keeps its own type, so callers cast the result, and a key that was
		// never written yields defValue.
		Object value = prefs(context).getAll().get(key);
		return value != null ? value : defValue;
	}

	public static void put(Context context, String key, Object value) {
		SharedPreferences.Editor editor = prefs(context).edit();
		// Booleans are stored as booleans and every other value as a string, so the values passed
		// here must be one of those two types.
		if (value instanceof Boolean) {
			editor.putBoolean(key, (Boolean) value);
		} else {
			editor.putString(key, (String) value);
		}
		editor.apply();
	}
}
