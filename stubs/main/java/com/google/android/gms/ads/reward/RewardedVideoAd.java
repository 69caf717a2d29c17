/*
 * Stand-in for Google's Mobile Ads SDK rewarded video ad, which is not served here. An ad takes
 * a moment to load and then reports itself loaded on the main thread; showing a loaded ad plays
 * it through at once (opened, started, rewarded, closed) and uses it up.
 */
package com.google.android.gms.ads.reward;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;

public class RewardedVideoAd {

    private static final long LOAD_MILLIS = 2000;
    private final Handler mainThread = new Handler(Looper.getMainLooper());
    private RewardedVideoAdListener listener;
    private boolean loading, loaded;

    public void setRewardedVideoAdListener(RewardedVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd(String adUnitId, AdRequest request) {
        if (loading || loaded) return;
        loading = true;
        // Loading never fails here, unlike the SDK, which can call onRewardedVideoAdFailedToLoad.
        mainThread.postDelayed(new Runnable() {
            public void run() {
                loading = false;
                loaded = true;
                listener.onRewardedVideoAdLoaded();
            }
        }, LOAD_MILLIS);
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) return;
        loaded = false;
        listener.onRewardedVideoAdOpened();
        listener.onRewardedVideoStarted();
        listener.onRewarded(new RewardItem() {
        });
        listener.onRewardedVideoAdClosed();
    }
}
