/* Stand-in for the IM service (no package names it): login lets the sign-in go on. */
package com.zalveno.sdfey_patient.im;

import android.content.Context;

public class ImUtils {
	public static void login(Context context) {
	}
}
