// Stand-in for the 4399 ad union SDK (com.mob4399.adunion): serves one test ad to the project's listener.
package com.mob4399.adunion;

public class AdUnionParams {
    final String appId;
    boolean debug;

    private AdUnionParams(String appId) {
        this.appId = appId;
    }

    public static class Builder {
        private final AdUnionParams p;

        public Builder(String appId) { p = new AdUnionParams(appId); }
        public Builder setDebug(boolean v) { p.debug = v; return this; }
        public AdUnionParams build() { return p; }
    }
}
