/*
 * Asks for confirmation of a hard reset with a modal panel holding a warning icon, two black
 * lines, one red line and an accept button. Touches are tried on exit, then accept, then the
 * panel. Choosing accept, by tap or by release, clears menu_pressed, unlinks the menu through
 * retreat and then calls world.hardReset(). Exit, a tap outside, or a release whose press did not
 * begin inside the panel closes it without resetting. Text positions are filled in setActive,
 * which the constructor does not call, so it must run before draw.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Custom_Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

// Confirmation for hard reset
public class Instruction_HardReset implements Menu {
	
	// status
	private boolean active;
	private boolean menu_pressed;
	
	// references
	private GameWorld world;
	
	// attributes
	private Button exit;
	/**
	 * 800 by 704 and vertically centred; with a 1080 high world it spans y 188 to 892.
	 */
	private Rectangle menu_bounds;
	
	private final int y_start;
	private final int y_distance = 126;
	
	private int first_x;
	private int second_x;
	private int third_x;
	
	private final int text_y = 54;
	
	// buttons
	private Custom_Button accept;
	
	/**
	 * Constructor
	 * @param world
	 */
	public Instruction_HardReset(GameWorld world) {
		
		// set references
		this.world = world;
		
		// exit
		exit = new Exit_Button();
		
		// menu bounds
		menu_bounds = new Rectangle((int)(world.width/2f)-400, world.height/2f-352, 400f*2, 352f*2);
		
		// exit bounds
		exit.bounds.set(menu_bounds.x+menu_bounds.width-64, menu_bounds.y-64, 128, 128);
		
		// The second argument is the length of string_TEXT 71 divided by 4, truncated and doubled,
		// the same rule used here for centring text.
		accept = new Custom_Button(AssetLoader.string_TEXT[71], (int)(world.data.getTextLength(AssetLoader.string_TEXT[71])/4f)*2, 10, 2);
		// 384 by 128 and centred horizontally, placed at the panel's y plus its height minus 224,
		// which is 480 into the 704 high panel.
		accept.bounds.set((int)(world.width/2f)-384/2, menu_bounds.y+menu_bounds.height-96-128, 384, 128);
		
		y_start = (int) menu_bounds.y+50;
		
	}
	
	@Override
	public void draw(SpriteBatch batcher, float delta) {
		
		// background
		batcher.setColor(0,0,0,0.5f);
		batcher.draw(AssetLoader.white, 0,0,world.width, world.height);
		
		// menu
		batcher.setPackedColor(Data.color_brown);
		Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 20);
		
		// exit
		batcher.setPackedColor(Data.color_red);
		// exit, and accept right after it, are drawn while the batch colour is still red.
		exit.draw(batcher);
		
		// accept
		accept.draw(batcher);
		
		// text
		batcher.setColor(1,1,1,1);
		int row = 0;
		
		batcher.draw(AssetLoader.star_cross, (int)(world.width/2f)-64, y_start+row*y_distance+30, 128, 128);
		AssetLoader.font_shadowless_small.setColor(0,0,0,1);
		// The two warning lines are 40 apart, at text_y plus 130 and plus 170 below the first row.
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[68], first_x, y_start+row*y_distance+text_y+130);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[69], second_x, y_start+row*y_distance+text_y+170);
		
		row++;
		
		// The font stays red after draw returns; the other panels set it back to black before
		// drawing their own text.
		AssetLoader.font_shadowless_small.setColor(1,0,0,1);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[70], third_x, y_start+row*y_distance+text_y+150);
	}

	@Override
	public boolean touchDown(float x, float y, float fieldX, float fieldY) {
		
		// check exit and accept
		if(!exit.touchDown(x, y) && !accept.touchDown(x, y)) {
			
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
			menu_pressed = false;
		} else
		if(accept.touchDown(x, y)) {
			// call hard reset
			world.playMenuSound();
			// A tap that accept.touchDown reports as a hit removes the menu from world.menues
			// before world.hardReset() runs.
			menu_pressed = false;
			retreat();
			world.hardReset();
		} else
		if(menu_bounds.contains(x, y)) {
			menu_pressed = false;
		} else {
			// A tap outside the panel closes the menu without resetting.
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
			switch(accept.release(x, y)) {
			case 1: // selected
				// call hard reset
				menu_pressed = false;
				// Same order as in tap, but no menu sound is played on this path.
				retreat();
				world.hardReset();
				break;
			case 2:
				break;
			default:
				if(menu_pressed) {
					menu_pressed = false;
				} else {
					// A release with no press begun inside the panel closes the menu.
					retreat();
				}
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
		
		// For example, a length of 200 gives 200 / 4 = 50, doubled to 100, so the line starts 100
		// left of the screen centre.
		first_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[68])/4f)*2;
		second_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[69])/4f)*2;
		third_x = (int)(world.width/2f) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[70])/4f)*2;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void changeLanguage() {
	}

}
