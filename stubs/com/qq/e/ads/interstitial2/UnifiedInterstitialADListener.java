// Stand-in for the GDT ad network SDK (com.qq.e): serves one test ad to the project's listener.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();
    void onNoAD(AdError error);
    void onADLeftApplication();
    void onADExposure();
    void onADClicked();
    void onADOpened();
    void onADClosed();
}
