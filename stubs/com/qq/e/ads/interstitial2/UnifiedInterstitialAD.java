// Stand-in for the GDT ad network SDK (com.qq.e): serves one test ad to the project's listener.
package com.qq.e.ads.interstitial2;

import android.app.Activity;

public class UnifiedInterstitialAD {
    private UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String appId, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        if (listener == null) return;
        listener.onADReceive();
    }

    public void showAsPopupWindow() {
        if (listener == null) return;
        listener.onADOpened();
        listener.onADExposure();
        listener.onADClosed();
    }

    public void destroy() {
        listener = null;
    }
}
