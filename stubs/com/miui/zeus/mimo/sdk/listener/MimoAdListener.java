// Stand-in for the Xiaomi ad network SDK (com.miui.zeus.mimo.sdk): serves one test ad to the project's listener.
package com.miui.zeus.mimo.sdk.listener;

public interface MimoAdListener {
    void onAdPresent();

    void onAdDismissed();

    void onAdFailed(String msg);

    void onStimulateSuccess();

    void onAdLoaded(int size);

    void onAdClick();
}
