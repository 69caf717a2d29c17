/*
 * Sells a chain of length bonuses for one worm's field, with the stage count taken from
 * Data.getSize(1, requirement). Each step hands the matching active field a length value of
 * (stage+1)/100 and advances stage. purchase charges the price, while load replays saved stages
 * for free. A small percentage label beside the icon shows the value the next step would give, and
 * price, price text and label are rebuilt together after each step.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class LengthBonus extends Upgrade{

	private String small;
	private int small_x;
	
	public LengthBonus(int requirement,Data data){
		this.requirement = requirement;
		price = getPrice(stage);
		getString(data);
		getSmall(data);
		size = Data.getSize(1, requirement);
	}
	
	private void getSmall(Data data){
		// The label is the next value as a whole percent: stage 0 gives 0.01, shown as 1%.
		small = String.valueOf(Math.round(100*getValue(stage)))+"%";
		// Half the measured label width, rounded down to an even number, so the label centres on
		// x-54 when drawn.
		small_x = 2*(int)(data.getSmallTextLength(small)/4);
	}
	
	@Override
	public void draw(SpriteBatch batcher, float x, float y, boolean pressed, double worm_money) {
		drawButtonFrame(batcher, x, y, (pressed && (worm_money>=price)));
		batcher.setColor(1,1,1, 1);
		batcher.draw(AssetLoader.worm_piece[requirement][1], x+506, y, 128, 128);
		batcher.draw(AssetLoader.small_worms[requirement], x-106, y+44, 32, 32);
		batcher.draw(AssetLoader.small_worms[requirement], x-92, y+44, 32, 32);
		batcher.draw(AssetLoader.length_bonus, x-114, y-10, 128, 128);
		AssetLoader.font_shadowless_small.setColor(0, 0, 0, 1);
		AssetLoader.font_shadowless_small.draw(batcher, small, x-54-small_x, 108+y);
		
		if (worm_money<price){
			drawUnavailable(batcher,x,y);
		}
	}
	
	@Override
	public void load(int stage, GameWorld world){
		for (int j=0;j<stage;j++){
			for (int i=0;i<world.fields.size();i++){
				if (world.fields.get(i).active){
					if (world.fields.get(i).ID == requirement){
						// Passes the value of the stage being bought, before stage is raised.
						world.fields.get(i).setLengthValue(getValue(this.stage));
						this.stage+=1;
						if (this.stage>=size){
							this.purchased = true;
							// Once the last stage is reached, the method returns at once, so the
							// price and labels below are not recomputed.
							return;
						}
					}
				}
			}
		}
		price = getPrice(this.stage);
		getString(world.data);
		getSmall(world.data);
	}
	
	@Override
	public boolean purchase(GameWorld world){
		if (world.money >= price){
			for (int i=0;i<world.fields.size();i++){
				if (world.fields.get(i).active){
					if (world.fields.get(i).ID == requirement){
						world.fields.get(i).setLengthValue(getValue(stage));
						world.purchase(price);
						this.stage+=1;
						if (this.stage>=size){
							this.purchased = true;
						}
						price = getPrice(stage);
						getString(world.data);
						getSmall(world.data);
						return true;
					}
				}
			}
		}
		return false;
	}
	
	private float getValue(int stage){
		return (1+stage)/100f;
	}
	
	/**
	 * Worm 0 starts at 500 and the other worms at 65 worm prices, each multiplied per stage by a
	 * worm-specific base: worm 0 at stage 2 costs 500*32*32 = 512000. Indices outside 0-15 cost 0.
	 */
	private double getPrice(int stage){
		double cost;
		switch (requirement){
		case 0: cost = 500*Math.pow(32,stage); break;
		case 1: cost = 65*Data.getWormPrice(requirement)*Math.pow(33,stage); break;
		case 2: cost = 65*Data.getWormPrice(requirement)*Math.pow(34,stage); break;
		case 3: cost = 65*Data.getWormPrice(requirement)*Math.pow(29,stage); break;
		case 4: cost = 65*Data.getWormPrice(requirement)*Math.pow(48,stage); break;
		case 5: cost = 65*Data.getWormPrice(requirement)*Math.pow(54,stage); break;
		case 6: cost = 65*Data.getWormPrice(requirement)*Math.pow(58,stage); break;
		case 7: cost = 65*Data.getWormPrice(requirement)*Math.pow(44,stage); break;
		case 8: cost = 65*Data.getWormPrice(requirement)*Math.pow(111,stage); break;
		case 9: cost = 65*Data.getWormPrice(requirement)*Math.pow(75,stage); break;
		case 10: cost = 65*Data.getWormPrice(requirement)*Math.pow(50,stage); break;
		case 11: cost = 65*Data.getWormPrice(requirement)*Math.pow(32,stage); break;
		case 12: cost = 65*Data.getWormPrice(requirement)*Math.pow(800,stage); break;
		case 13: cost = 65*Data.getWormPrice(requirement)*Math.pow(75000,stage); break;
		case 14: cost = 65*Data.getWormPrice(requirement)*Math.pow(7000,stage); break;
		case 15: cost = 65*Data.getWormPrice(requirement)*Math.pow(500,stage); break;
		default: cost=0;break;
		}
		return cost;
	}
	
}
