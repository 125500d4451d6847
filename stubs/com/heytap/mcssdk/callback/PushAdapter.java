// Stand-in for the push service SDK's empty callback.
package com.heytap.mcssdk.callback;

public class PushAdapter implements PushCallback {
    @Override public void onRegister(int code, String registerId) {}
    @Override public void onUnRegister(int code) {}
    @Override public void onGetPushStatus(int code, int status) {}
    @Override public void onGetNotificationStatus(int code, int status) {}
    @Override public void onSetPushTime(int code, String result) {}
}
