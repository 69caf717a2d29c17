/*
 * Unlock track of 24 one-time upgrades, each stage priced 1E12 * 6.8^stage. Reaching a stage
 * through update or load calls setStages, which either adds a new Prestige_Button to a five-column
 * grid in world.upgradeMenu.prestige_buttons or raises the amount of an existing entry, and retags
 * list entry 3 with the next upgrade's ID. addButtons rebuilds the same result for all earned
 * stages in one pass. draw paints the icon for a button ID, and applying stages turns on the
 * upgrade button and controller flags.
 */
package com.fenvatia.Prestige;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.Buttons.Prestige_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class PrestigeUpgrade extends Prestige {
	/**
	 * Held so that update and setStages can reach the upgrade menu without a parameter.
	 */
	private GameWorld world;
	
	public PrestigeUpgrade(Data data, GameWorld world) {
		this.data = data;
		this.world = world;
		
		// Starts at getPrice(0) = 1E12; data is assigned first because setGoalString measures text
		// with it.
		goal = getPrice(stage);
		setGoalString();
		// This track shows a fixed label rather than a value or gain.
		current = AssetLoader.string_MISC[24];
		current_half = (int)(data.getSmallTextLength(current) / 4f) * 2;
		
		// Set after the first goal string is built; the track is full once stage reaches 24.
		size = 24;
	}
	
	public void setStage() {
		current_stage = stage;
		
		// An applied stage of 4 or more enables the upgrade button and 6 or more the controller;
		// neither check clears a flag that is already on.
		if (current_stage > 3) {
			world.stats.upgrade_button = true;
		}
		if (current_stage > 5) {
			world.stats.controller = true;
		}
	}
	
	public void load(int stage, int current_stage, double goal, GameWorld world) {
		// Replays the saved stages one at a time so setStages adds each button in order; stage
		// counts up from its current value, so this expects the 0 left by the constructor.
		for (int k = 0; k < stage; k++) {
			this.stage += 1;
			
			setStages();
		}
		
		this.current_stage = current_stage;		
		this.goal = goal;
		
		if (current_stage > 3) {
			world.stats.upgrade_button = true;
		}
		if (current_stage > 5) {
			world.stats.controller = true;
		}
		// Uses >= because update marks the track full as soon as stage reaches size.
		if (this.stage >= size) {
			this.full = true;
		}
		
		setGoalString();
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int ID) {
		// Each ID picks an icon; an ID without a case, such as the 27 that entry 3 gets after the
		// last stage, draws nothing.
		switch (ID) {
			case 3:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				// Tints only the overlay digit; the setColor call that follows resets the batch to
				// white so later draws are untinted.
				batcher.setPackedColor(Data.color_yellow);
				batcher.draw(AssetLoader.fifteen, x + 64, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 4:
				batcher.draw(AssetLoader.star, x + 16, y + 12, 128, 128);
				break;
			case 5:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_orange);
				batcher.draw(AssetLoader.thirty, x + 64, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 6:
				batcher.draw(AssetLoader.button, x + 18, y + 14, 128, 128);
				break;
			// IDs 7, 13 and 18 repeat the picture of ID 3, as 11, 17 and 22 repeat ID 5 and 15, 20
			// and 24 repeat ID 9.
			case 7:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_yellow);
				batcher.draw(AssetLoader.fifteen, x + 64, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 8:
				batcher.draw(AssetLoader.speed, x + 14, y + 14, 128, 128);
				break;
			case 9:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_lightred);
				batcher.draw(AssetLoader.hour, x + 78, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 10:
				batcher.draw(AssetLoader.golden_fruits[0], x + 16, y + 10, 128, 128);
				break;
			case 11:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_orange);
				batcher.draw(AssetLoader.thirty, x + 64, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 12:
				batcher.draw(AssetLoader.golden_fruits[1], x + 16, y + 10, 128, 128);
				break;
			case 13:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_yellow);
				batcher.draw(AssetLoader.fifteen, x + 64, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 14:
				batcher.draw(AssetLoader.golden_fruits[2], x + 16, y + 10, 128, 128);
				break;
			case 15:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_lightred);
				batcher.draw(AssetLoader.hour, x + 78, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 16:
				batcher.draw(AssetLoader.golden_fruits[3], x + 16, y + 10, 128, 128);
				break;
			case 17:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_orange);
				batcher.draw(AssetLoader.thirty, x + 64, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 18:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_yellow);
				batcher.draw(AssetLoader.fifteen, x + 64, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 19:
				batcher.draw(AssetLoader.golden_fruits[4], x + 16, y + 10, 128, 128);
				break;
			case 20:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_lightred);
				batcher.draw(AssetLoader.hour, x + 78, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 21:
				batcher.draw(AssetLoader.golden_fruits[5], x + 16, y + 10, 128, 128);
				break;
			case 22:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_orange);
				batcher.draw(AssetLoader.thirty, x + 64, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 23:
				batcher.draw(AssetLoader.golden_fruits[6], x + 16, y + 10, 128, 128);
				break;
			case 24:
				batcher.draw(AssetLoader.hourglass, x, y + 14, 128, 128);		
				batcher.setPackedColor(Data.color_lightred);
				batcher.draw(AssetLoader.hour, x + 78, y + 74, 64, 64);
				batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				batcher.draw(AssetLoader.increase, x + 74, y + 24, 64, 64);
				break;
			case 25:
				batcher.draw(AssetLoader.golden_fruits[7], x + 16, y + 10, 128, 128);
				break;
			case 26:
				batcher.draw(AssetLoader.golden_fruits[8], x + 16, y + 10, 128, 128);
				break;
		}
	}
	
	/**
	 * Ignores with_current and rebuilds only the fixed label, so no percentage or gain string is
	 * made for this track.
	 */
	public void setCurrents(boolean with_current) {	
			current = AssetLoader.string_MISC[24];
			current_half = (int)(data.getSmallTextLength(current) / 4f) * 2;
	}
	
	public void update(double gain) {
		if (!full) {
			goal -= gain;
			
			while (goal < 0 && !full) {	
				// Each pass moves to the next stage, adds its price to the negative remainder and
				// updates the menu. Example: goal 1E12 and gain 9E12 leave -8E12; stage 1 adds
				// about 6.8E12 giving -1.2E12, then stage 2 adds about 4.6E13 and the loop stops.
				stage += 1;
				
				goal += getPrice(stage);
				setStages();
				
				// At 24 the track is full and any leftover is dropped by setting goal to 0.
				if (stage >= size) {
					full = true;
					goal = 0;
				}
			}
			
			setGoalString();
		}
	}
	
	private void setStages() {
		// The button added for a stage has ID stage+2, so entry 3 takes the ID of the upgrade
		// after it: after stage 1 it becomes 4.
		world.upgradeMenu.prestige_buttons.get(3).ID = stage + 3;
		int ID = 0;
		int row = 0;
		int column = 0;
		
		// stage-1 is the zero-based index of the stage just reached; addButtons holds the same
		// table indexed by k, and the two must match for load and addButtons to build the same
		// menu.
		switch (stage-1) {
			case 0:
				ID = 3;
				column = 0;
				row = 0;
				break;
			case 1:
				ID = 4;
				column = 1;
				row = 0;
				break;
			case 2:
				ID = 5;
				column = 2;
				row = 0;
				break;
			case 3:
				ID = 6;
				column = 3;
				row = 0;
				break;
			case 4:
				// Stages that add no button raise the amount of an existing entry instead: entry 4
				// for repeats of ID 3, entry 6 for repeats of ID 5 and entry 9 for repeats of ID
				// 9.
				world.upgradeMenu.prestige_buttons.get(4).amount(world.data);
				break;
			case 5:
				ID = 8;
				column = 4;
				row = 0;
				break;
			case 6:
				ID = 9;
				column = 0;
				row = 1;
				break;
			case 7:
				ID = 10;
				column = 1;
				row = 1;
				break;
			case 8:
				world.upgradeMenu.prestige_buttons.get(6).amount(world.data);
				break;
			case 9:
				ID = 12;
				column = 2;
				row = 1;
				break;
			case 10:
				world.upgradeMenu.prestige_buttons.get(4).amount(world.data);
				break;
			case 11:
				ID = 14;
				column = 3;
				row = 1;
				break;
			case 12:
				world.upgradeMenu.prestige_buttons.get(9).amount(world.data);
				break;
			case 13:
				ID = 16;
				column = 4;
				row = 1;
				break;
			case 14:
				world.upgradeMenu.prestige_buttons.get(6).amount(world.data);
				break;
			case 15:
				world.upgradeMenu.prestige_buttons.get(4).amount(world.data);
				break;
			case 16:
				// column stays 0, so this button starts the third row.
				ID = 19;
				row = 2;
				break;
			case 17:
				world.upgradeMenu.prestige_buttons.get(9).amount(world.data);
				break;
			case 18:
				ID = 21;
				column = 1;
				row = 2;
				break;
			case 19:
				world.upgradeMenu.prestige_buttons.get(6).amount(world.data);
				break;
			case 20:
				ID = 23;
				column = 2;
				row = 2;
				break;
			case 21:
				world.upgradeMenu.prestige_buttons.get(9).amount(world.data);
				break;
			case 22:
				ID = 25;
				column = 3;
				row = 2;
				break;
			case 23:
				ID = 26;
				column = 4;
				row = 2;
				break;
		}
		
		// Columns are 160 apart and rows 210 apart. Example: column 2, row 1 gives x+372,
		// y+1306.
		if (ID != 0) {
			world.upgradeMenu.prestige_buttons.add(new Prestige_Button(ID,
					world.upgradeMenu.menu_bounds.x + 52 + 160 * column,
					world.upgradeMenu.menu_bounds.y + 180 + 916 + 210
							* row));
		}
	}
	
	/**
	 * Rebuilds the menu for every earned stage without changing stage: entry 3 is retagged once
	 * from the final stage, then k walks the same zero-based indexes setStages uses, adding
	 * buttons and raising amounts in stage order.
	 */
	public void addButtons() {
		world.upgradeMenu.prestige_buttons.get(3).ID = stage + 3;
		int row;
		int column;
		
		for (int k = 0; k < stage; k++) {
			int ID = 0;
			row = 0;
			column = 0;
			
			switch (k) {
				case 0:
					ID = 3;
					column = 0;
					row = 0;
					break;
				case 1:
					ID = 4;
					column = 1;
					row = 0;
					break;
				case 2:
					ID = 5;
					column = 2;
					row = 0;
					break;
				case 3:
					ID = 6;
					column = 3;
					row = 0;
					break;
				case 4:
					world.upgradeMenu.prestige_buttons.get(4).amount(world.data);
					break;
				case 5:
					ID = 8;
					column = 4;
					row = 0;
					break;
				case 6:
					ID = 9;
					column = 0;
					row = 1;
					break;
				case 7:
					ID = 10;
					column = 1;
					row = 1;
					break;
				case 8:
					world.upgradeMenu.prestige_buttons.get(6).amount(world.data);
					break;
				case 9:
					ID = 12;
					column = 2;
					row = 1;
					break;
				case 10:
					world.upgradeMenu.prestige_buttons.get(4).amount(world.data);
					break;
				case 11:
					ID = 14;
					column = 3;
					row = 1;
					break;
				case 12:
					world.upgradeMenu.prestige_buttons.get(9).amount(world.data);
					break;
				case 13:
					ID = 16;
					column = 4;
					row = 1;
					break;
				case 14:
					world.upgradeMenu.prestige_buttons.get(6).amount(world.data);
					break;
				case 15:
					world.upgradeMenu.prestige_buttons.get(4).amount(world.data);
					break;
				case 16:
					// column keeps its reset value of 0, starting the third row.
					ID = 19;
					row = 2;
					break;
				case 17:
					world.upgradeMenu.prestige_buttons.get(9).amount(world.data);
					break;
				case 18:
					ID = 21;
					column = 1;
					row = 2;
					break;
				case 19:
					world.upgradeMenu.prestige_buttons.get(6).amount(world.data);
					break;
				case 20:
					ID = 23;
					column = 2;
					row = 2;
					break;
				case 21:
					world.upgradeMenu.prestige_buttons.get(9).amount(world.data);
					break;
				case 22:
					ID = 25;
					column = 3;
					row = 2;
					break;
				case 23:
					ID = 26;
					column = 4;
					row = 2;
					break;
			}
			
			if (ID != 0) {
				world.upgradeMenu.prestige_buttons.add(new Prestige_Button(ID,
						world.upgradeMenu.menu_bounds.x + 52 + 160 * column,
						world.upgradeMenu.menu_bounds.y + 180 + 916 + 210
								* row));
			}
		}
	}
	
	/**
	 * Each stage costs about 6.8 times the one before: 1E12 for stage 0, about 6.8E12 for stage 1
	 * and 4.6E13 for stage 2.
	 */
	public double getPrice(int stage) { return 1E12 * Math.pow(6.8f, stage); }
}
