/*
 * Golden-fruit achievement for one fruit_ID. It starts undiscovered with a 2-line tab. discover
 * sets discovered and makes the tab taller, to fit that fruit's requirement picture. draw has two
 * cases: question-mark placeholders while undiscovered and locked, otherwise the title, a
 * hand-placed picture of the requirement and, while still locked, a dark overlay. It does not
 * override check, so the inherited check never unlocks it, and its state changes only through the
 * unlock methods. setText must run before draw, which reads title, title_x and the text strings.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class GoldenFruitAchievement extends Achievement{
	
	private int fruit_ID;
	
	public GoldenFruitAchievement(int fruit_ID, int achievement_ID, Data data, GameWorld world){
		super();
		
		this.ID = achievement_ID;
		this.fruit_ID = fruit_ID;
		
		// The tab stays at 2 lines until discover changes it.
		lines = 2;
	}
	
	public void drawType(SpriteBatch batcher, float x, float y){
		//fruit
		if(discovered)
			batcher.draw(AssetLoader.golden_fruits[fruit_ID], x + 18, y + 10, 128, 128);
		else
			AssetLoader.font_border.draw(batcher, question, x+42, y+50+4);
	}
	
	/**
	 * Keeps a hidden achievement at 2 lines whatever lines holds.
	 */
	public float getLines(GameWorld world){
		return discovered ? lines : 2f;
	}
	
	@Override
	public void discover(){
		discovered = true;
		// Taller pictures get more lines. Fruits 1 and 4 get 4, and fruit 4 draws a second row of
		// fruits down at y+544. Fruits with no case listed get 2.5.
		switch(fruit_ID){
		case 1:
			lines = 4f;
			break;
		case 3:
			lines = 3.5f;
			break;
		case 4:
			lines = 4f;
			break;
		case 5:
			lines = 3.5f;
			break;
		case 6:
			lines = 3.2f;
			break;
		case 8:
			lines = 3.5f;
			break;
		default:
			lines = 2.5f;
			break;
		}
	}
	
	public void setText(Data data){
		// Title strings for golden fruits start at index 35, one per fruit_ID.
		title = AssetLoader.string_ACHIEVEMENTS[35 + fruit_ID];
		title_x = (int)(data.getTextLength(title)/4f) * 2;
		
		// Each case fills only the strings its draw branch prints. Fruits 4 and 6 draw no text, so
		// they set none.
		switch(fruit_ID){
		case 0:
			text = "17";
			text_second = "+";
			break;
		case 1:
			text = "5";
			break;
		case 2:
			text = "32";
			text_second = "16";
			text_third = question;
			break;
		case 3:
			text = "9";
			break;
		case 4:
			break;
		case 5:
			text = "; 2";
			break;
		case 6:
			break;
		case 7:
			text = "60";
			break;
		case 8:
			text = "48";
			text_second = "; 1";
			break;
		}
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int position, int width){
		//background square
		batcher.setPackedColor(Data.color_brown);
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);
		
		//undiscovered
		if(!discovered && !unlocked){
			batcher.setColor(1, 1, 1, 1);
			drawQuestionmark(batcher, x, y);
			drawDiscover(batcher, x, y, width);
			
			//black transparency overlay
			batcher.setColor(0, 0, 0, 0.5f);
			Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
			batcher.setColor(1, 1, 1, 1);
		}else{
		
		//title + divider line
		drawTitle(batcher, width, y, title, title_x);
		
		batcher.setColor(1, 1, 1, 1);
		//fruits "requirement"
		switch(fruit_ID){
		case 0:
			batcher.draw(AssetLoader.worm_piece[10][1], width - 282, y + 312, 128, 128);
			batcher.draw(AssetLoader.all_length, width - 92, y + 300, 128, 128);
			AssetLoader.font.draw(batcher, text, width - 52, y + 384+4);
			AssetLoader.font.draw(batcher, text_second, width + 56, y + 350+4);
			batcher.draw(AssetLoader.fruits[0], width + 94, y + 304, 128, 128);
			break;
		case 1:
			batcher.draw(AssetLoader.worm_piece[11][1], width - 274, y + 322, 128, 128);
			batcher.draw(AssetLoader.all_length, width - 272, y + 480, 128, 128);
			AssetLoader.font.draw(batcher, text, width - 220, y + 564+4);
			batcher.draw(AssetLoader.crush1, width - 52, y + 350, 256, 256);
			break;
		case 2:
			batcher.draw(AssetLoader.worm_piece[8][1], width - 312, y + 312, 128, 128);
			batcher.draw(AssetLoader.all_length, width - 172, y + 300, 128, 128);
			AssetLoader.font.draw(batcher, text, width - 132, y + 384+4);
			batcher.draw(AssetLoader.all_length, width - 16, y + 300, 128, 128);
			AssetLoader.font.draw(batcher, text_second, width + 26, y + 384+4);
			// The negative height flips the arrow vertically around the y+404 origin.
			batcher.draw(AssetLoader.arrow[1], width + 154, y + 404, 64, -64);
			break;
		case 3:
			batcher.draw(AssetLoader.worm_piece[14][1], width - 180, y + 312, 128, 128);
			batcher.draw(AssetLoader.all_length, width - 20, y + 300, 128, 128);
			AssetLoader.font.draw(batcher, text, width + 32, y + 384+4);
			batcher.draw(AssetLoader.fruits[0], width - 254, y + 460, 128, 128);
			batcher.draw(AssetLoader.star_cross, width - 254, y + 460, 128, 128);
			batcher.draw(AssetLoader.fruits[2], width - 98, y + 462, 128, 128);
			batcher.draw(AssetLoader.star_cross, width - 98, y + 462, 128, 128);
			batcher.draw(AssetLoader.fruits[7], width + 54, y + 460, 128, 128);
			batcher.draw(AssetLoader.star_cross, width + 58, y + 460, 128, 128);
			break;
		case 4:
			batcher.draw(AssetLoader.worm_piece[3][1], width - 180, y + 308, 128, 128);
			batcher.draw(AssetLoader.rotten, width - 20, y + 300, 128, 128);
			batcher.draw(AssetLoader.fruits[0], width - 308, y + 420, 128, 128);
			batcher.draw(AssetLoader.fruits[1], width - 178, y + 420, 128, 128);
			batcher.draw(AssetLoader.fruits[2], width - 20, y + 424, 128, 128);
			batcher.draw(AssetLoader.fruits[3], width + 120, y + 420, 128, 128);
			batcher.draw(AssetLoader.fruits[5], width - 310, y + 544, 128, 128);
			batcher.draw(AssetLoader.fruits[6], width - 178, y + 544, 128, 128);
			batcher.draw(AssetLoader.fruits[7], width - 20, y + 544, 128, 128);
			batcher.draw(AssetLoader.fruits[8], width + 120, y + 544, 128, 128);
			break;
		case 5:
			batcher.draw(AssetLoader.worm_piece[0][1], width - 264, y + 308, 128, 128);
			batcher.draw(AssetLoader.fruits[5], width - 310, y + 454, 128, 128);
			AssetLoader.font.draw(batcher, text, width - 180, y + 498+4);
			batcher.draw(AssetLoader.littlezoo2, width - 50, y + 322, 256, 256);
			break;
		case 6:
			batcher.draw(AssetLoader.finnish, width - 162, y + 300, 256, 256);
			break;
		case 7:
			batcher.draw(AssetLoader.worm_piece[9][1], width - 282, y + 312, 128, 128);
			batcher.draw(AssetLoader.all_length, width - 92, y + 300, 128, 128);
			AssetLoader.font.draw(batcher, text, width - 52, y + 384+4);
			batcher.draw(AssetLoader.fruits[7], width + 94, y + 304, 128, 128);
			batcher.draw(AssetLoader.star_cross, width + 98, y + 304, 128, 128);
			break;
		case 8:
			batcher.draw(AssetLoader.worm_piece[15][1], width - 322, y + 320, 128, 128);
			batcher.draw(AssetLoader.all_length, width - 176, y + 308, 128, 128);
			AssetLoader.font.draw(batcher, text, width - 134, y + 392+4);
			batcher.draw(AssetLoader.fruits_achievement, width - 286, y + 448, 128, 128);
			AssetLoader.font.draw(batcher, text_second, width - 150, y + 492+4);
			batcher.draw(AssetLoader.kiwi, width - 20, y + 322, 256, 256);
			break;
		}
		
		//Type
		drawType(batcher, x, y);
		
			// A discovered but locked achievement shows its full requirement, dimmed by the
			// overlay.
			if(!unlocked){
				//black transparency overlay
				batcher.setColor(0, 0, 0, 0.5f);
				Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
				batcher.setColor(1, 1, 1, 1);
			}
		}
		// Makes sure the colour is opaque white on both paths.
		batcher.setColor(1, 1, 1, 1);
	}
	
}
