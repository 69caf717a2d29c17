/*
 * Shows the golden fruit instructions as a modal panel with fruit images, centred strings and a
 * hide switch, and closes on exit or a tap outside. Text positions are computed once in the
 * constructor, and setActive only raises the active flag, which draw checks before rendering
 * anything. Input is tried on exit, then hide, then the panel. Selecting hide calls hide.press(),
 * and retreat later reads hide.locked to decide whether to call AssetLoader.setGolden(true) before
 * unlinking the menu from world.menues. Every handler but pan returns true.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Challenge_Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Instruction_GoldenFruit implements Menu {
	
	// references
	private GameWorld world;
	
	// attributes
	private boolean active;
	/**
	 * Set by a press inside the panel that hit neither exit nor hide; release only clears it and
	 * never closes the menu.
	 */
	private boolean menu_pressed;
	
	private Button exit;
	/**
	 * 800 by 896 and vertically centred: y runs from half the height minus 448 to half the height
	 * plus 448.
	 */
	private Rectangle menu_bounds;
	
	private final int y_start;
	private final int y_distance = 126;
	
	/**
	 * Switch whose locked state decides, on close, whether the golden flag is set.
	 */
	private Challenge_Button hide;
	
	// texts
    private int first_x;
    private int second_x;
    private int third_x;
    private int fourth_x;
    private int fifth_x;
	private final int text_y = 54;
	
	public Instruction_GoldenFruit(GameWorld world) {
		
		// set references
		this.world = world;
		
		// exit
		exit = new Exit_Button();
		
		// menu bounds
		menu_bounds = new Rectangle((int)(world.width/2f)-400, world.height/2f-448, 400f*2, 448f*2);
		
		// exit bounds
		exit.bounds.set(menu_bounds.x+menu_bounds.width-64, menu_bounds.y-64, 128, 128);
		
		// The first argument is the centred x of string_TEXT 63, moved 24 further left.
		hide = new Challenge_Button((int)(world.width/2f) - (int)world.data.getSmallTextLength(AssetLoader.string_TEXT[63])/4*2 - 24, 63);
		
		// y_start is needed by the hide bounds set below. They start 200 left of hide.x at y_start
		// plus 716 (126 plus 590) and measure 912 by 128.
		y_start = (int) menu_bounds.y+50;
		
		// calc text centre
		first_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[6])/4f)*2;
		// Computed only here, so changing the language after construction leaves these offsets
		// unchanged; changeLanguage is empty.
		second_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[7])/4f)*2;
		third_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[8])/4f)*2;
		fourth_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[9])/4f)*2;
		fifth_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[10])/4f)*2;
		
		// adjust position
		hide.bounds.set(hide.x-200, y_start+y_distance+590, 228*4, 128);
	}
	
	@Override
	public void draw(SpriteBatch batcher, float delta) {
		
		// Nothing is drawn before setActive runs or after retreat clears the flag.
		if(active) {
		
			// background
			batcher.setColor(0,0,0,0.5f);
			batcher.draw(AssetLoader.white, 0,0,world.width, world.height);
			
			// menu
			batcher.setPackedColor(Data.color_brown);
			Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 26);
			
			// exit
			batcher.setPackedColor(Data.color_red);
			exit.draw(batcher);
			
			// text
			batcher.setColor(1,1,1,1);
			int row = 0;
			
			AssetLoader.font_shadowless_small.setColor(0,0,0,1);
			
			batcher.draw(AssetLoader.golden_fruits[0], (int)(world.width/2f)-64, y_start+row*y_distance, 128, 128);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[6], first_x, y_start+row*y_distance+text_y+100);
			
			row++;
			
			// hide ignores row and draws at the bounds set in the constructor.
			hide.draw(batcher);
			
			row++;
			
			batcher.setPackedColor(Data.color_darkbrown);
			// The negative height draws the arrow vertically mirrored, tinted dark brown; the
			// colour goes back to white right after, so the fruits are untinted.
			batcher.draw(AssetLoader.arrow[1], (int)(world.width/2f)-64, y_start+row*y_distance+52, 64, -64);
			batcher.setColor(1,1,1,1);
			// Golden fruit at 200 left of centre, normal fruit at the centre and value icon 70
			// right of it, all pulled 40 above the row.
			batcher.draw(AssetLoader.golden_fruits[2], (int)(world.width/2f)-200, y_start+row*y_distance-40, 128, 128);
			batcher.draw(AssetLoader.value, (int)(world.width/2f)+70, y_start+row*y_distance-40, 128, 128);
			batcher.draw(AssetLoader.fruits[2], (int)(world.width/2f), y_start+row*y_distance-40, 128, 128);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[7], second_x, y_start+row*y_distance+text_y+60);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[8], third_x, y_start+row*y_distance+text_y+100);
			
			row++;
			
			// These images sit 80 below the row, and the two lines under them follow at 234 and
			// 274 below it.
			batcher.draw(AssetLoader.golden_fruits[5], (int)(world.width/2f)-128, y_start+row*y_distance+80, 128, 128);
			batcher.draw(AssetLoader.golden_fruits[6], (int)(world.width/2f), y_start+row*y_distance+80, 128, 128);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[9], fourth_x, y_start+row*y_distance+text_y+180);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[10], fifth_x, y_start+row*y_distance+text_y+220);
		
		}
	}

	@Override
	public boolean touchDown(float x, float y, float fieldX, float fieldY) {
		
		// check exit and switch
		if(!exit.touchDown(x, y) && !hide.touchDown(x, y)) {
			
			// check menu
			if(menu_bounds.contains(x, y)) {
				menu_pressed = true;
			}
			
		}
		
		return true;
	}

	@Override
	public boolean tap(float x, float y, float fieldX, float fieldY) {
		
		// check exit
		if(exit.tap(x, y)) {
			world.playMenuSound();
			retreat();
		} else
		if(hide.tap(x, y)) {
			// A tap on hide plays the sound and calls press; the menu stays open.
			world.playMenuSound();
			hide.press();
		} else
		if(menu_bounds.contains(x, y)) {
			menu_pressed = false;
		} else {
			// Any tap outside the panel closes the menu.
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
			// Of the four panels, only this one plays the menu sound when exit is selected on
			// release.
			world.playMenuSound();
			retreat();
			break;
		case 2:
			break;
		default:
			switch(hide.release(x, y)) {
			case 1: // selected
				world.playMenuSound();
				hide.press();
				break;
			case 2:
				break;
			default:
				// A release outside the panel does nothing here; closing from outside happens only
				// through tap.
				if(menu_pressed) {
					menu_pressed = false;
				}
			}
		}
		
		return true;
	}

	@Override
	public void retreat() {
		
		// set active
		active = false;
		
		// The golden flag is set only if hide ends up locked; every close in this class passes
		// through retreat.
		if(hide.locked) {
			AssetLoader.setGolden(true);
		}
		
		// remove menu
		for(int i = 0; i < world.menues.size(); i++) {
			if(world.menues.get(i) == this) {
				world.menues.remove(i);
				break;
			}
		}
	}
	
	@Override
	public void changeLanguage() {
		
	}

	@Override
	public void setActive() {
		// Does not recompute text positions, unlike setActive in the other instruction panels.
		active = true;
	}

	@Override
	public boolean isActive() {
		return active;
	}

}
