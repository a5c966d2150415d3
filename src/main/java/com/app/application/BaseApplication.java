/*
 * Holds process-wide state: a static handle to itself set in onCreate, plus public fields other
 * code reads and writes, such as the socket id NetworkUtil sends as a header. onCreate builds the
 * image loader helper, starts the socket helper and the Mob SDK, and applies a default resource
 * configuration. The activity list lets clearActivity finish every screen still alive.
 */
package com.app.application;

import android.app.Activity;
import android.app.Application;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.StrictMode;

import com.mob.MobSDK;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.util.ImageloaderUtil;
import com.util.ScoketUtil;

import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

public class BaseApplication extends Application {
	public long time = -1;
	public long ys_time = -1;
	public String group_id = "";
	public String scoket_id = "";

	public boolean suspension_isFlag = false;
	public boolean time_isFlag = false;

	private static BaseApplication instance;
	public List<WeakReference<Activity>> activity_list = new LinkedList<WeakReference<Activity>>();

	/**
	 * Returns null until onCreate has run.
	 */
	public static BaseApplication getInstance() {
		return instance;
	}

	public ImageloaderUtil imageloaderUtil;

	@Override
	public void onCreate() {
		super.onCreate();

		instance = this;
		StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
		StrictMode.setVmPolicy(builder.build());
		builder.detectFileUriExposure();
		imageloaderUtil = new ImageloaderUtil(getApplicationContext());
		// The ScoketUtil instance is not stored; only the effects of its constructor remain.
		new ScoketUtil(getApplicationContext());
		MobSDK.init(getApplicationContext());

		Resources resources = super.getResources();
		Configuration configuration = new Configuration();
		configuration.setToDefaults();
		// Applies a default Configuration, for example a font scale of 1, to the app's resources.
		resources.updateConfiguration(configuration,resources.getDisplayMetrics());

	}

	public DisplayImageOptions getOptions() {
		return imageloaderUtil.getOptions();
	}

	public DisplayImageOptions getOptionsW() {
		return imageloaderUtil.getOptionsW();
	}

	public DisplayImageOptions getOptionsLogo() {

		return imageloaderUtil.getOptionsLogo();

	}


	public DisplayImageOptions getHomeOptions() {

		return imageloaderUtil.getHomeOptions();

	}

	// 存储所有的activity
	public void addActivity(Activity act) {
		activity_list.add(new WeakReference<Activity>(act));
	}

	// 一键退出
	public void clearActivity() {
		// Weak references let finished activities be collected; cleared references return null and
		// are skipped.
		for (WeakReference<Activity> s : activity_list) {
			if (s.get() != null) {
				s.get().finish();
			}
		}
	}

}
