/*
 * Sells up to three size increases for the field of one worm, each with its own price. purchase
 * charges world.money, calls increaseSize on the first active field whose ID matches, resets the
 * renderer tiles and advances stage. load replays a saved stage count the same way, without
 * charging or touching tiles. After the third step the upgrade is marked bought and related
 * achievements are discovered, and purchase also unlocks the max-field achievements. Both paths
 * end by recomputing price for the next stage.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class FieldSize extends Upgrade {

	public FieldSize(int requirement,Data data){
		this.requirement = requirement;
		price = getPrice(requirement,stage);
		getString(data);
		size = 3;
	}
	
	@Override
	public void draw(SpriteBatch batcher, float x, float y, boolean pressed, double money) {
		drawButtonFrame(batcher, x, y, (pressed && (money>=price)));
		batcher.setColor(1,1,1, 1);
		batcher.draw(AssetLoader.worm_piece[requirement][1], x+506, y, 128, 128);
		batcher.draw(AssetLoader.field_icon, x-116, y-6, 128, 128);
		if (money<price){
			drawUnavailable(batcher,x,y);
		}
	}
	
	@Override
	public void load(int stage, GameWorld world){
		for (int j=0;j<stage;j++){
			for (int i=0;i<world.fields.size();i++){
				if (world.fields.get(i).active){
					if (world.fields.get(i).ID == requirement){
						world.fields.get(i).increaseSize();
						this.stage+=1;
						if (this.stage>=size){
							this.purchased = true;
							// Discovers the six achievements at the indices just below
							// achievement_SIZE.
							for (int k=0;k<6;k++){
								world.data.getAchievements().get(world.data.achievement_SIZE-(k+1)).discover();
							}
							if (requirement == 0){
								world.data.getAchievements().get(world.data.achievement_BLINDHUHN).discover();
							}else if (requirement == 14){
								world.data.getAchievements().get(world.data.achievement_FASTC21).discover();
							}
							world.data.getAchievements().get(world.data.achievement_FAST81).discover();
						}
					}
				}
			}
		}
		price = getPrice(requirement,this.stage);
		getString(world.data);
	}
	
	@Override
	public boolean purchase(GameWorld world){
		if (world.money >= price){
			for (int i=0;i<world.fields.size();i++){
				if (world.fields.get(i).active){
					if (world.fields.get(i).ID == requirement){
						world.fields.get(i).increaseSize();
						world.renderer.setTiles();
						world.purchase(price);
						this.stage+=1;
						if (this.stage>=size){
							this.purchased = true;
							if (!world.data.getAchievements().get(world.data.achievement_MAX_FIELD).unlocked){
								world.data.getAchievements().get(world.data.achievement_MAX_FIELD).unlock(world);
							}
							for (int j=0;j<6;j++){
								world.data.getAchievements().get(world.data.achievement_SIZE-(j+1)).discover();
							}
							world.data.getAchievements().get(world.data.achievement_FAST81).discover();
							if (requirement == 0){
								world.data.getAchievements().get(world.data.achievement_BLINDHUHN).discover();
							}else if (requirement == 14){
								world.data.getAchievements().get(world.data.achievement_FASTC21).discover();
							}
							// Checks every field in world.fields, active or not. The first field
							// whose size is not 9 stops the scan and withholds the all-fields
							// achievement.
							boolean all = true;
							for (int k=0;k<world.fields.size();k++){
								if (world.fields.get(k).size!=9){
									all = false;
									break;
								}
							}
							if (all){
								if (!world.data.getAchievements().get(world.data.achievement_ALL_MAX_FIELD).unlocked){
									world.data.getAchievements().get(world.data.achievement_ALL_MAX_FIELD).unlock(world);
								}
							}
						}
						price = getPrice(requirement,stage);
						getString(world.data);
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Worm 0 uses the fixed prices 100, 8e8 and 8.5e17. For other worms, stage 0 scales
	 * Data.getWormPrice by 50+2*(requirement+1), so worm 1 pays 54 worm prices, except worm 11 at
	 * a flat 1.2e17. Stages 1 and 2 recurse down to the previous worm: worm 2 at stage 1 costs
	 * 20*20*8e8 = 3.2e11, and from worm 12 on the stage-1 chain starts at 8.23e24. Any stage from
	 * 3 up returns 0.
	 */
	public static double getPrice(int requirement,int stage){
		double cost = 0;
		switch (requirement){
		case 0:
			switch (stage){
			case 0:	cost = 100;		break;
			case 1: cost = 8*Math.pow(10,8);break;
			case 2: cost = 85*Math.pow(10,16);break;
			}
			break;
		default:
			switch (stage){
			case 0:	cost = 50+(2*(requirement+1));
					if (requirement==11){
						cost = 1.2E17;
					}else{
						cost *= Data.getWormPrice(requirement);
					} break;
			case 1:	if (requirement==12){
						cost = 8.23E24;
					}else{
						cost = 20*getPrice(requirement-1,1);
					} break;
			case 2:	cost = 6.5*getPrice(requirement-1,2);break;
			}
			break;
		}
		return cost;
	}
}
