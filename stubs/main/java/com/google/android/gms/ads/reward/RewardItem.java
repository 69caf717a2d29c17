/*
 * Stand-in for Google's Mobile Ads SDK reward item, which is not served here.
 */
package com.google.android.gms.ads.reward;

/**
 * Unlike the SDK's RewardItem, this declares no getType or getAmount.
 */
public interface RewardItem {
}
