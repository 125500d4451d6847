// Stand-in for the Shenqi ad network SDK (com.shenqi): serves one test ad to the project's listener.
package com.shenqi.sqsdk;

import android.app.Activity;
import android.content.Context;

import com.shenqi.sdk.listener.VideoListener;

public class SQVideo {
    private VideoListener listener;
    private boolean loaded;

    public SQVideo(Context context, String posId, VideoListener listener) {
        this.listener = listener;
    }

    public void fetcgedVideo() {
        if (listener == null) return;
        loaded = true;
        listener.onVideoAdReady();
    }

    public boolean isVideoReady() {
        return loaded;
    }

    /** Plays the loaded video to its end, then closes it. The ad is spent. */
    public void playVideoAd(Activity activity) {
        if (!loaded) return;
        loaded = false;
        listener.onVideoAdPlayComplete();
        listener.onVideoAdClose();
    }

    public void onDestory() {
        loaded = false;
        listener = null;
    }
}
