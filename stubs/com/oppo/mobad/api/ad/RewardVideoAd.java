// Stand-in for the Oppo ad network SDK (com.oppo.mobad.api): serves one test ad to the project's listener.
package com.oppo.mobad.api.ad;

import android.content.Context;

import com.oppo.mobad.api.listener.IRewardVideoAdListener;

public class RewardVideoAd {
    private IRewardVideoAdListener listener;
    private boolean loaded;

    public RewardVideoAd(Context context, String posId, IRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        if (listener == null) return;
        loaded = true;
        listener.onAdSuccess();
    }

    public boolean isReady() {
        return loaded;
    }

    /** Plays the loaded video to its end: start, complete, reward, close. The ad is spent. */
    public void showAd() {
        if (!loaded) return;
        loaded = false;
        listener.onVideoPlayStart();
        listener.onVideoPlayComplete();
        listener.onReward();
        listener.onVideoPlayClose(0L);
    }

    public void destroyAd() {
        loaded = false;
        listener = null;
    }
}
