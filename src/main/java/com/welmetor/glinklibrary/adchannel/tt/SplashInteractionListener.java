/*
 * Relays splash ad interaction to the channel's splash callback. A skip is reported as a close,
 * and the countdown running out is reported as a timeout, the same signal SplashLoadListener sends
 * when loading times out.
 */
package com.welmetor.glinklibrary.adchannel.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTSplashAd;

public class SplashInteractionListener implements TTSplashAd.AdInteractionListener {


    public final TTAdChannel.SplashLoadListener owner;

    public SplashInteractionListener(TTAdChannel.SplashLoadListener owner)
    {
        this.owner=owner;

    }

    @Override
    public void onAdClicked(View view, int i) {
        owner.channel.splashCallBack.onClicked();
    }

    @Override
    public void onAdShow(View view, int i) {
        owner.channel.splashCallBack.onShow();
    }

    @Override
    public void onAdSkip() {
        owner.channel.splashCallBack.onClose();
    }

    @Override
    public void onAdTimeOver() {
        owner.channel.splashCallBack.onTimeOut();
    }
}
