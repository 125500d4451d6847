package com.welmetor.glinklibrary.entity;

import android.widget.FrameLayout;

/**
 * The container an ad is shown in.
 */
public class ADInfo {
    public FrameLayout adView;

    public FrameLayout getAdView() {
        return adView;
    }
}
