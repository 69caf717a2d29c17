/*
 * Wraps an Upgrade, passing drawing, string formatting and purchasing on to the parent; setParent
 * can swap the parent on the same button. tap finishes a press: it returns 0 if no press was
 * pending, 1 if the purchase succeeded and 2 if it failed. release clears a press without buying
 * and always returns 0.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.Upgrades.Upgrade;

public class Upgrade_Button extends Button {

	private Upgrade parent;
	public boolean onscreen;

	public Upgrade_Button(Upgrade parent) {
		this.parent = parent;
		bounds = new Rectangle();
	}

	@Override
	public void draw(SpriteBatch batcher, double money) {
		parent.draw(batcher, bounds.x, bounds.y, pressed, money);
	}

	public void setFormat(Data data) {
		parent.getString(data);
	}

	public int release(float screenX, float screenY) {
		if (pressed) {
			pressed = false;
		}
		return 0;
	}

	public void setParent(Upgrade parent) {
		this.parent = parent;
	}

	public boolean purchase(GameWorld world) {
		return (parent != null ? parent.purchase(world) : false);
	}

	public boolean isExtra() {
		return (parent != null ? parent.isExtra : false);
	}

	public int tap(float screenX, float screenY, GameWorld world) {
		if (pressed) {
			pressed = false;
			// parent must be non-null here; only purchase and isExtra check for null.
			return (parent.purchase(world) ? 1 : 2);
		} else {
			return 0;
		}
	}

	public void setOffScreen(float y, float screen_height) {
		// Both limits are exclusive: with y 100 and screen_height 800, a bounds.y of 100 or 900
		// counts as off screen.
		if (bounds.y > y && bounds.y < y + screen_height) {
			onscreen = true;
		} else {
			onscreen = false;
		}
	}

}
