// Stand-in for the Xiaomi ad network SDK (com.miui.zeus.mimo.sdk): serves one test ad to the project's listener.
package com.miui.zeus.mimo.sdk;

import android.content.Context;

public class MimoSdk {
    private static boolean debug;
    private static boolean stage;
    private static String appId;

    public static void setDebugOn() {
        debug = true;
    }

    public static void setStageOn() {
        stage = true;
    }

    public static void init(Context context, String appId, String appKey, String appToken) {
        MimoSdk.appId = appId;
    }
}
