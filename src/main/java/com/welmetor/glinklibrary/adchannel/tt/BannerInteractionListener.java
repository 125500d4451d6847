/*
 * Relays a loaded express banner's events to the channel's banner callback. A successful render
 * puts the rendered view into the channel's banner container, replacing whatever the container
 * held.
 */
package com.welmetor.glinklibrary.adchannel.tt;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.welmetor.glinklibrary.utils.ADLog;

public class BannerInteractionListener implements TTNativeExpressAd.ExpressAdInteractionListener {

    /**
     * Gives this listener the owning channel, through owner.channel, for the callback and the
     * container.
     */
    public final TTAdChannel.BannerLoadListener owner;

    public BannerInteractionListener(TTAdChannel.BannerLoadListener owner)
    {
        this.owner=owner;
    }

    @Override
    public void onAdClicked(View view, int type) {
        owner.channel.bannerCallBack.onClicked();
    }
    //广告展示回调
    @Override
    public void onAdShow(View view, int type) {
        owner.channel.bannerCallBack.onShow();
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        // The code and the message are both turned into strings, so a null message reaches onFail
        // as the text "null".
        owner.channel.bannerCallBack.onFail(code+"",msg+"");
        ADLog.log_E("TT banner fialed : "+code+"  msg:"+msg);
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        owner.channel.bannerView.removeAllViews();
        owner.channel.bannerView.addView(view);
    }
}
