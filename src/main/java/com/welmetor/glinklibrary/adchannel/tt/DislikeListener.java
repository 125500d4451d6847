/*
 * When the user picks a dislike reason on a banner, this reports a close to the banner callback
 * and empties the banner container. Cancelling does nothing.
 */
package com.welmetor.glinklibrary.adchannel.tt;

import com.bytedance.sdk.openadsdk.TTAdDislike;

public class DislikeListener implements TTAdDislike.DislikeInteractionCallback {
    public final TTAdChannel.BannerLoadListener owner;
    public DislikeListener(TTAdChannel.BannerLoadListener owner)
    {
        this.owner=owner;

    }
    @Override
    public void onSelected(int position, String value) {
        owner.channel.bannerCallBack.onClose();
        owner.channel.bannerView.removeAllViews();
    }

    @Override
    public void onCancel() {

    }
}
