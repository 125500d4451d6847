// Stand-in for the 4399 ad union SDK (com.mob4399.adunion): serves one test ad to the project's listener.
// Creating the ad loads it (answers onInterstitialLoaded); show() plays it and closes.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuInterstitialAdListener;

public class AdUnionInterstitial {
    private final OnAuInterstitialAdListener listener;

    public AdUnionInterstitial(Activity activity, String posId, OnAuInterstitialAdListener listener) {
        this.listener = listener;
        listener.onInterstitialLoaded();
    }

    public void show() {
        listener.onInterstitialClosed();
    }
}
