// Stand-in for the Vivo ad network SDK (com.vivo): serves one test ad to the project's listener.
package com.vivo.mobilead.video;

public class VideoAdParams {
    String posId;

    private VideoAdParams() {
    }

    public static class Builder {
        private final VideoAdParams p = new VideoAdParams();

        public Builder(String posId) {
            p.posId = posId;
        }

        public VideoAdParams build() {
            return p;
        }
    }
}
