/*
 * Converts between JSON text and objects through one shared Gson instance. The TypeToken overload
 * keeps generic types such as List<Communication>, which a Class argument cannot carry.
 */
package com.zalveno.frame.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

public class JsonUtil {
	private static final Gson GSON = new Gson();

	public static <T> T fromJson(String json, TypeToken<T> type) {
		return GSON.fromJson(json, type.getType());
	}

	public static <T> T fromJson(String json, Class<T> type) {
		return GSON.fromJson(json, type);
	}

	public static String toJson(Object object) {
		return GSON.toJson(object);
	}
}
