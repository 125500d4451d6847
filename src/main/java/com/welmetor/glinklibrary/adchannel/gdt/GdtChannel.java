/*
 * Adapts one ad SDK to the AdChannel contract for banner, interstitial, rewarded video and splash
 * ads, through a shared instance created on demand. Each init method stores the context and a
 * position id, resolves the id through AdHelper.getPosId and builds the SDK ad object with an
 * inner listener: initBanner builds the banner, initSdk the interstitial and initInterstitial the
 * rewarded video. The matching load and show methods call those objects directly, so the init call
 * must come first. The inner listeners turn SDK events into calls on the callback wrappers made by
 * the set...Listener methods and loadSplash, and set the inherited loaded flags. onDestroy drops
 * the banner, interstitial and rewarded video objects.
 */
package com.welmetor.glinklibrary.adchannel.gdt;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.qq.e.ads.banner2.UnifiedBannerADListener;
import com.qq.e.ads.banner2.UnifiedBannerView;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;

//广点通
public class GdtChannel extends AdChannel {

    /**
     * Application id passed to every ad object below. getInstance fills it from AppSettings only
     * while it is still null, so a value assigned before the first getInstance call is kept.
     */
    public static String appId = null;

    /**
     * Context from the latest initBanner, initSdk, initInterstitial or loadSplash call; each call
     * overwrites it. It is cast to Activity when ad objects are built and in loadBanner.
     */
    public Context context;
    public String bannerPosId;
    public String splashPosId;
    public String interstitialPosId;
    public String rewardVideoPosId;

    /**
     * The set...Listener methods create these, and loadSplash creates the splash one. The inner
     * listeners call them without null checks, so each must exist before its ad type reports an
     * event, and a later call replaces the earlier listener.
     */
    public BannerCallBack bannerCallBack;
    public SplashCallBack splashCallBack;
    public InterstitialCallBack interstitialCallBack;
    public RewardVideoCallBack rewardVideoCallBack;

    public static GdtChannel instance = null;
    /**
     * initBanner, initSdk, initInterstitial and loadSplash build these. onDestroy sets the first
     * three to null, so load and show then need a fresh init call.
     */
    public UnifiedBannerView unifiedBannerView;
    public UnifiedInterstitialAD interstitialAd;
    public SplashAD splashAd;
    public RewardVideoAD rewardVideoAd;

    /**
     * Creates the instance only when the check under the class lock still finds none. The app id
     * is read from settings at that moment, under key GDT_appid, so settings must already hold it.
     */
    public static GdtChannel getInstance() {
        if (instance == null) {
            synchronized (GdtChannel.class) {
                if (instance == null) {
                    instance = new GdtChannel();
                    if (appId == null) {
                        appId = AppSettings.getInstance().getString("GDT_appid");
                    }
                }
            }
        }
        return instance;
    }

    @Override
    public void initApplication(Application application) {

    }

    /**
     * Reports success at once without any SDK call. The context is not used.
     */
    @Override
    public void initChannel(Context context, ADListener listener) {
        listener.Success();
    }

    @Override
    public void initBanner(Context context, ADInfo info, String bannerPosId) {
        // The context must be an Activity or the cast below throws ClassCastException. The banner
        // is only built here; loadBanner sends the request.
        super.initBanner(context, info, bannerPosId);
        this.bannerPosId = bannerPosId;
        this.context = context;
        unifiedBannerView = new UnifiedBannerView((Activity) this.context, appId, AdHelper.getPosId(this.context,this.bannerPosId), new GdtBannerListener());
        unifiedBannerView.setRefresh(30);
    }

    @Override
    public void initSdk(Context context, String interstitialPosId) {
        this.interstitialPosId = interstitialPosId;
        this.context = context;
        interstitialAd = new UnifiedInterstitialAD((Activity) this.context, appId, AdHelper.getPosId(this.context,this.interstitialPosId), new GdtInterstitialListener());
    }

    /**
     * Each of these three methods replaces its wrapper, so only the most recent listener hears
     * later events of that ad type.
     */
    @Override
    public void setBannerListener(BannerListener listener) {
        bannerCallBack = new BannerCallBack(listener);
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
        // Needs initBanner first, because unifiedBannerView is used without a null check. The
        // request starts before the view is placed, and onADReceive arrives later through
        // GdtBannerListener.
        unifiedBannerView.loadAD();
        // Clearing first also detaches unifiedBannerView if an earlier call added it here. Adding it
        // again then does not throw for an existing parent.
        bannerView.removeAllViews();
        Point point = new Point();
        ((Activity) context).getWindowManager().getDefaultDisplay().getSize(point);
        // The banner spans the screen width, with a height of width / 6.4. For example, a
        // 1080-pixel-wide display gives 1080 / 6.4 = 168.75, which rounds to 169 pixels.
        bannerView.addView(unifiedBannerView, new FrameLayout.LayoutParams(point.x, Math.round(point.x / 6.4f)));
    }

    @Override
    public void loadInterstitial() {
        // Only requests the ad. onADReceive later sets isInterstitialLoaded, and showInterstitial
        // displays the ad.
        interstitialAd.loadAD();
    }

    @Override
    public void initInterstitial(Context context, String rewardVideoPosId) {
        this.context = context;
        this.rewardVideoPosId = rewardVideoPosId;
        // Builds the rewarded video that loadRewardVideo and showRewardVideo use. The context must
        // be an Activity.
        rewardVideoAd = new RewardVideoAD((Activity) this.context, appId, AdHelper.getPosId(this.context,this.rewardVideoPosId), new GdtRewardVideoListener());
    }

    @Override
    public void loadRewardVideo() {
        rewardVideoAd.loadAD();
    }

    @Override
    public void showInterstitial() {
        super.showInterstitial();
        // Runs the base hook first, then shows the interstitial as a popup window. interstitialAd
        // must already be built by initSdk.
        interstitialAd.showAsPopupWindow();
    }

    @Override
    public void showRewardVideo() {
        super.showRewardVideo();
        rewardVideoAd.showAD();
    }

    @Override
    public void onDestroy(Activity activity) {
        // The banner and interstitial are destroyed through the SDK. The rewarded video reference
        // is only dropped, and splashAd is left as is. The null checks mean a repeat call, or a
        // call before any init, does nothing for those objects.
        if (unifiedBannerView != null) {
            unifiedBannerView.destroy();
            unifiedBannerView = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if(rewardVideoAd != null){
            rewardVideoAd = null;
        }
        super.onDestroy(activity);
    }

    @Override
    public void loadSplash(final Activity activity, ADInfo ad, String splashPosId, SplashListener listener) {
        super.loadSplash(activity, ad, splashPosId, listener);
        this.splashPosId = splashPosId;
        this.context = activity;
        splashCallBack = new SplashCallBack(listener);
        //创建切页 view
        RelativeLayout skipContainer = new RelativeLayout(activity);
        // Builds a full-size RelativeLayout that holds the ad container and a skip label, so the
        // ad is drawn beneath the label.
        skipContainer.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));

        //创建广告点击可跳转到落页的view
        FrameLayout container = new FrameLayout(activity);
        container.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        skipContainer.addView(container);

        //创建一个跳过按钮
        TextView skipView = new TextView(activity);
        skipView.setText("跳过");
        skipView.setTextColor(Color.parseColor("#FFFFFF"));
        skipView.setTextSize(14);
        // These values are raw pixels: a 146 by 65 box pinned to the top-right corner, 20 pixels
        // below the top.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(146, 65);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        layoutParams.topMargin = 20;
        skipView.setLayoutParams(layoutParams);
        skipContainer.addView(skipView);

        //把包含广告view和跳过container添加到广告容器中
        ad.getAdView().addView(skipContainer);
        //添加监听

        splashAd = new SplashAD(activity, skipView, appId, AdHelper.getPosId(activity,this.splashPosId), new GdtSplashListener(), 0);
        // Fetches and shows the splash inside container in one call. Results arrive in
        // GdtSplashListener. The skip label was passed to SplashAD above.
        splashAd.fetchAndShowIn(container);
    }

    /**
     * Forwards banner SDK events to bannerCallBack. Overlay and leave-application events are
     * ignored.
     */
    class GdtBannerListener implements UnifiedBannerADListener {

        @Override
        public void onNoAD(AdError adError) {
            // The numeric SDK error code becomes a string, because the callback takes string
            // codes.
            bannerCallBack.onFail("" + adError.getErrorCode(), adError.getErrorMsg());
            ADLog.log_E("GDT banner Failed : " + adError.getErrorCode() + " " + adError.getErrorMsg());
        }

        @Override
        public void onADReceive() {
            // The flag is set before the listener is notified, so a listener reading
            // isBannerLoaded inside onReady sees true. Nothing in this class clears it.
            isBannerLoaded = true;
            bannerCallBack.onReady();
        }

        @Override
        public void onADExposure() {
            bannerCallBack.onShow();
        }

        @Override
        public void onADClosed() {
            // Removes the banner from its host before telling the listener. A later loadBanner
            // clears bannerView again before re-adding the banner.
            bannerView.removeAllViews();
            bannerCallBack.onClose();
        }

        @Override
        public void onADClicked() {
            bannerCallBack.onClicked();
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADOpenOverlay() {

        }

        @Override
        public void onADCloseOverlay() {

        }

    }

    /**
     * Forwards interstitial SDK events to interstitialCallBack. Exposure is reported as the show
     * event, and onADOpened is ignored.
     */
    class GdtInterstitialListener implements UnifiedInterstitialADListener {

        @Override
        public void onADReceive() {
            // The flag is set before onReady, matching the banner listener. Nothing in this class
            // clears it.
            isInterstitialLoaded = true;
            interstitialCallBack.onReady();
        }

        @Override
        public void onNoAD(AdError adError) {
            interstitialCallBack.onFail(""+adError.getErrorCode(),adError.getErrorMsg());
            ADLog.log_E("GDT inter Failed : " + adError.getErrorCode() + " " + adError.getErrorMsg());
        }

        @Override
        public void onADLeftApplication() {

        }

        @Override
        public void onADExposure() {
            interstitialCallBack.onShow();
        }

        @Override
        public void onADClicked() {
            interstitialCallBack.onClicked();
        }

        @Override
        public void onADOpened() {

        }

        @Override
        public void onADClosed() {
            interstitialCallBack.onClose();
        }

    }

    /**
     * Dismissal is reported as close and exposure as show. Present and tick events are dropped.
     */
    class GdtSplashListener implements SplashADListener {

        @Override
        public void onADDismissed() {
            splashCallBack.onClose();
        }

        @Override
        public void onNoAD(AdError adError) {
            splashCallBack.onFail(""+adError.getErrorCode(),adError.getErrorMsg());
            ADLog.log_E("GDT splash Failed: " + adError.getErrorCode() + "   msg: " + adError.getErrorMsg());
        }

        @Override
        public void onADPresent() {
        }

        @Override
        public void onADClicked() {
            splashCallBack.onClicked();
        }

        @Override
        public void onADTick(long l) {
        }

        @Override
        public void onADExposure() {
            splashCallBack.onShow();
        }

    }

    /**
     * Load sets the loaded flag, onADShow reports the show, onADExpose is ignored and onReward
     * grants the reward. Errors go to onFail without the log line the other ad types write.
     */
    class GdtRewardVideoListener implements RewardVideoADListener {

        @Override
        public void onADLoad() {
            isRewardVideoLoaded = true;
            rewardVideoCallBack.onReady();
        }

        @Override
        public void onVideoCached() {
        }

        @Override
        public void onADShow() {
            rewardVideoCallBack.onShow();
        }

        @Override
        public void onADExpose() {

        }

        @Override
        public void onReward() {
            rewardVideoCallBack.onReward();
        }

        @Override
        public void onADClick() {
            rewardVideoCallBack.onClicked();
        }

        @Override
        public void onVideoComplete() {
        }

        @Override
        public void onADClose() {
            rewardVideoCallBack.onClose();
        }

        @Override
        public void onError(AdError adError) {
            rewardVideoCallBack.onFail("" + adError.getErrorCode(), adError.getErrorMsg());

        }

    }


}
