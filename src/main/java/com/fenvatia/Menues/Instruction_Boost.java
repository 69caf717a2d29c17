/*
 * Shows a modal panel over a dimmed screen explaining the boost, with an icon row and three
 * centred strings, and closes on the exit button or a tap outside. Input arrives as touchDown,
 * then tap or release. touchDown records in menu_pressed whether a press began inside the panel,
 * and release uses that to decide whether the event was handled. The text x positions are computed
 * only in setActive, which the constructor does not call, so it must run before draw or all three
 * strings start at x 0. Closing goes through retreat, which marks the boost help as shown and
 * unlinks this object from world.menues.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

// Instruction for used boost
public class Instruction_Boost implements Menu {
	
	// status
	private boolean active;
	/**
	 * Set by touchDown when a press lands inside the panel but not on exit; when exit does not
	 * claim the release, release clears it and returns true, otherwise it returns false.
	 */
	private boolean menu_pressed;
	
	// references
	private GameWorld world;
	
	// attributes
	private Button exit;
	/**
	 * An 800 by 512 panel centred on the screen; with a 1920 by 1080 world it spans x 560 to 1360
	 * and y 284 to 796.
	 */
	private Rectangle menu_bounds;
	
	/**
	 * Top of the first text row, 50 below the panel's y; each later row is y_distance further on.
	 */
	private final int y_start;
	private final int y_distance = 126;
	
	/**
	 * Left edges that centre string_TEXT 30, 31 and 32; they stay 0 until setActive fills them.
	 */
	private int first_x;
	private int second_x;
	private int third_x;
	
	private final int text_y = 54;
	
	
	/**
	 * Constructor
	 * @param world
	 */
	public Instruction_Boost(GameWorld world) {
		
		// set references
		this.world = world;
		
		// exit
		exit = new Exit_Button();
		
		// menu bounds
		menu_bounds = new Rectangle((int)(world.width/2f)-400, world.height/2f-256, 400f*2, 256f*2);
		
		// exit bounds
		exit.bounds.set(menu_bounds.x+menu_bounds.width-64, menu_bounds.y-64, 128, 128);
		
		y_start = (int) menu_bounds.y+50;
		
	}
	
	@Override
	public void draw(SpriteBatch batcher, float delta) {
		
		// background
		batcher.setColor(0,0,0,0.5f);
		// Half-transparent black over the whole world dims whatever lies behind the panel.
		batcher.draw(AssetLoader.white, 0,0,world.width, world.height);
		
		// menu
		batcher.setPackedColor(Data.color_brown);
		Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 14);
		
		// exit
		batcher.setPackedColor(Data.color_red);
		exit.draw(batcher);
		
		// text
		batcher.setColor(1,1,1,1);
		int row = 0;
		// The shared font may still carry another colour, such as the red the hard reset panel
		// leaves on it, so black is set on every draw.
		AssetLoader.font_shadowless_small.setColor(0,0,0,1);
		// The glove's left edge is centre plus 400 minus 160, i.e. 240 right of centre, which is x
		// 1200 on a 1920 wide world, near the panel's right side.
		batcher.draw(AssetLoader.glove, (int)(world.width/2f) + menu_bounds.width/2f-128*1.25f, y_start+row*y_distance+4, 128, 128);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[30], first_x, y_start+row*y_distance+text_y+20);
		
		row++;
		
		// star_cross is drawn over value at the same spot, so the two images overlay each other.
		batcher.draw(AssetLoader.value, (int)(world.width/2f)-60, y_start+row*y_distance, 128, 128);
		batcher.draw(AssetLoader.star_cross, (int)(world.width/2f)-60, y_start+row*y_distance, 128, 128);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[31], second_x, y_start+row*y_distance+text_y+100);
		// This second line of row 1 sits 40 below the first (text_y plus 140 versus plus 100).
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[32], third_x, y_start+row*y_distance+text_y+140);
	}

	@Override
	public boolean touchDown(float x, float y, float fieldX, float fieldY) {
		
		// Stays true unless the press misses both exit and the panel, in which case the touch is
		// reported as not handled.
		boolean result = true;
		
		// check exit
		if(!exit.touchDown(x, y)) {
			
			// check menu
			if(menu_bounds.contains(x, y)) {
				menu_pressed = true;
			} else {
				result = false;
			}
			
		}
		
		return result;
	}

	@Override
	public boolean tap(float x, float y, float fieldX, float fieldY) {
		
		boolean result = true;
		
		// check exit
		if(exit.tap(x, y)) {
			world.playMenuSound();
			retreat();
		} else
		if(menu_bounds.contains(x, y)) {
			menu_pressed = false;
		} else {
			// A tap outside the panel closes the menu without a sound and reports the tap as not
			// handled.
			retreat();
			result = false;
		}
		
		return result;
	}

	/**
	 * Pan is consumed only while active.
	 */
	@Override
	public boolean pan(float x, float y, float fieldX, float fieldY) {return active;}

	@Override
	public boolean release(float x, float y, float fieldX, float fieldY) {
		
		boolean result = true;
		
		// check exit
		switch(exit.release(x, y)) {
		// Code 1 closes the menu; code 2 changes nothing and still returns true; any other code
		// falls through to the panel check.
		case 1: // selected
			menu_pressed = false;
			retreat();
			break;
		case 2:
			break;
		default:
			// A release counts as handled only if its press began inside the panel; otherwise it
			// returns false without closing.
			if(menu_pressed) {
				menu_pressed = false;
			} else {
				result = false;
			}
		}
		
		return result;
	}

	@Override
	public void retreat() {
		
		// set status
		active = false;
		
		// Marks the boost help as shown; every close in this class passes through retreat, so it
		// is set on each of them.
		AssetLoader.setBoostHelp(true);
		
		// remove menu
		for(int i = 0; i < world.menues.size(); i++) {
			// Removes by identity and stops at the first match, so the index shift caused by
			// remove never matters.
			if(world.menues.get(i) == this) {
				world.menues.remove(i);
				break;
			}
		}
	}

	@Override
	public void setActive() {
		active = true;
		
		// Centres the string on the screen: the length is divided by 4, truncated and doubled. For
		// example, length 301 gives (int)75.25 * 2 = 150, so the text starts 150 left of centre.
		first_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[30])/4f)*2;
		second_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[31])/4f)*2;
		third_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[32])/4f)*2;
		
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void changeLanguage() {
	}

}
