/* Stand-in for the IM service (no package names it): login only records that the app logged in. */
package com.zalveno.sdfey_patient.im;

import android.content.Context;

public class ImUtils {
	public static boolean loggedIn;

	public static void login(Context context) {
		loggedIn = true;
	}
}
