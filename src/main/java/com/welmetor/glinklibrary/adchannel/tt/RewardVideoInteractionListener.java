/*
 * Maps reward-video playback events onto the channel's reward-video callback. Show, bar click,
 * completion, close and error are forwarded, while skip and reward verification are ignored.
 */
package com.welmetor.glinklibrary.adchannel.tt;

import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.welmetor.glinklibrary.utils.ADLog;

public class RewardVideoInteractionListener implements TTRewardVideoAd.RewardAdInteractionListener {

    public final TTAdChannel.RewardVideoLoadListener owner;

    public RewardVideoInteractionListener(TTAdChannel.RewardVideoLoadListener owner) {
        this.owner=owner;

    }

    @Override
    public void onAdShow() {
       owner.channel.rewardVideoCallBack.onShow();
    }

    @Override
    public void onAdVideoBarClick() {
        owner.channel.rewardVideoCallBack.onClicked();

    }//点击跳过
    @Override
    public void onSkippedVideo() {

    }
    //视频广告播放完毕
    @Override
    public void onVideoComplete() {
        // The reward is signalled when playback completes, and onRewardVerify's result is never
        // consulted.
        owner.channel.rewardVideoCallBack.onReward();
    }

    //视频广告关闭回调
    @Override
    public void onAdClose() {
        owner.channel.rewardVideoCallBack.onClose();
    }

    @Override
    public void onVideoError() {
        // A video error carries no code or message, so empty strings are sent in their place.
        owner.channel.rewardVideoCallBack.onFail("","");
        ADLog.log_E("TT video fialed ");
    }
    //视频广告达到奖励回调
    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount,
            String rewardName) {

    }


}
