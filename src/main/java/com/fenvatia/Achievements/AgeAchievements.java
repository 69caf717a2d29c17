/*
 * Age achievement: unlocks once the world's age stat goes past a fixed amount, and category picks
 * the title string and the letter sprite. It is discovered from construction, so it never shows
 * the hidden placeholder, and its tab is 2.5 lines tall. draw shows an hourglass with "> amount"
 * and darkens the whole tab while locked.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class AgeAchievements extends Achievement{
	private int amount; //amount of time
	private int category;

	public AgeAchievements(int achievement_ID, int amount, int category, Data data){
		super();
		this.ID = achievement_ID;
		this.amount = amount;
		this.category = category;

		discovered = true;
		lines = 2.5f;
	}
	
	public void check(GameWorld world){
		// Strictly greater than: with amount 100, an age of 100 does not unlock it, and 101 does.
		if(world.stats.age > amount){
			unlock(world);
		}
	}
	
	public void setText(Data data){
		// Categories 0 to 2 map to title entries 1 to 3.
		title = AssetLoader.string_ACHIEVEMENTS[1+category];
		title_x = (int)(data.getTextLength(title)/4f) * 2;
		
		text = "> " + String.valueOf(amount);
		// The -54 moves the text to make room for the hourglass drawn to its left. A text length
		// of 60 gives 30-54 = -24.
		text_x = (int)(data.getTextLength(text)/4f) * 2 -54;
	}
	
	public void drawType(SpriteBatch batcher, float x, float y){
		if(unlocked){
			//hourglass
			batcher.draw(AssetLoader.hourglass, x, y+12, 128, 128);

			//worms
			for(int i=0;i<3;i++)
				batcher.draw(AssetLoader.small_worms[0], x+78+i*12, y + 40, 32, 32);
			//category (sprite)
			switch(category){
			case 0:
				batcher.draw(AssetLoader.letter_l, x+78, y+72, 64, 64);
				break;
			case 1:
				batcher.draw(AssetLoader.letter_c, x+78, y+72, 64, 64);
				break;
			case 2:
				batcher.draw(AssetLoader.letter_d, x+78, y+72, 64, 64);
				break;
			}
		}else{
			AssetLoader.font_border.draw(batcher, question, x+42, y+50+4);
		}
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int position, int width){
		//background square
		batcher.setPackedColor(Data.color_brown);
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);
		
		//title + divider line
		drawTitle(batcher, width, y, title, title_x);
		batcher.setColor(1, 1, 1, 1);
		
		//text
		batcher.draw(AssetLoader.hourglass, width - text_x - 156, y + 310, 128, 128);
		AssetLoader.font.draw(batcher, text, width - text_x - 52, y + 344+4);
		batcher.setColor(1, 1, 1, 1);
		
		// The overlay comes last so that it darkens the title and text already drawn.
		if(unlocked){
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
}
