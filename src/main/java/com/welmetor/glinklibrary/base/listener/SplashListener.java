/*
 * Splash ad events, including a timeout that is separate from failure.
 */
package com.welmetor.glinklibrary.base.listener;

public interface SplashListener {
    void onReady();

    void onShow();

    void onClicked();

    void onClose();

    void onFail(String code, String errmsg);

    void onTimeOut();
}
