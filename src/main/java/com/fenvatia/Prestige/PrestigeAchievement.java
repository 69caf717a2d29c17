/*
 * Achievement track worth 1% per applied stage, with load writing that value into
 * world.stats.achievement_upgrade. update subtracts each gain from goal and carries any surplus
 * into the next stage's price, so one call can pass several stages.
 */
package com.fenvatia.Prestige;

import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class PrestigeAchievement extends Prestige {	
	public PrestigeAchievement(Data data) {
		this.data = data;
		goal = getPrice(stage);
		setGoalString();
		setCurrents(true);
		
		size = 99;	
	}
	
	public void load(int stage, int current_stage, double goal, GameWorld world) {
		this.stage = stage;
		this.current_stage = current_stage;
		world.stats.achievement_upgrade = getValue(current_stage);
		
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
				// Full is set while stage equals size, and the increment below still runs, leaving
				// stage at size+1 as load's > size test expects.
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
	public double getPrice(int stage) { return 8E8 * (Math.pow((stage+1), 11.6f) - (Math.pow(stage, 11.6f))); }
}
