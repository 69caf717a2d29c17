/*
 * Draws a square red button with a 64-by-64 icon centred in bounds: minus when built with in true,
 * plus otherwise. When pressed, the panel darkens and the panel and icon both move 4 along y. The
 * icon's y offset drops from 32 to 28, so for bounds 128 high at y 0 the icon moves from 32 up to
 * 36.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;

public class Zoom_Button extends Button {

	private boolean in;

	public Zoom_Button(boolean in) {
		bounds = new Rectangle();
		this.in = in;
	}
	
	@Override
	public void draw(SpriteBatch batcher) {
		if (pressed) {
			batcher.setPackedColor(Data.color_darkred);
			Data.drawPanel(batcher, bounds.x, bounds.y + 4, 2, 2);
			batcher.setColor(1f, 1f, 1f, 1f);
			if (in) {
				batcher.draw(AssetLoader.minus, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 28, 64, 64);
			} else {
				batcher.draw(AssetLoader.plus, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 28, 64, 64);
			}
		} else {
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, bounds.x, bounds.y, 2, 2);
			batcher.setColor(1f, 1f, 1f, 1f);
			if (in) {
				batcher.draw(AssetLoader.minus, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 32, 64, 64);
			} else {
				batcher.draw(AssetLoader.plus, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 32, 64, 64);
			}
		}
	}

}
