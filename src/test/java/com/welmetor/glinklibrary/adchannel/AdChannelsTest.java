/*
 * Robolectric tests that run each ad channel code from 0 to 8 through the reward video, banner,
 * interstitial and splash flows and the pause, resume and destroy calls. join(c) must run first in
 * each loop pass: it stores the code as the AD_CHANNEL_CODE setting, builds MainActivity,
 * initializes GLinkADManager with the shared recorder and reads the channel that AdConfig picked
 * into ch. Rec turns every callback into a short word in ev, and check compares the comma-joined
 * list with the expected sequence. Each test gets its own AdServer, which tearDown stops.
 */
package com.welmetor.glinklibrary.adchannel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.ixdeto.glink.GLinkActivity;
import com.ixdeto.glink.TestHost;
import com.qk.game.MainActivity;
import com.welmetor.glinklibrary.ads.RewardRewardVideoAD;
import com.welmetor.glinklibrary.base.listener.*;
import com.welmetor.glinklibrary.entity.ADInfo;
import com.welmetor.glinklibrary.manager.AdChannel;
import com.welmetor.glinklibrary.manager.AdConfig;
import com.welmetor.glinklibrary.manager.GLinkADManager;
import com.welmetor.glinklibrary.utils.ADLog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class AdChannelsTest {
    /**
     * Every flow test expects F for channels 0 and 5, the same codes the c % 5 == 0 checks treat
     * as having no ads; RS and RC are the common success sequences.
     */
    private static final String F = "fail:_no ad channel", RS = "ready,show", RC = "ready,show,close";
    /**
     * check reads the size of ev while callbacks may still be adding to it, so the list must
     * tolerate concurrent writes.
     */
    private final List<String> ev = new CopyOnWriteArrayList<>();
    /**
     * One recorder serves as every listener, so all events from a pass land in the same ev list.
     */
    private final Rec rec = new Rec();
    private AdServer server;
    /**
     * Written by join and read by the load helpers, so it always holds the channel of the latest
     * join.
     */
    private AdChannel ch;

    @Before
    public void setUp() throws Exception {
        server = TestHost.startAdServer();
    }

    @After
    public void tearDown() {
        // Undoes the setDebug(true) of the lifecycle test so the debug setting does not carry into
        // the next test.
        GLinkADManager.setDebug(false);
        server.stop();
    }

    @Test
    public void rewardVideoThroughEachChannel() throws Exception {
        // Channels 1 to 4 expect no "show" event from a reward video, while 6 to 8 do. "reward" is
        // only recorded on the main looper, so these strings also require the reward callback to
        // arrive on the main thread.
        String r = "ready,reward,close", s = "ready,show,reward,close";
        String[] want = {F, r, r, r, r, F, s, s, s};
        for (int c = 0; c < 9; c++) {
            RewardRewardVideoAD ad = new RewardRewardVideoAD(join(c), "video_main");
            ad.init();
            ad.setRewardVideoListener(rec);
            ad.load();
            TestHost.settle();
            // Channels 0 and 5 never become ready, so nothing is shown and only F is recorded.
            if (ad.isReady()) {
                ad.show();
                // A shown ad must not stay ready; it has to be loaded again before the next show.
                assertFalse(ad.isReady());
            }
            check(c, want[c]);
        }
    }

    @Test
    public void bannerThroughEachChannel() throws Exception {
        // Loading alone drives the banner: channel 1 records only "show", and channels 6 and 8
        // record only "ready".
        String[] want = {F, "show", RS, RS, RS, F, "ready", RS, "ready"};
        for (int c = 0; c < 9; c++) {
            Activity a = join(c);
            loadBanner(a);
            RelativeLayout root = new RelativeLayout(a);
            a.addContentView(root, new ViewGroup.LayoutParams(-1, -1));
            root.addView(ch.bannerView);
            check(c, want[c]);
            // Channels with ads are expected to put exactly one child into bannerView; channels 0
            // and 5 leave it empty.
            assertEquals("channel " + c, c % 5 == 0 ? 0 : 1, ch.bannerView.getChildCount());
        }
    }

    @Test
    public void interstitialThroughEachChannel() throws Exception {
        // Channel 6 records no "close" and channel 8 records no "show".
        String[] want = {F, RC, RC, RC, RC, F, RS, RC, "ready,close"};
        for (int c = 0; c < 9; c++) {
            loadInterstitial(join(c));
            TestHost.settle();
            // Shows only after a successful load, so the failing channels record F alone.
            if (ch.isInterstitialLoaded) ch.showInterstitial();
            check(c, want[c]);
        }
    }

    @Test
    public void splashThroughEachChannel() throws Exception {
        String s = "show,close";
        // Only channel 3 reports "ready" for a splash, and channel 6 ends with "timeout" instead
        // of "close".
        String[] want = {F, s, s, "ready,show,close", s, F, "show,timeout", s, s};
        for (int c = 0; c < 9; c++) {
            Activity a = join(c);
            ch.loadSplash(a, info(a), "splash_main", rec);
            check(c, want[c]);
        }
        // TT's request running past its timeout ends the splash too
        ev.clear();
        TTAdNative.splashListener.onTimeout();
        assertEquals("timeout", String.join(",", ev));
        // Xiaomi's worker failing to start reaches the listener
        Activity a = join(3);
        // The null ADInfo makes the worker throw, and the failure is expected with code 0 and the
        // exception's class name as the message.
        ch.loadSplash(a, null, "splash_main", rec);
        assertTrue(String.join(",", ev).startsWith("fail:0_java.lang.NullPointerException"));
    }

    @Test
    public void lifecycleReachesChannelAndDestroyClearsLoadedFlags() throws Exception {
        for (int c = 0; c < 9; c++) {
            Activity a = join(c);
            RewardRewardVideoAD ad = new RewardRewardVideoAD(a, "video_main");
            ad.init();
            ad.setRewardVideoListener(rec);
            ad.load();
            loadBanner(a);
            loadInterstitial(a);
            TestHost.settle();
            // All three loaded flags are expected to be true exactly for the channels other than 0
            // and 5.
            assertEquals("channel " + c, c % 5 != 0, ch.isBannerLoaded && ch.isInterstitialLoaded && ch.isRewardVideoLoaded);
            // Debug mode is what makes onPause and onResume write the log lines checked below.
            GLinkADManager.setDebug(true);
            GLinkADManager.onPause(a);
            GLinkADManager.onResume(a);
            StringBuilder log = new StringBuilder();
            for (ShadowLog.LogItem l : ShadowLog.getLogsForTag(ADLog.TAG)) log.append(l.msg).append('|');
            // ShadowLog keeps the messages of earlier loop passes, so only the end of the log is
            // compared.
            assertTrue("channel " + c, log.toString().endsWith("ADManger onPause|ADManger onResume|"));
            GLinkADManager.onDestory(a);
            // After onDestory every loaded flag must be false, including on channels where nothing
            // loaded.
            assertFalse("channel " + c, ch.isBannerLoaded || ch.isInterstitialLoaded || ch.isRewardVideoLoaded);
        }
    }

    private Activity join(int c) throws Exception {
        TestHost.setSetting("AD_CHANNEL_CODE", "" + c);
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The product code read from the activity has to be registered before GLinkADManager.init
        // is called.
        GLinkActivity.InitApplication(a.getProductCode());
        ev.clear();
        GLinkADManager.init(a, rec);
        // ev is cleared before and after init, so this asserts that init reported only Success,
        // and check later sees only the flow's events.
        assertEquals("init", String.join(",", ev));
        ev.clear();
        ch = AdConfig.getInstance().channel;
        return a;
    }

    /**
     * Banner and splash loads take an ADInfo whose adView is a fresh, empty FrameLayout.
     */
    private static ADInfo info(Activity a) {
        ADInfo i = new ADInfo();
        i.adView = new FrameLayout(a);
        return i;
    }

    // Oppo registers its listeners on the ad that the init builds, so init goes first
    private void loadBanner(Activity a) {
        ch.initBanner(a, info(a), "banner_main");
        ch.setBannerListener(rec);
        ch.loadBanner();
    }

    private void loadInterstitial(Activity a) {
        // TT has no initSdk (AdChannel's throws); its interstitial init is initInterstitial
        if (ch instanceof com.welmetor.glinklibrary.adchannel.tt.TTAdChannel) ch.initInterstitial(a, "interstitial_main");
        else ch.initSdk(a, "interstitial_main");
        ch.setInterstitialListener(rec);
        ch.loadInterstitial();
    }

    private void check(int c, String want) throws Exception {
        TestHost.settle();
        // Waits up to 300 × 10 ms, about 3 s, until ev holds as many entries as want has items.
        // For example, RC has 3 items, so the loop stops at the third event; if too few arrive,
        // the assertion below shows the partial list.
        for (int i = 0; i < 300 && ev.size() < want.split(",").length; i++) Thread.sleep(10);
        assertEquals("channel " + c, want, String.join(",", ev));
    }

    /**
     * Each callback appends one word, so the order of callbacks becomes a comparable string such
     * as "ready,show,close". Success and Failed come from ADListener and report the result of
     * init.
     */
    private class Rec implements RewardVideoListener, BannerListener, InterstitialListener, SplashListener, ADListener {
        public void onReward() { ev.add(Looper.myLooper() == Looper.getMainLooper() ? "reward" : "reward off main"); }
        public void onReady() { ev.add("ready"); }
        public void onFail(String code, String msg) { ev.add("fail:" + code + "_" + msg); }
        public void onClicked() { ev.add("click"); }
        public void onShow() { ev.add("show"); }
        public void onClose() { ev.add("close"); }
        public void onTimeOut() { ev.add("timeout"); }
        public void Success() { ev.add("init"); }
        public void Failed(String msg) { ev.add("initFail:" + msg); }
    }
}
