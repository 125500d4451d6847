// Stand-in for the 4399 ad union SDK (com.mob4399.adunion): serves one test ad to the project's listener.
package com.mob4399.adunion;

import android.content.Context;

import com.mob4399.adunion.listener.OnAuInitListener;

public class AdUnionSDK {
    private static AdUnionParams params;

    public static void init(Context context, AdUnionParams adUnionParams, OnAuInitListener listener) {
        params = adUnionParams;
        listener.onSucceed();
    }
}
