/*
 * Income achievement: unlocks once the world's global income reaches a threshold held as a double.
 * category picks the roman numeral in the title and the category sprite on the icon. It is
 * discovered from construction and uses a 2.5-line tab. setText must run before draw, which shows
 * an hourglass and money icon beside the formatted rate and darkens the tab while locked.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class IncomeAchievements extends Achievement{
	
	private double income;
	
	private int category;
	
	public IncomeAchievements(int achievement_ID, double amount, Data data, int category){
		super();
		
		this.ID = achievement_ID;
		income = amount;
		this.category = category;
		
		discovered = true;
		lines = 2.5f;
	}
	
	public void check(GameWorld world){
		// Inclusive: an income equal to the threshold unlocks it.
		if(world.global_income >= income)
			unlock(world);
	}
	
	public void setText(Data data){
		// Title string 4 followed by the category's roman numeral.
		title = AssetLoader.string_ACHIEVEMENTS[4] + Data.getRoman(category);
		title_x = (int)(data.getTextLength(title) / 4.0f) * 2;
		// The -58 makes room for the hourglass and money icons drawn to the left of the text.
		text = data.getPriceString(income) + " /s";
		text_x = (int)(data.getTextLength(text) / 4.0f) * 2 - 58;
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int position, int width){
		//background square
		batcher.setPackedColor(Data.color_brown);
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);
		
		//title + divider line
		drawTitle(batcher, width, y, title, title_x);
		
		batcher.setColor(1, 1, 1, 1);
		//meta + income text
		batcher.draw(AssetLoader.hourglass, width - text_x - 130, y + 304, 128, 128);
		batcher.draw(AssetLoader.money, width - text_x - 154, y + 312, 128, 128);
		AssetLoader.font.draw(batcher, text, width - text_x - 30, y + 350+4);
		
		if(unlocked){
			//Type
			drawType(batcher, x, y);
		}else{
			//Type
			drawQuestionmark(batcher, x, y);
			
			//black transparency overlay
			batcher.setColor(0, 0, 0, 0.5f);
			Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
			batcher.setColor(1, 1, 1, 1);
		}
	}
	
	public void drawType(SpriteBatch batcher, float x, float y){
		//Type
		if(unlocked){
			batcher.draw(AssetLoader.hourglass, x+42, y+8, 128, 128);
			batcher.draw(AssetLoader.money, x+18, y+16, 128, 128);
			
			// Category 7 is 72 px wide, so it starts 4 px further left to keep the same centre:
			// 64+36 and 68+32 both give x+100.
			if(category == 7)
				batcher.draw(AssetLoader.category[category], x+64, y+78, 72, 64);
			else
				batcher.draw(AssetLoader.category[category], x+68, y+78, 64, 64);
		}else{
			AssetLoader.font_border.draw(batcher, question, x+42, y+50+4);
		}
	}
}
