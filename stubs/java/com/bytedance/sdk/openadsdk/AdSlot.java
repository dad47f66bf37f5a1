// Stand-in for Pangle ads AdSlot (not served): keeps what the blank ads are made of.
package com.bytedance.sdk.openadsdk;

public final class AdSlot {
    int adCount = 1;
    String rewardName = "";
    int rewardAmount;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        /**
         * Only the ad count and the reward name and amount are kept. The SDK's other settings are
         * accepted and dropped.
         */
        public Builder setCodeId(String codeId) { return this; }
        public Builder setSupportDeepLink(boolean support) { return this; }
        public Builder setImageAcceptedSize(int width, int height) { return this; }
        public Builder setOrientation(int orientation) { return this; }
        public Builder setUserID(String userId) { return this; }
        public Builder setMediaExtra(String extra) { return this; }
        public Builder setAdCount(int count) { slot.adCount = count; return this; }
        public Builder setRewardName(String name) { slot.rewardName = name; return this; }
        public Builder setRewardAmount(int amount) { slot.rewardAmount = amount; return this; }
        public AdSlot build() { return slot; }
    }
}
