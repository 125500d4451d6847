// Stand-in for the Shenqi ad network SDK (com.shenqi): serves one test ad to the project's listener.
package com.shenqi.sdk.listener;

public interface VideoListener {
    void onVideoAdReady();

    void onVideoAdPlayFailed(String msg);

    void onVideoAdPlayComplete();

    void onVideoAdClose();

    void onVideoAdFailed(String msg);
}
