// Stand-in for the Xiaomi ad network SDK (com.miui.zeus.mimo.sdk): serves one test ad to the project's listener.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.xiaomi.ad.common.pojo.AdType;

public class AdWorkerFactory {
    public static IAdWorker getAdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        return new AdWorker(context, container, listener, type);
    }

    public static IVideoAdWorker getVideoAdWorker(Context context, String posId, AdType type) {
        return new AdWorker(context, null, null, type);
    }
}
