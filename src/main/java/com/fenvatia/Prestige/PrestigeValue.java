/*
 * Global multiplier track: applied stage n is worth n+1, shown as whole numbers through
 * setCurrentsValue, and load stores it in world.global_multiplier. Gains buy stages as in the
 * other tracks, up to stage 199.
 */
package com.fenvatia.Prestige;

import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class PrestigeValue extends Prestige {
	private GameWorld world;
	
	public PrestigeValue(Data data, GameWorld world) {
		this.data = data;
		this.world = world;
		goal = getPrice(stage);
		setGoalString();
		setCurrentsValue(true);
		
		size = 198;	
	}
	
	public void load(int stage, int current_stage, double goal, GameWorld world) {
		this.stage = stage;
		this.current_stage = current_stage;
		world.global_multiplier = getValue(current_stage);
		
		if (this.stage > size) {
			this.full = true;
		}
		
		this.goal = goal;
		
		setGoalString();
		setCurrentsValue(true);
	}
	
	public void setStage() {
		current_stage = stage;		
		setCurrentsValue(true);
	}
	
	public void update(double gain) {
		if (!full) {
			goal -= gain;
			
			while (goal < 0 && !full) {		
				if (stage >= size) {
					full = true;
					
					// On filling, the achievement_EVERYPASSIVE achievement is unlocked, checked
					// first so one that is already unlocked is not unlocked again.
					if (!world.data.getAchievements().get(world.data.achievement_EVERYPASSIVE).unlocked) {		
						world.data.getAchievements().get(world.data.achievement_EVERYPASSIVE).unlock(world);
					}
				}
				
				stage += 1;
				setCurrentsValue(false);
				goal += getPrice(stage);
			}
			
			setGoalString();
		}
	}
		
	public boolean purchase(GameWorld world) {
		return true;
	}
	
	public float getValue(int stage) { return stage + 1; }
	/**
	 * The first n stages together cost 5E8 * n^10.2, so stage 0 alone costs 5E8.
	 */
	public double getPrice(int stage) { return 5E8 * (Math.pow(stage+1, 10.2f) - (Math.pow(stage, 10.2f))); }
}
