// Stand-in for the Xiaomi ad network SDK (com.miui.zeus.mimo.sdk): serves one test ad to the project's listener.
package com.miui.zeus.mimo.sdk.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.miui.zeus.mimo.sdk.listener.MimoAdListener;
import com.miui.zeus.mimo.sdk.listener.MimoVideoListener;
import com.xiaomi.ad.common.pojo.AdType;

/**
 * One ad of the given type. A load makes the ad view and reports it loaded; a show puts the view
 * into the container and presents it. Splash and interstitial are dismissed right after they are
 * presented, a banner stays, a video is dismissed once play() has run it to its end.
 */
class AdWorker implements IAdWorker, IVideoAdWorker {
    private final Context context;
    private final AdType type;
    private ViewGroup container;
    private MimoAdListener listener;
    private View loaded;
    private View shown;

    AdWorker(Context context, ViewGroup container, MimoAdListener listener, AdType type) {
        this.context = context;
        this.container = container;
        this.listener = listener;
        this.type = type;
    }

    @Override
    public void setListener(MimoVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void load(String posId) {
        load();
    }

    @Override
    public void load() {
        if (listener == null) return;
        loaded = new View(context);
        listener.onAdLoaded(1);
    }

    @Override
    public void loadAndShow(String posId) {
        load();
        show();
    }

    @Override
    public boolean isReady() {
        return loaded != null;
    }

    @Override
    public void show() {
        show(container);
    }

    @Override
    public void show(ViewGroup container) {
        if (loaded == null || container == null) return;
        this.container = container;
        shown = loaded;
        loaded = null;
        container.addView(shown);
        listener.onAdPresent();
        if (type == AdType.AD_SPLASH || type == AdType.AD_INTERSTITIAL) dismiss();
    }

    @Override
    public void play() {
        if (shown == null || !(listener instanceof MimoVideoListener)) return;
        MimoVideoListener l = (MimoVideoListener) listener;
        l.onVideoStart();
        l.onVideoComplete();
        dismiss();
    }

    private void dismiss() {
        container.removeView(shown);
        shown = null;
        listener.onAdDismissed();
    }

    @Override
    public void recycle() {
        if (shown != null) container.removeView(shown);
        shown = null;
        loaded = null;
        listener = null;
    }
}
