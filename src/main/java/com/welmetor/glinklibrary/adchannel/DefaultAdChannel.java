/*
 * An ad channel with no network behind it. initChannel reports success at once so startup goes on,
 * while each load reports failure to the callback wrapper built by the matching setter, with an
 * empty code and NO_CHANNEL as the message. A setter must run before its load, because each load
 * dereferences its callback field, which is null until then. The splash path needs no setter,
 * since it wraps the listener it is given.
 */
package com.welmetor.glinklibrary.adchannel;

import android.app.Activity;
import android.content.Context;

import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.BannerCallBack;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialCallBack;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoCallBack;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.base.listener.SplashCallBack;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.AdChannel;

/**
 * Channel code 0: no ad network, so every load fails.
 */
public class DefaultAdChannel extends AdChannel {
    public static DefaultAdChannel instance;
    /**
     * Message carried by every failed load.
     */
    public static final String NO_CHANNEL = "no ad channel";

    public BannerCallBack bannerCallBack;
    public InterstitialCallBack interstitialCallBack;
    public RewardVideoCallBack rewardVideoCallBack;

    @Override
    public void initChannel(Context context, ADListener adListener) {
        // Reports success with no network at all, so code waiting on channel init continues and
        // its later loads fail one by one.
        adListener.Success();
    }

    @Override
    public void initSdk(Context context, String appId) {
    }

    @Override
    public void initInterstitial(Context context, String interstitialCodeId) {
    }

    @Override
    public void setBannerListener(BannerListener bannerListener) {
        // Replaces any earlier callback. A null listener is accepted, and the wrapper then drops
        // every event.
        bannerCallBack = new BannerCallBack(bannerListener);
    }

    @Override
    public void setInterstitialListener(InterstitialListener interstitialListener) {
        interstitialCallBack = new InterstitialCallBack(interstitialListener);
    }

    @Override
    public void setRewardVideoListener(RewardVideoListener rewardVideoListener) {
        rewardVideoCallBack = new RewardVideoCallBack(rewardVideoListener);
    }

    @Override
    public void loadBanner() {
        // Fails synchronously, on the caller's thread, before load returns.
        bannerCallBack.onFail("", NO_CHANNEL);
    }

    @Override
    public void loadInterstitial() {
        interstitialCallBack.onFail("", NO_CHANNEL);
    }

    @Override
    public void loadRewardVideo() {
        rewardVideoCallBack.onFail("", NO_CHANNEL);
    }

    @Override
    public void loadSplash(Activity splashActivity, ADInfo adInfo, String splashCodeId, SplashListener splashViewListener) {
        // Builds a fresh wrapper on each call, so no setter is involved.
        new SplashCallBack(splashViewListener).onFail("", NO_CHANNEL);
    }
}
