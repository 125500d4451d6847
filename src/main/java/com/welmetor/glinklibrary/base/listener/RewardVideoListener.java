/*
 * Reward video events a channel reports, including the reward grant.
 */
package com.welmetor.glinklibrary.base.listener;

public interface RewardVideoListener {
    void onReward();

    void onReady();

    void onFail(String code, String errmsg);

    void onClicked();

    void onShow();

    void onClose();
}
