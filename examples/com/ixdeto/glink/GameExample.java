/*
 * Drives the app end to end under Robolectric. It starts a local ad server and optionally
 * overrides the stored ad channel code from a system property. It then builds MainActivity and
 * makes the game engine's calls: init, load and show a reward video, and device and screen
 * queries. After that come the sign-in/payment framework's calls: init, login, role report,
 * real-name check, pay, logout and exit. After each step, settle drains pending work and echoes
 * any new matching log lines, so the console shows results in call order.
 */
package com.ixdeto.glink;

import android.app.Application;
import android.util.Log;

import com.qk.game.MainActivity;
import com.quicksdk.Extend;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.meizusdk.ActivityAdapter;
import com.quicksdk.apiadapter.meizusdk.ExtendAdapter;
import com.quicksdk.apiadapter.meizusdk.PayAdapter;
import com.quicksdk.apiadapter.meizusdk.SdkAdapter;
import com.quicksdk.apiadapter.meizusdk.UserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.notifier.ExitNotifier;
import com.quicksdk.notifier.InitNotifier;
import com.quicksdk.notifier.LoginNotifier;
import com.quicksdk.notifier.LogoutNotifier;
import com.quicksdk.notifier.PayNotifier;
import com.welmetor.glinklibrary.utils.AppSettings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import adserver.AdServer;

/**
 * The start: plays Unity's and the sign-in/payment framework's part against the app that Android
 * (Robolectric) starts from the manifest, and prints what Unity and the framework receive.
 * Run: mvn -q test -Dtest=GameExample -Dchannel=6 -Dadsense=video_main
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    /**
     * Index of the first ShadowLog entry not yet examined. It carries over between settle calls,
     * so a log line found by one settle is not printed again by a later one.
     */
    private int printed;

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started before anything else and stopped as the last step of run. Its url is printed
        // next to the channel code in effect.
        AdServer server = TestHost.startAdServer();
        // Without -Dchannel the stored AD_CHANNEL_CODE setting is left as it is. With -Dchannel=6
        // it becomes "6" before the activity is built.
        if (System.getProperty("channel") != null) {
            TestHost.setSetting("AD_CHANNEL_CODE", System.getProperty("channel"));
        }
        // Ad slot name handed to Init. It is video_main when -Dadsense is not given.
        String adsense = System.getProperty("adsense", "video_main");
        System.out.println("ad channel " + AppSettings.getInstance().getString("AD_CHANNEL_CODE") + ", ad server " + server.url());

        // setup() takes the activity through create, start and resume, so the calls below see a
        // running activity.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        // Unity's calls
        GLinkActivity.InitApplication(activity.getProductCode());
        // Init gets the receiver name "GameRoot" and the ad slot. The settle after it prints any
        // init output before a load is requested.
        GLinkActivity.Init("GameRoot", adsense);
        settle();
        GLinkActivity.LoadVideoAd();
        settle();
        // Reached through the instance field, unlike the static calls above. It runs after
        // LoadVideoAd and a settle, so any load result has already been printed.
        GLinkActivity.instance.ShowVideoAd();
        settle();
        System.out.println("GetDeviceId: " + activity.GetDeviceId());
        System.out.println("GetScreenBrightness: " + activity.GetScreenBrightness());
        // Brightness is read, set to 128 and read again. The settle in between lets any work the
        // setter queued run before the second read.
        activity.SetBrightness(128);
        settle();
        System.out.println("GetScreenBrightness after SetBrightness(128): " + activity.GetScreenBrightness());
        activity.GetNotchScreenInfo();
        settle();
        System.out.println("getProductCode: " + activity.getProductCode());
        System.out.println("getProductKey: " + activity.getProductKey());

        // The framework's calls
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {
                    public void onSuccess() { System.out.println("InitNotifier.onSuccess"); }
                    public void onFailed(String message, String trace) { System.out.println("InitNotifier.onFailed " + message); }
                })
                .setLoginNotifier(new LoginNotifier() {
                    public void onSuccess(UserInfo user) { System.out.println("LoginNotifier.onSuccess uid=" + user.getUID() + " name=" + user.getUserName()); }
                    public void onFailed(String message, String trace) { System.out.println("LoginNotifier.onFailed " + message); }
                    public void onCancel() { System.out.println("LoginNotifier.onCancel"); }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    public void onSuccess() { System.out.println("LogoutNotifier.onSuccess"); }
                    public void onFailed(String message, String trace) { System.out.println("LogoutNotifier.onFailed " + message); }
                })
                .setPayNotifier(new PayNotifier() {
                    public void onSuccess(String sdkOrderID, String cpOrderID, String extrasParams) { System.out.println("PayNotifier.onSuccess " + cpOrderID); }
                    public void onCancel(String cpOrderID) { System.out.println("PayNotifier.onCancel " + cpOrderID); }
                    public void onFailed(String cpOrderID, String message, String trace) { System.out.println("PayNotifier.onFailed " + cpOrderID + " " + message); }
                })
                .setExitNotifier(new ExitNotifier() {
                    public void onSuccess() { System.out.println("ExitNotifier.onSuccess"); }
                    public void onFailed(String message, String trace) { System.out.println("ExitNotifier.onFailed " + message); }
                });
        // The adapters are called in startup order: extension adapter, application init, activity
        // onCreate, SDK init, and only then login.
        Extend.getInstance().setAdapter(ExtendAdapter.getInstance());
        ActivityAdapter.getInstance().onApplicationInit(app);
        ActivityAdapter.getInstance().onCreate(activity);
        SdkAdapter.getInstance().init(activity);
        UserAdapter.getInstance().login(activity);
        settle();
        // Both role id and server id are set, because CheckGameRoleInfo logs an error for a role
        // that lacks either.
        GameRoleInfo role = new GameRoleInfo();
        role.setGameRoleID("role1");
        role.setServerID("server1");
        UserAdapter.getInstance().setGameRoleInfo(activity, role, true);
        // The real-name reply is logged under the json tag, which settle echoes at any log level.
        activity.verifyRealName();
        settle();
        // 60 units of item gem60 for an amount of 6. cp-order-1 is the id each PayNotifier
        // callback prints.
        OrderInfo order = new OrderInfo();
        order.setCpOrderID("cp-order-1");
        order.setGoodsID("gem60");
        order.setGoodsName("Gem");
        order.setCount(60);
        order.setAmount(6);
        // The framework order id and the sign string are passed exactly as written. The outcome
        // reaches the PayNotifier registered above.
        PayAdapter.getInstance().pay(activity, "sdk-order-1", "sign123&1700000000", order, role);
        settle();
        // Logout and exit come last, each followed by settle, so their notifier output appears
        // before the server is stopped.
        UserAdapter.getInstance().logout(activity);
        settle();
        SdkAdapter.getInstance().exit(activity);
        settle();
        server.stop();
    }

    /** Waits for the app's threads and main-looper posts, then prints what Unity and the real-name callback received. */
    private void settle() throws Exception {
        TestHost.settle();
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        // Resumes at printed, so only entries added since the last settle are examined. For
        // example, with 12 entries and printed at 9, entries 9 to 11 are checked and printed ends
        // at 12.
        for (; printed < logs.size(); printed++) {
            ShadowLog.LogItem item = logs.get(printed);
            // && binds tighter than ||, so this matches INFO lines tagged Unity, or lines tagged
            // json at any level.
            if ("Unity".equals(item.tag) && item.type == Log.INFO || "json".equals(item.tag)) {
                System.out.println(item.tag + ": " + item.msg);
            }
        }
    }
}
