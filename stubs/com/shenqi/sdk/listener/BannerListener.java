// Stand-in for the Shenqi ad network SDK (com.shenqi): serves one test ad to the project's listener.
package com.shenqi.sdk.listener;

public interface BannerListener {
    void onAdShow();

    void onAdError(String msg);

    void onAdClose();

    void onAdClick();
}
