/*
 * Image-loading settings for avatar pictures. A missing URI and a failed load both show the
 * bundled ic_avatar drawable, and the listener is a plain SimpleImageLoadingListener with nothing
 * overridden.
 */
package com.zalveno.frame.util;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.zalveno.sdfey_patient.R;

public class DisplayOptions {
	public static DisplayImageOptions avatarOptions() {
		return new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.ic_avatar)
				.showImageOnFail(R.drawable.ic_avatar).build();
	}

	public static SimpleImageLoadingListener avatarListener() {
		return new SimpleImageLoadingListener();
	}
}
