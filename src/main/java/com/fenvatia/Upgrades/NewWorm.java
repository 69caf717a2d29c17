/*
 * Sells new worm kinds. Each purchase activates one inactive field picked at random and raises the
 * world's stage counter, and the price comes from Data.getWormPrice for the next kind. purchase
 * and load both advance stage and refresh the price and its text. Once stage reaches size, both
 * mark the upgrade purchased and discover a set of related achievements, and purchase also checks
 * the unlock conditions for several of them. load replays n earlier purchases from a saved game
 * without touching fields or money.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class NewWorm extends Upgrade {

	public NewWorm(Data data)
	{
		// stage is still 0 here, so the first offer is priced at Data.getWormPrice(1).
		price = Data.getWormPrice(stage + 1);
		getString(data);
		size = 15;			// amount and number of worms
	}
	
	public void draw(SpriteBatch batcher, float newX, float newY, boolean top_background, double money)
	{
		drawButtonFrame(batcher, newX, newY, top_background && money >= price);
		
		batcher.setColor(1f,1f,1f,1f);
		batcher.draw(AssetLoader.all_worms, newX + 506, newY, 128, 128);
		// The icon is the worm kind the next purchase adds, indexed by stage + 1.
		batcher.draw(AssetLoader.worm_piece[stage + 1][1], newX - 116, newY, 128, 128);
		
		if (money < price)
			drawUnavailable(batcher, newX, newY);
	}
	
	@Override
	public void load(int n, GameWorld world)
	{
		for (int i = 0; i < n; i++)
		{
			stage++;
			// world.stage is kept in step with this upgrade's stage so that upgrades gated by
			// requirement <= world.stage stay unlocked after loading.
			world.stage++;
			if (stage >= size)
			{
				purchased = true;
				world.data.getAchievements().get(world.data.achievement_SIZE).discover();
				world.data.getAchievements().get(world.data.achievement_ALL_MAX_FIELD).discover();
				world.data.getAchievements().get(world.data.achievement_LITTLEZOO).discover();
				world.data.getAchievements().get(world.data.achievement_SPEEDRUN2).discover();
			}
		}
		price = Data.getWormPrice(stage + 1);
		getString(world.data);
	}
	
	@Override
	public boolean purchase(GameWorld world)
	{
		if (world.money >= price)
		{
			boolean isNew = false;
			
			// Draws random indices until it finds a non-null, inactive field that world.checkNew
			// accepts; that field receives the incremented world.stage as its kind.
			while (!isNew)
			{
				int index = world.r.nextInt(world.fields.size());
				if (world.fields.get(index) != null && !world.fields.get(index).active)
					if (world.checkNew(index))
					{
						world.fields.get(index).setActive(++world.stage);
						isNew = true;
						world.renderer.setTiles();
						break;
					}
			}
			
			world.purchase(price);
			stage++;
			
			// The speed-run achievement needs the third worm bought within 600 seconds of
			// stats.start_time, either in a challenge or before any reset; the millisecond
			// difference is divided by 1000 to get seconds.
			if (stage == 3 && (world.challenge || world.stats.resets == 0) && (System.currentTimeMillis() - world.stats.start_time) / 1000f < 600f
					&& !world.data.getAchievements().get(world.data.achievement_SPEEDRUN).unlocked)
			{
				world.data.getAchievements().get(world.data.achievement_SPEEDRUN).unlock(world);
			}
			
			if (stage >= size)
			{
				purchased = true;
				world.data.getAchievements().get(world.data.achievement_SIZE).discover();
				world.data.getAchievements().get(world.data.achievement_ALL_MAX_FIELD).discover();
				world.data.getAchievements().get(world.data.achievement_LITTLEZOO).discover();
				world.data.getAchievements().get(world.data.achievement_SPEEDRUN2).discover();
				
				if (!world.data.getAchievements().get(world.data.achievement_LITTLEZOO).unlocked)
				{
					// The achievement unlocks only when the loop reaches the last index; the first
					// field whose size is not 3 breaks out before that.
					for (int i = 0; i < world.fields.size(); i++)
					{
						if (world.fields.get(i).size != 3)
						{
							break;
						}
						
						if (i == world.fields.size() - 1)
						{
							world.data.getAchievements().get(world.data.achievement_LITTLEZOO).unlock(world);
						}
					}
				}
				
				if (!world.data.getAchievements().get(world.data.achievement_EVERYWORM).unlocked)
				{
					world.data.getAchievements().get(world.data.achievement_EVERYWORM).unlock(world);
				}
				
				// Besides the 600-second limit, this requires that none of the three upgrades
				// starting at index upgrade_time has been bought.
				if (!world.data.getAchievements().get(world.data.achievement_SPEEDRUN2).unlocked && (System.currentTimeMillis() - world.stats.start_time) / 1000f < 600f
						&& world.data.getUpgrades().get(world.data.upgrade_time).stage == 0
						&& world.data.getUpgrades().get(world.data.upgrade_time + 1).stage == 0
						&& world.data.getUpgrades().get(world.data.upgrade_time + 2).stage == 0)
				{
					world.data.getAchievements().get(world.data.achievement_SPEEDRUN2).unlock(world);
				}
				
				// At the last kind the method returns here, so price, price text and bounds are
				// not recomputed.
				return true;
			}
			
			price = Data.getWormPrice(stage + 1);
			getString(world.data);
			world.newBounds();
			return true;
		}
		
		// Without enough money nothing changes.
		return false;
	}
}
