/*
 * Shared state and display logic for the prestige tracks: goal holds what is still owed toward the
 * next stage, stage counts stages earned and current_stage counts those applied. Subclasses supply
 * getPrice and getValue and drive update, load and setStage. setGoalString rebuilds the goal text
 * and then the bar, and setCurrents or setCurrentsValue build the labels from both stages. data
 * must be set before these run, since they measure text through it.
 */
package com.fenvatia.Prestige;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Prestige {
	public final int bar_size = 10;
	public Data data;
	
	public double goal = 0;
	public float progress = 0;
	public boolean full = false;
	
	public String goal_string;
	public float goal_half;
	
	public String current;
	public float current_half;
	
	public String current_sell;
	public float current_sell_half;
	
	public int stage = 0;
	public int current_stage = 0;
	
	public int size = 0;
	
	public void update(double gain) {}
	public void load(int stage, int current_stage, double goal, GameWorld world) {}
	
	/**
	 * Applies all earned stages, so the gain label built here drops to +0%.
	 */
	public void setStage() { current_stage = stage; setCurrents(true); }
	
	public void addButtons() {}
	
	public void setBar() {
		
		// Fraction of this stage's price already paid, scaled to bar_size: a price of 100 with 30
		// still owed gives 7.
		this.progress = (float) ((getPrice(stage) - goal)*bar_size / getPrice(stage));
		
		if (progress < .5f) {
			progress = 0.0f;
		}
		
		if (full) {
			progress = bar_size;
		}
	}
	
	public double getPrice(int stage) { return 0; }
	public float getValue(int stage) { return 0; }
	
	public void setGoalString() {
		if (!full) {
			goal_string = data.getPriceString(goal);
		}
		else {
			goal_string = AssetLoader.string_MISC[25];
		}
		
		// About half the measured width, truncated to an even number: a width of 37 gives 9, then
		// 18.
		goal_half = (int)(data.getSmallTextLength(goal_string) / 4f) * 2;
		
		setBar();
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int ID) {
		
	}
	
	/**
	 * with_current false skips the current-value text and rebuilds only the gain label, the
	 * difference between earned and applied stages.
	 */
	public void setCurrents(boolean with_current) {
		if (with_current) {
			current = AssetLoader.string_MISC[21] 
					+ String.valueOf(Math.round(getValue(current_stage) * 100)) + "%";
			current_half = (int)(data.getSmallTextLength(current) / 4f) * 2;
		}
		
		current_sell = "+"
				+ String.valueOf(
						Math.round(
								((getValue(stage) - getValue(current_stage)) * 100)
							)
					)
				+ "%";
		
		current_sell_half = (int)(data.getTextLength(current_sell) / 4f) * 2;
	}
	
	public void setCurrentsValue(boolean with_current) {
		if (with_current) {
			current = AssetLoader.string_MISC[21] 
					+ ";" + String.valueOf((int)(getValue(current_stage)));
			current_half = (int)(data.getSmallTextLength(current) / 4f) * 2;
		}
		
		current_sell = "+"
				+ String.valueOf(Math.round(getValue(stage)) - Math.round(getValue(current_stage)));
		
		current_sell_half = (int)(data.getTextLength(current_sell) / 4f) * 2;
	}
}
