/*
 * Implements IActivityAdapter for this channel. Setup happens in onApplicationInit, which has to
 * run first. It stores the application context used by getResId, builds the log tag and
 * initialises MzGameCenterPlatform with the configured app_id and app_key. Of the activity
 * callbacks, only onCreate and onResume do work, and the rest just log.
 */
package com.quicksdk.apiadapter.meizusdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.quicksdk.apiadapter.IActivityAdapter;
import com.quicksdk.utility.AppConfig;

/**
 * 魅族渠道中生命周期适配器
 */
public class ActivityAdapter implements IActivityAdapter {

    /**
     * Used as the log tag, and it stays empty until onApplicationInit prefixes the configured
     * channel name with "channel.".
     */
    public static String channelName = "";

    private static Context appContext;

    public ActivityAdapter() {

    }


    public static ActivityAdapter getInstance() {
        return AdapterHolder.instance;
    }

    /**
     * Works only between onApplicationInit and onDestroy, because outside that span appContext is
     * null and this throws NullPointerException. It returns 0 when no resource matches.
     */
    public static int getResId(String name, String resType) {
        return appContext.getResources().getIdentifier(name, resType,
                appContext.getPackageName());
    }

    @Override
    public void onApplicationInit(Context ctxt) {
        appContext = ctxt;
        channelName = "channel." + AppConfig.getInstance().getConfigValue("quicksdk_channel_name");
        Log.i(channelName, "onApplicationInit");

        String appId = AppConfig.getInstance().getConfigValue("app_id");
        String appKey = AppConfig.getInstance().getConfigValue("app_key");

        Log.d(channelName, "appId=========" + appId);
        // The key itself is masked, so only "***" or null is logged.
        Log.d(channelName, "appKey=========" + (appKey == null ? null : "***"));

        MzGameCenterPlatform.init(ctxt, appId, appKey);
    }

    @Override
    public void onCreate(Activity activity) {
        Log.i(channelName, "onCreate");
        MzGameCenterPlatform.onActivityCreate(activity);

    }

    @Override
    public void onStart(Activity activity) {
        Log.i(channelName, "onStart");
    }

    @Override
    public void onResume(Activity activity) {
        Log.i(channelName, "onResume");

        if (PayAdapter.getInstance().isAtPay()) {
            PayAdapter.getInstance().setAtPay(false);
        }
    }

    @Override
    public void onPause(Activity activity) {
        Log.i(channelName, "onPause");

    }

    @Override
    public void onStop(Activity activity) {
        Log.i(channelName, "onStop");
    }

    @Override
    public void onRestart(Activity activity) {
        Log.i(channelName, "onRestart");

    }

    @Override
    public void onDestroy(Activity activity) {
        Log.i(channelName, "onDestroy");
        // Drops the stored context, so getResId fails from here until onApplicationInit runs
        // again.
        appContext = null;

    }

    @Override
    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(channelName, "onActivityResult");

    }

    @Override
    public void onNewIntent(Intent data) {
        Log.i(channelName, "onNewIntent");
    }

    /**
     * The single instance is created when getInstance first loads this holder, under the JVM's
     * class-initialisation lock.
     */
    private static class AdapterHolder {
        static ActivityAdapter instance = new ActivityAdapter();

        private AdapterHolder() {}
    }
}
