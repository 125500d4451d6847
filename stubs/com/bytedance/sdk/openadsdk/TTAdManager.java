// Stand-in for the bytedance ad network SDK (com.bytedance.sdk.openadsdk): serves one test ad to the project's listener.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public class TTAdManager {
    TTAdManager() {
    }

    public TTAdNative createAdNative(Context context) {
        return new TTAdNative(context);
    }
}
