/*
 * Age track worth 1% per applied stage and capped at 300 stages; load writes the applied value
 * into world.age_multiplier, and update advances stages the same way as the achievement track.
 */
package com.fenvatia.Prestige;

import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class PrestigeAge extends Prestige {	
	public PrestigeAge(Data data) {
		this.data = data;
		goal = getPrice(stage);
		setGoalString();
		setCurrents(true);
		
		size = 299;	
	}
	
	public void setStage() {
		current_stage = stage;
		
		setCurrents(true);
	}
	
	public void load(int stage, int current_stage, double goal, GameWorld world) {
		this.stage = stage;
		this.current_stage = current_stage;
		world.age_multiplier = getValue(current_stage);
		
		if (this.stage > size) {
			this.full = true;
		}
		
		this.goal = goal;
		
		setGoalString();
		setCurrents(true);
	}
	
	public void update(double gain) {
		if (!full) {
			goal -= gain;
			
			while (goal < 0 && !full) {		
				if (stage >= size) {
					full = true;
				}
				
				stage += 1;
				setCurrents(false);
				goal += getPrice(stage);
			}
			
			setGoalString();
		}
	}
		
	public boolean purchase(GameWorld world) {
		
	
		return true;
	}
	
	public float getValue(int stage) { return stage / 100f; }
	/**
	 * Stage prices telescope, so the first n stages together cost 6.5E8 * n^9.4, and stage 0 alone
	 * costs 6.5E8.
	 */
	public double getPrice(int stage) { return 6.5E8 * (Math.pow((stage+1), 9.4f) - (Math.pow(stage, 9.4f))); }
}
