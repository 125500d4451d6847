/*
 * Lets channels fire splash events, including the timeout, without null checks. A wrapper around
 * null silently absorbs every event.
 */
package com.welmetor.glinklibrary.base.listener;

/**
 * Hands every call on to the wrapped SplashListener, skipping a null one.
 */
public class SplashCallBack implements SplashListener {
    /**
     * Fixed at construction. DefaultAdChannel's loadSplash builds a new wrapper for each request.
     */
    public final SplashListener listener;

    public SplashCallBack(SplashListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReady() {
        if (listener != null) {
            listener.onReady();
        }
    }

    @Override
    public void onShow() {
        if (listener != null) {
            listener.onShow();
        }
    }

    @Override
    public void onClicked() {
        if (listener != null) {
            listener.onClicked();
        }
    }

    @Override
    public void onClose() {
        if (listener != null) {
            listener.onClose();
        }
    }

    @Override
    public void onFail(String code, String errmsg) {
        if (listener != null) {
            listener.onFail(code, errmsg);
        }
    }

    @Override
    public void onTimeOut() {
        if (listener != null) {
            listener.onTimeOut();
        }
    }
}
