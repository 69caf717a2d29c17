/*
 * Draws a square red panel (2 by 2 in drawPanel's units) with a 128-pixel cross; when pressed, the
 * panel darkens and the panel and cross both move 4 along y. Bounds start as an empty rectangle
 * and must be placed elsewhere.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;

public class Exit_Button extends Button {

	public Exit_Button() {
		bounds = new Rectangle();
	}

	public void draw(SpriteBatch batcher) {
		if (pressed) {
			batcher.setPackedColor(Data.color_darkred);
			Data.drawPanel(batcher, bounds.x, bounds.y + 4, 2, 2);
			// The 0.8 grey dims the cross while pressed, and the other branch resets the tint to
			// white.
			batcher.setColor(0.8f, 0.8f, 0.8f, 1f);
			batcher.draw(AssetLoader.cross, 2 + bounds.x, bounds.y + 4, 128, 128);
		} else {
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, bounds.x, bounds.y, 2, 2);
			batcher.setColor(1f, 1f, 1f, 1f);
			batcher.draw(AssetLoader.cross, 2 + bounds.x, bounds.y, 128, 128);
		}
	}

}
