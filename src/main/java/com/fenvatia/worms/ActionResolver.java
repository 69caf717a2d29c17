/*
 * Abstracts rewarded video ads so shared game code can load, show and observe them.
 */
package com.fenvatia.worms;

public interface ActionResolver {
    public boolean 			hasVideoLoaded		();
    public void				showRewardedVideoAd	();
    public void				loadRewardedVideoAd	();
    public void    			setVideoEventListener(VideoEventListener listener);
}
