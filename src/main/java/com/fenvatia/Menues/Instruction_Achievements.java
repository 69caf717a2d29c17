/*
 * Draws a modal panel that explains the achievement icons over a dimmed screen. It shows a centred
 * trophy with two heading lines, then rows for the star, hourglass and rotten icons, each with two
 * lines from AssetLoader.string_TEXT and a dash marker. Touches on the panel or its exit button
 * are consumed, and menu_pressed pairs a press inside the panel with its later release. A tap on
 * exit or outside the panel calls retreat, which removes this instance from world.menues. The menu
 * starts active, and changeLanguage recentres the heading lines.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Instruction_Achievements implements Menu {
	private int first_x;
	private int second_x;
	private float text_x;
	private GameWorld world;
	private Button exit;
	private boolean active;
	private Rectangle menu_bounds;
	/**
	 * Vertical spacing between icon rows; row k is placed at y_start + k * 186.
	 */
	private final int y_distance = 186;
	private final int y_start;
	private final int text_y = 54;
	/**
	 * Set by a touchDown inside the panel so that the matching release is consumed even when it is
	 * not on exit.
	 */
	private boolean menu_pressed;

	public Instruction_Achievements(GameWorld world) {
		this.world = world;
		
		exit = new Exit_Button();
		active = true;
		
		// The 736-unit square spans cx - 412 to cx + 324, so its centre lies 44 units left of the
		// screen centre.
		menu_bounds = new Rectangle((int) (world.width / 2) - 412,
				world.height / 2 - 360, 736, 736);

		// Exit overhangs the panel corner at (x + width, y) by 32 units on each axis.
		exit.bounds.set(menu_bounds.x + menu_bounds.width - 32, menu_bounds.y - 32,
				128, 128);
		
		y_start = (int)menu_bounds.y + 50;
		
		// Each heading is centred by subtracting half its width, rounded down to even, from the
		// screen centre.
		first_x = (int) (world.width / 2) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[0])/ 4) * 2;
		second_x= (int) (world.width / 2) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[1])/ 4) * 2;
		
		// For a width of 1080: (int)(270) * 2 - 170 = 370, the x of each row's dash; the row text
		// starts 22 units further right.
		text_x = ((int)(world.width / 4) * 2) - 170;
	}

	@Override
	public void draw(SpriteBatch batcher, float delta) {
		// Dimme den Hintergrund
		batcher.setColor(0, 0, 0, 0.5f);
		batcher.draw(AssetLoader.white, 0, 0, world.width,
				world.height);

		// Zeichne das bouraune Rechteck -> Menu Hintergrund
		batcher.setPackedColor(Data.color_brown);
		Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 23);
		// Zeichne den roten Ausloeseknopf
		batcher.setPackedColor(Data.color_red);
		exit.draw(batcher);
		// Running index into string_TEXT, advanced after each use so the first three rows read
		// entries 0 to 5 in order; the last row uses fixed indices 42 and 43.
		int achievement_index = 0;
	
		// Zeiche die weiße Schrift
		batcher.setColor(1, 1, 1, 1);
		// Ueberschrift
		AssetLoader.font_shadowless_small.setColor(0, 0, 0, 1);
		
		batcher.draw(AssetLoader.trophy, (int)(world.width / 2) - 64,  (float) y_start + 0 * y_distance ,128,128);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[achievement_index++], first_x , (float) y_start + 0 * y_distance + text_y + 100);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[achievement_index++], second_x, (float) y_start + 0 * y_distance + text_y + 132);
		
		batcher.draw(AssetLoader.star, menu_bounds.x + 100,  (float) y_start + 1 * y_distance + 60 ,128,128);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[achievement_index++], text_x + 22, (float) y_start + 1 * y_distance + text_y + 46);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[achievement_index++], text_x + 22, (float) y_start + 1 * y_distance + text_y + 78);
		// The dash sits halfway between the row's two text lines, 16 units from each.
		AssetLoader.font_shadowless_small.draw(batcher, "-", text_x, (float) y_start + 1 * y_distance + text_y + 62);
		
		batcher.draw(AssetLoader.hourglass, menu_bounds.x + 106,  (float) y_start + 2 * y_distance + 30 ,128,128);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[achievement_index++], text_x + 22, (float) y_start + 2 * y_distance + text_y + 6);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[achievement_index++], text_x + 22, (float) y_start + 2 * y_distance + text_y + 38);
		AssetLoader.font_shadowless_small.draw(batcher, "-", text_x, (float) y_start + 2 * y_distance + text_y + 22);
		
		batcher.draw(AssetLoader.rotten, menu_bounds.x + 100,  (float) y_start + 3 * y_distance - 14 ,128,128);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[42], text_x + 22, (float) y_start + 3 * y_distance + text_y - 34);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[43], text_x + 22, (float) y_start + 3 * y_distance + text_y - 2);
		AssetLoader.font_shadowless_small.draw(batcher, "-", text_x, (float) y_start + 3 * y_distance + text_y - 18);
		
	}

	@Override
	public boolean touchDown(float x, float y, float fieldX, float fieldY) {
		// Exit is checked first; a touch elsewhere in the panel is consumed and flagged, and one
		// outside it returns false.
		if (!exit.touchDown(x, y)) {

			if (menu_bounds.contains(x,y)) {
				menu_pressed = true;
			} else {
				return false;
			}
		}

		return true;
	}

	@Override
	public boolean tap(float x, float y, float fieldX, float fieldY) {

		// Every tap is consumed; a tap outside the panel closes the menu without the menu sound.
		if (exit.tap(x, y)) {
			world.playMenuSound();
			retreat();
		} else if (menu_bounds.contains(x,y)) {
			menu_pressed = false;
		} else {
			retreat();
		}
		return true;
	}

	@Override
	public boolean pan(float x, float y, float fieldX, float fieldY) {

		// Pans are consumed for as long as the menu is active.
		return active;
	}

	@Override
	public boolean release(float x, float y, float fieldX, float fieldY) {
		// Code 1 from exit closes the menu and 2 is consumed; otherwise only a release that
		// follows a press inside the panel is consumed.
		switch (exit.release(x, y)) {
		case 1:
			retreat();
			break;
		case 2:
			break;
		default:
			if (menu_pressed) {
				menu_pressed = false;
				break;
			}
			return false;
		}

		return true;
	}

	@Override
	public void retreat() {
		active = false;
		// Removes only the first entry identical to this object (==, not equals), and stops right
		// after removal.
		for (int i = 0; i < world.menues.size(); i++) {
			if (world.menues.get(i) == this) {
				world.menues.remove(i);
				break;
			}
		}
	}

	@Override
	public void setActive() {
		active = true;

	}

	@Override
	public boolean isActive() {

		return active;
	}
	@Override
	public void changeLanguage() {
		// Only the centred headings depend on text width; text_x and the row positions keep their
		// constructor values.
		first_x = (int) (world.width / 2) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[0])/ 4) * 2;
		second_x= (int) (world.width / 2) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[1])/ 4) * 2;
		
		
	}
	

}
