/*
 * Android activity that hosts the libGDX game and serves as its rewarded-video backend. onCreate
 * builds the game view, initializes the ads SDK, registers itself as the ad listener, starts the
 * first load and then sets up billing. The volatile loaded flag carries ad state from SDK
 * callbacks to the game's checks: it turns true on load and false on close, after which a new load
 * starts.
 */
package com.fenvatia.worms;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.RelativeLayout;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;

public class AndroidLauncher extends AndroidApplication implements ActionResolver, RewardedVideoAdListener {
	
	protected View gameView;
	/**
	 * Built with this activity as its ActionResolver, so game code calls back into the ad methods
	 * below.
	 */
	private IGotWorms game;
	private static final String REWARDED_VIDEO_AD_UNIT_ID = "YOUR_REWARDED_VIDEO_AD_UNIT_ID";
	private RewardedVideoAd adRewardedVideoView;
	/**
	 * Volatile so a write made in an ad callback is seen by a later hasVideoLoaded call on another
	 * thread.
	 */
	private volatile boolean loaded;
	/**
	 * Null until setVideoEventListener is called; each callback checks for null before forwarding.
	 */
	private VideoEventListener videoEventListener;
	
	@Override
	public void onCreate (Bundle savedInstanceState)	
	{
		super.onCreate(savedInstanceState);
		
		AndroidApplicationConfiguration config = new AndroidApplicationConfiguration();
		config.useAccelerometer = false;		
		config.useCompass = false;				
		config.hideStatusBar = false;
		config.useImmersiveMode = true; 
		
		RelativeLayout layout = new RelativeLayout(this);
		game = new IGotWorms(this);
		layout.addView(initializeForView(game, config));
			
		setContentView(layout);
		
		// Runs before setupRewarded, so the SDK is initialized when the rewarded instance is
		// requested.
		MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
		setupRewarded();
		game.initializeInAppBillingForAndroid();
	}
	
	public String getDirectory() 
	{
	    String path = Environment.getExternalStorageDirectory().getAbsolutePath();
	    return path;
	}



	/**
	 * The listener is attached before the first load, so that load's result reaches
	 * onRewardedVideoAdLoaded.
	 */
	public void setupRewarded() {
		adRewardedVideoView = MobileAds.getRewardedVideoAdInstance(this);
		adRewardedVideoView.setRewardedVideoAdListener(this);
		loadRewardedVideoAd();
	}
	
	@Override
	public boolean hasVideoLoaded() {
		if(loaded) {
			return true;
		} else {
			runOnUiThread(new Runnable() {
				public void run() {
					if(!adRewardedVideoView.isLoaded()) loadRewardedVideoAd();
				}
			});
			return false;
		}
	}
	
	@Override
	public void showRewardedVideoAd() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (adRewardedVideoView.isLoaded()) {
					adRewardedVideoView.show();
				} else{ 
					loadRewardedVideoAd();
				}
			}
		});
	}
	
	@Override
	public void loadRewardedVideoAd() {
		adRewardedVideoView.loadAd(REWARDED_VIDEO_AD_UNIT_ID, new AdRequest.Builder().addTestDevice("YOUR_TEST_DEVICE_ID").build());
	}
	
		@Override
		public void onResume() {
			super.onResume();

		}

		@Override
		public void onPause() {
			super.onPause();

		}

		@Override
		public void onDestroy() {
			super.onDestroy();
		}

		@Override
		public void onBackPressed() {
		}

		@Override
		public void onStart() {
			super.onStart();

		}

		@Override
		public void onStop() {
			super.onStop();
		}

		@Override
		public void onActivityResult (int requestCode, int resultCode, Intent data)
		{
			super.onActivityResult(requestCode, resultCode, data);
								
		}

		@Override
		public void onRewarded(RewardItem arg0) {
			if(videoEventListener != null)videoEventListener.onRewardedEvent();			
		}

		@Override
		public void onRewardedVideoAdClosed() {
			// Cleared before reloading, so hasVideoLoaded reports false until the next ad finishes
			// loading.
			loaded = false;
			loadRewardedVideoAd();
			if(videoEventListener != null)videoEventListener.onRewardedVideoAdClosedEvent();
		}

		@Override
		public void onRewardedVideoAdFailedToLoad(int errorCode) {
		}

		@Override
		public void onRewardedVideoAdLeftApplication() {
		}

		@Override
		public void onRewardedVideoAdLoaded() {
			// The listener runs before loaded becomes true, so a hasVideoLoaded call made from
			// inside it still returns false.
			if(videoEventListener != null)videoEventListener.onRewardedVideoAdLoadedEvent();
			loaded = true;
		}

		@Override
		public void onRewardedVideoAdOpened() {
		}

		@Override
		public void onRewardedVideoStarted() {
		}

		@Override
		public void setVideoEventListener(VideoEventListener listener) {
			this.videoEventListener = listener;			
		}
}
