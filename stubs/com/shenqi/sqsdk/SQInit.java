// Stand-in for the Shenqi ad network SDK (com.shenqi): serves one test ad to the project's listener.
package com.shenqi.sqsdk;

import android.content.Context;

import com.shenqi.sdk.listener.IInitListener;

public class SQInit {
    private static String appId;

    /** Code 0 is success. */
    public static void Init(Context context, String appId, IInitListener listener) {
        SQInit.appId = appId;
        listener.onInit(0, "success");
    }
}
