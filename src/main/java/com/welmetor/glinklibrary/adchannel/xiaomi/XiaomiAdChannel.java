/*
 * Wraps the Xiaomi Mimo ad SDK behind the AdChannel interface, kept as one shared instance from
 * getInstance. The SDK is started in initApplication; initChannel only stores the context. Each ad
 * type gets an IAdWorker or IVideoAdWorker from AdWorkerFactory in its init method, and load and
 * show calls go through that worker. Most SDK calls sit in try blocks that log exceptions. Inner
 * listener classes pass worker events to callback wrappers built by the setXListener methods and
 * set the inherited loaded flags. Video playback is posted to the main thread through
 * XiaomiPlayTask.
 */
package com.welmetor.glinklibrary.adchannel.xiaomi;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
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
import com.welmetor.glinklibrary.constant.AdConstants;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.AdChannel;
import com.welmetor.glinklibrary.utils.ADLog;
import com.welmetor.glinklibrary.utils.AdHelper;
import com.welmetor.glinklibrary.utils.AppSettings;
import com.miui.zeus.mimo.sdk.MimoSdk;
import com.miui.zeus.mimo.sdk.ad.AdWorkerFactory;
import com.miui.zeus.mimo.sdk.ad.IAdWorker;
import com.miui.zeus.mimo.sdk.ad.IVideoAdWorker;
import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * 小米广告
 */
public class XiaomiAdChannel extends AdChannel {
    /**
     * 插屏广告相关属性
     */
    public IAdWorker interstitialWorker;
    /**
     * Raw id, resolved through AdHelper.getPosId on each loadInterstitial.
     */
    public String interstitialPosId;
    /**
     * Filled lazily by getInstance and shared by all callers.
     */
    public static XiaomiAdChannel instance;

    /***
     * 弹幕banner广告属性
     */
    public Context context;
    /**
     * Created by initBanner and left unset if the factory threw, which loadBanner's catch then
     * absorbs.
     */
    public IAdWorker bannerWorker;
    public String bannerPosId;

    /***
     * 开屏广告相关属性
     */
    public IAdWorker splashWorker;
    /**
     * Kept from the latest loadSplash call.
     */
    public String splashPosId;

    /***
     * 视屏广告相关属性
     */
    public IVideoAdWorker videoWorker;
    /**
     * Set by initInterstitial, which builds the video worker.
     */
    public String videoPosId;


    /**
     * splash视频回调
     */
    public SplashCallBack splashCallBack;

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


    /**
     * SDK初始化，推荐在Application中执行init操作
     */
    @Override
    public void initApplication(Application application) {
        // Settings are read here, so they must be loaded before the Application reaches this
        // point.
        ADLog.log_D("ADManger initApplication");
        // Debug logging and stage mode are switched on only when AdConstants.isDebug is set.
        if (AdConstants.isDebug) {
            MimoSdk.setDebugOn();  // 测试阶段打开，可查看sdk log，正式上线需要关闭
            MimoSdk.setStageOn();  // 联调阶段打开，上线时需要关闭
        }
        // App id, key and token all come from AppSettings.
        MimoSdk.init(application,
                AppSettings.getInstance().getString("XM_appid"),
                AppSettings.getInstance().getString("XM_appKey"),
                AppSettings.getInstance().getString("XM_appToken"));
    }

    /**
     * Double-checked creation: the lock is taken only while the instance is still null, and the
     * inner check stops a second build.
     */
    public static XiaomiAdChannel getInstance() {
        if (instance == null) {
            synchronized (XiaomiAdChannel.class) {
                if (instance == null) {
                    instance = new XiaomiAdChannel();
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
        // A new wrapper on each call; XiaomiSplashListener reads this field when events arrive.
        splashCallBack = new SplashCallBack(listener);
        try {
            // The splash renders into adInfo.getAdView(), and loadAndShow loads and displays in
            // one step. Failures here are logged and reported to the splash listener.
            splashWorker = AdWorkerFactory
                    .getAdWorker(activity,
                            adInfo.getAdView(),
                            new XiaomiSplashListener(),
                            AdType.AD_SPLASH);
            splashWorker.loadAndShow(AdHelper.getPosId(context, splashPosId));
        } catch (Exception e) {
            ADLog.log_E("xiaomi getSplash Exception： " + e.toString());
            // An exception while building or starting the splash is reported with code "0".
            splashCallBack.onFail("0", e.toString());
        }


    }

    @Override
    public void initChannel(Context context, ADListener adListener) {
        this.context = context;
        // No SDK work happens here, so Success is immediate; the SDK must already be running from
        // initApplication.
        adListener.Success();
    }

    /***
     * 弹幕广告
     */
    @Override
    public void loadBanner() {
        try {
            // Both the base call and loadAndShow sit in the try, so an exception from either is
            // only logged.
            super.loadBanner();
            // The position id is resolved on every load, not once at init.
            bannerWorker.loadAndShow(AdHelper.getPosId(context, bannerPosId));
        } catch (Exception e) {
            ADLog.log_E(e.toString());
        }
    }

    @Override
    public void initBanner(Context context, ADInfo adInfo, String bannerPId) {
        super.initBanner(context, adInfo, bannerPId);
        this.context = context;
        this.bannerPosId = bannerPId;
        try {
            // The worker renders into bannerView, the inherited container passed in here.
            bannerWorker = AdWorkerFactory.getAdWorker(context,
                    bannerView,
                    new XiaomiBannerListener(),
                    AdType.AD_BANNER);
        } catch (Exception ex) {
            ADLog.log_E("xiaomi banner ex: " + ex.toString());
        }
    }

    @Override
    public void onDestroy(Activity activity) {

        // One try covers all four recycles, so an exception from one skips the workers after it.
        try {
            if (splashWorker != null) {
                splashWorker.recycle();
            }
            if (bannerWorker != null) {
                bannerWorker.recycle();
            }
            if (interstitialWorker != null) {
                interstitialWorker.recycle();
            }
            if (videoWorker != null) {
                videoWorker.recycle();
            }
        } catch (Exception e) {
            ADLog.log_E(e.toString());
        }

        // Runs after the workers, whether or not recycling threw.
        super.onDestroy(activity);
    }

    /***
     * 初始化插屏广告
     * @param posId
     */
    @Override
    public void initSdk(Context context, String posId) {
        this.context = context;
        interstitialPosId = posId;
        try {
            // The interstitial attaches to the activity's decor view, so the context must be an
            // Activity; any exception is only printed and interstitialWorker keeps its earlier
            // value.
            interstitialWorker = AdWorkerFactory
                    .getAdWorker(context,
                            (ViewGroup) ((Activity) context).getWindow().getDecorView(),
                            new XiaomiInterstitialListener(),
                            AdType.AD_INTERSTITIAL);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setBannerListener(BannerListener bListener) {
        bannerCallBack = new BannerCallBack(bListener);
    }

    @Override
    public void setInterstitialListener(InterstitialListener iListener) {
        interstitialCallBack = new InterstitialCallBack(iListener);
    }

    @Override
    public void setRewardVideoListener(RewardVideoListener vListener) {
        rewardVideoCallBack = new RewardVideoCallBack(vListener);
        // Also registers the SDK listener on videoWorker outside any try, so initInterstitial must
        // already have built the worker or this throws to the caller.
        videoWorker.setListener(new XiaomiVideoListener());
    }

    @Override
    public void loadInterstitial() {
        try {
            // A ready worker is not reloaded, so a repeat call triggers no new onAdLoaded.
            if (!interstitialWorker.isReady()) {
                interstitialWorker.load(AdHelper.getPosId(context, interstitialPosId));
            }
        } catch (Exception e) {
            ADLog.log_E(e.toString());
        }
    }

    /***
     * 初始化视频广告
     * @param posId
     */
    @Override
    public void initInterstitial(Context context, String posId) {
        try {
            videoPosId = posId;
            this.context = context;
            // Builds the video worker despite the method's name; the position id is resolved here
            // once, unlike the interstitial.
            videoWorker = AdWorkerFactory
                    .getVideoAdWorker(context,
                            AdHelper.getPosId(this.context, videoPosId),
                            AdType.AD_PLASTER_VIDEO);
        } catch (Exception e) {
            ADLog.log_E(e.toString());
        }


    }

    @Override
    public void loadRewardVideo() {
        try {
            // As with the interstitial, an already loaded video is not fetched again.
            if (!videoWorker.isReady()) {
                // No id is passed; the worker uses the one given at creation.
                videoWorker.load();
            }
        } catch (Exception e) {
            ADLog.log_E(e.toString());
        }
    }

    /**
     * 显示插屏
     */
    @Override
    public void showInterstitial() {
        try {
            // The base showInterstitial runs only when show returns without throwing.
            interstitialWorker.show();
            super.showInterstitial();
        } catch (Exception e) {
            ADLog.log_E(e.toString());
        }
    }

    /**
     * 显示视频广告
     */
    @Override
    public void showRewardVideo() {
        try {
            // The layout is never attached to any parent. The worker shows into it and then plays
            // on the main thread. An ad that is not ready is neither shown nor reported.
            FrameLayout layout = new FrameLayout(context);
            if (!videoWorker.isReady()) {
                ADLog.log_E("xiaomi video not ready");
                return;
            }
            // post returns at once; show and play run later on the main thread, and their
            // exceptions go to XiaomiPlayTask's catch, not this one.
            new Handler(Looper.getMainLooper()).post(new XiaomiPlayTask(this, layout));
        } catch (Exception e) {
            ADLog.log_E(e.toString());
        }
        // Outside the try, so this runs unless the ad was not ready, even when starting playback
        // threw.
        super.showRewardVideo();
    }

    /**
     * Relays banner events to bannerCallBack, which setBannerListener must have created.
     */
    class XiaomiBannerListener implements MimoAdListener {

        @Override
        public void onAdPresent() {
            // 拿到广告开始播放
            bannerCallBack.onShow();
        }

        @Override
        public void onAdDismissed() {
            //广告结束
            bannerCallBack.onClose();
        }

        @Override
        public void onAdFailed(String msg) {
            //广告加载错误
            bannerCallBack.onFail("", msg);
            ADLog.log_E("xiaomi banner fialed    msg:" + msg);
        }

        @Override
        public void onStimulateSuccess() {
            //模拟激活
        }

        @Override
        public void onAdLoaded(int i) {
            // onReady runs before isBannerLoaded is set, so the flag still holds its previous
            // value inside onReady.
            bannerCallBack.onReady();
            isBannerLoaded = true;
        }

        @Override
        public void onAdClick() {
            //广告被点击
            bannerCallBack.onClicked();
        }
    }

    /**
     * Relays splash events to the wrapper built in loadSplash.
     */
    class XiaomiSplashListener implements MimoAdListener {

        @Override
        public void onAdPresent() {
            // 拿到广告开始播放
            splashCallBack.onShow();
        }

        @Override
        public void onAdDismissed() {
            //广告结束

            splashCallBack.onClose();
        }

        @Override
        public void onAdFailed(String msg) {
            //广告加载错误
            splashCallBack.onFail("0", msg);
            // The listener is told before the log line is written.
            ADLog.log_E("xiaomi splash fialed    msg:" + msg);
        }

        /**
         * Splash sets no loaded flag; ready only goes to the listener.
         */
        @Override
        public void onAdLoaded(int i) {
            splashCallBack.onReady();
        }

        @Override
        public void onAdClick() {
            //广告被点击
            splashCallBack.onClicked();
        }

        /**
         * Nothing is relayed for this event.
         */
        @Override
        public void onStimulateSuccess() {

        }

    }


    /**
     * Relays interstitial events to interstitialCallBack.
     */
    class XiaomiInterstitialListener implements MimoAdListener {

        @Override
        public void onAdPresent() {
            // 拿到广告开始播放
            interstitialCallBack.onShow();
        }

        @Override
        public void onAdDismissed() {
            //广告结束

            interstitialCallBack.onClose();
        }

        @Override
        public void onAdFailed(String msg) {
            //广告加载错误
            interstitialCallBack.onFail("", msg);
            ADLog.log_E("xiaomi interstitial fialed    msg:" + msg);
        }

        @Override
        public void onStimulateSuccess() {
            //模拟激活
        }

        @Override
        public void onAdLoaded(int i) {
            // Callback first, then the flag, as in the banner listener.
            interstitialCallBack.onReady();
            isInterstitialLoaded = true;
        }

        @Override
        public void onAdClick() {
            //广告被点击
            interstitialCallBack.onClicked();
        }
    }

    /**
     * Registered in setRewardVideoListener and relays video worker events to rewardVideoCallBack.
     */
    class XiaomiVideoListener implements MimoVideoListener {


        @Override
        public void onAdLoaded(int i) {

            // onReady fires before isRewardVideoLoaded becomes true.
            rewardVideoCallBack.onReady();
            isRewardVideoLoaded = true;
        }

        @Override
        public void onAdFailed(String msg) {
            //广告加载错误
            rewardVideoCallBack.onFail("", msg);
            ADLog.log_E("xiaomi splash fialed    msg:" + msg);
        }

        /**
         * Presentation is not relayed; the listener first hears from a running video on click,
         * close or completion.
         */
        @Override
        public void onAdPresent() {
            // 拿到广告开始播放
        }

        @Override
        public void onAdClick() {
            //广告被点击
            rewardVideoCallBack.onClicked();
        }

        /**
         * Dismissal is reported as close whether or not the video finished.
         */
        @Override
        public void onAdDismissed() {
            //广告关闭
            rewardVideoCallBack.onClose();
        }

        @Override
        public void onStimulateSuccess() {
            //模拟激活
        }

        @Override
        public void onVideoStart() {
            //开始播放视频广告
        }

        @Override
        public void onVideoPause() {
            //暂停播放

        }

        /**
         * Completion is the only event that grants a reward.
         */
        @Override
        public void onVideoComplete() {
            // 视频播放完成，发放奖励
            rewardVideoCallBack.onReward();

        }
    }
}
