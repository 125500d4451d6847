/*
 * Adapts the openadsdk to the library's AdChannel contract for banner, interstitial, reward-video
 * and splash ads, kept as one lazily created shared instance. The expected order is:
 * initApplication starts the SDK, initChannel creates adNative, the set*Listener and init* methods
 * build the callbacks and slots, then load* and show* run. Each load uses adNative and the SDK
 * callbacks dereference callback fields, so skipping an earlier step ends in a
 * NullPointerException. Inner *LoadListener classes store each loaded ad, set the loaded flags and
 * report readiness. They then attach the separate *InteractionListener classes, which relay later
 * events.
 */
package com.welmetor.glinklibrary.adchannel.tt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bytedance.sdk.openadsdk.TTSplashAd;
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
import com.welmetor.glinklibrary.entity.ADType;
import com.welmetor.glinklibrary.entity.Action;
import com.welmetor.glinklibrary.manager.AdChannel;
import com.welmetor.glinklibrary.manager.AdConfig;
import com.welmetor.glinklibrary.constant.AdConstants;
import com.welmetor.glinklibrary.net.AdEventReporter;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.AdHelper;
import com.welmetor.glinklibrary.utils.AppSettings;

import java.util.List;

public class TTAdChannel extends AdChannel {


    /**
     * Holds the last context passed to any init or load call. The show methods and the dislike
     * setup cast it to Activity, so the latest one given must be an Activity.
     */
    public Context context;
    public TTAdManager adManager;
    public TTAdNative adNative;
    /**
     * Set by RewardVideoLoadListener when a reward video loads, and played by showRewardVideo.
     */
    public TTRewardVideoAd rewardVideoAd;
    /**
     * Holds the current banner. Each successful banner load destroys the old one before replacing
     * it, and onDestroy destroys it too.
     */
    public TTNativeExpressAd bannerAd;
    /**
     * Holds the first ad of the latest successful interstitial load, which showInterstitial
     * displays.
     */
    public TTNativeExpressAd interstitialAd;

    /**
     * The shared instance, created on first use by getInstance.
     */
    public static TTAdChannel instance;
    public String rewardVideoCodeId;
    public String bannerCodeId;
    public String interstitialCodeId;
    public String splashCodeId;

    /**
     * Request descriptions reused by each load. Interstitial and reward slots are built in their
     * init methods, while banner and splash slots are rebuilt on every load.
     */
    public AdSlot rewardVideoSlot, bannerSlot, interstitialSlot, splashSlot;

    /**
     * Wrappers around the caller's listeners. The load and interaction listeners read these fields
     * at the moment an event fires, so a later setter redirects events even for requests already
     * in flight.
     */
    public BannerCallBack bannerCallBack;
    public RewardVideoCallBack rewardVideoCallBack;
    public InterstitialCallBack interstitialCallBack;
    public SplashCallBack splashCallBack;
    /**
     * Splash request info whose ad view receives the splash view.
     */
    public ADInfo adInfo;
    @Override
    public void initApplication(Application application) {
        // Starts the SDK with an app id and an app name read from the AppSettings keys TT_appid
        // and TT_appName. initChannel later takes the ad manager from this started SDK.
        TTAdSdk.init(application, new TTAdConfig.Builder()
                .appId(AppSettings.getInstance().getString("TT_appid"))
                .useTextureView(false) //使用TextureView控件播放视频,默认为SurfaceView,当有SurfaceView冲突的场景，可以使用TextureView
                .appName(AppSettings.getInstance().getString("TT_appName"))
                .titleBarTheme(1)
                .allowShowNotify(true) //是否允许sdk展示通知栏提示
                .allowShowPageWhenScreenLock(true) //是否在锁屏场景支持展示广告落地页
                .debug(AdConstants.isDebug) //可以通过日志排查问题
                .directDownloadNetworkType(new int[]{4, 3}) //允许直接下载的网络状态集合
                .supportMultiProcess(true)
                .build());

    }




    @Override
    public void initInterstitial(Context context, final String codeId)
    {
        ADLog.log_D("ADManger initInstitial");
        interstitialCodeId=codeId;
        this.context=context;
        // Asks for exactly one ad. The express view size in dp comes from the TT_interstitial_w
        // and TT_interstitial_h settings, parsed by Integer.valueOf, so a missing or non-numeric
        // value throws NumberFormatException here.
        interstitialSlot = new AdSlot.Builder()
                .setCodeId(AdHelper.resolveCodeId(this.context,interstitialCodeId))
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(600, 600)
                .setExpressViewAcceptedSize(Integer.valueOf(AppSettings.getInstance().getString("TT_interstitial_w")), Integer.valueOf(AppSettings.getInstance().getString("TT_interstitial_h"))) //期望模板广告view的size,单位dp
                .build();


    }

    @Override
    public void initRewardVideo(Context context, String codeId) {
        rewardVideoCodeId=codeId;
        this.context=context;
        // Requests two ads at a time, with the video orientation taken from the context's current
        // configuration. Reward name, user id and media extra are blank, and the reward amount is
        // zero.
        rewardVideoSlot = new AdSlot.Builder()
                .setCodeId(AdHelper.resolveCodeId(this.context,rewardVideoCodeId)).setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("") //奖励的名称
                .setRewardAmount(0)  //奖励的数量
                .setUserID("")//用户id
                .setOrientation(this.context.getResources().getConfiguration().orientation)//期望视频的播放方向
                .setMediaExtra("")
                .build();

    }

    @Override
    public void loadInterstitial(){
        ADLog.log_D("ADManger loadInterstitial");
        // Each load is reported to AdEventReporter before the SDK request is made, and the result
        // arrives later in InterstitialLoadListener.
        AdEventReporter.report(AdConfig.getInstance().context, AdConfig.getInstance().appId,
                AdConfig.getInstance().channelCode, ADType.INTERSTITIAL,Action.LOAD);
        // adNative stays null until initChannel runs.
        adNative.loadInteractionExpressAd(interstitialSlot, new InterstitialLoadListener());
    }

    @Override
    public void loadRewardVideo() {
        ADLog.log_D("ADManger loadRewardedVideoAd");
        AdEventReporter.report(AdConfig.getInstance().context, AdConfig.getInstance().appId,
                AdConfig.getInstance().channelCode, ADType.VIDEO,Action.LOAD);
        // RewardVideoLoadListener stores the ad as soon as it loads, but signals readiness only
        // once the video is cached.
        adNative.loadRewardVideoAd(rewardVideoSlot, new RewardVideoLoadListener());
    }

    @Override
    public void initChannel(Context context, final ADListener adListener) {
        ADLog.log_D("ADManger init");
        // The manager comes from the SDK started in initApplication. Success is reported at once,
        // without waiting on any SDK callback.
        adManager=TTAdSdk.getAdManager();
        adNative = adManager.createAdNative(context);
        adListener.Success();
    }

    @Override
    public void initBanner(Context context, ADInfo adInfo, String codeId) {
        // Only the code id and the context are stored here. The banner slot is built at load time
        // because its width depends on the current screen.
        super.initBanner(context,adInfo,codeId);
        bannerCodeId=codeId;
        this.context=context;
    }

    @Override
    public void loadBanner() {
        // Converts the screen width from pixels to dp with rounding: 1080 px at density 3.0 gives
        // 1080 / 3 + 0.5 = 360.5, truncated to 360 dp. Without a window manager the metrics keep
        // their default width of 0. If reading the density throws, the pixel width is used
        // unchanged.
        WindowManager windowManager =  (WindowManager)context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics outMetrics = new DisplayMetrics();
        if (windowManager != null)
            windowManager.getDefaultDisplay().getMetrics(outMetrics);
        float expressViewWidth = (float)outMetrics.widthPixels;
        int widthDp = 0;
        try {
            widthDp = (int)(expressViewWidth / context.getResources().getDisplayMetrics().density + 0.5f);
        } catch (Exception e) {
            widthDp = (int)expressViewWidth;
        }
        // The banner asks for the full screen width in dp and a fixed height of 80 dp.
        bannerSlot = new AdSlot.Builder()
                .setCodeId(AdHelper.resolveCodeId(context,bannerCodeId))
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(widthDp,80) //期望模板广告view的size,单位dp
                .build();
        super.loadBanner();
        // bannerCallBack must already be set by setBannerListener, because BannerLoadListener
        // calls it on every outcome, success or failure.
        adNative.loadBannerExpressAd(bannerSlot, new BannerLoadListener());
    }

    @Override
    public void setBannerListener(BannerListener callBack) {
        ADLog.log_D("ADManger setBannerListener");
        // Each setter replaces the wrapper outright, so only the most recently set listener
        // receives events.
        bannerCallBack = new BannerCallBack(callBack);

    }

    @Override
    public void setRewardVideoListener(RewardVideoListener callBack) {
        ADLog.log_D("ADManger setVideoListener");
        rewardVideoCallBack = new RewardVideoCallBack(callBack);
    }

    @Override
    public void setInterstitialListener(InterstitialListener callBack) {
        interstitialCallBack = new InterstitialCallBack(callBack);
    }

    @Override
    public void onDestroy(Activity activity) {
        // Only the banner ad is destroyed here, before the superclass cleanup runs.
        if (bannerAd != null) {
            bannerAd.destroy();
        }
        super.onDestroy(activity);
    }

    public static TTAdChannel getInstance() {
        // Lazily creates the instance. The second check inside the lock means two threads that
        // both pass the first check still construct only one object.
        if (instance == null) {
            synchronized (TTAdChannel.class) {
                if (instance == null) {
                    instance = new TTAdChannel();
                }
            }
        }
        return instance;
    }

    @Override
    public void showInterstitial() {
        super.showInterstitial();
        // Needs a finished interstitial load, since interstitialAd is null before one, and needs
        // context to be an Activity.
        interstitialAd.showInteractionExpressAd((Activity) context);
    }
    @Override
    public void showRewardVideo() {
        super.showRewardVideo();
        // Needs onRewardVideoAdLoad to have run, since rewardVideoAd is null before then, and
        // needs context to be an Activity.
        rewardVideoAd.showRewardVideoAd((Activity) context);
    }

    @Override
    public void loadSplash(Activity activity, ADInfo adInfo, String codeId, SplashListener listener) {
        // Splash does everything in one call: it builds its callback, its slot and its request. It
        // also records the activity as the context used by later show calls.
        super.loadSplash(activity,adInfo,codeId,listener);
        context=activity;
        splashCodeId=codeId;
        this.adInfo=adInfo;
        // The splash callback is recreated on every call, so the listener passed here is the one
        // that receives this load's events.
        splashCallBack = new SplashCallBack(listener);
        splashSlot = new AdSlot.Builder()
                .setCodeId(AdHelper.resolveCodeId(context,splashCodeId))
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // Timeout is 5000 ms. SplashLoadListener.onTimeout reports it to splashCallBack.onTimeOut.
        adNative.loadSplashAd(splashSlot,new SplashLoadListener(), 5000); //设置超时时间
    }

    class InterstitialLoadListener implements TTAdNative.NativeExpressAdListener {

        /**
         * Exposes the outer channel to InterstitialInteractionListener, a separate class that
         * reaches the callbacks only through owner.channel. The other load listeners hold the same
         * field for the same reason.
         */
        final TTAdChannel channel = TTAdChannel.this;

        @Override
        public void onError(int code, String message) {
            interstitialCallBack.onFail(code+"", message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            // An empty result is reported as a failure.
            if (ads == null || ads.size() == 0) {
                interstitialCallBack.onFail("", "no ad");
                return;
            }

            // Only the first ad is used, which matches the single ad the interstitial slot
            // requests.
            interstitialAd = ads.get(0);

            // Rendering starts before readiness is reported. The render outcome arrives in
            // InterstitialInteractionListener, whose success handler does nothing.
            interstitialAd.render();
            isInterstitialLoaded =true;
            interstitialCallBack.onReady();
            interstitialAd.setExpressInteractionListener(new InterstitialInteractionListener(this));
        }
    }

    class SplashLoadListener implements TTAdNative.SplashAdListener {

        final TTAdChannel channel = TTAdChannel.this;

        @Override
        public void onTimeout() {
            splashCallBack.onTimeOut();
        }

        @Override
        public void onError(int code, String message) {
            splashCallBack.onFail(code+"", message);
            ADLog.log_E("TT spalsh fialed : "+code+"  "+message);
        }

        @Override
        public void onSplashAdLoad(TTSplashAd ad) {
            // A null ad is reported as a failure. The container comes from the adInfo given to
            // loadSplash.
            if(ad!=null)
            {
                //获取SplashView
                View view = ad.getSplashView();
                // Any previous content is cleared so the container holds only this splash view.
                adInfo.getAdView().removeAllViews();
                //把SplashView 添加到ViewGroup中
                adInfo.getAdView().addView(view);
                // Splash sends no onReady. From here on, the interaction listener reports show,
                // click, skip and time-over.
                ad.setSplashInteractionListener(new SplashInteractionListener(this));
            }
            else splashCallBack.onFail("", "no ad");

        }

    }

    class RewardVideoLoadListener implements TTAdNative.RewardVideoAdListener {

        final TTAdChannel channel = TTAdChannel.this;

        @Override
        public void onError(int code, String message) {
            rewardVideoCallBack.onFail(code+"", message);
        }

        //视频资源缓存到本地的回调
        @Override
        public void onRewardVideoCached() {
            // Readiness is signalled here rather than in onRewardVideoAdLoad, so
            // isRewardVideoLoaded turns true only after the ad has been stored and cached.
            isRewardVideoLoaded=true;
            rewardVideoCallBack.onReady();

        }




        //视频广告加载完成回调
        @Override
        public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
            rewardVideoAd = ad;
            // The interaction listener is attached as soon as the ad arrives, before caching
            // finishes, so it is in place before any show.
            rewardVideoAd.setRewardAdInteractionListener(new RewardVideoInteractionListener(this));
        }



    }

    class BannerLoadListener implements TTAdNative.NativeExpressAdListener {

        final TTAdChannel channel = TTAdChannel.this;

        @Override
        public void onError(int code, String message) {
            // A failed load empties the container, so a banner shown earlier disappears.
            bannerView.removeAllViews();
            bannerCallBack.onFail(code+"", message);
        }

        @Override
        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
            if (ads == null || ads.size() == 0) {
                bannerCallBack.onFail("", "no ad");
                return;
            }
            // Readiness is reported before the new ad renders. The view appears only when
            // BannerInteractionListener.onRenderSuccess adds it to the container.
            isBannerLoaded=true;
            bannerCallBack.onReady();
            // The previous banner is destroyed before it is replaced, so only one banner ad is
            // held at a time.
            if (bannerAd != null) bannerAd.destroy();
            bannerAd = ads.get(0);

            bannerAd.setExpressInteractionListener(new BannerInteractionListener(this));
            List words = bannerAd.getFilterWords();
            // With no filter words the banner is rendered without the dislike callback.
            if (words == null || words.isEmpty()) {
                bannerAd.render();
                return;
            }

            // The dislike dialog is given context cast to Activity, so context must be one here.
            // Choosing a reason then closes and clears the banner through DislikeListener.
            bannerAd.setDislikeCallback((Activity) context, new DislikeListener(this));

            bannerAd.render();
        }
    }






}
