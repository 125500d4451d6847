// Stand-in for the bytedance ad network SDK (com.bytedance.sdk.openadsdk): serves one test ad to the project's listener.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId, rewardName, userID, mediaExtra;
    boolean supportDeepLink;
    int adCount = 1, imageWidth, imageHeight, rewardAmount, orientation;
    float expressWidth, expressHeight;

    public static class Builder {
        private final AdSlot s = new AdSlot();

        public Builder setCodeId(String v) { s.codeId = v; return this; }
        public Builder setSupportDeepLink(boolean v) { s.supportDeepLink = v; return this; }
        public Builder setAdCount(int v) { s.adCount = v; return this; }
        public Builder setImageAcceptedSize(int w, int h) { s.imageWidth = w; s.imageHeight = h; return this; }
        public Builder setExpressViewAcceptedSize(float w, float h) { s.expressWidth = w; s.expressHeight = h; return this; }
        public Builder setRewardName(String v) { s.rewardName = v; return this; }
        public Builder setRewardAmount(int v) { s.rewardAmount = v; return this; }
        public Builder setUserID(String v) { s.userID = v; return this; }
        public Builder setOrientation(int v) { s.orientation = v; return this; }
        public Builder setMediaExtra(String v) { s.mediaExtra = v; return this; }
        public AdSlot build() { return s; }
    }
}
