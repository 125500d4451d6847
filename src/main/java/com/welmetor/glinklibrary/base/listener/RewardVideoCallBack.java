/*
 * Lets channels fire reward video events, including the reward itself, without null checks. A
 * wrapper around null silently absorbs every event, so a reward reported then reaches no one.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * Hands every call on to the wrapped RewardVideoListener, skipping a null one.
 */
public class RewardVideoCallBack implements RewardVideoListener {
    /**
     * Fixed at construction. DefaultAdChannel builds a new wrapper each time a listener is set,
     * replacing the previous one.
     */
    public final RewardVideoListener listener;

    public RewardVideoCallBack(RewardVideoListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReward() {
        if (listener != null) {
            listener.onReward();
        }
    }

    @Override
    public void onReady() {
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void onFail(String code, String errmsg) {
        if (listener != null) {
            listener.onFail(code, errmsg);
        }
    }

    @Override
    public void onClicked() {
        if (listener != null) {
            listener.onClicked();
        }
    }

    @Override
    public void onShow() {
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }
}
