// Stand-in for the GDT ad network SDK (com.qq.e): serves one test ad to the project's listener.
// The banner is a real view: loadAD fills it with the ad's view and answers onADReceive; it is exposed when attached to a window.
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

public class UnifiedBannerView extends FrameLayout {
    private UnifiedBannerADListener listener;
    private int refreshSeconds;
    private boolean loaded;

    public UnifiedBannerView(Activity activity, String appId, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        if (listener == null) return;
        removeAllViews();
        addView(new View(getContext()));
        loaded = true;
        listener.onADReceive();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loaded && listener != null) listener.onADExposure();
    }

    public void destroy() {
        removeAllViews();
        loaded = false;
        listener = null;
    }
}
