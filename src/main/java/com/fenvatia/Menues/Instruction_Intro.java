/*
 * Shows a modal intro instruction panel over a dimmed screen, with rows of icons and four centred
 * text lines, an exit button and an accept button. The constructor fixes the panel and button
 * layout, and setActive computes the text x positions, so it must run before draw for the text to
 * be centred. Touch events arrive as touchDown, then tap or release, sharing the menu_pressed
 * flag. Every close path goes through retreat, which removes this menu from world.menues.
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

public class Instruction_Intro implements Menu{
	
	private boolean active;
	/**
	 * Set when a touch lands inside the panel but on neither button, so release can swallow the
	 * matching lift without closing anything.
	 */
	private boolean menu_pressed;
	private GameWorld world;
	
	private Button exit;
	private Button accept;
	
	private Rectangle menu_bounds;
	
	private final int y_start;
	/**
	 * Vertical step between the rows that draw indexes with PAGE.
	 */
	private final int y_distance = 126;
	
	private final int text_y = 54;
	/**
	 * The four x fields stay 0 until setActive fills them in.
	 */
	private int first_x;
	private int second_x;
	private int third_x;
	private int fourth_x;
	
	public Instruction_Intro(GameWorld world){
		
		this.world = world;
		
		exit = new Exit_Button();
		// Centres an 800x864 panel; with a width of 1280 its left edge is 640-400=240.
		menu_bounds = new Rectangle((int) (world.width/2)-400,world.height/2-432,800,864);
		// The 128x128 exit button is centred on the panel's corner at (x+width, y), hence the -64
		// offsets.
		exit.bounds.set(menu_bounds.x + menu_bounds.width - 64, 
				 menu_bounds.y -64, 
				 128,128);
		accept = new Custom_Button("Ok!", 
				 (int) (world.data.getTextLength("Ok!") / 4)*2, 6, 2);
		accept.bounds.set(menu_bounds.x + menu_bounds.width/2 - 128, 
				 menu_bounds.y + menu_bounds.height - 192, 
				 256,		128);
		
		y_start = (int) menu_bounds.y + 50; 
	}
	
	@Override
	public void draw(SpriteBatch batcher, float runTime) {
		
		// Row index: row 0 holds the welcome icon, row 1 two text lines, row 2 stays empty and row
		// 3 holds the worm, glove and last two lines.
		int PAGE = 0;
		
		//DRAWING BACKGROUND FOR PAUSING
		batcher.setColor(0,0,0,0.5f);
		batcher.draw(AssetLoader.white, 0, 0, world.width, world.height); 
		batcher.setPackedColor(Data.color_brown);
		Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 25);
		
		batcher.setPackedColor(Data.color_red);
		exit.draw(batcher);
		accept.draw(batcher);
	
		batcher.setColor(1,1,1,1);
		
		//===============INSTRUCTIONS 1=================
		
		AssetLoader.font_shadowless_small.setColor(0,0,0,1);
		// Centred 128-wide icon, shifted 40 down from its row.
		batcher.draw(AssetLoader.welcome,(int) (world.width/2)-64,y_start + PAGE*y_distance + 40,
				128,	128);
		PAGE++;
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[26], first_x,
				 y_start + PAGE*y_distance + text_y+20);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[27], second_x, 	
				 y_start + PAGE*y_distance + text_y+60);
		
		//======================INSTRUCTIONS 2================
		
		PAGE++;
		// The second increment skips row 2, leaving a gap before the worm.
		PAGE++;
		
		
		// Body pieces sit at width/2-128, -64, 0 and +64; drawing right to left lets each piece
		// cover half of the one to its right.
		for(int xx = 3; xx >= 0;xx--){
			
			batcher.draw(AssetLoader.worm_piece[0][4], 
					(int) (world.width/2)-192+(((xx+1)*128)/2), y_start+PAGE*y_distance-40, 
					128, 	128);
		}
		
		// The head piece at width/2-192 is drawn last, so it covers the left half of the first
		// body piece.
		batcher.draw(AssetLoader.worm_piece[0][2]
				,(int) (world.width/2)-192,y_start+PAGE*y_distance-40,
				128	,	128);
		
		//drawing glove
		batcher.draw(AssetLoader.glove
				,(int) (world.width/2)-50,y_start+PAGE*y_distance+4,
				128	,	128);
	
		
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[28], third_x,
				 y_start + PAGE*y_distance + text_y+80);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[29], fourth_x, 	
				 y_start + PAGE*y_distance + text_y+120);
		
	// Nothing reads this last increment.
	PAGE++;}

	/**
	 * Exit is checked before accept, then the panel; a touch outside all three returns false.
	 */
	@Override
	public boolean touchDown(float x, float y, float game_x, float game_y) {
		
		//returns true or false depending if the obj is in bound or not
		if(exit.touchDown(x, y)){
			return true;
		}
		else if(accept.touchDown(x, y)){
			return true;
		}
		else if(menu_bounds.contains(x, y)){
			menu_pressed = true;
			return true;
		}
		
		
		else 
			return false;
			
			
	}

	@Override
	public boolean tap(float x, float y, float game_x, float game_y) {
		if(exit.tap(x, y)){
			world.playMenuSound();
			retreat();
			return true;
		}
		else if(accept.touchDown(x, y)){
			world.playMenuSound();
			menu_pressed = false;
			retreat();
			return true;
		}
		else {
			
			if(menu_bounds.contains(x, y)){
				menu_pressed = false;
				return true;
			}
			else{
				retreat();
				return false;
			}
		}
	}

	@Override
	public boolean pan(float x, float y, float game_x, float game_y) {
		
		if(active)
			return true;
		else 
			return false;
	}

	@Override
	public boolean release(float x, float y, float game_x, float game_y) {

		// A result of 1 closes the menu and 2 only consumes the event; any other value falls
		// through to the accept check.
		switch(exit.release(x, y)){
		case 1:
			menu_pressed = false;
			retreat();
			return true;
		case 2:
			return true;
		}
		
		switch(accept.release(x, y)){
		case 1:
			menu_pressed = false;
			retreat();
			return true;
		case 2:
			return true;
		default:
			if(menu_pressed){
				menu_pressed = false;
				return true;
			}
			else
				return false;
		}
	}
	
	@Override
	public void retreat() {
		
		active = false;
		// Called on every close path, so each way of dismissing the intro makes the same call.
		AssetLoader.setIntro(true);
		
		// Matches by identity and stops at the first hit, since removing shifts the later indices.
		for(int x = 0; x< world.menues.size(); x++){
			if(world.menues.get(x) == this){
				world.menues.remove(x);
				break;
			}
		}
	}

	@Override
	public void setActive() {
		active = true;
		
		// Centres each line: a small-text length of 300 gives 75*2=150, so it starts at
		// width/2-150.
		first_x = (int) (world.width/2) - (int) (world.data.getSmallTextLength(AssetLoader.string_TEXT[26])/4)*2;
		second_x = (int) (world.width/2) - (int) (world.data.getSmallTextLength(AssetLoader.string_TEXT[27])/4)*2;
		third_x = (int) (world.width/2) - (int) (world.data.getSmallTextLength(AssetLoader.string_TEXT[28])/4)*2;
		fourth_x = (int) (world.width/2) - (int) (world.data.getSmallTextLength(AssetLoader.string_TEXT[29])/4)*2;
	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void changeLanguage() {
		
	}
}
