/*
 * Draws and drives the in-game HUD: two zoom buttons plus upgrade and menu buttons along the top,
 * a finance button and a boost-countdown button along the bottom, and a panel showing either
 * income or the selected item's value. Input arrives through touchDown, pan, tap and release, each
 * testing buttons in a fixed order and returning true on the first one that takes the event, and
 * none of them react while the control board is open. The boost countdown is seeded by
 * setBoostText and then advanced each frame by updateBoostText, which share the hour, minute and
 * second fields. setRenderer must be called before any zoom button is touched, because the zoom
 * handlers write flags on the renderer.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.Buttons.Boost_Button;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Custom_Button;
import com.fenvatia.Buttons.Finance_Button;
import com.fenvatia.Buttons.Zoom_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameRenderer;
import com.fenvatia.GameWorld.GameWorld;

public class Main_HUD implements Menu {

	
	private GameWorld world;
	private GameRenderer renderer;
	public boolean active;
	
	/**
	 * Last countdown text built by updateBoostText, in hh:mm:ss form.
	 */
	public String time; // used for boost
	private int boost_minute;
	private int boost_hour;
	private int boost_second;
	/**
	 * Zero-padded two-digit parts of the countdown, kept between ticks so only the parts that
	 * change are rebuilt.
	 */
	private String minutes;
	private String hours;
	private String seconds;
	/**
	 * Seconds left before the next one-second tick; it keeps the fractional remainder between
	 * frames.
	 */
	private float boost_timer;
	
	private Button zoom_in;
	private Button zoom_out;
	public Boost_Button boost;
	private Button finance;
	private Custom_Button upgrade;
	private Custom_Button menu;

	/**
	 * Count of consecutive alternating zoom presses; up records whether the last counted press was
	 * zoom out.
	 */
	private int updowns;
	private boolean up;
	private final String doppel = ":";
	private final String nulle = "0";
	/**
	 * abstand is the vertical margin from the top and bottom edges, and unten is the horizontal
	 * margin from the sides, chosen by screen width.
	 */
	public int abstand;
	public int unten;
	
	public Main_HUD(GameWorld World) {
	
		this.world = World;
		zoom_in = new Zoom_Button(true);
		zoom_out = new Zoom_Button(false);
		boost = new Boost_Button(world);
		finance = new Finance_Button(world);
		// The width argument is the text length divided by four, truncated, then doubled, so a
		// length of 130 gives (int)(32.5) * 2 = 64.
		upgrade = new Custom_Button(AssetLoader.string_BUTTONS[2], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[2]) / 4f) * 2,8,2);
		menu = new Custom_Button(AssetLoader.string_BUTTONS[0], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[0]) / 4f) * 2,8,2);
		active = true;
		abstand = 40;
		// The side margin must be set before setBounds, which reads it.
		if (world.width >= 1080){
			unten = 64;
		}
		else {
		unten = 48;
		}
		this.setBounds();
	}
	/**
	 * Recomputes the margin and the button rectangles after the world width or height changes.
	 */
	public void newBounds(){
		
		if (world.width >= 1080){
			unten = 64;
		}
		else {
		unten = 48;
		}
		this.setBounds();
		
	}

	public void setRenderer(GameRenderer renderer) {
		
		this.renderer = renderer;
	}

	public void setActive() {
		this.active = true;
	}
	//set Text
	public void setBoostText(float time){

		// Splits a remaining time in seconds into zero-padded hh:mm:ss, so 3725 gives 1 h, (3725 -
		// 3600) / 60 = 2 min and 5 s, shown as 01:02:05. Zero shows the plain boost label instead
		// and, while the boost help has not been seen, adds the boost instruction menu and
		// activates it.
		if (time == 0){
			boost.setText(AssetLoader.string_BUTTONS[1], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[1]) / 4f) * 2);
			if (!AssetLoader.getBoostHelp()){
				world.menues.add(new Instruction_Boost(world));
				world.menues.get(world.menues.size()-1).setActive();
			}
		}
		else{
			boost_hour = (int) (time/3600);
			boost_minute = (int) ((time - boost_hour*3600)/60);
			boost_second = (int) (time - boost_hour*3600 - boost_minute*60);
			hours = String.valueOf(boost_hour);
			if (boost_hour < 10){
				hours = nulle + String.valueOf(boost_hour);
			}
			minutes = String.valueOf(boost_minute);
			if (boost_minute < 10){
				minutes = nulle + String.valueOf(boost_minute);
			}
			seconds = String.valueOf(boost_second);
			if (boost_second < 10){
				seconds = nulle + String.valueOf(boost_second);
			}
			String test = hours + doppel + minutes + doppel + seconds;
			boost.setText(test, (int) (world.data.getTextLength(test) / 4f) * 2);
		}
		
	}
	/**
	 * Called each frame with the elapsed time. It ticks at most one second per call, when
	 * boost_timer drops below zero, then adds one second back so the remainder carries: 0.1 minus
	 * a delta of 0.3 gives -0.2, a tick, and then 0.8. It relies on setBoostText having filled the
	 * hour, minute and second fields.
	 */
	public void updateBoostText(float delta) {

		boost_timer = boost_timer - delta;
		if (boost_timer < 0){
			boost_second = boost_second - 1;
			// Borrowing: 00:05:00 becomes 00:04:59, and 01:00:00 takes an hour and becomes
			// 00:59:59.
			if(boost_second < 0){
				boost_minute = boost_minute - 1;
				if (boost_minute < 0){
					// With every unit used up, the boost ends, the button shows its label again
					// and world.income() is called; returning here skips the text rebuild below.
					if (boost_hour == 0){
						boost.setText(AssetLoader.string_BUTTONS[1], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[1]) / 4f) * 2);
						world.boost_active = false;
						if (!AssetLoader.getBoostHelp()){
							world.menues.add(new Instruction_Boost(world));
							world.menues.get(world.menues.size()-1).setActive();
						}
						world.income();
						
						return;
					}else{
						boost_hour = boost_hour - 1;
						boost_minute = 59;
						boost_second = 59;
						hours = String.valueOf(boost_hour);
						if (boost_hour < 10){
							hours = nulle + String.valueOf(boost_hour);
						}
					}
				}
				// Also reached after an hour is borrowed, where it repeats the 59 already set.
				boost_second = 59;
				minutes = String.valueOf(boost_minute);
				if (boost_minute < 10){
					minutes = nulle + String.valueOf(boost_minute);
				}
			}
			boost_timer = boost_timer + 1f;
			seconds = String.valueOf(boost_second);
			if (boost_second < 10){
				seconds = nulle + String.valueOf(boost_second);
			}
			time = hours + doppel + minutes + doppel + seconds;
			boost.setText(time, (int) (world.data.getTextLength(time) / 4f) * 2);
		}		
	}
	/**
	 * The top row sits 128 + abstand below the top edge and the bottom row sits abstand above the
	 * bottom. (int)(width/2f)*2 rounds an odd width down to even before right-aligning, so at
	 * width 1080 with unten 64 the menu and boost buttons start at x = 1080 - 64 - 320 = 696.
	 */
	private void setBounds() {

		// Zoom in sits directly to the right of zoom out, which is at the left margin.
		zoom_in.bounds.set(unten + 128, world.height - 128f - abstand, 128f,
				128f);
		zoom_out.bounds.set(unten, world.height - 128f - abstand, 128f,
				128f);
		upgrade.bounds.set((int)(world.width/2f) - 192,
				world.height - 128f - abstand, 320f,
				128f);
		menu.bounds.set((int)(world.width/2f)*2 - unten - 320, world.height - 128f - abstand, 320f,
				128f);
		finance.bounds.set(unten, abstand, 544f,
				128f);
		boost.bounds.set((int)(world.width/2f)*2 - 320 - unten, abstand, 320f,
				128f);
	}

	@Override
	public void draw(SpriteBatch batcher, float runTime) {

		// The top-row buttons are hidden while the control board is open, and the boost button is
		// hidden while a permanent boost runs.
		if (active) {
			if (!world.controlBoard.active) {

				zoom_in.draw(batcher);
				zoom_out.draw(batcher);
				upgrade.draw(batcher);
				menu.draw(batcher);
			}
			
			finance.draw(batcher);

			if(!world.permanent_boost_active){
				boost.draw(batcher, runTime);		
			}
			
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, unten, abstand + 108, 10,1);
			AssetLoader.font_shadowless_small.setColor(1, 1, 1, 1);
			// The panel shows the selected item's value while the control board is open, and the
			// world income otherwise.
			if (world.controlBoard.active) {
				AssetLoader.font_small.draw(batcher,
						world.controlBoard.parent.worm.value_string, unten+38,abstand
								+ 144);
			} else{
				AssetLoader.font_small.draw(batcher, world.income,
						unten+38,abstand
						+ 144);
			}
		}
	}

	/**
	 * A zoom press starts continuous zooming on the renderer, and a later tap or release clears
	 * the flag.
	 */
	public boolean touchDown(float screenX, float screenY, float runTime,
			float delta) {

		if (active && !world.controlBoard.active) {
			 if (upgrade.touchDown(screenX, screenY)) {
				 return true;
			} else if (zoom_in.touchDown(screenX, screenY)) {
				this.renderer.zoom_in = true;
				// ten alternating zoom presses unlock the up/down achievement
				if(up){
					up = false;
					updowns++;
					if (updowns >= 10){
						if (!world.data.getAchievements().get(world.data.achievement_UPDOWN).unlocked){
							world.data.getAchievements().get(world.data.achievement_UPDOWN).unlock(world);
						}
					}
				}
				else{
					up = false;
					updowns = 0;
				}
				return true;
			} else if (zoom_out.touchDown(screenX, screenY)) {
				this.renderer.zoom_out = true;
				if(!up){
					up = true;
					updowns++;
					if (updowns >= 10){
						if (!world.data.getAchievements().get(world.data.achievement_UPDOWN).unlocked){
							world.data.getAchievements().get(world.data.achievement_UPDOWN).unlock(world);
						}
					}
				}
				else{
					up = true;
					updowns = 0;
				}
				return true;
			} else if (menu.touchDown(screenX, screenY)) {
				return true;
			} else if (finance.touchDown(screenX, screenY)) {
				return true;
			} else if (!world.permanent_boost_active && boost.touchDown(screenX, screenY)) {
				return true;
			}
		}

		return false;
	}

	public boolean pan(float screenX, float screenY, float screenX2,
			float screenY2) {

		if (active && !world.controlBoard.active) {

			if( upgrade.pan()){
				return true;
			}
			else if (zoom_in.pan()) {
				return true;
			} else if (zoom_out.pan()) {
				return true;
			} else if (menu.pan()) {
				return true;
			} else if (finance.pan()) {
				return true;
			} else if (boost.pan()) {
				return true;
			} 
		}

		return false;
	}

	/**
	 * Each panel button toggles its menu: every menu in world.menues is retreated first, and the
	 * target is activated only if it was not already active, so a second tap closes it.
	 */
	public boolean tap(float x, float y, float runTime, float delta) {

		if (active && !world.controlBoard.active) {
			
			if (upgrade.tap(x, y)) {
				if (world.controlBoard.active) {
					world.controlBoard.retreat();
				}
				
				if (!world.upgradeMenu.active){
					closeMenues();

					world.upgradeMenu.setActive();
				}else {
					closeMenues();

				}
				
				world.playMenuSound();
				return true;
			} else if (menu.tap(x, y)) {
				if (world.controlBoard.active) {
					world.controlBoard.retreat();
				}
				if (!world.mainMenu.active) {
					closeMenues();

					world.mainMenu.setActive();
				} else {
					closeMenues();

				}
				world.playMenuSound();
				return true;
			} else if (finance.tap(x, y)) {
				if (world.controlBoard.active) {
					world.controlBoard.retreat();
				}
				if (!world.statsMenu.active) {
					closeMenues();

					world.statsMenu.setActive();
				} else {
					closeMenues();

				}
				world.playMenuSound();
				return true;
			} else if (!world.permanent_boost_active && boost.tap(x, y)) {
				if (world.controlBoard.active) {
					world.controlBoard.retreat();
				}
				if (!world.boostMenu.active) {
					closeMenues();

					world.boostMenu.setActive();
				} else {
					closeMenues();

				}
				world.playMenuSound();
				return true;
			} else if (zoom_in.tap(x, y)) {
				this.renderer.zoom_in = false;
				world.playMenuSound();
				return true;
			} else if (zoom_out.tap(x, y)) {
				this.renderer.zoom_out = false;
				world.playMenuSound();
				return true;
			}
		}

		return false;
	}

	public boolean release(float screenX, float screenY, float screenX2,
			float screenY2) {

		if (active && !world.controlBoard.active) {
			
			// The release result per button: 0 passes the event on to the next button, 1 toggles
			// that button's menu as tap does but without a sound, and 2 only consumes the event.
			// For the zoom buttons, 1 and 2 both stop zooming.
			switch (upgrade.release(screenX, screenY)) {
			case 0:
				break;
			case 1:
				if (world.controlBoard.active) {
					world.controlBoard.retreat();
				}
				
				if (!world.upgradeMenu.active){
					closeMenues();

					world.upgradeMenu.setActive();
				}else {
					closeMenues();

				}
				return true;
			case 2:
				return true;
				
			}
			switch (menu.release(screenX, screenY)) {
			case 0:
				break;
			case 1:
				if (world.controlBoard.active) {
					world.controlBoard.retreat();
				}
				if (!world.mainMenu.active){
					closeMenues();

					world.mainMenu.setActive();
				}else {
					closeMenues();

				}
				return true;
			case 2:
				return true;
			}

			switch (finance.release(screenX, screenY)) {
			case 0:
				break;
			case 1:
				if (world.controlBoard.active) {
					world.controlBoard.retreat();
				}
				if (!world.statsMenu.active){
					closeMenues();

					world.statsMenu.setActive();
				}else {
					closeMenues();

				}
				return true;
			case 2:
				return true;
			}

			if(!world.permanent_boost_active){
				switch (boost.release(screenX, screenY)) {
				case 0:
					break;
				case 1:
					if (world.controlBoard.active) {
						world.controlBoard.retreat();
					}
					if (!world.boostMenu.active) {
						closeMenues();

						world.boostMenu.setActive();
					} else {
						closeMenues();

					}
					return true;
				case 2:
					return true;
				}
			}
			
			switch (zoom_in.release(screenX, screenY)) {
			case 0:
				break;
			case 1:
				this.renderer.zoom_in = false;
				return true;
			case 2:
				this.renderer.zoom_in = false;
				return true;
			}

			switch (zoom_out.release(screenX, screenY)) {
			case 0:
				break;
			case 1:
				this.renderer.zoom_out = false;
				return true;
			case 2:
				this.renderer.zoom_out = false;
				return true;

			}
		}

		return false;
	}
	
	/**
	 * Retreats every registered menu, leaving none open before one is activated.
	 */
	private void closeMenues(){
		for (int i = 0; i < world.menues.size(); i++) {
			world.menues.get(i).retreat();
		}
	}
	/**
	 * Always reports inactive, and retreat does nothing, so the Menu interface cannot hide the
	 * HUD; its visibility is the public active field.
	 */
	@Override
	public boolean isActive() {
		return false;
	}
	@Override
	public void retreat() {
		return;
		
	}

	/**
	 * Reloads the button labels after a language switch. The boost label is skipped while a boost
	 * runs, so the countdown text is not overwritten.
	 */
	@Override
	public void changeLanguage() {

		if(!world.boost_active && !world.permanent_boost_active){
			boost.setText(AssetLoader.string_BUTTONS[1], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[1]) / 4f)*2);
		}
		menu.setText(AssetLoader.string_BUTTONS[0], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[0]) / 4f)*2);
		upgrade.setText(AssetLoader.string_BUTTONS[2],(int) (world.data.getTextLength(AssetLoader.string_BUTTONS[2]) / 4f)*2);
	}


}
