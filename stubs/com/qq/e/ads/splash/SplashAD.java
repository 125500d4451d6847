// Stand-in for the GDT ad network SDK (com.qq.e): serves one test ad to the project's listener.
// fetchAndShowIn puts the ad's view in the container, presents and exposes it, then dismisses it.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public class SplashAD {
    private final Activity activity;
    private final SplashADListener listener;

    public SplashAD(Activity activity, View skipContainer, String appId, String posId, SplashADListener listener, int fetchDelay) {
        this.activity = activity;
        this.listener = listener;
    }

    public void fetchAndShowIn(ViewGroup container) {
        container.addView(new View(activity));
        listener.onADPresent();
        listener.onADExposure();
        listener.onADDismissed();
    }
}
