/* Stand-in for Tencent's XG push SDK. */
package com.tencent.android.tpush;

import android.content.Context;

public class XGPushManager {
	public static String account;

	public static void registerPush(Context context, String account) {
		// Only records the account; the SDK registers the device with its push service.
		XGPushManager.account = account;
	}
}
