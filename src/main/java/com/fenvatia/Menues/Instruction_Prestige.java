/*
 * Shows a small modal panel that explains one item chosen by the ID passed to the constructor, as
 * an icon plus two lines of text. All positions are fixed in the constructor relative to screen
 * centre, so setActive only raises the active flag. Input runs touchDown, then tap or release,
 * sharing menu_pressed: a press that starts inside the panel is absorbed, while taps or releases
 * outside it, or on the exit button, close it through retreat. Every input handler except pan
 * returns true, so this panel consumes touches while it sits in world.menues.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Instruction_Prestige implements Menu{
	
	private boolean active;
	
	private boolean menu_pressed;
	/**
	 * Fixed at construction; selects which icon and which pair of string_TEXT lines draw shows.
	 */
	private int ID;
	
	private GameWorld world;
	
	private Button exit;
	
	private Rectangle menu_bounds;
	
	/**
	 * y_start is 68 below the panel's top edge; x_start is width/2-340, 60 inside the panel's left
	 * edge at width/2-400.
	 */
	private final int y_start;
	private final int x_start;
	
	public Instruction_Prestige(GameWorld world, int ID){
		
		this.world = world;
		this.ID = ID;
		
		exit = new Exit_Button();
		// An 800x256 panel centred on screen, the same width as the intro panel but much shorter.
		menu_bounds = new Rectangle((int) (world.width/2)-400,world.height/2-128,800,256);
		// The exit button is centred on the panel's top-right corner, half overhanging it.
		exit.bounds.set(menu_bounds.x + menu_bounds.width - 64, 
				 menu_bounds.y -64, 
				 128,128);
		
		y_start = (int) menu_bounds.y + 68; 
		x_start = (int) (world.width/2)-340; 
	}
	
	@Override
	public void draw(SpriteBatch batcher, float runTime) {

		//DRAWING BACKGROUND FOR PAUSING
		batcher.setColor(0,0,0,0.5f);
		// Dims the whole screen at 50% black before the panel is drawn.
		batcher.draw(AssetLoader.white, 0, 0, world.width, world.height); 

		batcher.setPackedColor(Data.color_brown);
		Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 6);
		batcher.setPackedColor(Data.color_red);
		exit.draw(batcher);
		
		// Resets the tint to opaque white so the icons below draw in their own colours.
		batcher.setColor(1,1,1,1);
		
		AssetLoader.font_shadowless_small.setColor(0,0,0,1);
		
		
		//DRAWING "-"
		AssetLoader.font_shadowless_small.draw(batcher, "-", 
				x_start+160, 
				y_start + 48);
		
		//drawing icons depending on the ID of the achievement
		switch(ID){
		case 0:
			batcher.draw(AssetLoader.age_bonus
					, x_start
					, y_start
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[44], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[45], x_start + 200,y_start + 70);

			break;

		case 1:
			batcher.draw(AssetLoader.trophy
					, x_start
					, y_start-10
					,128,128);
		
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[46], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[47], x_start + 200,y_start + 70);

			break;
		case 2:
			batcher.draw(AssetLoader.value
					, x_start
					, y_start-10
					,128,128);
			
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[48], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[49], x_start + 200,y_start + 70);
			break;
		case 4:

			batcher.draw(AssetLoader.star
					, x_start+16
					, y_start-10
					,128,128);
			
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[50], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[51], x_start + 200,y_start + 70);
			break;
		case 6:	
			batcher.draw(AssetLoader.button
					, x_start+14
					, y_start
					,128,128);
			
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[52], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[53], x_start + 200,y_start + 70);

			break;	
		case 8:
			batcher.draw(AssetLoader.speed
					, x_start+4
					, y_start 
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[54], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[55], x_start + 200,y_start + 70);
			break;
		case 3:	
		case 7:	
		case 13:	
		case 18:	
			batcher.draw(AssetLoader.hourglass
					, x_start 
					, y_start
					,128,128);	
			// The overlay is tinted, so the colour must go back to white before the next draw or
			// the increase arrow and later sprites keep the tint.
			batcher.setPackedColor(Data.color_yellow);
			batcher.draw(AssetLoader.fifteen
					,x_start + 64
					,y_start + 60
					,64,64);
			batcher.setColor(1,1,1,1);
			batcher.draw(AssetLoader.increase
					,x_start + 74
					,y_start + 10
					,64,64);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[58], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[59], x_start + 200,y_start + 70);
			break;
		case 5:
		case 11:
		case 17:
		case 22:
			// Same layout as the group above, with the orange thirty overlay.
			batcher.draw(AssetLoader.hourglass
					, x_start 
					, y_start
					,128,128);
			batcher.setPackedColor(Data.color_orange);
			batcher.draw(AssetLoader.thirty
					,x_start + 64
					,y_start + 60
					,64,64);
			batcher.setColor(1,1,1,1);
			batcher.draw(AssetLoader.increase
					,x_start + 74
					,y_start + 10
					,64,64);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[58], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[59], x_start + 200,y_start + 70);
			break;	
		case 9:	
		case 15:
		case 20:	
		case 24:	
			batcher.draw(AssetLoader.hourglass
					, x_start
					, y_start
					,128,128);
			batcher.setPackedColor(Data.color_lightred);
			// This overlay sits at +78 instead of +64, unlike the other two hourglass groups.
			batcher.draw(AssetLoader.hour
					,x_start + 78
					,y_start + 60
					,64,64);
			batcher.setColor(1,1,1,1);
			batcher.draw(AssetLoader.increase
					,x_start + 74
					,y_start + 10
					,64,64);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[58], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[59], x_start + 200,y_start + 70);
			break;
		case 10:
			// Fruit icons sit 8 above y_start; each following fruit case only moves to the next
			// golden_fruits index.
			batcher.draw(AssetLoader.golden_fruits[0]
					, x_start
					, y_start-8
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[56], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[57], x_start + 200,y_start + 70);

			break;
		case 12:
			batcher.draw(AssetLoader.golden_fruits[1]
					, x_start
					, y_start-8
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[56], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[57], x_start + 200,y_start + 70);

			break;
		case 14:
			batcher.draw(AssetLoader.golden_fruits[2]
					, x_start
					, y_start-8
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[56], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[57], x_start + 200,y_start + 70);

			break;
		case 16:
			batcher.draw(AssetLoader.golden_fruits[3]
					, x_start
					, y_start-8
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[56], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[57], x_start + 200,y_start + 70);

			break;
		case 19:
			batcher.draw(AssetLoader.golden_fruits[4]
					, x_start
					, y_start-8
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[56], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[57], x_start + 200,y_start + 70);

			break;
		case 21:
			batcher.draw(AssetLoader.golden_fruits[5]
					, x_start
					, y_start-8
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[56], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[57], x_start + 200,y_start + 70);

			break;
		case 23:
			batcher.draw(AssetLoader.golden_fruits[6]
					, x_start
					, y_start-8
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[56], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[57], x_start + 200,y_start + 70);

			break;
		case 25:
			batcher.draw(AssetLoader.golden_fruits[7]
					, x_start
					, y_start-8
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[56], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[57], x_start + 200,y_start + 70);

			break;
		case 26:
			batcher.draw(AssetLoader.golden_fruits[8]
					, x_start
					, y_start-8
					,128,128);

			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[56], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[57], x_start + 200,y_start + 70);

			break;
		default:
			//unknown IDs show the time bonus text without an icon
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[58], x_start + 200,y_start + 26);
			AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[59], x_start + 200,y_start + 70);
			break;
		}
	}

	/**
	 * Returns true in every branch, so a touch outside the panel is reported as handled too; only
	 * a press inside the panel sets menu_pressed.
	 */
	@Override
	public boolean touchDown(float x, float y, float game_x, float game_y) {
		
		//returns true or false depending if the obj is in bound or not
		if(exit.touchDown(x, y)){
			return true;
		}
		else if (menu_bounds.contains(x, y)){
			menu_pressed = true;
			return true;
		}
		return true;
			
			
	}

	@Override
	public boolean tap(float x, float y, float game_x, float game_y) {
		// The exit tap closes the panel before clearing the flag; a tap inside the panel keeps it
		// open, and one outside closes it.
		if(exit.tap(x, y)){
			world.playMenuSound();
			retreat();
			menu_pressed = false;
			return true;
		}
		else if(menu_bounds.contains(x, y)){
			menu_pressed = false;
			return true;
		}
		else{
			retreat();
			return true;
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

		// An exit result of 1 closes the panel and 2 just consumes the event. Otherwise, a release
		// that follows a press inside the panel only clears the flag, while any other release
		// closes the panel.
		switch(exit.release(x, y)){
		case 1:
			menu_pressed = false;
			retreat();
			return true;
		case 2:
			return true;
		default:
			if(menu_pressed){
				menu_pressed = false;
			}
			else
				retreat();
			
			return true;
		}
	}
	
	@Override
	public void retreat() {
		active = false;
		
		for(int x = 0; x< world.menues.size(); x++){
			if(world.menues.get(x) == this){
				world.menues.remove(x);
				break;
			}
		}
	}

	@Override
	public void setActive() {
		// Nothing needs laying out here, because every position is final from the constructor.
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
