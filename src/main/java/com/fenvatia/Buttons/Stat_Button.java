/*
 * Draws a small 1-by-1 panel for one stat entry. ID 0 shows the text "A"; any other ID shows
 * small_worms[ID - 1], so IDs must run from 0 to small_worms.length. Pressed is checked before
 * selected. Both move the content 4 along y, pressed with a darker purple tint and selected with a
 * lighter one, while the plain state stays white. The label font is set to black on every draw.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;

public class Stat_Button extends Button {
	
	private int ID;
	private boolean selected;
	
	public Stat_Button(int ID) {
		bounds = new Rectangle();
		this.ID = ID;
	}
	
	public void draw(SpriteBatch batcher) {
		AssetLoader.font_shadowless_small.setColor(0.0f, 0.0f, 0.0f, 1f);
		if (pressed) {
			batcher.setColor(0.8f, 0.6f, 0.8f, 1f);
			Data.drawPanel(batcher, bounds.x, bounds.y + 4, 1, 1);
			batcher.setColor(1f, 1f, 1f, 1f);
			if (ID != 0) {
				batcher.draw(AssetLoader.small_worms[ID - 1], bounds.x + 30, 34 + bounds.y, 32, 32);
			} else {
				AssetLoader.font_shadowless_small.draw(batcher, "A", bounds.x + 42, bounds.y + 40);
			}
		} else if (selected){
			batcher.setColor(0.9f, 0.7f, 0.9f, 1f);
			Data.drawPanel(batcher, bounds.x, bounds.y + 4, 1, 1);
			batcher.setColor(1f, 1f, 1f, 1f);
			if (ID != 0) {
				batcher.draw(AssetLoader.small_worms[ID - 1], bounds.x + 30, 34 + bounds.y, 32, 32);
			} else {
				AssetLoader.font_shadowless_small.draw(batcher, "A", bounds.x + 42, bounds.y + 40);
			}
		} else {
			batcher.setColor(1f, 1f, 1f, 1f);
			Data.drawPanel(batcher, bounds.x, bounds.y, 1, 1);
			batcher.setColor(1f, 1f, 1f, 1f);
			if (ID != 0) {
				batcher.draw(AssetLoader.small_worms[ID - 1], bounds.x + 30, 30 + bounds.y, 32, 32);
			} else {
				AssetLoader.font_shadowless_small.draw(batcher, "A", bounds.x + 42, bounds.y + 36);
			}
		}
	}
	
	/**
	 * selected only changes how draw looks, and only while the button is not pressed.
	 */
	public void setSelected(boolean choice) {
		selected = choice;
	}
	
}
