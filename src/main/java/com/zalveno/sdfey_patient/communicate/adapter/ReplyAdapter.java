/*
 * Reuses the question row binding for replies. Reply extends Communication, so the list is cast
 * through List<?> to pass it to the parent constructor.
 */
package com.zalveno.sdfey_patient.communicate.adapter;

import android.content.Context;

import com.zalveno.sdfey_patient.communicate.model.Communication;
import com.zalveno.sdfey_patient.communicate.model.Reply;

import java.util.List;

public class ReplyAdapter extends CommunicateAdapter {
	@SuppressWarnings("unchecked")
	public ReplyAdapter(Context context, int resource, List<Reply> objects) {
		super(context, resource, (List<Communication>) (List<?>) objects);
	}
}
