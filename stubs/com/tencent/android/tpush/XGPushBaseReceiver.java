/* Stand-in for Tencent's XG push SDK turns a click broadcast into onNotifactionClickedResult. */
package com.tencent.android.tpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class XGPushBaseReceiver extends BroadcastReceiver {
	public static final String ACTION_CLICK = "com.tencent.android.tpush.action.CLICK";

	@Override
	public void onReceive(Context context, Intent intent) {
		// Only click broadcasts reach a callback in this stub; the XG SDK's receiver also
		// dispatches register, message and tag broadcasts.
		if (ACTION_CLICK.equals(intent.getAction())) {
			onNotifactionClickedResult(context, new XGPushClickedResult(intent));
		}
	}

	public abstract void onDeleteTagResult(Context context, int errorCode, String tagName);

	public abstract void onNotifactionClickedResult(Context context, XGPushClickedResult result);

	public abstract void onNotifactionShowedResult(Context context, XGPushShowedResult result);

	public abstract void onRegisterResult(Context context, int errorCode, XGPushRegisterResult result);

	public abstract void onSetTagResult(Context context, int errorCode, String tagName);

	public abstract void onTextMessage(Context context, XGPushTextMessage message);

	public abstract void onUnregisterResult(Context context, int errorCode);
}
