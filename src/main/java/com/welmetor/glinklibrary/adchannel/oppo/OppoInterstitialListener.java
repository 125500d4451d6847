/*
 * Forwards interstitial events from the SDK to the channel's interstitialCallBack and sets
 * isInterstitialLoaded when the ad is ready. setInterstitialListener assigns the callback before
 * attaching this listener.
 */
package com.welmetor.glinklibrary.adchannel.oppo;

import com.welmetor.glinklibrary.utils.ADLog;
import com.oppo.mobad.api.listener.IInterstitialAdListener;

public class OppoInterstitialListener implements IInterstitialAdListener{

    public final OppoAdManager channel;

    public OppoInterstitialListener(OppoAdManager channel){
        this.channel = channel;
    }

    @Override
    public void onAdReady() {
        // The flag is set before onReady, so it is true when the caller's listener runs.
        channel.isInterstitialLoaded = true;
        channel.interstitialCallBack.onReady();
    }

    @Override
    public void onAdClose() {
        channel.interstitialCallBack.onClose();
    }

    @Override
    public void onAdFailed(String s) {
        // An empty code string is passed, followed by the SDK message.
        channel.interstitialCallBack.onFail("",s);
        ADLog.log_E("Oppo interstitial onAdFailed " + s);
    }

    @Override
    public void onAdShow() {
        channel.interstitialCallBack.onShow();
    }

    @Override
    public void onAdClick() {
        channel.interstitialCallBack.onClicked();
    }

}
