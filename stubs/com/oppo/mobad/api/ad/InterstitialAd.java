// Stand-in for the Oppo ad network SDK (com.oppo.mobad.api): serves one test ad to the project's listener.
package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.IInterstitialAdListener;

/**
 * Ready at once with no ad request, and showAd closes the ad immediately, where the SDK waits for
 * the user.
 */
public class InterstitialAd {
    private IInterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Activity activity, String posId) {
    }

    public void setAdListener(IInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) return;
        loaded = true;
        listener.onAdReady();
    }

    public void showAd() {
        if (!loaded || listener == null) return;
        loaded = false;
        listener.onAdShow();
        listener.onAdClose();
    }

    public void destroyAd() {
        loaded = false;
        listener = null;
    }
}
