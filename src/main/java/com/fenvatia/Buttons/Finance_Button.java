/*
 * Draws a wide red panel (15 by 2 in drawPanel's units) labelled with the GameWorld's
 * money_string. The string is read on every draw, so the label follows the world without an update
 * call. When pressed, the panel darkens and the panel and text both move 4 along y.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Finance_Button extends Button {

	private GameWorld world;

	public Finance_Button(GameWorld parent_world) {
		bounds = new Rectangle();
		this.world = parent_world;
	}

	public void draw(SpriteBatch batcher) {
		if (pressed) {
			batcher.setPackedColor(Data.color_darkred);
			Data.drawPanel(batcher, bounds.x, bounds.y + 4, 15, 2);
			AssetLoader.font.draw(batcher, world.money_string, bounds.x + 38, bounds.y + 42);
		} else {
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, bounds.x, bounds.y, 15, 2);
			AssetLoader.font.draw(batcher, world.money_string, bounds.x + 38, bounds.y + 38);
		}
	}

}
