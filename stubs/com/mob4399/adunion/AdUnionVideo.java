// Stand-in for the 4399 ad union SDK (com.mob4399.adunion): serves one test ad to the project's listener.
// Creating the ad loads it (answers onVideoAdLoaded); show() plays it through: show, complete, close.
package com.mob4399.adunion;

import android.app.Activity;

import com.mob4399.adunion.listener.OnAuVideoAdListener;

public class AdUnionVideo {
    private final OnAuVideoAdListener listener;

    public AdUnionVideo(Activity activity, String posId, OnAuVideoAdListener listener) {
        this.listener = listener;
        listener.onVideoAdLoaded();
    }

    public void show() {
        listener.onVideoAdShow();
        listener.onVideoAdComplete();
        listener.onVideoAdClosed();
    }
}
