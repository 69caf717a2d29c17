/*
 * Draws a red panel whose size in drawPanel's units is fixed by the constructor, with a 128-pixel
 * money icon 76 in from the left. When pressed, the panel darkens, the icon turns grey, and
 * everything moves 4 along y (the icon's offset goes from 28 to 32). Bounds start empty and must
 * be placed elsewhere.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;

public class Purchase_Button extends Button {
	
	private int width;
	private int height;	

	public Purchase_Button(int width, int height) {
		bounds = new Rectangle();
		this.width = width;
		this.height = height;
	}

	public void draw(SpriteBatch batcher) {
		if (pressed) {
			batcher.setPackedColor(Data.color_darkred);
			Data.drawPanel(batcher, bounds.x, bounds.y + 4, width, height);
			batcher.setColor(0.8f, 0.8f, 0.8f, 1f);
			batcher.draw(AssetLoader.money, bounds.x + 76, 32 + bounds.y, 128, 128);
		} else {
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, bounds.x, bounds.y, width, height);
			batcher.setColor(1f, 1f, 1f, 1f);
			batcher.draw(AssetLoader.money, bounds.x + 76, 28 + bounds.y, 128, 128);
		}
	}

}
