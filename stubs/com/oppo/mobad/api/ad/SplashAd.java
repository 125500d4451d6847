// Stand-in for the Oppo ad network SDK (com.oppo.mobad.api): serves one test ad to the project's listener.
package com.oppo.mobad.api.ad;

import android.app.Activity;

import com.oppo.mobad.api.listener.ISplashAdListener;
import com.oppo.mobad.api.params.SplashAdParams;

/** Shows the splash as soon as it is built, then dismisses it. */
public class SplashAd {
    private ISplashAdListener listener;

    public SplashAd(Activity activity, String posId, ISplashAdListener listener, SplashAdParams params) {
        this.listener = listener;
        listener.onAdShow();
        listener.onAdDismissed();
    }

    public void destroyAd() {
        listener = null;
    }
}
