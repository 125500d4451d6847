// Stand-in for the game-centre SDK: holds one account for login/logout; pay answers unpaid unless a test sets it paid.
package com.meizu.gamesdk.offline.core;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.meizu.gamesdk.model.callback.MzLoginListener;
import com.meizu.gamesdk.model.callback.MzPayListener;
import com.meizu.gamesdk.model.model.MzAccountInfo;

public class MzGameCenterPlatform {
    /** The account signed in on the game centre; set up by init. */
    public static MzAccountInfo account;
    /** The last listeners handed in, so a test can answer them itself. */
    public static MzLoginListener loginListener;
    public static MzPayListener payListener;
    private static boolean paid;

    public static void setPaid(boolean value) {
        paid = value;
    }

    public static void init(Context context, String appId, String appKey) {
        Log.i("MzGameCenter", "init " + appId);
        account = new MzAccountInfo("10001", "player10001", "session-" + appId);
    }

    public static void onActivityCreate(Activity activity) {
        Log.i("MzGameCenter", "onActivityCreate " + activity);
    }

    public static void login(Activity activity, MzLoginListener listener) {
        loginListener = listener;
        if (account == null) {
            listener.onLoginResult(1, null, "not initialized");
        } else {
            listener.onLoginResult(0, account, "");
        }
    }

    public static void logout(Activity activity, MzLoginListener listener) {
        loginListener = listener;
        listener.onLoginResult(0, account, "");
    }

    public static void singlePay(Activity activity, Bundle order, MzPayListener listener) {
        payListener = listener;
        Bundle result = new Bundle();
        result.putString("orderId", order.getString("orderId"));
        if (paid) {
            listener.onPayResult(0, result, "");
        } else {
            listener.onPayResult(1, result, "unpaid");
        }
    }
}
