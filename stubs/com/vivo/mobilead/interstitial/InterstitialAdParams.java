// Stand-in for the Vivo ad network SDK (com.vivo): serves one test ad to the project's listener.
package com.vivo.mobilead.interstitial;

public class InterstitialAdParams {
    String posId;

    private InterstitialAdParams() {
    }

    public static class Builder {
        private final InterstitialAdParams p = new InterstitialAdParams();

        public Builder(String posId) {
            p.posId = posId;
        }

        public InterstitialAdParams build() {
            return p;
        }
    }
}
