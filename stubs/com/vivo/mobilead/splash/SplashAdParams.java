// Stand-in for the Vivo ad network SDK (com.vivo): serves one test ad to the project's listener.
package com.vivo.mobilead.splash;

public class SplashAdParams {
    String posId;
    String appTitle;
    String appDesc;
    int fetchTimeout;
    int orientation;

    private SplashAdParams() {
    }

    public static class Builder {
        private final SplashAdParams p = new SplashAdParams();

        public Builder(String posId) {
            p.posId = posId;
        }

        public Builder setFetchTimeout(int v) {
            p.fetchTimeout = v;
            return this;
        }

        public Builder setAppTitle(String v) {
            p.appTitle = v;
            return this;
        }

        public Builder setAppDesc(String v) {
            p.appDesc = v;
            return this;
        }

        public Builder setSplashOrientation(int v) {
            p.orientation = v;
            return this;
        }

        public SplashAdParams build() {
            return p;
        }
    }
}
