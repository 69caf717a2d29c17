/*
 * Callbacks a rewarded video ad reports: reward earned, ad loaded and ad closed.
 */
package com.fenvatia.worms;

public interface VideoEventListener {
    public void onRewardedEvent();
    public void onRewardedVideoAdLoadedEvent();
    public void onRewardedVideoAdClosedEvent();
}
