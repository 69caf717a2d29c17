/*
 * Unlocks when the profit earned so far reaches the target: the current world.profit plus the
 * all-time profit kept per field. It starts discovered. setText builds the Roman-numbered title
 * and a price string from Data.getPriceString. draw shows these with a money icon and calls
 * drawType for the tier badge once unlocked.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Profit extends Achievement {
	private double profit;
	private int category;
	
	public Profit(int achievement_ID, double amount, Data data, int category) {
		this.ID = achievement_ID;
		this.profit = amount;
		this.category = category;
		
		discovered = true;
		lines = 2.5f;
	}
	
	public void check(GameWorld world) {
		
		double all_time = 0;
		// Sums all_time_profit with one entry per field, so that array needs at least
		// fields.size() entries; with 2 fields, all_time_profit {100, 50} and profit 30, the total
		// is 180.
		for (int i = 0; i < world.fields.size(); i++) {
			all_time += world.stats.all_time_profit[i];
		}
		
		if (world.profit + all_time >= profit) {
			unlock(world);
		}
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int position, int width) {
		batcher.setPackedColor(Data.color_brown);
		
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);
		
		drawTitle(batcher, width, y, title, title_x);
		
		batcher.setColor(1f, 1f, 1f, 1f);
		
		batcher.draw(AssetLoader.money, width - text_x - 126, 304f + y, 128, 128);
		AssetLoader.font.draw(batcher, text, width - text_x - 30, 350f + y);
		
		// Locked entries keep their details but get the question mark and a half-transparent black
		// overlay.
		if (unlocked) {
			drawType(batcher, x, y);
			return;
		}
		
		drawQuestionmark(batcher, x, y);
		
		batcher.setColor(0, 0, 0, 0.5f);
		
		Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
		
		batcher.setColor(1f, 1f, 1f, 1f);
	}
	
	public void setText(Data data) {
		
		title = AssetLoader.string_ACHIEVEMENTS[0] + Data.getRoman(category);
		title_x = (int)(data.getTextLength(title) / 4f) * 2;
		
		text = data.getPriceString(profit);
		// Half the price width rounded down to an even number, minus 38 so the money icon left of
		// it fits.
		text_x = (int)(data.getTextLength(text) / 4f) * 2 - 38;
	}
	
	public void drawType(SpriteBatch batcher, float x, float y) {
		if (unlocked) {
			
			// The tier decides the pile. Categories 1 to 3 draw one money sprite in different
			// spots, 4 to 6 draw two, and 7 to 10 draw all three. Categories 8 to 10 also add one
			// to three sparkles. Category 0 or anything above 10 draws no money.
			switch (category) {
				case 1:
					batcher.draw(AssetLoader.money, x + 36, 4 + y, 128, 128);
					break;
				case 2:
					batcher.draw(AssetLoader.money, x + 10, y + 6, 128, 128);
					break;
				case 3:
					batcher.draw(AssetLoader.money, x + 52, y + 10, 128, 128);
					break;
				case 4:
					batcher.draw(AssetLoader.money, x + 36, 4 + y, 128, 128);
					batcher.draw(AssetLoader.money, x + 10, y + 6, 128, 128);
					break;
				case 5:
					batcher.draw(AssetLoader.money, x + 36, 4 + y, 128, 128);
					batcher.draw(AssetLoader.money, x + 52, y + 10, 128, 128);
					break;
				case 6:
					batcher.draw(AssetLoader.money, x + 52, y + 10, 128, 128);
					batcher.draw(AssetLoader.money, x + 10, y + 6, 128, 128);
					break;
				case 7:
					batcher.draw(AssetLoader.money, x + 36, 4 + y, 128, 128);
					batcher.draw(AssetLoader.money, x + 52, y + 10, 128, 128);
					batcher.draw(AssetLoader.money, x + 10, y + 6, 128, 128);
					break;
				case 8:
					batcher.draw(AssetLoader.money, x + 36, 4 + y, 128, 128);
					batcher.draw(AssetLoader.money, x + 52, y + 10, 128, 128);
					batcher.draw(AssetLoader.money, x + 10, y + 6, 128, 128);
					batcher.draw(AssetLoader.sparkle.getKeyFrame(0.1f), x + 26, y + 80, 32, 32);
					break;
				case 9:
					batcher.draw(AssetLoader.money, x + 36, 4 + y, 128, 128);
					batcher.draw(AssetLoader.money, x + 52, y + 10, 128, 128);
					batcher.draw(AssetLoader.money, x + 10, y + 6, 128, 128);
					batcher.draw(AssetLoader.sparkle.getKeyFrame(0.1f), x + 26, y + 80, 32, 32);
					batcher.draw(AssetLoader.sparkle.getKeyFrame(0f), x + 100, y + 26, 32, 32);
					break;
				case 10:
					batcher.draw(AssetLoader.money, x + 36, 4 + y, 128, 128);
					batcher.draw(AssetLoader.money, x + 52, y + 10, 128, 128);
					batcher.draw(AssetLoader.money, x + 10, y + 6, 128, 128);
					batcher.draw(AssetLoader.sparkle.getKeyFrame(0.1f), x + 26, y + 80, 32, 32);
					batcher.draw(AssetLoader.sparkle.getKeyFrame(0f), x + 100, y + 26, 32, 32);
					batcher.draw(AssetLoader.sparkle.getKeyFrame(0f), x + 94, y + 86, 32, 32);
					break;
			}
			
			// The trophy and its badge are drawn last, over the money.
			batcher.draw(AssetLoader.trophy, x + 16, y + 12, 128, 128);
			
			// The category 7 badge is 72 wide instead of 64 and moved 4 left, so its centre stays
			// at x+80 like the others (44+36 = 48+32).
			if (category == 7)
				batcher.draw(AssetLoader.category[category], x + 44, y + 34, 72, 64);
			else batcher.draw(AssetLoader.category[category], x + 48, y + 34, 64, 64);
			return;
		}
		
		AssetLoader.font_border.draw(batcher, question, 42 + x, 54 + y);
	}
}
