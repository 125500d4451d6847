// Stand-in for the Oppo ad network SDK (com.oppo.mobad.api): serves one test ad to the project's listener.
package com.oppo.mobad.api;

public class InitParams {
    final boolean debug;

    InitParams(boolean debug) {
        this.debug = debug;
    }

    public static class Builder {
        private boolean debug;

        public Builder setDebug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public InitParams build() {
            return new InitParams(debug);
        }
    }
}
