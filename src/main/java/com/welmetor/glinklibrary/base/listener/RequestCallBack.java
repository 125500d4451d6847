package com.welmetor.glinklibrary.base.listener;

/**
 * Reply of a request to the ad server.
 */
public interface RequestCallBack {
    void Success(String body);

    void Failed(String code, String msg);
}
