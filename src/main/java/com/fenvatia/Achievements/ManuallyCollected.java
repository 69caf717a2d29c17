/*
 * Unlocks once the count of manually consumed items in the world stats reaches amount. It starts
 * discovered, so draw always shows its title, icons and target, and setText must run first to fill
 * them.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class ManuallyCollected extends Achievement {
	private int amount;
	private int category;
		
	public ManuallyCollected(int achievement_ID, int amount, Data data, GameWorld world, int category) {
		this.ID = achievement_ID;
		this.amount = amount;
		this.category = category;
		
		discovered = true;
		
		lines = 2.5f;
	}
	
	public void check(GameWorld world) {
		
		if (world.stats.manually_consumed >= amount) {
			unlock(world);
		}
	}
	
	public void setText(Data data) {
		
		title = AssetLoader.string_ACHIEVEMENTS[11] + Data.getRoman(category);
		title_x = (int)(data.getTextLength(title) / 4f) * 2;
		
		text = "; " + data.getNumberName(amount);
		// Half the text width rounded down to an even number, minus 58 so the two icons drawn left
		// of the text fit.
		text_x = (int)(data.getTextLength(text) / 4f) * 2 - 58;
	}
	
	public void drawType(SpriteBatch batcher, float x, float y) {
		if (unlocked) {
			batcher.draw(AssetLoader.controller, x + 8, y + 18, 128, 128);
			// The category badge sits over the controller icon; category must index
			// AssetLoader.category.
			batcher.draw(AssetLoader.category[category], x + 68, y + 18, 64, 64);
		} else {
			AssetLoader.font_border.draw(batcher, question, 42 + x, 54 + y);
		}
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int position, int width) {
		batcher.setPackedColor(Data.color_brown);
		
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);
		
		drawTitle(batcher, width, y, title, title_x);
		
		batcher.setColor(1f, 1f, 1f, 1f);
		
		// Both icons are placed from text_x, so a longer number moves them further left along with
		// the text.
		batcher.draw(AssetLoader.fruits_achievement, width - text_x - 150, 302f + y, 128, 128);
		batcher.draw(AssetLoader.controller, width - text_x - 204, 320f + y, 128, 128);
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
