/*
 * Draws only a red panel, 0 by 3 in drawPanel's units, inset 32 in x from bounds, with no separate
 * pressed look.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.Data;

public class Scroll_Button extends Button {
	
	public Scroll_Button() {
		bounds = new Rectangle();
	}
	
	@Override
	public void draw(SpriteBatch batcher) {
		batcher.setPackedColor(Data.color_red);
		Data.drawPanel(batcher, bounds.x + 32, bounds.y, 0, 3);
	}

}
