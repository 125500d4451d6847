// Stand-in for the Vivo ad network SDK (com.vivo): serves one test ad to the project's listener.
package com.vivo.mobilead.banner;

public class BannerAdParams {
    String posId;
    int refreshSeconds;

    private BannerAdParams() {
    }

    public static class Builder {
        private final BannerAdParams p = new BannerAdParams();

        public Builder(String posId) {
            p.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int v) {
            p.refreshSeconds = v;
            return this;
        }

        public BannerAdParams build() {
            return p;
        }
    }
}
