package com.welmetor.glinklibrary.ads;

import android.app.Activity;

import com.welmetor.glinklibrary.base.listener.RewardVideoListener;
import com.welmetor.glinklibrary.manager.AdChannel;
import com.welmetor.glinklibrary.manager.AdConfig;

/**
 * A reward video for one ad slot, served by the current channel.
 */
public class RewardRewardVideoAD {
    public final Activity activity;
    public final String adsense;

    public RewardRewardVideoAD(Activity activity, String adsense) {
        this.activity = activity;
        this.adsense = adsense;
    }

    private static AdChannel channel() {
        return AdConfig.getInstance().channel;
    }

    public void init() {
        channel().initRewardVideo(activity, adsense);
    }

    public void setRewardVideoListener(RewardVideoListener listener) {
        channel().setRewardVideoListener(listener);
    }

    public void load() {
        channel().loadRewardVideo();
    }

    public boolean isReady() {
        return channel().isRewardVideoLoaded;
    }

    /**
     * A shown ad is spent, so it is no longer ready.
     */
    public void show() {
        channel().isRewardVideoLoaded = false;
        channel().showRewardVideo();
    }
}
