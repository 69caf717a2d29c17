/*
 * Draws only a text label with no panel, in a brown shadowless font that turns slightly darker
 * while pressed. text_x is subtracted from the horizontal centre of bounds, so the text is centred
 * only when text_x is half its drawn width. setText replaces the text and text_x together.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;

public class Tab_Button extends Button {

	private String string;
	private int text_x;
	
	public Tab_Button(String string, int text_x) {
		bounds = new Rectangle();
		this.string = string;
		this.text_x = text_x;
	}
	
	public void setText(String text, int text_length) {
		this.string = text;
		this.text_x = text_length;
	}
	
	@Override
	public void draw(SpriteBatch batcher) {
		if (pressed) {
			AssetLoader.font_shadowless.setColor(0.38039216f, 0.27058825f, 0.20392157f, 1f);
		} else {
			AssetLoader.font_shadowless.setColor(0.41960785f, 0.30980393f, 0.24313726f, 1f);
		}
		AssetLoader.font_shadowless.draw(batcher, string, bounds.x + bounds.width / 2 - text_x, bounds.y + 70);
	}

}
