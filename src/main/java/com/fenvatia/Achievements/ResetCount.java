/*
 * Unlocks once stats.resets reaches amount. Unlike the other tiers, it starts undiscovered and
 * hides its details until unlocked. getLines recomputes the tab size from the unlocked flag on
 * each call.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class ResetCount extends Achievement {
	private int amount, category;
	
	public ResetCount(int achievement_ID, int amount, Data data, int category) {
		this.ID = achievement_ID;
		this.amount = amount;
		this.category = category;
		
		lines = 2;
	}
	
	public void check(GameWorld world) {
		
		if (world.stats.resets >= amount) {
			unlock(world);
		}
	}

	public void setText(Data data) {
		
		// The title comes straight from entry 12 plus category, with no Roman numeral, so each
		// category needs its own string.
		title = AssetLoader.string_ACHIEVEMENTS[12 + category];
		title_x = (int)(data.getTextLength(title) / 4f) * 2;
		
		text = "; " + data.getNumberName(amount);
		text_x = (int)(data.getTextLength(text) / 4f) * 2 - 58;
	}
	
	/**
	 * Gives 2.5 once unlocked, so the tab grows to fit the title and text that draw then adds, and
	 * 2 otherwise; the result is stored in lines for draw.
	 */
	public float getLines(GameWorld world) {
		if (unlocked) {
			lines = 2.5f;
		}
		else lines = 2;
		
		return lines;
	}
	
	public void drawType(SpriteBatch batcher, float x, float y) {
		if (unlocked) {
			batcher.draw(AssetLoader.sell_bonus, x + 18, y + 14, 128, 128);
			
			// Categories 0, 1 and 2 show category sprites 0, 4 and 9; any other value shows no
			// badge.
			switch (category) {
				case 0:
					batcher.draw(AssetLoader.category[0], x + 80, y + 72, 64, 64);
					break;
				case 1:
					batcher.draw(AssetLoader.category[4], x + 80, y + 72, 64, 64);
					break;
				case 2:
					batcher.draw(AssetLoader.category[9], x + 80, y + 72, 64, 64);
					break;
			}
			
		} else {
			AssetLoader.font_border.draw(batcher, question, 42 + x, 54 + y);
		}
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int position, int width) {
		batcher.setPackedColor(Data.color_brown);
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);
		batcher.setColor(1f, 1f, 1f, 1f);
		
		if (unlocked) {
			drawTitle(batcher, width, y, title, title_x);
			batcher.setColor(1f, 1f, 1f, 1f);
			batcher.draw(AssetLoader.sell_bonus, width - text_x - 164, 306f + y, 128, 128);
			AssetLoader.font.draw(batcher, text, width - text_x - 24, 350f + y);
			
			drawType(batcher, x, y);
			return;
		}
		
		// Locked: the question mark and discover prompt show, dimmed by the half-transparent
		// overlay.
		drawQuestionmark(batcher, x, y);
		drawDiscover(batcher, x, y, width);
		
		batcher.setColor(0, 0, 0, 0.5f);
		Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
		batcher.setColor(1f, 1f, 1f, 1f);
	}
}
