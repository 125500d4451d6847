// Stand-in for the Shenqi ad network SDK (com.shenqi): serves one test ad to the project's listener.
package com.shenqi.sdk.listener;

public interface FullScreenListener {
    void onFullScreenAdShow();

    void onFullScreenAdFailed(String msg);

    void onFullScreenAdDismiss();
}
