/*
 * Exercises the Meizu channel adapters behind QuickSDK: initialisation, login and its failures,
 * logout, extend functions and payment. Each QuickSDK notifier appends a short line to got, so
 * tests assert the exact order of callbacks. MzGameCenterPlatform exposes static account, listener
 * and paid state, which tests drive directly and reset clears afterwards. Log output is read back
 * for values the adapters only print.
 */
package com.quicksdk.apiadapter.meizusdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import com.meizu.gamesdk.offline.core.MzGameCenterPlatform;
import com.qk.game.MainActivity;
import com.quicksdk.BaseCallBack;
import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.notifier.*;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class ChannelAdaptersTest {
    private final List<String> got = new ArrayList<>();
    private MainActivity act;
    private final UserAdapter user = UserAdapter.getInstance();
    private final PayAdapter pay = PayAdapter.getInstance();
    private final ExtendAdapter ext = ExtendAdapter.getInstance();

    /**
     * Notifiers are registered before any adapter call so no callback is missed, and application
     * init runs before onCreate receives the activity.
     */
    @Before
    public void start() {
        QuickSDK.getInstance()
                .setInitNotifier(new InitNotifier() {
                    public void onSuccess() { got.add("init"); }
                    public void onFailed(String m, String t) { got.add("initFail"); }
                })
                .setExitNotifier(new ExitNotifier() {
                    public void onSuccess() { got.add("exit"); }
                    public void onFailed(String m, String t) { got.add("exitFail"); }
                })
                .setLogoutNotifier(new LogoutNotifier() {
                    public void onSuccess() { got.add("logout"); }
                    public void onFailed(String m, String t) { got.add("logoutFail"); }
                })
                .setLoginNotifier(new LoginNotifier() {
                    public void onSuccess(UserInfo u) { got.add("login " + u.getUID()); }
                    public void onFailed(String m, String t) { got.add("loginFail " + m); }
                    public void onCancel() { got.add("loginCancel"); }
                })
                .setSwitchAccountNotifier(new SwitchAccountNotifier() {
                    public void onSuccess(UserInfo u) { got.add("switch " + u.getUID()); }
                    public void onFailed(String m, String t) { got.add("switchFail " + m); }
                    public void onCancel() { got.add("switchCancel"); }
                })
                .setPayNotifier(new PayNotifier() {
                    public void onSuccess(String s, String c, String e) { got.add("paid " + s + " " + c + " " + e); }
                    public void onCancel(String c) { got.add("payCancel " + c); }
                    public void onFailed(String c, String m, String t) { got.add("payFail " + c + " " + m); }
                });
        ActivityAdapter.getInstance().onApplicationInit(RuntimeEnvironment.getApplication());
        act = Robolectric.buildActivity(MainActivity.class).setup().get();
        ActivityAdapter.getInstance().onCreate(act);
    }

    @After
    public void reset() {
        // Static platform and QuickSDK state outlives a single test, so it is cleared here to keep
        // the tests independent.
        MzGameCenterPlatform.account = null;
        MzGameCenterPlatform.loginListener = null;
        MzGameCenterPlatform.payListener = null;
        MzGameCenterPlatform.setPaid(false);
        Connect.realName = Connect.adult = false;
        QuickSDK.getInstance().setInitNotifier(null).setExitNotifier(null).setLogoutNotifier(null)
                .setLoginNotifier(null).setSwitchAccountNotifier(null).setPayNotifier(null);
    }

    private String lastGot() {
        // Throws when nothing has been received, so callers use it only after a callback.
        return got.get(got.size() - 1);
    }

    private String lastLog(String prefix) {
        // Keeps the last matching entry across all tags and returns the text after the prefix, or
        // null when nothing matched.
        String found = null;
        for (ShadowLog.LogItem i : ShadowLog.getLogs()) {
            if (i.msg.startsWith(prefix)) found = i.msg.substring(prefix.length());
        }
        return found;
    }

    private int pluginCalls() {
        int n = 0;
        for (ShadowLog.LogItem i : ShadowLog.getLogsForTag("QuickSDK")) {
            if (i.msg.startsWith("callPlugin 10086 ")) n++;
        }
        return n;
    }

    private OrderInfo order(int count) {
        OrderInfo o = new OrderInfo();
        o.setCpOrderID("cp-1");
        o.setGoodsName("Gem");
        o.setCount(count);
        // Amount 6 is the order total; the count only affects the goods description.
        o.setAmount(6);
        o.setExtrasParams("ex");
        return o;
    }

    @Test
    public void applicationInitStartsGameCentreAndResIdsLastUntilDestroy() {
        assertEquals("channel.meizusdk", ActivityAdapter.channelName);
        // Application init has already logged the platform account in. getResId resolves names
        // against the app's R until onDestroy, after which it throws NullPointerException.
        assertEquals("session-YOUR_APP_ID", MzGameCenterPlatform.account.getSession());
        assertEquals(com.ixdeto.hjqj.R.string.app_name, ActivityAdapter.getResId("app_name", "string"));
        ActivityAdapter.getInstance().onDestroy(act);
        assertThrows(NullPointerException.class, () -> ActivityAdapter.getResId("app_name", "string"));
    }

    @Test
    public void sdkInitAndExitAnswerTheFramework() {
        SdkAdapter sdk = SdkAdapter.getInstance();
        sdk.init(act);
        sdk.exit(act);
        // Init and exit each answer through the QuickSDK notifiers, in call order.
        assertEquals(List.of("init", "exit"), got);
        assertEquals("2.4.0", sdk.getChannelSdkVersion());
        assertEquals("2", sdk.getSdkSubVersion());
        assertFalse(sdk.isShowExitDialog());
    }

    @Test
    public void loginPassesTheFrameworkCheckAndItsFlagsReachExtend() throws Exception {
        // With both Connect flags set, login reports age 18 instead of 0, and the token is the
        // platform session.
        Connect.realName = Connect.adult = true;
        user.login(act);
        assertEquals(List.of("login 10001"), got);
        UserInfo u = user.getUserInfo(act);
        assertEquals("10001", u.getUID());
        assertEquals("session-YOUR_APP_ID", u.getToken());
        assertEquals("18", u.getAge());
        JSONObject[] json = new JSONObject[1];
        // Function 105 hands the same user to the callback as JSON carrying uid, age and realName.
        ext.callFunctionWithParamsCallBack(act, 105, new BaseCallBack() {
            public void onSuccess(Object... a) { json[0] = (JSONObject) a[0]; }
            public void onFailed(Object... a) { }
        });
        assertEquals("10001", json[0].getString("uid"));
        assertEquals(18, json[0].getInt("age"));
        assertTrue(json[0].getBoolean("realName"));
        GameRoleInfo role = new GameRoleInfo();
        user.setGameRoleInfo(act, role, true);
        // The role object is stored as it is and compared by identity.
        assertSame(role, CheckGameRoleInfo.gameRoleInfo);
    }

    @Test
    public void loginAnswersCancelFailureAndRetries() {
        user.login(act);
        got.clear();
        // Code 2 means cancel and 7 a failure that carries the message and the code; code 3 with
        // the signature message shows the toast checked below.
        MzGameCenterPlatform.loginListener.onLoginResult(2, null, "");
        MzGameCenterPlatform.loginListener.onLoginResult(7, null, "bad");
        assertEquals(List.of("loginCancel", "loginFail 登录失败:bad, code:7"), got);
        MzGameCenterPlatform.loginListener.onLoginResult(3, null, "游戏签名不正确");
        assertEquals("需联系渠道开通联调功能，才能登录成功", ShadowToast.getTextOfLatestToast());
        got.clear();
        MzGameCenterPlatform.loginListener.onLoginResult(-1, null, "");
        // Code -1 retries the login after 500 ms: nothing has happened at 499 ms, and the login
        // succeeds at exactly 500.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertTrue(got.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("login 10001"), got);
        user.switchAccountSuccessed(act, "10002", "player10002", "s2");
        assertEquals("switch 10002", lastGot());
    }

    @Test
    public void logoutClearsTheUserOnlyAfterLogin() {
        user.login(act);
        // Without the real-name flags, the reported age is "0".
        assertEquals("0", user.getUserInfo(act).getAge());
        got.clear();
        user.logout(act);
        assertEquals(List.of("logout"), got);
        assertNull(user.getUserInfo(act));
        got.clear();
        // A second logout with no user notifies nothing, and function 105 then makes no plugin
        // call.
        user.logout(act);
        ext.callFunction(act, 105);
        assertTrue(got.isEmpty());
        assertEquals(0, pluginCalls());
    }

    @Test
    public void extendHandsTheUserToPlugin10086WithBucketedAge() {
        user.login(act);
        assertTrue(ext.isFunctionSupported(105));
        assertFalse(ext.isFunctionSupported(106));
        // Ages are bucketed: 25 reports "18" and 17 reports "0", and callFunction returns an empty
        // string.
        ext.setAgeChannel(25);
        assertEquals("", ext.callFunction(act, 105));
        assertEquals("18", user.getUserInfo(act).getAge());
        ext.setAgeChannel(17);
        ext.callFunctionWithParams(act, 105);
        assertEquals("0", user.getUserInfo(act).getAge());
        ext.callFunctionWithParams(act, 106);
        ext.callFunction(act, 106);
        // Of the four calls above, two reach plugin 10086 in all.
        assertEquals(2, pluginCalls());
    }

    @Test
    public void paySendsTheParsedOrderAndMapsEachAnswer() {
        Locale locale = Locale.getDefault();
        // Running pay under a German locale checks that the total is formatted with a dot, "6.00",
        // not a comma; the default locale is restored right after.
        Locale.setDefault(Locale.GERMANY);
        pay.pay(act, "sdk-1", "ab12&1500", order(3), null);
        Locale.setDefault(locale);
        assertEquals("6.00", lastLog("totalPrice========="));
        assertEquals("ab12", lastLog("sign========="));
        // The ext string is split on '&' into sign and creation time: "ab12&1500" gives ab12 and
        // 1500.
        assertEquals("1500", lastLog("createTime========="));
        // The platform is unpaid, so pay ends in a failure with code 1. The SDK order id and the
        // count-prefixed name "3Gem" are kept, and isAtPay stays true until onResume.
        assertEquals("payFail cp-1 支付失败:1,unpaid", lastGot());
        assertEquals("sdk-1", pay.getOrderId());
        assertEquals("3Gem", pay.getGoodsDes());
        assertEquals("YOUR_CALLBACK_URL", pay.getCallbackURL());
        assertTrue(pay.isAtPay());
        ActivityAdapter.getInstance().onResume(act);
        assertFalse(pay.isAtPay());
        MzGameCenterPlatform.setPaid(true);
        pay.pay(act, "sdk-1", "ab12&1500", order(3), null);
        // Once paid, success carries the SDK order, the CP order and the extras, in that order.
        assertEquals("paid sdk-1 cp-1 ex", lastGot());
        Bundle b = new Bundle();
        b.putString("orderId", "o9");
        got.clear();
        // Result codes: 2 cancels, 5 fails with the given message, 6 reports a duplicate using the
        // bundle's orderId, -1 notifies nothing, and 9 fails with its code and message even with a
        // null bundle.
        MzGameCenterPlatform.payListener.onPayResult(2, b, "");
        MzGameCenterPlatform.payListener.onPayResult(5, b, "e5");
        MzGameCenterPlatform.payListener.onPayResult(6, b, "");
        MzGameCenterPlatform.payListener.onPayResult(-1, b, "");
        MzGameCenterPlatform.payListener.onPayResult(9, null, "e9");
        assertEquals(List.of("payCancel cp-1", "payFail cp-1 e5", "payFail cp-1 重复支付:o9",
                "payFail cp-1 支付失败:9,e9"), got);
    }

    @Test
    public void payWithoutSignTimeOrOrderFallsBack() {
        long before = System.currentTimeMillis();
        // An empty SDK id falls back to the CP order id, an ext with no '&' makes the creation
        // time the current millisecond, and a count of 1 drops the prefix from the name.
        pay.pay(act, "", "nosign", order(1), null);
        long time = Long.parseLong(lastLog("createTime========="));
        assertTrue(time >= before && time <= System.currentTimeMillis());
        assertEquals("cp-1", pay.getOrderId());
        assertEquals("Gem", pay.getGoodsDes());
        got.clear();
        // A null order fails at once with an empty CP order id, hence the double space.
        pay.pay(act, "sdk-2", "ab12&1500", null, null);
        assertEquals(List.of("payFail  没有订单信息"), got);
    }
}
