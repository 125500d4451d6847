// Stand-in for the Shenqi ad network SDK (com.shenqi): serves one test ad to the project's listener.
package com.shenqi.sqsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.shenqi.sdk.listener.FullScreenListener;

/** A full-screen splash: built, it shows its view in the container, then dismisses it. */
public class SQFullScreen {
    private FullScreenListener listener;

    public SQFullScreen(Activity activity, ViewGroup container, String posId, FullScreenListener listener, long timeoutMs) {
        this.listener = listener;
        View ad = new View(activity);
        container.addView(ad);
        listener.onFullScreenAdShow();
        container.removeView(ad);
        listener.onFullScreenAdDismiss();
    }

    public void onDestory() {
        listener = null;
    }
}
