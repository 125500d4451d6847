/*
 * Drives MainActivity's bridge methods for the game: push registration, device id, brightness,
 * notch info, real-name verification and product settings. Several collaborators keep static
 * switches (push support, notch, the Extend adapter, the Connect flags), so reset puts them back
 * after each test. Results are read from the log and from TestHost.unityMessages once settle has
 * let posted work finish.
 */
package com.qk.game;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.heytap.mcssdk.PushManager;
import com.ixdeto.glink.TestHost;
import com.quicksdk.Extend;
import com.quicksdk.apiadapter.meizusdk.ActivityAdapter;
import com.quicksdk.apiadapter.meizusdk.ExtendAdapter;
import com.quicksdk.apiadapter.meizusdk.UserAdapter;
import com.quicksdk.net.Connect;
import com.wcl.notchfit.NotchFit;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowTelephonyManager;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @After
    public void reset() {
        PushManager.setSupportPush(false);
        NotchFit.setNotch(false, 0, 0);
        Extend.getInstance().setAdapter(null);
        Connect.realName = Connect.adult = false;
    }

    private static MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static List<String> logs(String tag) {
        List<String> out = new ArrayList<>();
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag(tag)) out.add(i.msg);
        return out;
    }

    @Test
    public void registersForPushOnlyWhereSupported() throws Exception {
        PushManager.setSupportPush(true);
        start();
        TestHost.settle();
        // A supported device logs a registration id shaped like a UUID, 36 hex digits and dashes.
        // Clearing the log lets the second start be checked on its own, and there only the lack of
        // support is logged.
        assertTrue(logs("Push").toString(), logs("Push").stream().anyMatch(m -> m.matches("registerId:[0-9a-f-]{36}")));
        ShadowLog.clear();
        PushManager.setSupportPush(false);
        start();
        TestHost.settle();
        assertEquals(List.of("IsSupportPush:false"), logs("Push"));
    }

    @Test
    public void deviceIdAndBrightness() throws Exception {
        MainActivity a = start();
        ShadowTelephonyManager tm = shadowOf((TelephonyManager) a.getSystemService(Context.TELEPHONY_SERVICE));
        tm.setDeviceId("862345");
        assertEquals("862345", a.GetDeviceId());
        // Brightness is the level divided by 255: 255 gives 1, 0 gives 0, and 128 gives 128/255,
        // about 0.502. The getter and the window attribute must agree after settle.
        float[][] cases = {{255, 1f}, {0, 0f}, {128, 0.502f}};
        for (float[] c : cases) {
            a.SetBrightness(c[0]);
            TestHost.settle();
            assertEquals(c[1], a.GetScreenBrightness(), 0.001f);
            assertEquals(c[1], a.getWindow().getAttributes().screenBrightness, 0.001f);
        }
        // Without the phone-state permission, the id falls back to the empty string.
        tm.setReadPhoneStatePermission(false);
        assertEquals("", a.GetDeviceId());
    }

    @Test
    public void notchInfoReachesGameRootOnlyWithNotch() throws Exception {
        MainActivity a = start();
        a.GetNotchScreenInfo();
        TestHost.settle();
        // Without a notch no message is sent at all; with one, the flag and the two numbers are
        // joined by pipes.
        assertTrue(TestHost.unityMessages().isEmpty());
        NotchFit.setNotch(true, 80, 120);
        a.GetNotchScreenInfo();
        TestHost.settle();
        assertEquals(List.of("GameRoot.OnAndroidNotchScreen(true|80|120)"), TestHost.unityMessages());
    }

    @Test
    public void verifyRealNameAnswersUserThroughExtendAdapter() throws Exception {
        MainActivity a = start();
        ActivityAdapter.getInstance().onApplicationInit(RuntimeEnvironment.getApplication());
        Connect.realName = Connect.adult = true;
        UserAdapter.getInstance().login(a);
        TestHost.settle();
        // Before an Extend adapter is set, verifyRealName logs nothing under "json" or "QuickSDK".
        // Once ExtendAdapter is installed, it logs one JSON record for the logged-in user and one
        // plugin 10086 call.
        a.verifyRealName();
        TestHost.settle();
        assertTrue(logs("json").isEmpty());
        assertTrue(logs("QuickSDK").isEmpty());
        Extend.getInstance().setAdapter(ExtendAdapter.getInstance());
        a.verifyRealName();
        TestHost.settle();
        assertEquals(1, logs("json").size());
        // The logged JSON is preceded by a run of '=' characters, which are stripped before
        // parsing.
        JSONObject j = new JSONObject(logs("json").get(0).replaceFirst("^=+", ""));
        assertEquals("10001", j.getString("uid"));
        assertEquals(18, j.getInt("age"));
        assertTrue(j.getBoolean("realName"));
        assertTrue(j.getBoolean("resumeGame"));
        assertEquals("", j.getString("other"));
        assertTrue(logs("QuickSDK").stream().anyMatch(m -> m.startsWith("callPlugin 10086 ")));
    }

    @Test
    public void productCodeAndKeyFromSettings() {
        MainActivity a = start();
        // The settings are changed after the activity has started, so the getters must read them
        // at call time instead of caching them during start-up.
        TestHost.setSetting("product_code", "code-x");
        TestHost.setSetting("product_key", "key-y");
        assertEquals("code-x", a.getProductCode());
        assertEquals("key-y", a.getProductKey());
    }
}
