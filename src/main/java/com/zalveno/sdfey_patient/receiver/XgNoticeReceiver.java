/*
 * Handles push-library callbacks but acts only on notification clicks; every other callback is
 * empty. A click's custom content is parsed as JSON, and an accepted type is posted on the default
 * EventBus as a NoticeEvent. Subscribers can then react without depending on the push library.
 */
package com.zalveno.sdfey_patient.receiver;

import android.content.Context;

import com.tencent.android.tpush.XGPushBaseReceiver;
import com.tencent.android.tpush.XGPushClickedResult;
import com.tencent.android.tpush.XGPushRegisterResult;
import com.tencent.android.tpush.XGPushShowedResult;
import com.tencent.android.tpush.XGPushTextMessage;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class XgNoticeReceiver extends XGPushBaseReceiver 
{

	@Override
	public void onDeleteTagResult(Context context, int errorCode, String tagName) {

	}

	@Override
	public void onNotifactionClickedResult(Context context, XGPushClickedResult result) 
	{
		if (context != null && result != null) 
		{
			// 获取自定义key-value（动作类型 0 表示通知被点击）
			if (result.getActionType() == 0L) 
			{
				try
				{
					JSONObject jo = new JSONObject(result.getCustomContent());
					// optString returns an empty string when the key is missing, which matches
					// neither accepted type, so nothing is posted.
					String type = jo.optString("type");

					if ("1".equals(type) || "2".equals(type))
					{
						EventBus.getDefault().post(new NoticeEvent(type));
					}
				}
				catch (JSONException e)
				{
					// Malformed custom content is only logged, and the click is dropped.
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onNotifactionShowedResult(Context context, XGPushShowedResult result) {

	}

	@Override
	public void onRegisterResult(Context context, int errorCode,
			XGPushRegisterResult result) {

	}

	@Override
	public void onSetTagResult(Context context, int errorCode, String tagName) {

	}

	@Override
	public void onTextMessage(Context context, XGPushTextMessage message)
	{
	}

	@Override
	public void onUnregisterResult(Context context, int errorCode) {

	}

}
