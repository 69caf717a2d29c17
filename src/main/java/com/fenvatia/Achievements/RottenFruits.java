/*
 * Unlocks when wasted fruit reaches amount, counting this run plus the all-time total. It starts
 * discovered, so draw always shows the Roman-numbered title, a rotten-fruit icon and the target,
 * and calls drawType for the badge once unlocked.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class RottenFruits extends Achievement {
	private int amount;
	private int category;
	
	public RottenFruits(int achievement_ID, int amount, Data data, GameWorld world, int category) {
		this.ID = achievement_ID;
		this.amount = amount;
		this.category = category;
		discovered = true;
		
		lines = 2.5f;
	}

	public void check(GameWorld world) {
		
		// For example, 40 wasted now and 70 before gives 110, which meets a target of 100.
		if (world.stats.fruits_wasted + world.stats.all_time_fruits_wasted >= amount) {
			unlock(world);
		}
	}
	
	public void setText(Data data) {
		
		title = AssetLoader.string_ACHIEVEMENTS[16] + Data.getRoman(category);
		title_x = (int)(data.getTextLength(title) / 4f) * 2;
		
		text = "; " + data.getNumberName(amount);
		// Half the text width rounded down to an even number, minus 38 to leave room for the icon
		// drawn left of it at width - text_x - 150.
		text_x = (int)(data.getTextLength(text) / 4f) * 2 - 38;
	}

	public void drawType(SpriteBatch batcher, float x, float y) {
		if (unlocked) {
			
			batcher.draw(AssetLoader.rotten, x + 18, y + 14, 128, 128);
			
			// The category 7 badge is drawn 72 wide instead of 64, at the same spot.
			if (category == 7)
				batcher.draw(AssetLoader.category[category], x + 24, y + 80, 72, 64);
			else batcher.draw(AssetLoader.category[category], x + 24, y + 80, 64, 64);
			
			return;
		}
		
		AssetLoader.font_border.draw(batcher, question, 42 + x, 54 + y);
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int position, int width) {
		batcher.setPackedColor(Data.color_brown);
		
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);

		drawTitle(batcher, width, y, title, title_x);
		
		batcher.setColor(1f, 1f, 1f, 1f);
		
		batcher.draw(AssetLoader.rotten, width - text_x - 150, 302f + y, 128, 128);
		AssetLoader.font.draw(batcher, text, width - text_x - 10, 350f + y);
		
		if (unlocked) {
			drawType(batcher, x, y);
			return;
		}
		
		drawQuestionmark(batcher, x, y);
		
		batcher.setColor(0, 0, 0, 0.5f);
		
		Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
		
		batcher.setColor(1f, 1f, 1f, 1f);
	}
}
