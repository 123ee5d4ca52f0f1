/*
 * Wraps one reward callback in a final field so it can be handed on as a single object.
 */
package app.ads.reward;

import com.lib.ads.reward.RewardADWidget;

public final class RewardCallbackHolder {
    public final RewardADWidget.RewardCallback callback;

    public RewardCallbackHolder(RewardADWidget.RewardCallback callback) {
        this.callback = callback;
    }
}
