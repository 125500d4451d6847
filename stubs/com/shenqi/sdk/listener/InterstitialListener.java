// Stand-in for the Shenqi ad network SDK (com.shenqi): serves one test ad to the project's listener.
package com.shenqi.sdk.listener;

public interface InterstitialListener {
    void onInterstitialAdShow();

    void onInterstitialAdFailed(String msg);

    void onInterstitialAdReady();

    void onInterstitialAdClose();

    void onInterstitialAdClick();
}
