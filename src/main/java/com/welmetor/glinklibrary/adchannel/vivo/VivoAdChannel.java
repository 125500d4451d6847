/*
 * Wraps the Vivo ad SDK behind the AdChannel interface for splash, banner, interstitial and reward
 * video ads, kept as one shared instance from getInstance. initChannel initialises the SDK and
 * each ad type is then prepared by its own init method: initBanner, initSdk for the interstitial
 * and initInterstitial for the reward video. The matching load and show methods follow it. Four
 * inner listener classes turn SDK events into calls on callback wrappers built by the setXListener
 * methods, and set the inherited loaded flags. Those wrappers are read when an event fires, so
 * each setter must run before its ad type can report anything.
 */
package com.welmetor.glinklibrary.adchannel.vivo;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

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
import com.vivo.ad.model.AdError;
import com.vivo.ad.splash.SplashAdListener;
import com.vivo.ad.video.ActivityBridge;
import com.vivo.ad.video.VideoAdListener;
import com.vivo.ad.video.VideoAdResponse;
import com.vivo.mobilead.banner.BannerAdParams;
import com.vivo.mobilead.banner.VivoBannerAd;
import com.vivo.mobilead.interstitial.InterstitialAdParams;
import com.vivo.mobilead.interstitial.VivoInterstitialAd;
import com.vivo.mobilead.listener.IAdListener;
import com.vivo.mobilead.manager.VivoAdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.splash.SplashAdParams;
import com.vivo.mobilead.splash.VivoSplashAd;
import com.vivo.mobilead.video.VideoAdParams;
import com.vivo.mobilead.video.VivoVideoAd;

/**
 * Vivo广告
 */
public class VivoAdChannel extends AdChannel {
    /**
     * 插屏广告相关属性
     */
    public VivoInterstitialAd interstitialAd;
    /**
     * Raw id given to initSdk; it is resolved through AdHelper.getPosId only when the interstitial
     * builder is made.
     */
    public String interstitialPosId;
    /**
     * Filled lazily by getInstance and never reset, so every caller shares one channel and its
     * fields.
     */
    public static VivoAdChannel instance;

    /***
     * 弹幕banner广告属性
     */
    public Context context;
    /**
     * Replaced on each loadBanner; the previous banner is destroyed first, so at most one is
     * alive.
     */
    public VivoBannerAd bannerAd;
    /**
     * Stored by initBanner and read by loadBanner, so initBanner must run before the first load.
     */
    public String bannerPosId;

    /***
     * 开屏广告相关属性
     */
    public VivoSplashAd splashAd;
    /**
     * Kept from the latest loadSplash call.
     */
    public String splashPosId;

    /***
     * 视屏广告相关属性
     */
    public VivoVideoAd videoAd;
    /**
     * Set by initInterstitial, which builds the reward video ad, not by initSdk.
     */
    public String videoPosId;


    /**
     * Stays null until showRewardVideo plays a video, so lifecycle forwarding starts only from
     * then.
     */
    public ActivityBridge activityBridge;
    /**
     * splash视频回调
     */
    public SplashCallBack splashCallBack;
    /***
     * 已加载的视频广告
     */
    public VideoAdResponse videoAdResponse;

    /**
     * BANNER回调
     */
    public BannerCallBack bannerCallBack;
    /**
     * 插屏回调
     */
    public InterstitialCallBack interstitialCallBack;
    /**
     * 激励视频回调
     */
    public RewardVideoCallBack rewardVideoCallBack;

    /***
     * 生命周期的问题
     * @param activity
     */
    @Override
    public void onPause(Activity activity) {
        ADLog.log_D("ADManger onPause");
        // Before any reward video has been shown, a pause is only logged.
        if (activityBridge != null) {
            activityBridge.onPause();
        }

    }

    /***
     * 生命周期的问题
     * @param activity
     */
    @Override
    public void onResume(Activity activity) {
        ADLog.log_D("ADManger onResume");
        if (activityBridge != null) {
            activityBridge.onResume();
        }

    }

    /**
     * The outer null check skips the lock once the instance exists; the inner check stops two
     * threads that both saw null from each building a channel.
     */
    public static VivoAdChannel getInstance() {
        if (instance == null) {
            synchronized (VivoAdChannel.class) {
                if (instance == null) {
                    instance = new VivoAdChannel();
                }
            }
        }
        return instance;
    }

    /***
     * 开屏广告
     */
    @Override
    public void loadSplash(Activity activity, ADInfo adInfo, String splashPId, SplashListener listener) {
        super.loadSplash(activity, adInfo, splashPId, listener);
        this.context = activity;
        splashPosId = splashPId;
        // A new wrapper on each call; VivoSplashListener reads this field when an event arrives,
        // so events go to the listener of the latest call.
        splashCallBack = new SplashCallBack(listener);
        SplashAdParams.Builder aBuilder = new SplashAdParams.Builder(AdHelper.getPosId(context, splashPosId));
        // The SDK gets 3000 ms to fetch a splash ad.
        aBuilder.setFetchTimeout(3000);
        // Appending "" yields a String even if getString returns null, in which case the title
        // becomes the text "null"; the same holds for the description below.
        aBuilder.setAppTitle(AppSettings.getInstance().getString("VIVO_splash_title") + "");
        aBuilder.setAppDesc(AppSettings.getInstance().getString("VIVO_splash_desc") + "");
        // Only a landscape configuration gives a landscape splash; every other value, undefined
        // included, gives portrait.
        if (activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            aBuilder.setSplashOrientation(Configuration.ORIENTATION_LANDSCAPE);
        } else {
            aBuilder.setSplashOrientation(Configuration.ORIENTATION_PORTRAIT);
        }
        // The ad loads as soon as it is built; its outcome reaches VivoSplashListener.
        splashAd = new VivoSplashAd(activity, new VivoSplashListener(), aBuilder.build());
        splashAd.loadAd();
    }

    @Override
    public void initChannel(Context context, ADListener adListener) {
        this.context = context;
        ADLog.log_E("vivo的appid: " + AppSettings.getInstance().getString("VIVO_appid"));
        // The context is cast to Activity to reach the Application, so a non-Activity context
        // throws ClassCastException here.
        VivoAdManager.getInstance().init(((Activity) context).getApplication(), AppSettings.getInstance().getString("VIVO_appid"));

        // Success is reported as soon as init returns, with no SDK result awaited.
        adListener.Success();
    }

    /***
     * 弹幕广告
     */
    @Override
    public void loadBanner() {
        super.loadBanner();
        // Depends on context and bannerPosId set earlier by initBanner.
        BannerAdParams.Builder aBuilder = new BannerAdParams.Builder(AdHelper.getPosId(context, bannerPosId));
        // The SDK refreshes the banner every 30 seconds.
        aBuilder.setRefreshIntervalSeconds(30); //刷新间隔
        // Destroying the old banner before building a new one keeps repeated loads from stacking
        // live ads.
        if (bannerAd != null) bannerAd.destroy();
        bannerAd = new VivoBannerAd((Activity) context, aBuilder.build(), new VivoBannerListener());
        // When the SDK hands back no view, the container is left as it was.
        View adView = bannerAd.getAdView();
        if (adView != null) {
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // bannerView, the inherited container, is cleared so the new ad view replaces any
            // earlier one rather than sitting beside it.
            bannerView.removeAllViews();
            bannerView.addView(adView, params);
        }
    }

    @Override
    public void initBanner(Context context, ADInfo adInfo, String bannerPId) {
        super.initBanner(context, adInfo, bannerPId);
        this.bannerPosId = bannerPId;
        this.context = context;
    }

    @Override
    public void onDestroy(Activity activity) {
        super.onDestroy(activity);
        // The banner is the only ad released here.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy(activity);
    }

    /***
     * 初始化插屏广告
     * @param context
     * @param posId
     */
    @Override
    public void initSdk(Context context, String posId) {
        this.context = context;
        interstitialPosId = posId;
        InterstitialAdParams.Builder iBuilder;

        iBuilder = new InterstitialAdParams.Builder(AdHelper.getPosId(this.context, interstitialPosId));
        // loadInterstitial and showInterstitial both dereference interstitialAd, so this method
        // must run first.
        interstitialAd = new VivoInterstitialAd((Activity) context, iBuilder.build(), new VivoInterstitialListener());

    }

    @Override
    public void setBannerListener(BannerListener bListener) {
        // Each setter replaces its wrapper; the listener classes read the field when events fire,
        // so a later setter redirects pending events too.
        bannerCallBack = new BannerCallBack(bListener);
    }

    @Override
    public void setInterstitialListener(InterstitialListener iListener) {
        interstitialCallBack = new InterstitialCallBack(iListener);
    }

    @Override
    public void setRewardVideoListener(RewardVideoListener vListener) {
        rewardVideoCallBack = new RewardVideoCallBack(vListener);
    }

    @Override
    public void loadInterstitial() {
        // Completion arrives later in VivoInterstitialListener.onAdReady or onAdFailed.
        interstitialAd.load();
    }

    /***
     * 初始化视频广告
     * @param context
     * @param posId
     */
    @Override
    public void initInterstitial(Context context, String posId) {
        this.context = context;
        videoPosId = posId;
        ADLog.log_E("vivo的参数" + AdHelper.getPosId(this.context, videoPosId));
        VideoAdParams.Builder vBuilder;
        vBuilder = new VideoAdParams.Builder(AdHelper.getPosId(this.context, videoPosId));
        // Shares the context field with the other init methods, so showRewardVideo casts whichever
        // context was stored last.
        videoAd = new VivoVideoAd((Activity) context, vBuilder.build(), new VivoVideoListener());
    }

    @Override
    public void loadRewardVideo() {
        // The result reaches VivoVideoListener.onAdLoad, which stores videoAdResponse for
        // showRewardVideo.
        videoAd.loadAd();
    }

    /**
     * 显示插屏
     */
    @Override
    public void showInterstitial() {
        super.showInterstitial();
        // Called even when no onAdReady has arrived; readiness is left to the SDK.
        interstitialAd.showAd();
    }

    /**
     * 显示视频广告
     */
    @Override
    public void showRewardVideo() {
        // Without a loaded response nothing plays and the base showRewardVideo is skipped.
        if (videoAdResponse != null) {
            // The bridge is captured before playback so onPause and onResume reach the playing
            // video.
            activityBridge = videoAd.getActivityBridge();
            videoAdResponse.playVideoAD((Activity) context);
            super.showRewardVideo();
        }
    }

    /**
     * Relays banner events to bannerCallBack, which setBannerListener must have created.
     */
    class VivoBannerListener implements IAdListener {

        @Override
        public void onAdShow() {
            bannerCallBack.onShow();
        }

        @Override
        public void onAdReady() {
            // The flag is set before onReady, so a listener reading it inside onReady sees true.
            isBannerLoaded = true;
            bannerCallBack.onReady();
        }

        @Override
        public void onAdClick() {
            bannerCallBack.onClicked();
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            // The integer code becomes a String through + "".
            bannerCallBack.onFail(adError.getErrorCode() + "", adError.getErrorMsg());
            ADLog.log_E("vivo banner fialed " + adError.getErrorCode() + "  msg:" + adError.getErrorMsg());
        }

        @Override
        public void onAdClosed() {
            bannerCallBack.onClose();
        }
    }

    /**
     * Relays splash events to the wrapper built in loadSplash.
     */
    class VivoSplashListener implements SplashAdListener {

        @Override
        public void onADPresent() {
            // 拿到广告开始播放
            splashCallBack.onShow();
        }

        @Override
        public void onADDismissed() {
            //广告结束

            splashCallBack.onClose();
        }

        @Override
        public void onNoAD(AdError adError) {
            //广告加载错误
            splashAd.close();
            // The failed splash is closed first, then the code and message are passed on.
            splashCallBack.onFail(adError.getErrorCode() + "", adError.getErrorMsg());
            ADLog.log_E("vivo splash fialed " + adError.getErrorCode() + "  msg:" + adError.getErrorMsg());
        }

        @Override
        public void onADClicked() {
            //广告被点击
            splashCallBack.onClicked();
        }


    }


    /**
     * Relays interstitial events to interstitialCallBack.
     */
    class VivoInterstitialListener implements IAdListener {

        @Override
        public void onAdShow() {
            // 拿到广告开始播放
            interstitialCallBack.onShow();
        }

        @Override
        public void onAdReady() {
            // Set before onReady, as in the banner listener.
            isInterstitialLoaded = true;
            interstitialCallBack.onReady();
        }


        @Override
        public void onAdClick() {
            //广告被点击
            interstitialCallBack.onClicked();
        }

        @Override
        public void onAdFailed(VivoAdError adError) {
            //广告加载错误
            interstitialCallBack.onFail("" + adError.getErrorCode(), adError.getErrorMsg());
            // Logged after the listener has been told.
            ADLog.log_E("vivo interstitial fialed " + adError.getErrorCode() + "  msg:" + adError.getErrorMsg());
        }

        @Override
        public void onAdClosed() {
            interstitialCallBack.onClose();
        }

    }

    /**
     * Stores the loaded response and relays video events to rewardVideoCallBack.
     */
    class VivoVideoListener implements VideoAdListener {

        @Override
        public void onAdLoad(VideoAdResponse adResponse) {
            // 记录当前视频广告状态
            videoAdResponse = adResponse;
            // onReady runs before isRewardVideoLoaded is set, so inside onReady the flag still
            // holds its previous value.
            rewardVideoCallBack.onReady();
            isRewardVideoLoaded = true;
        }

        @Override
        public void onAdFailed(String msg) {
            // The SDK gives only a message here, so the code is an empty string.
            rewardVideoCallBack.onFail("", msg);
            ADLog.log_E("vivo video fialed 1  msg:" + msg);
        }

        /**
         * A request limit sends nothing to the listener, so it gets neither ready nor fail for
         * that load.
         */
        @Override
        public void onRequestLimit() {

        }

        @Override
        public void onNetError(String msg) {
            // Network errors are reported like load failures, with an empty code.
            rewardVideoCallBack.onFail("", msg);
            ADLog.log_E("vivo video fialed 3   msg:" + msg);
        }

        @Override
        public void onVideoStart() {

        }

        /**
         * Completion is the only event that grants a reward.
         */
        @Override
        public void onVideoCompletion() {
            // 视频播放完成，发放奖励
            rewardVideoCallBack.onReward();
        }

        @Override
        public void onVideoCloseAfterComplete() {

        }

        /**
         * Close is reported whatever the playback position was.
         */
        @Override
        public void onVideoClose(int videoPosition) {
            //广告关闭
            rewardVideoCallBack.onClose();
        }

        @Override
        public void onVideoError(String msg) {
            //广告播放出现问题
            rewardVideoCallBack.onFail("", msg);
            // Playback errors use the same empty-code failure path.
            ADLog.log_E("vivo video fialed 2   msg:" + msg);
        }

        /**
         * A frequency limit is not relayed, so the listener again sees no outcome.
         */
        @Override
        public void onFrequency() {
            //广告频次限制
        }
    }
}
