/*
 * Defines an achievement that unlocks once enough worms are sold, either of one worm type or, when
 * worm_ID is -1, of all types combined. check adds the two sale counters in world.stats and calls
 * unlock when they reach the threshold. setText builds the title and amount strings and their
 * layout offsets from Data. getLines sets the tab height and marks the entry discovered. draw and
 * drawType render the tab, then a badge whose number of worm icons follows the category, and draw
 * reads the title, text and offsets that setText fills.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class WormsSold extends Achievement
{
	/**
	 * Worm type whose sales are counted; -1 sums every type. It also indexes the per-worm stats
	 * arrays and the per-worm sprite arrays.
	 */
	private int worm_ID;
	/**
	 * Sales threshold that check compares against.
	 */
	private int amount;
	/**
	 * Tier number, shown as a Roman numeral in the title; in drawType, category n draws n+1 worm
	 * icons.
	 */
	private int category;
	
	public WormsSold(int worm_ID, int achievement_ID, int amount, Data data, GameWorld world, int category)
	{
		ID=achievement_ID;
		this.worm_ID=worm_ID;
		this.amount=amount;
		this.category=category;
		// Worm IDs -1 and 0 start discovered with the taller 2.5-line tab; the others start hidden
		// at 2.0 lines until getLines reveals them.
		if(worm_ID==-1||worm_ID==0)
		{
			discovered=true;
			lines=2.5f;
		}
		else
		{
			lines=2.0f;
		}
	}

	@Override
	public void check(GameWorld world) 
	{
		// Sales from both the sold and sold_all_time arrays add toward the same threshold.
		if(worm_ID==-1)
		{
			// This local shadows the field, so the threshold is read through this.amount below.
			// Example: arrays {10,5} and {20,0} give 35, which unlocks a threshold of 30.
			int amount=0;
			for(int i=0;i<world.stats.worms_amount_sold.length;i++)
			{
				amount+=world.stats.worms_amount_sold[i];
				amount+=world.stats.worms_amount_sold_all_time[i];
			}
			if(amount>=this.amount)
			{
				unlock(world);
			}
		}
		else
		{
			// worm_ID indexes both arrays directly, so it must be within their length. Example: 40
			// sold plus 65 all-time is 105, which meets a threshold of 100.
			if(world.stats.worms_amount_sold[worm_ID]+world.stats.worms_amount_sold_all_time[worm_ID]>=amount)
			{
				unlock(world);
			}
		}
	}
	
	@Override
	public void setText(Data data)
	{
		if(worm_ID==-1)
		{
			title=AssetLoader.string_ACHIEVEMENTS[9]+Data.getRoman(category);
			// Integer truncation happens before doubling, so the offset is about half the text
			// length, rounded down to an even number: a length of 150 gives 37*2 = 74.
			title_x=(int)(data.getTextLength(title)/4.0f)*2;
			text="; "+data.getNumberName(amount);
			// Uses the same halving as the title, minus 54. Because draw places the text at width
			// - text_x, the smaller offset moves it 54 further right.
			text_x=(int)(data.getTextLength(text)/4.0f)*2-54;
		}
		else
		{
			// The per-worm title is the worm name, then entry 10 of the achievements string table,
			// then the tier numeral.
			title=Data.getName(worm_ID)+AssetLoader.string_ACHIEVEMENTS[10]+Data.getRoman(category);
			title_x=(int)(data.getTextLength(title)/4.0f)*2;
			text="; "+data.getNumberName(amount);
			text_x=(int)(data.getTextLength(text)/4.0f)*2-54;
		}
	}
	
	@Override
	public float getLines(GameWorld world)
	{
		// && binds tighter than ||, so this reads unlocked || (!discovered && stage >= worm_ID).
		// Discovery is written back and stays set: for worm_ID 4 the tab stays at 2.0 lines on
		// stage 3 and grows to 2.5 from stage 4 on.
		if(unlocked||!discovered&&world.stage>=worm_ID)
		{
			discovered=true;
			lines=2.5f;
		}
		return lines;
	}
	
	@Override
	public void draw(SpriteBatch batcher, float x, float y, int position, int width)
	{
		batcher.setPackedColor(Data.color_brown);
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);
		// Hidden entries that are still locked show only the discover placeholder instead of the
		// title, icon and amount.
		if(!discovered&&!unlocked){drawDiscover(batcher, x, y, width);}
		else
		{
			drawTitle(batcher, width, y, title, title_x);
			batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			// The combined achievement uses the all_worms picture. A single worm uses frame 1 of
			// its worm_piece row, placed 10 units further left.
			if(worm_ID==-1){batcher.draw(AssetLoader.all_worms, width-text_x-158, y+304, 128.0f, 128.0f);}
			else{batcher.draw(AssetLoader.worm_piece[worm_ID][1], width-text_x-168, y+304, 128.0f, 128.0f);}
			AssetLoader.font.draw(batcher, text, width-text_x-28, y+344);
		}
		
		// Resets to opaque white before the badge so its sprites are not tinted by the tab colour.
		batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		if(unlocked){drawType(batcher, x, y);}
		else
		{
			drawQuestionmark(batcher, x, y);
			// Locked entries get a half-transparent black copy of the tab drawn over everything
			// drawn so far, which dims it; the colour goes back to white afterwards.
			batcher.setColor(0.0f, 0.0f, 0.0f, 0.5f);
			Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
			batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		}
	}
	
	@Override
	public void drawType(SpriteBatch batcher, float x, float y)
	{
		if(unlocked)
		{
			// For one worm type, categories 0 to 8 draw 1 to 9 copies of the 32x32 worm icon in a
			// pattern around x+62, y+62, so the centre sits at x+78, y+78. Any other category
			// draws no icons.
			if(worm_ID>=0)
			{
				switch(category)
				{
					case 0:
					{
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+62.0f, 32.0f, 32.0f);
						break;
					}
					case 1:
					{
						batcher.draw(AssetLoader.small_worms[worm_ID], x+40.0f, y+62.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+84.0f, y+62.0f, 32.0f, 32.0f);
						break;
					}
					case 2:
					{
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+40.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+40.0f, y+80.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+84.0f, y+80.0f, 32.0f, 32.0f);
						break;
					}
					case 3:
					{
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+38.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+86.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+38.0f, y+62.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+86.0f, y+62.0f, 32.0f, 32.0f);
						break;
					}
					case 4:
					{
						batcher.draw(AssetLoader.small_worms[worm_ID], x+38.0f, y+38.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+86.0f, y+38.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+38.0f, y+86.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+86.0f, y+86.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+62.0f, 32.0f, 32.0f);
						break;
					}
					case 5:
					{
						batcher.draw(AssetLoader.small_worms[worm_ID], x+46.0f, y+34.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+78.0f, y+34.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+46.0f, y+90.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+78.0f, y+90.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+30.0f, y+62.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+94.0f, y+62.0f, 32.0f, 32.0f);
						break;
					}
					case 6:
					{
						batcher.draw(AssetLoader.small_worms[worm_ID], x+46.0f, y+34.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+78.0f, y+34.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+46.0f, y+90.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+78.0f, y+90.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+30.0f, y+62.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+94.0f, y+62.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+62.0f, 32.0f, 32.0f);
						break;
					}
					case 7:
					{
						batcher.draw(AssetLoader.small_worms[worm_ID], x+22.0f, y+62.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+102.0f, y+62.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+102.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+22.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+42.0f, y+42.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+82.0f, y+82.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+42.0f, y+82.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+82.0f, y+42.0f, 32.0f, 32.0f);
						break;
					}
					case 8:
					{
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+62.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+22.0f, y+62.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+102.0f, y+62.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+102.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+62.0f, y+22.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+42.0f, y+42.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+82.0f, y+82.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+42.0f, y+82.0f, 32.0f, 32.0f);
						batcher.draw(AssetLoader.small_worms[worm_ID], x+82.0f, y+42.0f, 32.0f, 32.0f);
						break;
					}
				}
			}
			else
			{
				// The combined achievement shows the 128x128 all_worms picture with the category
				// sprite on top.
				batcher.draw(AssetLoader.all_worms, x+18.0f, y+14.0f, 128.0f, 128.0f);
				// Category 7's sprite is 72 wide instead of 64, so it starts 4 units further left;
				// both centres land on x+80.
				if(category==7)
				{
					batcher.draw(AssetLoader.category[category], x+44.0f, y+50.0f, 72.0f, 64.0f);
				}
				else
				{
					batcher.draw(AssetLoader.category[category], x+48.0f, y+50.0f, 64.0f, 64.0f);
				}
			}
		}
		else
		{
			// This branch runs only when drawType is called while locked, because draw calls it
			// only after its own unlocked check.
			AssetLoader.font_border.draw(batcher, question, x+42, y+54);
		}
	}
}
