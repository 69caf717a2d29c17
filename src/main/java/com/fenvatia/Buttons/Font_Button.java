/*
 * Draws a square red button with a 64-by-64 icon centred in bounds. AssetLoader.getScaling() picks
 * the icon: font_down when it is true and font_up otherwise. When pressed, the panel darkens and
 * the panel and icon both move 4 along y.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;

public class Font_Button extends Button {
	
	public Font_Button() {		
		bounds = new Rectangle();
	}
	
	public void draw(SpriteBatch batcher) {
		if (pressed) {
			batcher.setPackedColor(Data.color_darkred);
			Data.drawPanel(batcher, bounds.x, bounds.y + 4, 2, 2);
			batcher.setColor(1f, 1f, 1f, 1f);
			if (AssetLoader.getScaling()) {
				// The x position subtracts half the icon width (32). The y offset is 30 here and
				// 34 in the other branch, so the icon moves with the panel: for bounds 128 high at
				// y 0, the icon sits at 34 when pressed and at 30 when not.
				batcher.draw(AssetLoader.font_down, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 30, 64, 64);
			} else {
				batcher.draw(AssetLoader.font_up, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 30, 64, 64);
			}
		} else {
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, bounds.x, bounds.y, 2, 2);
			batcher.setColor(1f, 1f, 1f, 1f);
			if (AssetLoader.getScaling()) {
				batcher.draw(AssetLoader.font_down, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 34, 64, 64);
			} else {
				batcher.draw(AssetLoader.font_up, bounds.x + bounds.width / 2 - 32, bounds.y + bounds.height / 2 - 34, 64, 64);
			}
		}
	}

}
