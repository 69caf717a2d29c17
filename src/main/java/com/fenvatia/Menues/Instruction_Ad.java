/*
 * Shows a small modal panel with an ad icon and one localized line, string_TEXT[72], over a dimmed
 * screen. Once the delta values summed in draw exceed 1, it retreats and calls world.adBoost.
 * Every touchDown, tap and release is consumed. Tapping exit or outside the panel, or a release
 * not preceded by a press inside it, closes the panel early through retreat, which removes it from
 * world.menues without calling adBoost.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Instruction_Ad implements Menu {
	private GameWorld world;
	private Button exit;
	/**
	 * The constructor never sets this, so pan returns false until setActive is called.
	 */
	private boolean active;
	private Rectangle menu_bounds;
	private boolean menu_pressed;
	private final int y_start;
	/**
	 * Sum of the delta values passed to draw since construction.
	 */
	private float timer;
	private final int x_text;
	public Instruction_Ad(GameWorld world) {
		this.world = world;
		
		exit = new Exit_Button();
		
		
		// An 800 by 320 panel whose left edge is 400 left of centre, spanning y from h / 2 - 128
		// to h / 2 + 192.
		menu_bounds = new Rectangle((int) (world.width / 2) - 400,
				world.height / 2 - 128, 800, 320);

		// Exit overhangs the panel corner at (x + width, y) by 64 units on each axis, half its
		// size.
		exit.bounds.set(menu_bounds.x + menu_bounds.width - 64, menu_bounds.y - 64,
				128, 128);
		
		y_start = (int)menu_bounds.y + 68;
		// Centres the text line: screen centre minus half its width, rounded down to even.
		x_text = (int) (world.width / 2) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[72])/ 4) * 2;
		
	}
	@Override
	public void draw(SpriteBatch batcher, float delta) {
		// Dimme den Hintergrund
		batcher.setColor(0, 0, 0, 0.5f);
		batcher.draw(AssetLoader.white, 0, 0, world.width,
				world.height);

		// Zeichne das bouraune Rechteck -> Menu Hintergrund
		batcher.setPackedColor(Data.color_brown);
		Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 8);
		// Zeichne den roten Ausloeseknopf
		batcher.setPackedColor(Data.color_red);
		exit.draw(batcher);
		
	
		// Zeiche die weiße Schrift
		batcher.setColor(1, 1, 1, 1);
		// Ueberschrift
		AssetLoader.font_shadowless_small.setColor(0, 0, 0, 1);
		
		batcher.draw(AssetLoader.ad_icon, (int)(world.width / 2) - 64,  (float) y_start - 12 ,128,128);
	
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[72], x_text , (float) y_start + 154);
		timer += delta;
		// Fires on the first draw after the sum passes 1, e.g. deltas of 0.5, 0.4 and 0.2 trip it
		// on the third frame at 1.1.
		if(timer > 1) {
			retreat();
			world.adBoost();
		}
	}

	@Override
	public boolean touchDown(float x, float y, float fieldX, float fieldY) {
		// Always consumed; menu_pressed marks a press inside the panel that is not on exit.
		if (!exit.touchDown(x, y)) {

			if (menu_bounds.contains(x,y)) {
				menu_pressed = true;
			}
		}

		return true;
	}

	@Override
	public boolean tap(float x, float y, float fieldX, float fieldY) {

		if (exit.tap(x, y)) {
			world.playMenuSound();
			retreat();
			menu_pressed = false;
		} else if (menu_bounds.contains(x,y)) {
			menu_pressed = false;
		} else {
			retreat();
		}
		
		
		return true;
	}

	@Override
	public boolean pan(float x, float y, float fieldX, float fieldY) {

		return active;
	}

	@Override
	public boolean release(float x, float y, float fieldX, float fieldY) {
		switch (exit.release(x, y)) {
		case 1:
			menu_pressed = false;
			retreat();
			break;
		case 2:
			break;
		default:
			// A release that neither hits exit nor follows a press inside the panel closes the
			// menu.
			if (menu_pressed) {
				menu_pressed = false;
				break;
			}
			retreat();
			break;
		}
		
		return true;
	}

	@Override
	public void retreat() {
		active = false;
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
		
	}
}
