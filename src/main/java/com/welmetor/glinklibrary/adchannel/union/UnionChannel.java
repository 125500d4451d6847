/*
 * Adapts a second ad SDK to the AdChannel contract through a shared instance created on demand.
 * initChannel starts the SDK with the app id from AppSettings and reports the result through
 * InitListener. The init methods only store the context and position ids. The ad objects come
 * later: the banner in setBannerListener, the interstitial and rewarded video in their load
 * methods, and a new splash object on every loadSplash. Inner listeners forward SDK events to the
 * callback wrappers and set the inherited loaded flags.
 */
package com.welmetor.glinklibrary.adchannel.union;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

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
import com.mob4399.adunion.AdUnionBanner;
import com.mob4399.adunion.AdUnionInterstitial;
import com.mob4399.adunion.AdUnionParams;
import com.mob4399.adunion.AdUnionSDK;
import com.mob4399.adunion.AdUnionSplash;
import com.mob4399.adunion.AdUnionVideo;
import com.mob4399.adunion.listener.OnAuBannerAdListener;
import com.mob4399.adunion.listener.OnAuInterstitialAdListener;
import com.mob4399.adunion.listener.OnAuSplashAdListener;
import com.mob4399.adunion.listener.OnAuVideoAdListener;

//4399 union
public class UnionChannel extends AdChannel {

    /**
     * Context from the latest initChannel, initBanner, initSdk or initInterstitial call;
     * loadSplash does not set it. The load methods cast it to Activity, so the most recent one
     * must be an Activity.
     */
    public Context context;
    public String bannerPosId;
    public String interstitialPosId;
    public String rewardVideoPosId;
    public String splashPosId;

    public BannerCallBack bannerCallBack;
    public InterstitialCallBack interstitialCallBack;
    public RewardVideoCallBack rewardVideoCallBack;
    public SplashCallBack splashCallBack;

    /**
     * Each load call replaces the interstitial or video object. The banner object is replaced only
     * by setBannerListener. All three stay null until then.
     */
    public AdUnionBanner bannerAd;
    public AdUnionInterstitial interstitialAd;
    public AdUnionVideo rewardVideoAd;

    public static UnionChannel instance = null;

    /**
     * Creates the instance only when the check under the class lock still finds none.
     */
    public static UnionChannel getInstance() {
        if (instance == null) {
            synchronized (UnionChannel.class) {
                if (instance == null) {
                    instance = new UnionChannel();
                }
            }
        }
        return instance;
    }

    @Override
    public void initApplication(Application application) {}

    @Override
    public void initChannel(Context context, ADListener listener) {
        this.context = context;
        ADLog.log_D("4399 init ");
        // Reads the app id from AppSettings and turns on the SDK's debug flag in every case. The
        // init result reaches listener through InitListener.
        AdUnionParams params = new AdUnionParams.Builder(AppSettings.getInstance().getString("4399_appid"))
                .setDebug(true)
                .build();
        AdUnionSDK.init(context, params, new InitListener(this,listener));
    }

    @Override
    public void initBanner(Context context, ADInfo info, String bannerPosId) {
        // Only records the id and context; no SDK call happens until loadBanner.
        super.initBanner(context, info, bannerPosId);
        this.bannerPosId = bannerPosId;
        this.context = context;
        ADLog.log_D("4399 init Banner");
    }

    @Override
    public void initSdk(Context context, String interstitialPosId) {
        this.context = context;
        // Stores the interstitial id for loadInterstitial, which builds the object.
        this.interstitialPosId = interstitialPosId;
    }


    @Override
    public void setBannerListener(BannerListener listener) {
        bannerCallBack = new BannerCallBack(listener);
        // The banner object is created here, so setBannerListener must run before loadBanner.
        // Calling it again discards the previous banner object.
        bannerAd = new AdUnionBanner();
    }

    @Override
    public void setInterstitialListener(InterstitialListener listener) {
        interstitialCallBack = new InterstitialCallBack(listener);
    }

    @Override
    public void setRewardVideoListener(RewardVideoListener listener) {
        rewardVideoCallBack = new RewardVideoCallBack(listener);
    }

    @Override
    public void loadBanner() {
        super.loadBanner();
        // The position id is resolved again on every load. The view is attached only when
        // onBannerLoaded delivers it.
        bannerAd.loadBanner((Activity) context, AdHelper.getPosId(context, bannerPosId), new BannerAdListener());
    }

    @Override
    public void loadInterstitial() {
        // Each call builds a new interstitial with a new listener. showInterstitial needs at least
        // one call here first, because interstitialAd starts as null.
        interstitialAd = new AdUnionInterstitial((Activity) context, AdHelper.getPosId(context, interstitialPosId), new InterstitialAdListener());
    }

    @Override
    public void initInterstitial(Context context, String rewardVideoPosId) {
        this.context = context;
        this.rewardVideoPosId = rewardVideoPosId;
    }

    @Override
    public void loadRewardVideo() {
        // Each call builds a new rewarded video. showRewardVideo needs at least one call here
        // first, because rewardVideoAd starts as null.
        rewardVideoAd = new AdUnionVideo((Activity) context, AdHelper.getPosId(context, rewardVideoPosId), new RewardVideoAdListener());
    }

    @Override
    public void showInterstitial() {
        super.showInterstitial();
        interstitialAd.show();
    }

    @Override
    public void showRewardVideo() {
        super.showRewardVideo();
        rewardVideoAd.show();
    }

    @Override
    public void loadSplash(Activity activity, ADInfo info, String splashPosId, SplashListener listener) {
        super.loadSplash(activity, info, splashPosId, listener);
        this.splashPosId = splashPosId;
        splashCallBack = new SplashCallBack(listener);
        // Uses the given activity and info.getAdView() as the container directly. The splash
        // object is not kept in a field.
        new AdUnionSplash().loadSplashAd(activity,info.getAdView(),AdHelper.getPosId(activity,this.splashPosId),new SplashAdListener());
        ADLog.log_D("4399 getSplash ");
    }

    @Override
    public void onDestroy(Activity activity) {
        // Only delegates to the base class. The ad objects stay referenced.
        super.onDestroy(activity);
    }



    class BannerAdListener implements OnAuBannerAdListener {

        @Override
        public void onBannerLoaded(View view) {
            // onReady runs before isBannerLoaded is set and before the view is attached, so a
            // listener reading the flag inside onReady sees its old value.
            bannerCallBack.onReady();
            isBannerLoaded = true;
            //填充广告视图
            if (view.getParent() != null) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            // addView throws IllegalStateException for a child that already has a parent, which is
            // why the view was detached above. Clearing first leaves this banner as the only child
            // of bannerView.
            bannerView.removeAllViews();
            bannerView.addView(view);
        }

        @Override
        public void onBannerClicked() {
            bannerCallBack.onClicked();
        }

        @Override
        public void onBannerFailed(String error) {
            // This SDK reports only a message, so no error code is passed. The interstitial and
            // video failures below follow the same rule.
            bannerCallBack.onFail("", error);
            ADLog.log_E("4399 banner Failed: " + error);
        }

        @Override
        public void onBannerClosed() {
            bannerCallBack.onClose();
        }

    }

    class InterstitialAdListener implements OnAuInterstitialAdListener {

        @Override
        public void onInterstitialLoaded() {
            interstitialCallBack.onReady();
            isInterstitialLoaded = true;
        }

        @Override
        public void onInterstitialLoadFailed(String s) {
            interstitialCallBack.onFail("",s);
        }

        @Override
        public void onInterstitialClicked() {
            interstitialCallBack.onClicked();
        }

        @Override
        public void onInterstitialClosed() {
            interstitialCallBack.onClose();
        }
    }


    class RewardVideoAdListener implements OnAuVideoAdListener {

        @Override
        public void onVideoAdLoaded() {
            rewardVideoCallBack.onReady();
            isRewardVideoLoaded = true;
        }

        @Override
        public void onVideoAdShow() {
            rewardVideoCallBack.onShow();
        }

        @Override
        public void onVideoAdFailed(String s) {
            rewardVideoCallBack.onFail("",s);
        }

        @Override
        public void onVideoAdComplete() {
            // Completion of the video is what grants the reward; this SDK has no separate reward
            // event.
            rewardVideoCallBack.onReward();
        }

        @Override
        public void onVideoAdClicked() {
            rewardVideoCallBack.onClicked();
        }

        @Override
        public void onVideoAdClosed() {
            rewardVideoCallBack.onClose();
        }
    }


    class SplashAdListener implements OnAuSplashAdListener {

        @Override
        public void onSplashExposure() {
            splashCallBack.onShow();
        }

        @Override
        public void onSplashClicked() {
            splashCallBack.onClicked();
        }

        @Override
        public void onSplashLoadFailed(String s) {
            // Splash failures pass code 0, while banner, interstitial and video failures pass no
            // code.
            splashCallBack.onFail("0","" + s);
            ADLog.log_D("4399 splash Failed: " + s);
        }

        @Override
        public void onSplashDismissed() {
            splashCallBack.onClose();
        }
    }
}
