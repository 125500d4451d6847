/*
 * Adapts the mobad SDK to the AdChannel base class. initChannel starts MobAdManager with the app
 * id read from AppSettings. Each ad format is then built from an id resolved by AdHelper.getAdId,
 * loaded, and shown through the base-class hooks. The shared instance holds one SDK object, one
 * callback wrapper and one id per format, so calling a creating method again replaces that
 * format's ad. Listener classes translate SDK events into the wrapper callbacks and set the
 * base-class loaded flags. An ad must be created before its listener is set or it is loaded,
 * because those methods use the ad field without a null check.
 */
package com.welmetor.glinklibrary.adchannel.oppo;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import com.welmetor.glinklibrary.base.listener.ADListener;
import com.welmetor.glinklibrary.base.listener.BannerCallBack;
import com.welmetor.glinklibrary.base.listener.BannerListener;
import com.welmetor.glinklibrary.base.listener.InterstitialCallBack;
import com.welmetor.glinklibrary.base.listener.InterstitialListener;
import com.welmetor.glinklibrary.base.listener.RewardVideoCallBack;
import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.base.listener.SplashCallBack;
import com.welmetor.glinklibrary.base.listener.SplashListener;
import com.welmetor.glinklibrary.constant.AdConstants;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.AdChannel;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.AdHelper;
import com.welmetor.glinklibrary.utils.AppSettings;
import com.oppo.mobad.api.InitParams;
import com.oppo.mobad.api.MobAdManager;
import com.oppo.mobad.api.ad.BannerAd;
import com.oppo.mobad.api.ad.InterstitialAd;
import com.oppo.mobad.api.ad.RewardVideoAd;
import com.oppo.mobad.api.ad.SplashAd;
import com.oppo.mobad.api.listener.IRewardVideoAdListener;
import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

public class OppoAdManager extends AdChannel {

    /**
     * Overwritten by each init or load method with the latest context, and passed to
     * AdHelper.getAdId to resolve ad ids.
     */
    public Context context;
    public static OppoAdManager instance;

    /**
     * Creates the channel on the first call and returns the same object afterwards, so every
     * caller shares the ad, callback and id fields below.
     */
    public static OppoAdManager getInstance(){
        if (instance == null){
            synchronized (OppoAdManager.class){
                if (instance == null){
                    instance = new OppoAdManager();
                }
            }
        }
        return instance;
    }

    /**
     * One SDK object per format, replaced each time its creating method runs; onDestroy destroys
     * only the ones that are non-null.
     */
    public SplashAd splashAd;
    public BannerAd bannerAd;
    public InterstitialAd interstitialAd;
    public RewardVideoAd rewardVideoAd;

    /**
     * Wrappers around the caller's listeners, built in the set...Listener methods (splash in
     * loadSplash); the listener classes call them, so each must exist before its SDK reports
     * events.
     */
    public SplashCallBack splashCallBack;
    public BannerCallBack bannerCallBack;
    public InterstitialCallBack interstitialCallBack;
    public RewardVideoCallBack rewardVideoCallBack;

    /**
     * Ids kept as passed in; AdHelper.getAdId turns each into the SDK ad id using the stored
     * context.
     */
    public String splashId;
    public String bannerId;
    public String interstitialId;
    public String rewardVideoId;

    @Override
    public void initChannel(Context context, ADListener listener) {
        // Stored before the SDK starts so later ad-creation calls can resolve ids against it.
        this.context = context;
        InitParams params = new InitParams.Builder()
                .setDebug(AdConstants.isDebug)
                .build();
        // OppoInitListener forwards the SDK's init result to the caller's listener.
        MobAdManager.getInstance().init(context, AppSettings.getInstance().getString("OPPO_appid"), params, new OppoInitListener(this,listener));
    }

    @Override
    public void onDestroy(Activity mainActivity) {
        // Each ad is destroyed only if it was created; MobAdManager.exit follows, and the
        // base-class onDestroy runs last.
        if (splashAd != null) splashAd.destroyAd();
        if (bannerAd != null) bannerAd.destroyAd();
        if (interstitialAd != null) interstitialAd.destroyAd();
        if (rewardVideoAd != null) rewardVideoAd.destroyAd();
        MobAdManager.getInstance().exit(mainActivity);
        ADLog.log_D("Oppo onDestory  ");
        super.onDestroy(mainActivity);
    }

    @Override
    public void initBanner(Context context, ADInfo adInfo,String bannerId) {
        super.initBanner(context, adInfo,bannerId);
        this.context = context;
        this.bannerId = bannerId;
        // The context must be an Activity, otherwise the cast throws ClassCastException.
        bannerAd = new BannerAd((Activity) context, AdHelper.getAdId(this.context,this.bannerId));
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        // If getAdView returns a view, it goes into the base-class bannerView at the top, full
        // width and wrap-content height, after earlier children are removed; if it returns null,
        // the container is left unchanged.
        View adView = bannerAd.getAdView();
        if (adView != null) {
            ADLog.log_E("Oppo banner adView is null ");
            //将获取到的广告View加入到你指定的视图中
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,RelativeLayout.TRUE);
            bannerView.setLayoutParams(layoutParams);
            bannerView.removeAllViews();
            bannerView.addView(adView, layoutParams);
        }
        // loadAd runs in both cases; readiness arrives later through OppoBannerListener.onAdReady.
        bannerAd.loadAd();
    }

    @Override
    public void setBannerListener(BannerListener listener) {
        // bannerAd must already exist, so initBanner has to run first; the wrapper is set before
        // the SDK listener is attached, so events always find it.
        bannerCallBack = new BannerCallBack(listener);
        bannerAd.setAdListener(new OppoBannerListener(this));
    }

    @Override
    public void initSdk(Context context, String interstitialId) {
        this.context = context;
        // The stored id is later resolved to the SDK id by AdHelper.getAdId.
        this.interstitialId = interstitialId;
        // The context is cast to Activity here as well.
        interstitialAd = new InterstitialAd((Activity) context, AdHelper.getAdId(this.context,this.interstitialId));
    }

    @Override
    public void setInterstitialListener(InterstitialListener listener) {
        interstitialCallBack = new InterstitialCallBack(listener);
        // Requires initSdk to have created interstitialAd; the callback wrapper is assigned before
        // the SDK listener that reads it.
        interstitialAd.setAdListener(new OppoInterstitialListener(this));
    }

    @Override
    public void setRewardVideoListener(RewardVideoListener listener) {
        // Unlike the other setters, no SDK listener is attached here; reward events come from the
        // OppoRewardVideoListener passed to the RewardVideoAd constructor in initInterstitial.
        rewardVideoCallBack = new RewardVideoCallBack(listener);
    }

    @Override
    public void loadInterstitial() {
        // Requires initSdk first; the result is reported through OppoInterstitialListener.
        interstitialAd.loadAd();
    }

    @Override
    public void initInterstitial(Context context, String rewardVideoId) {
        this.context = context;
        this.rewardVideoId = rewardVideoId;
        // initInterstitial builds the RewardVideoAd, with its listener supplied at construction.
        rewardVideoAd = new RewardVideoAd(context, AdHelper.getAdId(this.context,this.rewardVideoId), new OppoRewardVideoListener());
    }

    @Override
    public void loadRewardVideo() {
        rewardVideoAd.loadAd();
    }

    @Override
    public void showInterstitial() {
        // The base-class hook runs first, then showAd is called without a readiness check.
        super.showInterstitial();
        interstitialAd.showAd();
    }

    @Override
    public void showRewardVideo() {
        super.showRewardVideo();
        // Logs and returns without showing when the ad was never created or is not ready yet.
        if (rewardVideoAd == null || !rewardVideoAd.isReady()){
            ADLog.log_E("Oppo mRewardVideoAd is null || mRewardVideoAd not ready ");
            return;
        }
        rewardVideoAd.showAd();
    }

    /**
     * Maps Oppo reward video events. The reward reaches rewardVideoCallBack.onReward through
     * onReward alone.
     */
    class OppoRewardVideoListener implements IRewardVideoAdListener {

        @Override
        public void onAdSuccess() {
            // The flag is set before onReady, so it is already true when the caller's listener
            // runs.
            isRewardVideoLoaded = true;
            rewardVideoCallBack.onReady();
        }

        @Override
        public void onAdFailed(String s) {
            // An empty code string is passed, with the SDK message as the second argument.
            rewardVideoCallBack.onFail("",s);
            ADLog.log_E("Oppo video onAdFailed " + s);
        }

        @Override
        public void onAdClick(long l) {
            rewardVideoCallBack.onClicked();
        }

        /**
         * Play start, play error, play complete and landing-page events are ignored, so a playback
         * error is not forwarded to the caller.
         */
        @Override
        public void onVideoPlayStart() {
        }

        @Override
        public void onVideoPlayError(String s) {
        }

        @Override
        public void onVideoPlayComplete() {
        }

        @Override
        public void onVideoPlayClose(long l) {
            // Close is forwarded separately from the reward, which arrives only through onReward.
            rewardVideoCallBack.onClose();
        }

        @Override
        public void onLandingPageOpen() {

        }

        @Override
        public void onLandingPageClose() {

        }

        @Override
        public void onReward(Object... objects) {
            rewardVideoCallBack.onReward();
        }
    }

    @Override
    public void loadSplash(Activity activity, ADInfo adInfo,String splashId, SplashListener listener) {
        // The base-class hook runs first; the SplashCallBack is built before the SplashAd, so
        // events raised during construction can reach it.
        super.loadSplash(activity, adInfo,splashId,listener);
        this.context = activity;
        this.splashId = splashId;
        splashCallBack = new SplashCallBack(listener);
        SplashAdParams params = new SplashAdParams.Builder()
                .setFetchTimeout(3000L) // 拉取开屏广告的超时时间，单位为 ms
                .build();
        // No separate load call is made; the SplashAd receives its listener and params in the
        // constructor.
        splashAd = new SplashAd(activity, AdHelper.getAdId(this.context,this.splashId),new OppoSplashListener(),params);
    }

    class OppoSplashListener implements ISplashAdListener{

        @Override
        public void onAdShow() {
            splashCallBack.onShow();
        }

        @Override
        public void onAdFailed(String s) {
            // The code "0" is passed here, where the banner and interstitial listeners pass an
            // empty string.
            splashCallBack.onFail("0",s);
            ADLog.log_E("Oppo splash failed: " + s);
        }

        @Override
        public void onAdDismissed() {
            splashCallBack.onClose();
        }

        @Override
        public void onAdClick() {
            splashCallBack.onClicked();
        }
    }

}
