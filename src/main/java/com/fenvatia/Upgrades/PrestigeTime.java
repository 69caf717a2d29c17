/*
 * Sells a time skip: each purchase calls world.afk with 15, 30 or 60 minutes, chosen by category
 * 0, 1 or any other value, up to four times per category. isPurchasable blocks it in challenges
 * and opens each stage only after prestiges[3].current_stage passes a threshold that rises with
 * stage. getPrice gives a fixed price per category and stage. load sets stage directly instead of
 * replaying the time skips.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class PrestigeTime extends Upgrade {

	private int category;
	
	public PrestigeTime(Data data, int category)
	{
		this.category = category;
		isExtra = true;
		
		// size is not yet set here; stage is 0, so category 0 starts at 1e6, category 1 at 1e8 and
		// any other category at 1e13.
		price = getPrice(stage);
		getString(data);
		size = 4;
	}
	
	@Override
	public boolean isPurchasable(GameWorld world)
	{
		if (world.challenge)
			return false;
		
		// Thresholds are strict: category 0 at stage 1 needs current_stage of at least 5. Once
		// stage reaches 4 no case matches and the method returns false.
		switch (category) {
			case 0:		// 15 mins
				switch (stage)
				{
				case 0:
					return world.data.prestiges[3].current_stage > 0;
				case 1:
					return world.data.prestiges[3].current_stage > 4;
				case 2:
					return world.data.prestiges[3].current_stage > 10;
				case 3:
					return world.data.prestiges[3].current_stage > 15;
				}
				break;
			case 1:		// 0.5 hour
				switch (stage)
				{
				case 0:
					return world.data.prestiges[3].current_stage > 2;
				case 1:
					return world.data.prestiges[3].current_stage > 8;
				case 2:
					return world.data.prestiges[3].current_stage > 14;
				case 3:
					return world.data.prestiges[3].current_stage > 19;
				}
				break;
			default:	// 1 hour
				switch (stage)
				{
				case 0:
					return world.data.prestiges[3].current_stage > 6;
				case 1:
					return world.data.prestiges[3].current_stage > 12;
				case 2:
					return world.data.prestiges[3].current_stage > 17;
				case 3:
					return world.data.prestiges[3].current_stage > 21;
				}
				break;
		}
		return false;
	}
	
	public void draw(SpriteBatch batcher, float newX, float newY, boolean top_background, double money)
	{
		drawButtonFrame(batcher, newX, newY, top_background && money >= price);
		
		batcher.setColor(1f,1f,1f,1f);
		batcher.draw(AssetLoader.all_worms, newX + 506, newY, 128, 128);
		batcher.draw(AssetLoader.hourglass, newX - 134, newY, 128, 128);
		batcher.draw(AssetLoader.increase, newX - 60, newY + 10, 64, 64);
		
		// The colour and numeral label the duration; the colour is reset to white afterwards so
		// later draws are not tinted.
		switch (category) {
			case 0:
				batcher.setPackedColor(Data.color_yellow);
				batcher.draw(AssetLoader.fifteen, newX - 70, newY + 60, 64, 64);
				break;
			case 1:
				batcher.setPackedColor(Data.color_orange);
				batcher.draw(AssetLoader.thirty, newX - 70, newY + 60, 64, 64);
				break;
			default:
				batcher.setPackedColor(Data.color_lightred);
				batcher.draw(AssetLoader.hour, newX - 56, newY + 60, 64, 64);
				break;
		}
		
		batcher.setColor(1f,1f,1f,1f);
		
		if (money < price)
			drawUnavailable(batcher, newX, newY);
	}
	
	@Override
	public void load(int n, GameWorld world)
	{
		stage = n;
		price = getPrice(stage);
		getString(world.data);
	}
	
	@Override
	public boolean purchase(GameWorld world)
	{
		if (world.money >= price)
		{
			stage++;
			
			world.purchase(price);
			
			// The upgrade is marked done after the fourth purchase, and getPrice(4) then returns
			// 0.
			if (stage >= size)
				purchased = true;
			
			switch (category) {
				case 0:
					// The skip length is given in seconds: 15 * 60 = 900.
					world.afk(15 * 60f, false, true);
					break;
				case 1:
					world.afk(30 * 60f, false, true);
					break;
				default:
					world.afk(60 * 60f, false, true);
					break;
			}
			
			price = getPrice(stage);
			getString(world.data);
			
			return true;
		}
		
		return false;
	}
	
	private double getPrice(int n)
	{
		// Within each category the price grows by a factor of 1000 per stage; category 1, for
		// example, goes 1e8, 1e11, 1e14, 1e17. Stages outside 0 to 3 fall through to 0.
		switch (category) {
			case 0:		// 15 mins
				switch (n)
				{
				case 0:
					return 1000000;
				case 1:
					return 1000000000;
				case 2:
					return 1000000000000.0;
				case 3:
					return 1000000000000000.0;
				}
				break;
			case 1:		// 0.5 hour
				switch (n)
				{
				case 0:
					return 100000000;
				case 1:
					return 100000000000.0;
				case 2:
					return 100000000000000.0;
				case 3:
					return 100000000000000000.0;
				}
				break;
			default:	// 1 hour
				switch (n)
				{
				case 0:
					return 10000000000000.0;
				case 1:
					return 10000000000000000.0;
				case 2:
					return 10000000000000000000.0;
				case 3:
					return 10000000000000000000000.0;
				}
				break;
		}
		return 0;
	}
}
