// Stand-in for the Vivo ad network SDK (com.vivo): serves one test ad to the project's listener.
package com.vivo.mobilead.splash;

import android.app.Activity;

import com.vivo.ad.splash.SplashAdListener;

/** loadAd presents the splash and dismisses it; close() ends it. */
public class VivoSplashAd {
    private SplashAdListener listener;

    public VivoSplashAd(Activity activity, SplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) return;
        listener.onADPresent();
        listener.onADDismissed();
    }

    public void close() {
        listener = null;
    }
}
