/*
 * Shows a tall modal panel explaining boosts: a value icon with a 100% label, an ad icon and a
 * money icon, each with centred strings. It calls setActive from its own constructor, so the text
 * positions are ready as soon as it is built. Every input handler except pan returns true, so no
 * touch passes through while it is open. A tap outside the panel, or a release whose press did not
 * start inside it, closes the menu through retreat, which only unlinks it from world.menues.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

// Information about boosts
public class Instruction_BoostInfo implements Menu {
	
	// status
	private boolean active;
	private boolean menu_pressed;
	
	// references
	private GameWorld world;
	
	// attributes
	private Button exit;
	/**
	 * The panel is 800 by 832 and its y is half the height minus 448, so with a 1080 high world it
	 * spans y 92 to 924, 32 off the vertical centre.
	 */
	private Rectangle menu_bounds;
	
	private final int y_start;
	private final int y_distance = 126;
	
	/**
	 * A fixed label for the value row, not taken from string_TEXT, so it reads the same in every
	 * language.
	 */
	private final String value = "100%";
	
	private int first_x;
	private int second_x;
	private int third_x;
	private int fourth_x;
	
	private final int text_y = 54;
	
	
	/**
	 * Constructor
	 * @param world
	 */
	public Instruction_BoostInfo(GameWorld world) {
		
		// set references
		this.world = world;
		
		// set status
		setActive();
		
		// exit
		exit = new Exit_Button();
		
		// menu bounds
		menu_bounds = new Rectangle((int)(world.width/2f)-400, world.height/2f-448, 400f*2, 416f*2);
		
		// exit bounds
		exit.bounds.set(menu_bounds.x+menu_bounds.width-64, menu_bounds.y-64, 128, 128);
		
		// Needs menu_bounds, so it must follow the rectangle's creation.
		y_start = (int) menu_bounds.y+50;
		
	}
	
	@Override
	public void draw(SpriteBatch batcher, float delta) {
		
		// background
		batcher.setColor(0,0,0,0.5f);
		batcher.draw(AssetLoader.white, 0,0,world.width, world.height);
		
		// menu
		batcher.setPackedColor(Data.color_brown);
		Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 24);
		
		// exit
		batcher.setPackedColor(Data.color_red);
		exit.draw(batcher);
		
		// text
		batcher.setColor(1,1,1,1);
		int row = 0;
		
		batcher.draw(AssetLoader.value, (int)(world.width/2f)-56, y_start+row*y_distance, 128, 128);
		AssetLoader.font_shadowless_small.setColor(0,0,0,1);
		// The label starts 20 left of centre, under the 128 wide icon that starts 56 left of
		// centre.
		AssetLoader.font_shadowless_small.draw(batcher, value, (int)(world.width/2f)-20, y_start+row*y_distance+text_y+80);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[64], first_x, y_start+row*y_distance+text_y+140);
		
		// Advancing twice moves the ad row 252 below the first row.
		row++;
		row++;
		
		batcher.draw(AssetLoader.ad_icon, (int)(world.width/2f)-64, y_start+row*y_distance+20, 128, 128);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[65], second_x, y_start+row*y_distance+text_y+120);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[66], third_x, y_start+row*y_distance+text_y+160);
		
		// Three more steps put the money row at row 5, 630 below y_start; its icon is then pulled
		// back by 100.
		row++;
		row++;
		row++;
		
		// This brown tint also colours the money icon and is still set on the batch when draw
		// returns.
		batcher.setPackedColor(Data.color_brown);
		batcher.draw(AssetLoader.money, (int)(world.width/2f)-54, y_start+row*y_distance-100, 128, 128);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[67], fourth_x, y_start+row*y_distance+text_y-10);
		
	}

	@Override
	public boolean touchDown(float x, float y, float fieldX, float fieldY) {
		
		// check exit
		if(!exit.touchDown(x, y)) {
			
			// check menu
			if(menu_bounds.contains(x, y)) {
				menu_pressed = true;
			}
			
		}
		
		// True even for touches outside the panel.
		return true;
	}

	@Override
	public boolean tap(float x, float y, float fieldX, float fieldY) {
		
		// check exit
		if(exit.tap(x, y)) {
			world.playMenuSound();
			retreat();
			menu_pressed = false;
		} else
		if(menu_bounds.contains(x, y)) {
			menu_pressed = false;
		} else {
			// A tap outside the panel closes the menu.
			retreat();
		}
		
		return true;
	}

	@Override
	public boolean pan(float x, float y, float fieldX, float fieldY) {return active;}

	@Override
	public boolean release(float x, float y, float fieldX, float fieldY) {
		
		// check exit
		switch(exit.release(x, y)) {
		case 1: // selected
			menu_pressed = false;
			retreat();
			break;
		case 2:
			break;
		default:
			// After a press inside the panel, a release only clears the flag; without one, it
			// closes the menu.
			if(menu_pressed) {
				menu_pressed = false;
			} else {
				retreat();
			}
		}
		
		return true;
	}

	@Override
	public void retreat() {
		
		// set status
		active = false;
		
		// remove menu
		for(int i = 0; i < world.menues.size(); i++) {
			if(world.menues.get(i) == this) {
				world.menues.remove(i);
				break;
			}
		}
	}

	@Override
	public void setActive() {
		active = true;
		
		// Centred like the other strings: screen centre minus the length divided by 4, truncated
		// and doubled, e.g. length 200 puts the text 100 left of centre.
		first_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[64])/4f)*2;
		second_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[65])/4f)*2;
		third_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[66])/4f)*2;
		fourth_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[67])/4f)*2;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void changeLanguage() {
		
	}

}
