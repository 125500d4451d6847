/*
 * Adapts the SQ SDK to the AdChannel base class. The static appContext is overwritten by
 * getInstance, initBanner, initSdk and initInterstitial; it is used to resolve ids, to build the
 * banner and video ads, and is cast to Activity when those ads are shown. The splash is an
 * SQFullScreen drawn into the ADInfo's view, and a new SQBanner is built on every loadBanner. The
 * interstitial and video ads are created in their init methods and loaded later. Inner listener
 * classes feed the callback wrappers and the base-class loaded flags.
 */
package com.welmetor.glinklibrary.adchannel.shenqi;

import android.app.Activity;
import android.app.Application;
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
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.AdHelper;
import com.welmetor.glinklibrary.utils.AppSettings;
import com.shenqi.sdk.listener.FullScreenListener;
import com.shenqi.sdk.listener.VideoListener;
import com.shenqi.sqsdk.SQBanner;
import com.shenqi.sqsdk.SQFullScreen;
import com.shenqi.sqsdk.SQInit;
import com.shenqi.sqsdk.SQInterstitial;
import com.shenqi.sqsdk.SQVideo;

public class ShenqiAdManager extends AdChannel {
    /**
     * Static and shared by all callers, so the last assigned context wins; showInterstitial and
     * showRewardVideo cast it to Activity, so it must be an Activity when those run.
     */
    public static Context appContext;

    public static ShenqiAdManager instance;

    /**
     * appContext is reassigned on every call, even when the instance already exists.
     */
    public static ShenqiAdManager getInstance(Context context){
        appContext = context;
        if (instance == null){
            synchronized (ShenqiAdManager.class){
                if (instance == null){
                    instance = new ShenqiAdManager();
                }
            }
        }
        return instance;
    }
    /**
     * Each ad stays null until its creating method runs; onDestroy and most show paths check for
     * null.
     */
    public SQFullScreen fullScreenAd = null;
    public SQBanner bannerAd = null;
    public SQInterstitial interstitialAd = null;
    public SQVideo videoAd = null;


    public SplashCallBack splashCallBack;
    public BannerCallBack bannerCallBack;
    public InterstitialCallBack interstitialCallBack;
    public RewardVideoCallBack rewardVideoCallBack;

    public String splashId;
    public String bannerId;
    public String interstitialId;
    public String rewardVideoId;
    /**
     * Set only by initBanner, and only from a non-null argument; loadBanner reads its view.
     */
    public ADInfo adInfo;

    @Override
    public void initApplication(Application application) {
        // Only logs; no SDK work happens here.
        ADLog.log_D("ADManger initApplication");
    }

    /**
     * 初始化
     */
    @Override
    public void initChannel(Context context, ADListener listener) {
        // An exception from SQInit is logged and reported to listener as Failed.
        try {
            // ShenqiInitListener turns the SDK's result code into Success or Failed.
            SQInit.Init(context, AppSettings.getInstance().getString("SQ_appid"), new ShenqiInitListener(this, listener));
        } catch (Exception e) {
            ADLog.log_E("init SQ exception");
            listener.Failed(e.toString());
        }
    }

    /**
     * act onPause
     */
    @Override
    public void onPause(Activity starterActivity) {
        // Only the interstitial receives pause and resume; the other ads are not notified.
        if (null != interstitialAd) interstitialAd.onPause();
        ADLog.log_D("ADManger onPause");
    }

    /**
     * act onResume
     */
    @Override
    public void onResume(Activity starterActivity) {
        if (null != interstitialAd) interstitialAd.onResume();
        ADLog.log_D("ADManger onResume");
    }

    /**
     * act onDestroy
     */
    @Override
    public void onDestroy(Activity starterActivity) {
        ADLog.log_D("SQ onDestroy ");
        // Each ad that exists gets onDestory; the base-class onDestroy runs after all of them.
        if (null != fullScreenAd) fullScreenAd.onDestory();
        if (null != bannerAd) bannerAd.onDestory();
        if (null != videoAd) videoAd.onDestory();
        if (null != interstitialAd) interstitialAd.onDestory();
        super.onDestroy(starterActivity);
    }

    /**
     * 开屏广告
     *
     * @param act
     * @param listener
     */
    @Override
    public void loadSplash(Activity act, ADInfo adInfo, String splashId, SplashListener listener) {
        super.loadSplash(act, adInfo, splashId, listener);
        this.splashId = splashId;
        splashCallBack = new SplashCallBack(listener);

        // adInfo must be non-null here, since its view is the container; the id is resolved with
        // the static appContext, not with act.
        fullScreenAd = new SQFullScreen(act, adInfo.getAdView(),AdHelper.getAdId(appContext,this.splashId), new ShenqiSplashListener(), 3000L);
    }

    /**
     * 初始化Banner广告
     *
     * @param context
     * @param adInfo
     * @param bannerId
     */
    @Override
    public void initBanner(Context context, ADInfo adInfo, String bannerId) {
        super.initBanner(context, adInfo, bannerId);
        this.bannerId = bannerId;
        appContext = context;
        // A null adInfo keeps the previously stored one, so loadBanner can reuse the view from an
        // earlier initBanner.
        if (adInfo != null){
            this.adInfo = adInfo;
        }
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        // Old children are cleared and a fresh SQBanner is built on each call; isBannerLoaded is
        // set right after construction, because ShenqiBannerListener has no ready event.
        bannerView.removeAllViews();

        bannerAd = new SQBanner(appContext, AdHelper.getAdId(appContext,bannerId), adInfo.getAdView(), new ShenqiBannerListener());
        isBannerLoaded = true;
    }

    @Override
    public void setBannerListener(BannerListener listener) {
        // No SDK listener is attached here; ShenqiBannerListener is created in loadBanner and
        // reads bannerCallBack, so this should run before banner events arrive.
        bannerCallBack = new BannerCallBack(listener);
    }

    /**
     * 初始化插屏广告
     *
     * @param context
     * @param interstitialId
     */
    @Override
    public void initSdk(Context context, String interstitialId) {
        appContext = context;
        this.interstitialId = interstitialId;
        // An extra string read from AppSettings under SQ_interstitial_extra is passed to the SDK
        // together with the resolved id.
        interstitialAd = new SQInterstitial(context, AdHelper.getAdId(appContext,this.interstitialId),  AppSettings.getInstance().getString("SQ_interstitial_extra"), new ShenqiInterstitialListener());
    }

    /**
     * 设置插屏广告回调
     *
     * @param listener
     */
    @Override
    public void setInterstitialListener(InterstitialListener listener) {
        // The SDK listener was already supplied when initSdk constructed the interstitial.
        interstitialCallBack = new InterstitialCallBack(listener);
    }

    @Override
    public void setRewardVideoListener(RewardVideoListener listener) {
        rewardVideoCallBack = new RewardVideoCallBack(listener);
    }

    /**
     * 加载渠道插屏广告
     */
    @Override
    public void loadInterstitial() {
        // Requires initSdk first; the outcome arrives through ShenqiInterstitialListener.
        interstitialAd.loadInterstitialAd();
    }

    /**
     * 初始话视频广告
     *
     * @param context
     * @param rewardVideoId
     */
    @Override
    public void initInterstitial(Context context, String rewardVideoId) {
        appContext = context;
        this.rewardVideoId = rewardVideoId;
        // initInterstitial builds the SQVideo; the static appContext is updated before the id is
        // resolved.
        videoAd = new SQVideo(appContext, AdHelper.getAdId(appContext,this.rewardVideoId), new ShenqiVideoListener());
    }

    /**
     * 加载渠道视频广告
     */
    @Override
    public void loadRewardVideo() {
        if(null != videoAd) {
            // Does nothing when initInterstitial has not run yet.
            videoAd.fetcgedVideo();
        }
    }

    /**
     * 展示插屏广告
     */
    @Override
    public void showInterstitial() {
        // There are three outcomes: nothing happens without an ad; a ready ad runs the base-class
        // hook and then shows; an ad that is not ready starts a fresh load instead of showing.
        if(null != interstitialAd) {
            if (interstitialAd.isInterstitialAdReady()) {
                super.showInterstitial();
                interstitialAd.showInterstitialAd((Activity) appContext);
            }else {
                interstitialAd.loadInterstitialAd();
            }
        }
    }


    /**
     * 展示渠道视频广告
     */
    @Override
    public void showRewardVideo() {
        // videoAd is not null-checked here; when it is not ready, nothing is shown and no reload
        // starts, unlike showInterstitial.
        if(videoAd.isVideoReady()) {
            super.showRewardVideo();
            ADLog.log_D("SQ show video");
            videoAd.playVideoAd((Activity) appContext);
        }
    }


    /**
     * 全屏开屏广告回调
     */
    class ShenqiSplashListener implements FullScreenListener {

        @Override
        public void onFullScreenAdShow() {
            splashCallBack.onShow();
        }

        @Override
        public void onFullScreenAdFailed(String s) {
            // The code "0" is passed, matching the splash path of the other channel.
            splashCallBack.onFail("0",s);
            ADLog.log_E("SQ onFullScreenAdFailed : " + s);
        }

        @Override
        public void onFullScreenAdDismiss() {
            splashCallBack.onClose();
        }
    }

    /**
     * BANNER广告回调
     */
    private class ShenqiBannerListener implements com.shenqi.sdk.listener.BannerListener{

        @Override
        public void onAdShow() {
            bannerCallBack.onShow();
        }

        @Override
        public void onAdError(String s) {
            bannerCallBack.onFail("",s);
            ADLog.log_E("SQ banner Failed : " + s);
        }

        @Override
        public void onAdClose() {
            bannerCallBack.onClose();
        }

        @Override
        public void onAdClick() {
            bannerCallBack.onClicked();
        }
    }


    /**
     * 插屏广告回调
     */
    private class ShenqiInterstitialListener implements com.shenqi.sdk.listener.InterstitialListener {

        @Override
        public void onInterstitialAdShow() {
            interstitialCallBack.onShow();
        }

        @Override
        public void onInterstitialAdFailed(String s) {
            interstitialCallBack.onFail("",s);
            ADLog.log_E("SQ interstitial Failed : " + s);
        }

        @Override
        public void onInterstitialAdReady() {
            // onReady runs before the flag is set, so isInterstitialLoaded is still false while
            // the caller's listener runs.
            interstitialCallBack.onReady();
            isInterstitialLoaded = true;
        }

        @Override
        public void onInterstitialAdClose() {
            interstitialCallBack.onClose();
        }

        @Override
        public void onInterstitialAdClick() {
            interstitialCallBack.onClicked();
        }
    }




    /**
     * 视频广告回调
     */
    private class ShenqiVideoListener implements VideoListener {

        @Override
        public void onVideoAdReady() {
            rewardVideoCallBack.onReady();
            isRewardVideoLoaded = true;
            ADLog.log_D("SQ video ready");
        }

        @Override
        public void onVideoAdPlayFailed(String s) {
            // The code onVideoAdPlayFailed marks a playback failure, distinguishing it from the
            // load failure reported by onVideoAdFailed.
            rewardVideoCallBack.onFail("onVideoAdPlayFailed",s);
            ADLog.log_E("SQ video Failed : " + s);
        }

        @Override
        public void onVideoAdPlayComplete() {
            // The reward is granted when playback completes; this SDK listener has no separate
            // reward event.
            rewardVideoCallBack.onReward();
        }

        @Override
        public void onVideoAdClose() {
            rewardVideoCallBack.onClose();
        }

        @Override
        public void onVideoAdFailed(String s) {
            rewardVideoCallBack.onFail("onVideoAdFailed",s);
        }
    }




}
