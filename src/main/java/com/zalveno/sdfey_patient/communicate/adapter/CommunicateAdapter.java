/*
 * Binds question or reply entries to a row layout chosen by the caller: the avatar image, the
 * author name, the formatted creation time, the title and the content.
 */
package com.zalveno.sdfey_patient.communicate.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.zalveno.frame.util.DisplayOptions;
import com.zalveno.sdfey_patient.R;
import com.zalveno.sdfey_patient.common.util.DateFormatter;
import com.zalveno.sdfey_patient.communicate.model.Communication;

import java.util.List;

public class CommunicateAdapter extends ArrayAdapter<Communication> {
	private final int resource;

	public CommunicateAdapter(Context context, int resource, List<Communication> objects) {
		super(context, resource, objects);
		this.resource = resource;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Rows that scroll off screen come back as convertView and are refilled, so every field is
		// set on each call and no text from an earlier row remains.
		View view = convertView != null ? convertView
				: LayoutInflater.from(getContext()).inflate(resource, parent, false);
		Communication c = getItem(position);
		// A null or empty avatar URL and a failed download both show the default avatar from
		// DisplayOptions.
		ImageLoader.getInstance().displayImage(c.getAvatar(), (ImageView) view.findViewById(R.id.iv_avatar),
				DisplayOptions.avatarOptions(), DisplayOptions.avatarListener());
		((TextView) view.findViewById(R.id.tv_name)).setText(c.getUser_name());
		((TextView) view.findViewById(R.id.tv_time)).setText(DateFormatter.format(c.getCreate_time()));
		((TextView) view.findViewById(R.id.tv_title)).setText(c.getTitle());
		((TextView) view.findViewById(R.id.tv_content)).setText(c.getContent());
		return view;
	}
}
