// Stand-in for the Oppo ad network SDK (com.oppo.mobad.api): serves one test ad to the project's listener.
package com.oppo.mobad.api.params;

public class SplashAdParams {
    final long fetchTimeout;

    SplashAdParams(long fetchTimeout) {
        this.fetchTimeout = fetchTimeout;
    }

    public static class Builder {
        private long fetchTimeout;

        public Builder setFetchTimeout(long fetchTimeout) {
            this.fetchTimeout = fetchTimeout;
            return this;
        }

        public SplashAdParams build() {
            return new SplashAdParams(fetchTimeout);
        }
    }
}
