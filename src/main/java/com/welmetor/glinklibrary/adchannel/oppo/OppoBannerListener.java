/*
 * Forwards banner events from the SDK to the channel's bannerCallBack. On ready it also sets
 * isBannerLoaded, and on close it empties bannerView. setBannerListener assigns the callback
 * before attaching this listener.
 */
package com.welmetor.glinklibrary.adchannel.oppo;

import com.welmetor.glinklibrary.utils.ADLog;
import com.oppo.mobad.api.listener.IBannerAdListener;

public class OppoBannerListener implements IBannerAdListener{

    public final OppoAdManager channel;

    public OppoBannerListener(OppoAdManager channel){
        this.channel = channel;
    }

    @Override
    public void onAdReady() {
        channel.isBannerLoaded = true;
        channel.bannerCallBack.onReady();
    }

    @Override
    public void onAdClose() {
        // The container is emptied before onClose, so the caller's close handler already sees no
        // banner view.
        channel.bannerView.removeAllViews();
        channel.bannerCallBack.onClose();
    }

    @Override
    public void onAdFailed(String s) {
        channel.bannerCallBack.onFail("",s);
        ADLog.log_E("Oppo banner onAdFailed " + s);
    }

    @Override
    public void onAdShow() {
        channel.bannerCallBack.onShow();
    }

    @Override
    public void onAdClick() {
        channel.bannerCallBack.onClicked();
    }
}
