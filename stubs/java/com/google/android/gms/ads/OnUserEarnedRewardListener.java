// Stand-in for the Mobile Ads SDK's OnUserEarnedRewardListener, with the reward amount only.
package com.google.android.gms.ads;

public interface OnUserEarnedRewardListener {
    /**
     * The SDK passes a RewardItem, not an int.
     */
    void onUserEarnedReward(int amount);
}
