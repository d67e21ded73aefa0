/*
 * Sets up process-wide state once: it keeps the application as a static context for code that has
 * none, such as DbHelper, and gives the shared image loader its default configuration.
 */
package com.zalveno.sdfey_patient;

import android.app.Application;
import android.content.Context;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

public class MyApp extends Application {
	public static Context appContext;

	@Override
	public void onCreate() {
		super.onCreate();
		appContext = this;
		ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
	}
}
