/*
 * Models a one-time upgrade that switches a worm field to automatic play. The constructor fixes
 * the price from the worm index in requirement, and draw greys the button out when money falls
 * short. Both purchase and load find the active field whose ID equals requirement, call
 * setAutoPilot on it, set world.stats.dumb and mark the upgrade bought. Only purchase charges the
 * price.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class AutoPilot extends Upgrade {

	public AutoPilot(int requirement,Data data){
		this.requirement = requirement;
		price = getPrice(requirement);
		price_string = data.getPriceString(price);
		// Shifts the price text left of 256 by about half its measured length: a length of 40
		// gives 256 - 2*10 = 236.
		price_x = 256 - 2*(int)(data.getTextLength(price_string)/4);
		size = 1;
	}
	
	@Override
	public void draw(SpriteBatch batcher, float x, float y, boolean pressed, double money) {
		// The pressed look is shown only when the press can also be paid for.
		drawButtonFrame(batcher, x, y, (pressed && (money>=price)));
		batcher.setColor(1,1,1, 1);
		batcher.draw(AssetLoader.worm_piece[requirement][1], x+506, y, 128, 128);
		batcher.draw(AssetLoader.autopilot, x-122, y, 128, 128);
		batcher.draw(AssetLoader.small_worms[requirement], x-92, y+40, 32, 32);
		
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
						world.fields.get(i).setAutoPilot();
						this.purchased = true;
						if (!world.stats.dumb){
							world.stats.dumb = true;
						}
						this.stage = 1;
					}
				}
			}
		}
	}
	
	@Override
	public boolean purchase(GameWorld world){
		if (world.money >= price){
			for (int i=0;i<world.fields.size();i++){
				if (world.fields.get(i).active){
					if (world.fields.get(i).ID == requirement){
						world.fields.get(i).setAutoPilot();
						world.purchase(price);
						this.purchased = true;
						if (!world.stats.dumb){
							world.stats.dumb = true;
						}
						this.stage = 1;
						return true;
					}
				}
			}
		}
		return false;
	}
	
	private double getPrice(int requirement){
		double cost;
		// Worm 0 costs a flat 100, and any other worm costs ten times Data.getWormPrice for its
		// index.
		switch (requirement){
		case 0:	cost = 10*10;								break;
		default: cost = 10*Data.getWormPrice(requirement);	break;
		}
		return cost;
	}
}
