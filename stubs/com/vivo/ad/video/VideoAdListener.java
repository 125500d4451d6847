// Stand-in for the Vivo ad network SDK (com.vivo): serves one test ad to the project's listener.
package com.vivo.ad.video;

public interface VideoAdListener {
    void onAdLoad(VideoAdResponse response);

    void onAdFailed(String msg);

    void onRequestLimit();

    void onNetError(String msg);

    void onVideoStart();

    void onVideoCompletion();

    void onVideoCloseAfterComplete();

    void onVideoClose(int position);

    void onVideoError(String msg);

    void onFrequency();
}
