/*
 * Relays an interstitial express ad's click, show and render-failure events to the channel's
 * interstitial callback. A successful render does nothing here, because TTAdChannel reports
 * readiness itself right after it calls render().
 */
package com.welmetor.glinklibrary.adchannel.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welmetor.glinklibrary.utils.ADLog;

public class InterstitialInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {


    public final TTAdChannel.InterstitialLoadListener owner;

    public InterstitialInteractionListener(TTAdChannel.InterstitialLoadListener owner)
    {
        this.owner=owner;

    }
    @Override
    public void onAdClicked(View view, int type) {
        owner.channel.interstitialCallBack.onClicked();
    }
    //广告展示回调
    @Override
    public void onAdShow(View view, int type) {
        owner.channel.interstitialCallBack.onShow();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The code is passed on as a string, but the message is forwarded as given, so a null
        // message stays null.
        owner.channel.interstitialCallBack.onFail(code+"",msg);
        ADLog.log_E("TT interstitial fialed : "+code+"  msg:"+msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {

    }
}
