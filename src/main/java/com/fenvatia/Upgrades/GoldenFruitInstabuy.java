/*
 * Offers a single-step purchase of one golden fruit, picked by ID, outside challenge mode.
 * isPurchasable opens it once golden fruits are unlocked and the fourth prestige track is far
 * enough along. purchase charges world.money, records the fruit in stats.gold_fruit_earned and
 * completes the upgrade. earned and load mark it bought without any charge.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class GoldenFruitInstabuy extends Upgrade{

	private int ID;
	
	public GoldenFruitInstabuy(int ID, Data data){
		this.ID = ID;
		price = getPrice(stage);
		price_string = data.getPriceString(price);
		price_x = 256 - 2*(int)(data.getTextLength(price_string)/4);
		size = 1;
	}
	
	@Override
	public void draw(SpriteBatch batcher, float x, float y, boolean pressed, double worm_money) {
		drawButtonFrame(batcher, x, y, (pressed && (worm_money>=price)));
		batcher.setColor(1,1,1, 1);
		batcher.draw(AssetLoader.all_worms, x+506, y, 128, 128);
		batcher.draw(AssetLoader.golden_fruits[ID], x-114, y-10, 128, 128);
		if (worm_money<price){
			drawUnavailable(batcher,x,y);
		}
	}
	
	@Override
	public void earned(){
		stage = 1;
		purchased = true;
	}
	
	@Override
	public boolean isPurchasable(GameWorld world){
		if (!world.challenge && world.stats.gold_fruit_unlocked){
			// Each ID needs current_stage above its own threshold: ID 0 needs at least 8, ID 7 at
			// least 23, and any ID above 7 at least 24.
			switch (ID){
			case 0:
				if (world.data.prestiges[3].current_stage>7){return true;}
				break;
			case 1:
				if (world.data.prestiges[3].current_stage>9){return true;}
				break;
			case 2:
				if (world.data.prestiges[3].current_stage>11){return true;}
				break;
			case 3:
				if (world.data.prestiges[3].current_stage>13){return true;}
				break;
			case 4:
				if (world.data.prestiges[3].current_stage>16){return true;}
				break;
			case 5:
				if (world.data.prestiges[3].current_stage>18){return true;}
				break;
			case 6:
				if (world.data.prestiges[3].current_stage>20){return true;}
				break;
			case 7:
				if (world.data.prestiges[3].current_stage>22){return true;}
				break;
			default:
				if (world.data.prestiges[3].current_stage>23){return true;}
				break;
			}
		}
		return false;
	}
	
	@Override
	public void load(int stage, GameWorld world){
		if (stage == 1){
			// Only a saved stage of exactly 1 counts, and any other value leaves the upgrade
			// unbought.
			world.stats.gold_fruit_earned[ID] = true;
			this.stage = stage;
			purchased = true;
		}
	}
	
	@Override
	public boolean purchase(GameWorld world){
		if (world.money >= price){
			world.stats.gold_fruit_earned[ID] = true;
			world.purchase(price);
			this.stage += 1;
			if (stage>=size){
				this.purchased = true;
			}
		}else{return false;}
		return true;
	}
	
	private double getPrice(int stage){
		// The price grows 35-fold per ID: ID 0 costs 8e17 and ID 1 costs 2.8e19.
		return 8E17*Math.pow(35, ID);
	}
	
}
