// Stands in for the ad SDK's AdSlot: the values its builder was given.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    public String codeId;
    public boolean supportDeepLink;
    public int adCount;
    public int imageWidth;
    public int imageHeight;
    public float expressViewWidth;
    public float expressViewHeight;

    public static class Builder {
        public final AdSlot adSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            adSlot.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean supportDeepLink) {
            adSlot.supportDeepLink = supportDeepLink;
            return this;
        }

        public Builder setAdCount(int adCount) {
            adSlot.adCount = adCount;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            adSlot.imageWidth = width;
            adSlot.imageHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            adSlot.expressViewWidth = width;
            adSlot.expressViewHeight = height;
            return this;
        }

        /**
         * Returns one shared object, so later setters still change it, whereas the SDK builds a
         * new AdSlot on each call.
         */
        public AdSlot build() {
            return adSlot;
        }
    }
}
