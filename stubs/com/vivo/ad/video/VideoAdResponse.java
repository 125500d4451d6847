// Stand-in for the Vivo ad network SDK (com.vivo): serves one test ad to the project's listener.
package com.vivo.ad.video;

import android.app.Activity;

/** One loaded video; it plays once (start, completion, close) and is then spent. */
public class VideoAdResponse {
    private VideoAdListener listener;

    public VideoAdResponse(VideoAdListener listener) {
        this.listener = listener;
    }

    public void playVideoAD(Activity activity) {
        VideoAdListener l = listener;
        if (l == null) return;
        listener = null;
        l.onVideoStart();
        l.onVideoCompletion();
        l.onVideoClose(0);
    }
}
