// Stand-in for the Vivo ad network SDK (com.vivo): serves one test ad to the project's listener.
package com.vivo.mobilead.interstitial;

import android.app.Activity;

import com.vivo.mobilead.listener.IAdListener;

public class VivoInterstitialAd {
    private final IAdListener listener;
    private boolean loaded;

    public VivoInterstitialAd(Activity activity, InterstitialAdParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        loaded = true;
        listener.onAdReady();
    }

    public void showAd() {
        if (!loaded) return;
        loaded = false;
        listener.onAdShow();
        listener.onAdClosed();
    }
}
