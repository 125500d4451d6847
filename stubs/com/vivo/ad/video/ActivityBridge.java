// Stand-in for the Vivo ad network SDK (com.vivo): serves one test ad to the project's listener.
package com.vivo.ad.video;

/** Hands the host activity's lifecycle to the video player; the stand-in plays at once, so nothing is left to pause. */
public class ActivityBridge {
    public void onPause() {
    }

    public void onResume() {
    }
}
