package com.welmetor.glinklibrary.base.listener;

/**
 * Outcome of starting an ad channel.
 */
public interface ADListener {
    void Success();

    void Failed(String msg);
}
