/* Stand-in for Tencent's XG push SDK: a notification click, read from its broadcast. */
package com.tencent.android.tpush;

import android.content.Intent;

public class XGPushClickedResult {
	private final Intent intent;

	public XGPushClickedResult(Intent intent) {
		this.intent = intent;
	}

	public long getActionType() {
		return intent.getLongExtra("action_type", 0);
	}

	public String getCustomContent() {
		return intent.getStringExtra("custom_content");
	}
}
