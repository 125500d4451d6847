/*
 * Base ad channel that concrete channels extend. It holds the banner container and three
 * per-format loaded flags, and its default load and show methods report events through
 * AdEventReporter, using the context, appId and channelCode kept in the AdConfig singleton, then
 * log. AdConfig.configure picks the channel instance and calls initApplication.
 * GLinkADManager.init later calls initChannel, and GLinkADManager forwards onPause, onResume and
 * onDestroy to it.
 */
package com.welmetor.glinklibrary.manager;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.entity.Action;
import com.welmetor.glinklibrary.net.AdEventReporter;
import com.welmetor.glinklibrary.utils.ADLog;

public class AdChannel {
    /**
     * Banner container set by initBanner: either the view supplied in ADInfo or a fresh empty
     * FrameLayout.
     */
    public FrameLayout bannerView;
    /**
     * In this class the three loaded flags are written only by onDestroy, which resets them all to
     * false.
     */
    public boolean isBannerLoaded;
    public boolean isInterstitialLoaded;
    public boolean isRewardVideoLoaded;

    public void setBannerListener(BannerListener bannerListener) {
        throw null;
    }

    public void setInterstitialListener(InterstitialListener interstitialListener) {
        throw null;
    }

    public void setRewardVideoListener(RewardVideoListener rewardVideoListener) {
        throw null;
    }

    public void initChannel(Context context, ADListener adListener) {
        throw null;
    }

    public void initApplication(Application application) {
        ADLog.log_D("ADManger initApplication");
    }

    public void initSdk(Context context, String appId) {
        throw null;
    }

    /**
     * Reuses adInfo.adView only when both adInfo and its view are non-null; otherwise it builds an
     * empty FrameLayout, so bannerView is never null after this call.
     */
    public void initBanner(Context context, ADInfo adInfo, String codeid) {
        if (adInfo != null && adInfo.adView != null) {
            bannerView = adInfo.adView;
        } else {
            bannerView = new FrameLayout(context);
            // Full parent width and wrapped height; the top rule only takes effect once the view
            // is placed inside a RelativeLayout.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            bannerView.setLayoutParams(params);
        }
        ADLog.log_D("ADManger initBanner");
    }

    public void initInterstitial(Context context, String interstitialCodeId) {
        throw null;
    }

    /**
     * Channels build their reward video in initInterstitial; TT overrides this.
     */
    public void initRewardVideo(Context context, String codeId) {
        initInterstitial(context, codeId);
    }

    public void showInterstitial() {
        // AdConfig.context is assigned in GLinkADManager.init, so before init this report receives
        // a null context.
        AdEventReporter.report(AdConfig.getInstance().context, AdConfig.getInstance().appId, AdConfig.getInstance().channelCode, ADType.INTERSTITIAL, Action.SHOW);
        ADLog.log_D("ADManger showInterstitialAD");
    }

    public void loadInterstitial() {
        throw null;
    }

    public void loadBanner() {
        // A single loadBanner call records both a LOAD and a SHOW event for the banner.
        AdEventReporter.report(AdConfig.getInstance().context, AdConfig.getInstance().appId, AdConfig.getInstance().channelCode, ADType.BANNER, Action.LOAD);
        AdEventReporter.report(AdConfig.getInstance().context, AdConfig.getInstance().appId, AdConfig.getInstance().channelCode, ADType.BANNER, Action.SHOW);
        ADLog.log_D("ADManger loadBanner");
    }

    public void loadRewardVideo() {
        throw null;
    }

    public void showRewardVideo() {
        AdEventReporter.report(AdConfig.getInstance().context, AdConfig.getInstance().appId, AdConfig.getInstance().channelCode, ADType.VIDEO, Action.SHOW);
        ADLog.log_D("ADManger showRewardVideoAD");
    }

    public void loadSplash(Activity splashActivity, ADInfo adInfo, String splashCodeId, SplashListener splashViewListener) {
        ADLog.log_D("ADManger getSplash");
        // Reports with the splash activity as context instead of AdConfig.context, so it does not
        // depend on GLinkADManager.init having stored one.
        AdEventReporter.report(splashActivity, AdConfig.getInstance().appId, AdConfig.getInstance().channelCode, ADType.SPLASH, Action.LOAD);
    }

    public void onPause(Activity activity) {
        ADLog.log_D("ADManger onPause");

    }

    public void onResume(Activity activity) {
        ADLog.log_D("ADManger onResume");
    }

    public void onDestroy(Activity activity) {
        ADLog.log_D("ADManger onDestroy");
        // Clearing every flag makes all formats count as not loaded after the activity is
        // destroyed.
        isBannerLoaded = false;
        isInterstitialLoaded = false;
        isRewardVideoLoaded = false;
    }
}
