// Stand-in for the Shenqi ad network SDK (com.shenqi): serves one test ad to the project's listener.
package com.shenqi.sqsdk;

import android.app.Activity;
import android.content.Context;

import com.shenqi.sdk.listener.InterstitialListener;

public class SQInterstitial {
    private InterstitialListener listener;
    private boolean loaded;

    public SQInterstitial(Context context, String posId, String extra, InterstitialListener listener) {
        this.listener = listener;
    }

    public void loadInterstitialAd() {
        if (listener == null) return;
        loaded = true;
        listener.onInterstitialAdReady();
    }

    public boolean isInterstitialAdReady() {
        return loaded;
    }

    public void showInterstitialAd(Activity activity) {
        if (!loaded) return;
        loaded = false;
        listener.onInterstitialAdShow();
        listener.onInterstitialAdClose();
    }

    /** The stand-in's ad is shown and closed at once, so nothing runs across pause and resume. */
    public void onPause() {
    }

    public void onResume() {
    }

    public void onDestory() {
        loaded = false;
        listener = null;
    }
}
