/*
 * Exercises the GLink ad bridge end to end against a local AdServer: initialisation, showing and
 * reloading a video, failure reporting and event posting. Tests that need the bridge call initTT,
 * which points the API URL at the server, selects channel 6, starts MainActivity and waits for the
 * two Unity callbacks that init produces. Unity messages are read back from the log through
 * TestHost. The bridge answers from its own threads, so each check is preceded by await or settle.
 */
package com.ixdeto.glink;

import static com.ixdeto.glink.TestHost.settle;
import static com.ixdeto.glink.TestHost.unityMessages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;

import com.qk.game.MainActivity;
import com.welmetor.glinklibrary.adchannel.gdt.GdtChannel;
import com.welmetor.glinklibrary.adchannel.tt.TTAdChannel;
import com.welmetor.glinklibrary.manager.AdConfig;
import com.welmetor.glinklibrary.net.HttpClient;
import com.welmetor.glinklibrary.utils.AdHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class GLinkActivityTest {
    private AdServer server;
    private Activity activity;

    /**
     * Order matters: the server URL and channel code must be in place before InitApplication reads
     * them, and the activity must exist before Init so the bridge fragment has somewhere to
     * attach.
     */
    private void initTT() throws Exception {
        server = TestHost.startAdServer();
        TestHost.setSetting("AD_CHANNEL_CODE", "6");
        GLinkActivity.InitApplication("cp");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        GLinkActivity.Init("GameRoot", "video_main");
        await(1, "GameRoot.onInitGLinkCallback(GameRoot_video_main)", "GameRoot.onGLinkReady(onReady)");
    }

    /** Settles until each message has arrived n times (Unity messages come from their own threads). */
    private static void await(int n, String... messages) throws Exception {
        // Runs at most 100 settle rounds and stops early once every message has reached count n;
        // the final settle lets trailing callbacks land before the caller asserts.
        for (int i = 0; i < 100; i++) {
            boolean all = true;
            for (String m : messages) all &= count(m) >= n;
            if (all) break;
            settle();
        }
        settle();
    }

    private static int count(String message) {
        return Collections.frequency(unityMessages(), message);
    }

    @After
    public void tearDown() {
        if (server != null) server.stop();
    }

    @Test
    public void initApplicationConfiguresAgain() {
        // Channel 7 and product code "0" replace the values the app started with, and a second
        // InitApplication must pick them up instead of keeping the first configuration.
        TestHost.setSetting("AD_CHANNEL_CODE", "7");
        TestHost.setSetting("product_code", "0");
        GLinkActivity.InitApplication("cp1");
        assertSame(GdtChannel.getInstance(), AdConfig.getInstance().channel);
        assertEquals("cp1", AdConfig.getInstance().appId);
    }

    @Test
    public void initAddsBridgeSendsSignedInitAndLoads() throws Exception {
        initTT();
        assertSame(GLinkActivity.instance, activity.getFragmentManager().findFragmentByTag(GLinkActivity.TAG));
        // Exactly one init2 request is expected. Its sources field carries the channel code as
        // text, and its sign is 32 lower-case hex digits, the form DeviceUtils.hash produces.
        List<Map<String, String>> init = server.requests("/v1/common/init2");
        assertEquals(1, init.size());
        assertEquals("6", init.get(0).get("sources"));
        assertEquals("YOUR_GLINK_PRODUCT_CODE_32_CHARS", init.get(0).get("appId"));
        assertTrue(init.get(0).get("sign").matches("[0-9a-f]{32}"));
        // Slot names resolve to channel-specific position ids once init has completed.
        assertEquals("tt-video-6001", AdHelper.getPosId(activity, "video_main"));
        assertEquals("tt-banner-6002", AdHelper.getPosId(activity, "banner_main"));
        assertEquals(1, count("GameRoot.onInitGLinkCallback(GameRoot_video_main)"));
        assertEquals(1, count("GameRoot.onGLinkReady(onReady)"));
    }

    @Test
    public void showVideoAdShowsOnceThenReloadsAndReportsFailures() throws Exception {
        initTT();
        String[] shown = {"GameRoot.onShowGLinkAdSuc(showAd suc)", "GameRoot.onGLinkShow(onShow)", "GameRoot.onGLinkReward(onReward)", "GameRoot.onGLinkClose(onClose)"};
        GLinkActivity.instance.ShowVideoAd();
        await(1, shown);
        for (String m : shown) assertEquals(m, 1, count(m));
        // Showing again at once fails with "not ready" and shows nothing, while the reload
        // produces a second onReady; onShow staying at 1 confirms that nothing was shown twice.
        GLinkActivity.instance.ShowVideoAd();
        await(1, "GameRoot.onShowGLinkAdFail(not ready)");
        await(2, "GameRoot.onGLinkReady(onReady)");
        assertEquals(1, count("GameRoot.onShowGLinkAdFail(not ready)"));
        assertEquals(2, count("GameRoot.onGLinkReady(onReady)"));
        assertEquals(1, count("GameRoot.onGLinkShow(onShow)"));
        // Calling onFail on the TT reward callback joins the code and the message with an
        // underscore, giving onGLinkFail(3_timeout). Clearing the static rewarded ad then makes
        // ShowVideoAd report "not init".
        TTAdChannel.getInstance().rewardVideoCallBack.onFail("3", "timeout");
        GLinkActivity.rewardRewardVideoAD = null;
        GLinkActivity.instance.ShowVideoAd();
        await(1, "GameRoot.onGLinkFail(3_timeout)", "GameRoot.onShowGLinkAdFail(not init)");
        assertEquals(1, count("GameRoot.onGLinkFail(3_timeout)"));
        assertEquals(1, count("GameRoot.onShowGLinkAdFail(not init)"));
    }

    @Test
    public void videoLoadAndShowAreReportedOnlyWithApplication() throws Exception {
        initTT();
        GLinkActivity.instance.ShowVideoAd();
        await(1, "GameRoot.onGLinkClose(onClose)");
        // A show posts two events in order, LOAD then SHOW, each tagged VIDEO with source 6 and
        // signed.
        List<Map<String, String>> events = server.requests("/v1/common/event");
        assertEquals(2, events.size());
        String[] actions = {"LOAD", "SHOW"};
        for (int i = 0; i < 2; i++) {
            assertEquals("VIDEO", events.get(i).get("adType"));
            assertEquals(actions[i], events.get(i).get("action"));
            assertEquals("6", events.get(i).get("sources"));
            assertTrue(events.get(i).containsKey("sign"));
        }
        Application app = HttpClient.getInstance().application;
        // With the HttpClient application cleared, a load still reaches Unity as a second onReady
        // but posts no event, so the event count stays at 2. The finally block restores the
        // singleton's field for later tests.
        HttpClient.getInstance().application = null;
        try {
            GLinkActivity.LoadVideoAd();
            await(2, "GameRoot.onGLinkReady(onReady)");
        } finally {
            HttpClient.getInstance().application = app;
        }
        assertEquals(2, server.requests("/v1/common/event").size());
        assertEquals(2, count("GameRoot.onGLinkReady(onReady)"));
    }
}
