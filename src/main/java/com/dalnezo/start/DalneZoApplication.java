/*
 * The application object sets up analytics and the ad stack once per process and records when the
 * splash ad finishes. onCreate stores the instance for the static getter and turns on debug
 * logging. It then initialises Umeng analytics and loads AdConfig, and passes itself to AdManager
 * as the splash listener before initialising it. The reflective calls run last, and onMiSplashEnd
 * sets a static flag that other code can read.
 */
package com.dalnezo.start;

import android.app.Application;
import android.content.Context;
import android.support.multidex.MultiDex;

import app.game.common.util.AdConfig;
import app.game.common.util.AdLog;
import ad.impl.SplashListener;
import ad.impl.AdManager;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.umzid.R;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public class DalneZoApplication extends Application implements SplashListener{
	
	
	private final static String logTag = DalneZoApplication.class.getSimpleName();

	/**
	 * Static and unsynchronised; only onMiSplashEnd sets it to true, and nothing here resets it.
	 */
	public static boolean miSplashEnded = false;
	
	/**
	 * Null until onCreate runs, so getInstance returns null before that point.
	 */
	private static DalneZoApplication instance;
	
	private void bypassHiddenApiRestrictions(){
		try {
			Class cls = Class.forName("android.content.pm.PackageParser$Package");
			Constructor declaredConstructor = cls.getDeclaredConstructor(String.class);
			// Only makes the constructor accessible and creates no instance; any failure is logged
			// and skipped, so the second block still runs.
			declaredConstructor.setAccessible(true); 
		} catch (Exception e) {
			AdLog.logError(logTag, e.getMessage());
		}

		try {
			Class cls = Class.forName("android.app.ActivityThread");
			Method declaredMethod = cls.getDeclaredMethod("currentActivityThread");
			declaredMethod.setAccessible(true);
			// Passing null to invoke works because currentActivityThread is a static method.
			Object activityThread = declaredMethod.invoke(null);
			Field mHiddenApiWarningShown = cls.getDeclaredField("mHiddenApiWarningShown");
			mHiddenApiWarningShown.setAccessible(true);
			mHiddenApiWarningShown.setBoolean(activityThread, true);
		} catch (Exception e) {
			AdLog.logError(logTag, e.getMessage());
		}
	}
		
	/**
	 * 获取 Application
	 */
	public static DalneZoApplication getInstance() {
		return instance;
	}
	
	
	
	/**
	 * 初始化友盟SDK
	 */
	private void initUmengSdk() {
		UMConfigure.setLogEnabled(AdLog.debug);
		UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);
		MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.LEGACY_AUTO);
	}
	

	@Override
	protected void attachBaseContext(Context base) {
		super.attachBaseContext(base);
		// MultiDex has to be installed here, before onCreate, so that classes in secondary dex
		// files can load.
		MultiDex.install(this);
	}
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		instance = this;
		// Set before initUmengSdk because that method reads AdLog.debug to turn on SDK logging.
		AdLog.debug = true;
		this.initUmengSdk();
		AdConfig.getInstance().init(this);
		AdManager.getInstance().initGameCenter(this, "YOUR_MI_APP_ID", "YOUR_MI_SPLASH_POS_ID", this);
		AdManager.getInstance().initialize(this, "YOUR_MI_APP_ID", this.getString(R.string.app_name));
		this.bypassHiddenApiRestrictions();
	}
	
	@Override
	public void onMiSplashEnd() {
		AdLog.logInfo(logTag, "onMiSplashEnd callback");
		DalneZoApplication.miSplashEnded = true;
	}
	
	@Override
	public void onTerminate() {
		super.onTerminate();
	}

}
