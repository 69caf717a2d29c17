/*
 * An achievement that unlocks once any single worm's accumulated value reaches a fixed profit. It
 * is always discovered with a fixed 2.5-line tab. setText builds the title from a Roman numeral of
 * the category and formats the profit, and draw uses the resulting text_x to shift the price tag,
 * dollar sign and amount together.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class WormProfitAchievement extends Achievement {
	
	private String text;
	private double profit;
	private int category;

	public WormProfitAchievement(int achievement_ID, double amount, Data data, int category){
		ID = achievement_ID;
		profit = amount;
		this.category = category;
		discovered = true;
		lines = 2.5f;
	}
	
	/**
	 * The loop does not stop at the first match, so unlock is called once for each worm at or
	 * above the profit. An empty array unlocks nothing.
	 */
	public void check(GameWorld world){
		for(int i = 0; i< world.stats.worms_value.length; i++){
			if(world.stats.worms_value[i] >= profit){
				unlock(world);
			}
		}
	}
	
	public void setText(Data data){
		title = AssetLoader.string_ACHIEVEMENTS[8] + Data.getRoman(category);
		title_x = (int)(data.getTextLength(title)/4.0f)*2;
		text = data.getPriceString(profit);
		// Half the text length rounded to an even number, minus 54. For example, length 200 gives
		// 100 - 54 = 46, moving all three price elements 46 units left.
		text_x = (int)(data.getTextLength(text)/4.0f)*2-54;
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int position, int width){
		batcher.setPackedColor(Data.color_brown);
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);
		drawTitle(batcher, width, y, title, title_x);
		batcher.setColor(1.0f,1.0f,1.0f,1.0f);
		batcher.draw(AssetLoader.price_tag, width - text_x - 166, y + 306, 128, 128);
		batcher.draw(AssetLoader.dollar, width - text_x - 124, y + 356, 64, 64);
		AssetLoader.font.draw(batcher, text, width - text_x - 22, y + 344);
		if(unlocked){
			drawType(batcher, x, y);
		} else {
			drawQuestionmark(batcher, x, y);
			batcher.setColor(0.0f,0.0f,0.0f,0.5f);
			Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
			batcher.setColor(1.0f,1.0f,1.0f,1.0f);
		}
	}
	
	public void drawType(SpriteBatch batcher, float x, float y){
		if(unlocked){
			batcher.draw(AssetLoader.price_tag, x + 18, y + 14, 128, 128);
			// Category 7's icon is drawn 72 wide and 4 units further left than the 64-wide icons
			// of the other categories.
			if(category == 7){
				batcher.draw(AssetLoader.category[category], x + 54, y + 68, 72, 64);
			}
			else batcher.draw(AssetLoader.category[category], x + 58, y + 68, 64, 64);
		} else {
			AssetLoader.font_border.draw(batcher, question, x + 42, y + 54);
		}
	}

}
