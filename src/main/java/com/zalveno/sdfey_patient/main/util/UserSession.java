/*
 * Reports whether the login flag was set. A device that never logged in gets the false default.
 */
package com.zalveno.sdfey_patient.main.util;

import android.content.Context;

import com.zalveno.frame.util.PreferenceUtil;
import com.zalveno.sdfey_patient.main.helper.MainNavigator;

public class UserSession {
	public static boolean isLoggedIn(Context context) {
		return (Boolean) PreferenceUtil.get(context, MainNavigator.KEY_LOGGED_IN, false);
	}
}
