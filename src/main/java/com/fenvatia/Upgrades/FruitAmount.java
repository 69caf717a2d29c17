/*
 * Sells seven steps of extra fruit for one worm's field. isPurchasable gates each step by the
 * current size of that field. purchase charges the price, calls increaseFruitAmount on the first
 * matching active field and moves to the next stage, while load replays saved stages without
 * charging. Prices are built from FieldSize.getPrice, so fruit steps track the field-size costs.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class FruitAmount extends Upgrade {

	public FruitAmount(int worm_ID,Data data){
		requirement = worm_ID;
		price = getPrice(requirement,stage);
		getString(data);
		size = 7;
	}
	
	@Override
	public void draw(SpriteBatch batcher, float x, float y, boolean pressed, double money) {
		drawButtonFrame(batcher, x, y, (pressed && (money>=price)));
		batcher.setColor(1,1,1, 1);
		batcher.draw(AssetLoader.worm_piece[requirement][1], x+506, y, 128, 128);
		batcher.draw(AssetLoader.fruits_icon, x-114, y, 128, 128);
		if (money<price){
			drawUnavailable(batcher,x,y);
		}
	}
	
	@Override
	public boolean isPurchasable(GameWorld world){
		for (int i=0;i<world.fields.size();i++){
			if (world.fields.get(i).active){
				if (world.fields.get(i).ID == requirement){
					// A 3-wide field allows only the first step, a 5-wide field steps up to index
					// 2, and a 7-wide field steps up to index 4. Any other size, such as 9, allows
					// all steps, and having no active matching field gives false.
					switch (world.fields.get(i).size){
					case 3: return stage <= 0;
					case 5: return stage <= 2;
					case 7: return stage <= 4;
					}
					return true;
				}
			}
		}
		return false;
	}
	
	@Override
	public void load(int stage, GameWorld world){
		for (int j=0;j<stage;j++){
			for (int i=0;i<world.fields.size();i++){
				if (world.fields.get(i).active){
					if (world.fields.get(i).ID == requirement){
						world.fields.get(i).increaseFruitAmount();
						this.stage+=1;
						if (this.stage>=size){
							this.purchased = true;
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
						world.fields.get(i).increaseFruitAmount();
						world.purchase(price);
						this.stage+=1;
						if (this.stage>=size){
							this.purchased = true;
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
	 * Stage 0 costs 50 for worm 0 and 25 worm prices otherwise. Later stages multiply a FieldSize
	 * price by a factor that shrinks with the worm index: for worm 0, stage 1 is 100*75 = 7500 and
	 * stage 3 is 50*8e8 = 4e10. Stages from 7 up cost 0.
	 */
	private double getPrice(int requirement,int stage){
		double cost = 50;
		
		switch (stage){
		case 0:	if (requirement!=0){
						cost = Data.getWormPrice(requirement)*25;
					} break;
		case 1:	cost = (FieldSize.getPrice(requirement,0))*(75/Math.pow(1.2f,requirement));
				break;
		case 2:	cost = (FieldSize.getPrice(requirement,0))*(25000/Math.pow(1.6f,requirement));
				break;
		case 3:	cost = 50/Math.pow(1.2f,requirement)*(FieldSize.getPrice(requirement,1));
				break;
		case 4: cost = (FieldSize.getPrice(requirement,1))*(300000/Math.pow(1.92f,requirement));
				break;
		case 5:	cost = (FieldSize.getPrice(requirement,2))*(70/Math.pow(1.25f,requirement));
				break;
		case 6: cost = (FieldSize.getPrice(requirement,2))*(2500/Math.pow(1.34f,requirement));
				break;
		default: cost = 0;
				break;
		}
		return cost;
	}
}
