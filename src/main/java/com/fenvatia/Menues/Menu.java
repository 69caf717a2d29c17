/*
 * Contract for in-game panels: activation and retreat, per-frame drawing, a language refresh, and
 * input handlers that return true when the panel handled the event, as Main_HUD's handlers do.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Menu {
	
	public void retreat();
	public void setActive();
	public boolean isActive();
	public boolean touchDown(float x, float y,float runTime,float delta);
	public boolean pan(float screenX,float screenY, float screenX2, float screenY2);
	public boolean release(float screenX, float screenY,float screenX2, float screenY2);
	public boolean tap(float screenX,float screenY, float screenX2, float screenY2);
	public void draw(SpriteBatch batcher,float runTime);
	public void changeLanguage();
}
