/*
 * Sells eight successive fruit types shared by all worms. Each step raises stage and copies it
 * into world.fruit_stage. purchase charges the price, and load replays saved steps without
 * charging. Reaching the eighth step unlocks golden fruits and discovers related achievements.
 * purchase also shows the golden-fruit instruction menu when AssetLoader.getGolden is false and
 * unlocks the every-fruit achievement.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.Menues.Instruction_GoldenFruit;

public class NewFruit extends Upgrade {

	public NewFruit(Data data){
		price = getPrice(stage);
		getString(data);
		size = 8;
	}
	
	@Override
	public void draw(SpriteBatch batcher, float x, float y, boolean pressed, double money) {
		drawButtonFrame(batcher, x, y, (pressed && (money>=price)));
		batcher.setColor(1,1,1, 1);
		batcher.draw(AssetLoader.all_worms, x+506, y, 128, 128);
		// Shows the fruit that the next step adds, one past the current stage.
		batcher.draw(AssetLoader.fruits[stage+1], x-116, y, 128, 128);
		if (money<price){
			drawUnavailable(batcher,x,y);
		}
	}
	
	@Override
	public void load(int stage, GameWorld world){
		for (int j=0;j<stage;j++){
			this.stage+=1;
			world.fruit_stage = this.stage;
			if (this.stage>=size){
				world.stats.gold_fruit_unlocked = true;
				world.data.getAchievements().get(world.data.achievement_GOLDENFRUIT).discover();
				world.data.getAchievements().get(world.data.achievement_EVERYFRUITONCE).discover();
				this.purchased = true;
			}
		}
		price = getPrice(this.stage);
		getString(world.data);
	}
	
	@Override
	public boolean purchase(GameWorld world){
		if (world.money >= price){
			this.stage+=1;
			world.fruit_stage = stage;
			world.purchase(price);
			if (this.stage>=size){
				world.stats.gold_fruit_unlocked = true;
				if (!AssetLoader.getGolden()){
					// The menu is added to the end of world.menues and activated through the last
					// index, which is the menu just added.
					world.menues.add(new Instruction_GoldenFruit(world));
					world.menues.get(world.menues.size()-1).setActive();
				}
				world.data.getAchievements().get(world.data.achievement_GOLDENFRUIT).discover();
				// For each of the eight achievements from achievement_GOLDENFRUIT on that is
				// already unlocked, that achievement and the one after it are discovered.
				for (int i=0;i<8;i++){
					if (world.data.getAchievements().get(world.data.achievement_GOLDENFRUIT+i).unlocked){
						world.data.getAchievements().get(world.data.achievement_GOLDENFRUIT+i).discover();
						world.data.getAchievements().get(world.data.achievement_GOLDENFRUIT+i+1).discover();
					}
				}
				world.data.getAchievements().get(world.data.achievement_EVERYFRUITONCE).discover();
				this.purchased = true;
				if (!world.data.getAchievements().get(world.data.achievement_EVERYFRUIT).unlocked){
					world.data.getAchievements().get(world.data.achievement_EVERYFRUIT).unlock(world);
				}
			}
			price = getPrice(stage);
			getString(world.data);
		}else{return false;}
		return true;
	}
	
	/**
	 * Fixed table from 400 for the first fruit to 3.2e13 for the eighth; once all eight are
	 * bought, stage is 8 and the price is 0.
	 */
	private double getPrice(int stage){
		double cost;
		switch (stage){
		case 0:	cost = 400;			break;
		case 1: cost = 5E3;			break;
		case 2: cost = 8E4;			break;
		case 3: cost = 1.6E6;		break;
		case 4: cost = 36E6;		break;
		case 5: cost = 1.08E10;		break;
		case 6: cost = 2.4E11;		break;
		case 7: cost = 32E12;		break;
		default: cost = 0;			break;
		}
		return cost;
	}
}
