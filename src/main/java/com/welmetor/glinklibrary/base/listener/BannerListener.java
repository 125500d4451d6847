/*
 * Banner ad events that a channel reports to the game.
 */
package com.welmetor.glinklibrary.base.listener;

public interface BannerListener {
    void onReady();

    void onShow();

    void onClicked();

    void onClose();

    void onFail(String code, String errmsg);
}
