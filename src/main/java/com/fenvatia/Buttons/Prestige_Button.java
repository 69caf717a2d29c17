/*
 * Draws a fixed 160-by-160 brown tile for one prestige entry, chosen by ID. IDs 0, 1 and 2 draw a
 * fixed icon. Any other ID hands drawing to the Prestige object passed in, and shows a count label
 * above the tile once amount has gone positive. Pressing moves the tile and icon 4 along y, but
 * not the label.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.Prestige.Prestige;

public class Prestige_Button extends Button {

	public int ID;
	public int amount;
	
	private String text;
	
	private int width = 160;
	private int height = 160;
	
	private float text_half;
	
	public Prestige_Button(int ID, float x, float y) {
		bounds = new Rectangle(x, y, width, height);
		this.ID = ID;
	}
	
	public void draw(SpriteBatch batcher, Prestige upgrade) {
		batcher.setPackedColor(Data.color_brown);
		int pressed_y = 0;
		if (pressed) {
			pressed_y = 4;
		} 
		batcher.draw(AssetLoader.square, bounds.x, pressed_y + bounds.y, width, height);
		batcher.setColor(1,1,1,1);
		switch (ID) {
		case 0:
			batcher.draw(AssetLoader.age_bonus, bounds.x + 14, pressed_y + bounds.y + 18, 128, 128);
			break;
		case 1:
			batcher.draw(AssetLoader.trophy, bounds.x + 16, pressed_y + bounds.y + 10, 128, 128);
			break;
		case 2:
			batcher.draw(AssetLoader.value, bounds.x + 14, pressed_y + bounds.y + 10, 128, 128);
			break;
		default:
			if (amount > 0){
				// text and text_half are only set by amount(), so this runs only after at least
				// one call, which also makes amount positive.
				AssetLoader.font_shadowless_small.draw(batcher, text, bounds.x + bounds.width / 2 - text_half, bounds.y + bounds.height);
			}
			upgrade.draw(batcher, bounds.x, bounds.y + pressed_y, ID);
			break;			

		}				
	}
	
	public void amount(Data data) {
		amount++;
		// The label shows one more than amount, so the first call sets amount to 1 and text to
		// ";2".
		text = ";" + String.valueOf(amount + 1);
		// Half the measured length, rounded down to an even number, is subtracted from the centre
		// x to centre the label: a length of 30 gives (int)7.5 = 7, times 2 = 14.
		text_half = (int)(data.getSmallTextLength(text) / 4f) * 2;
	}
		
}
