/*
 * An achievement whose behaviour is chosen by an integer category. The constructor marks some
 * categories as discovered at the start. check unlocks categories 4, 9 and 11 from world
 * statistics. setText fills the title and number strings, and getLines and draw use discovered and
 * unlocked to pick the tab height and what is shown. draw reads the title, title_x and text
 * strings that setText fills, so setText is expected to run before the first draw.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class SpecialAchievements extends Achievement {
	
	/**
	 * Selects the branch in every switch below, and picks the title in setText at index
	 * category+17.
	 */
	private int category;

	/**
	 * Categories 4, 6, 9, 10, 11 and 13 start discovered. All other categories start hidden with a
	 * 2-line tab until discover or unlock makes getLines enlarge it.
	 */
	public SpecialAchievements(int achievement_ID, Data data, int category){
		ID = achievement_ID;
		this.category = category;
		switch(category){
		case 4:
			discovered = true;
			break;
		case 6:
			discovered = true;
			break;
		case 9:
			discovered = true;
			break;
		case 10:
			discovered = true;
			break;
		case 11:
			discovered = true;
			break;
		case 13:
			discovered = true;
			break;
		default:
			lines = 2;
			break;
		}
	}
	
	/**
	 * Once discovered, draw shows the title and icons instead of the question mark and discover
	 * prompt, and getLines returns the larger height.
	 */
	public void discover(){
		discovered = true;
	}
	
	/**
	 * Recomputes lines only when the achievement is discovered or unlocked, and stores it in the
	 * field that draw also uses. For example, category 8 gives 4.0, category 12 falls to the
	 * default of 2.5, and a hidden category keeps the 2 set by the constructor.
	 */
	public float getLines(GameWorld world){
		if(discovered || unlocked){
			switch(category){
			case 3:
				lines = 3.5f;
				break;
			case 5:
				lines = 3.5f;
				break;
			case 6:
				lines = 3.0f;
				break;
			case 7:
				lines = 3.5f;
				break;
			case 8:
				lines = 4.0f;
				break;
			case 9:
				lines = 3.5f;
				break;
			default:
				lines = 2.5f;
				break;
			}
		}
		return lines;
	}
	
	/**
	 * Only categories 4, 9 and 11 are tested here. Every other category does nothing in this
	 * method.
	 */
	public void check(GameWorld world){
		switch(category){
		case 4:
			// Needs at least 1000 wasted fruits and more wasted than consumed. For example, 1200
			// wasted with 1100 consumed unlocks, but 900 wasted never does.
			if(world.stats.fruits_consumed < world.stats.fruits_wasted && world.stats.fruits_wasted >= 1000){
				unlock(world);
			}
			break;
		case 9:
			// Profit must be strictly above one million, reached in challenge mode or before any
			// reset, and with stats.dumb false.
			if(world.profit > 1000000 && (world.challenge||world.stats.resets == 0) && !world.stats.dumb){
				unlock(world);
			}
			break;
		case 11:
			if(world.profit > 1000000 && (world.challenge || world.stats.resets == 0)){
				// unlocks only if no field other than the first one is active
				int i = 0;
				// The loop leaves i equal to the list size only if no active field has a nonzero
				// ID. A break leaves i smaller. An empty list also passes, and "first" means ID 0,
				// not index 0.
				for(; i < world.fields.size(); i++){
					if(world.fields.get(i).active && world.fields.get(i).ID != 0){
						break;
					}
				}
				if(i >= world.fields.size()){
					unlock(world);
				}
			}
			break;
		default:
			break;
		}
	}
	
	/**
	 * title_x is half the text length rounded down to an even number. For example, length 250
	 * gives (int)62.5 = 62, times 2 = 124. Categories without a case keep their previous text
	 * strings.
	 */
	public void setText(Data data){
		title = AssetLoader.string_ACHIEVEMENTS[category+17];
		title_x = (int)(data.getTextLength(title)/4.0f)*2;
		switch(category){
		case 4:
			// Shows the same 1000 threshold that check tests for category 4.
			text = "> "+data.getNumberName(1000.0);
			text_second = ">";
			break;
		case 5:
			text = "200";
			text_second = "1";
			text_third = "; 8";
			break;
		case 8:
			text = "10";
			break;
		case 9:
			// Shows the same one-million threshold that check uses for categories 9 and 11.
			text = data.getPriceString(1000000);
			break;
		case 10:
			text = "10m";
			break;
		case 11:
			text = data.getPriceString(1000000);
			break;
		case 12:
			text = "10m";
			break;
		case 13:
			text = "9";
			text_second = "= 8";
			break;
		case 14:
			text = "14";
			text_second = "81";
			break;
		case 15:
			text = "81";
			text_second = "< 200";
			break;
		}
	}
	
	/**
	 * Always draws the brown tab first. A hidden achievement gets a question mark, a discover
	 * prompt and a half-transparent black overlay. A discovered but locked one shows its icons and
	 * then the same overlay. An unlocked one shows its icons plus the type icon. Horizontal
	 * positions are offsets from width, not from x.
	 */
	public void draw(SpriteBatch batcher, float x, float y, int position, int width){
		batcher.setPackedColor(Data.color_brown);
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);
		if(!discovered && !unlocked){
			drawQuestionmark(batcher, x, y);
			drawDiscover(batcher, x, y, width);
			// The second tab draw, flagged true and tinted half-transparent black, darkens the tab
			// to mark it as unavailable.
			batcher.setColor(0.0f,0.0f,0.0f,0.5f);
			Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
			// Resets the tint so later sprites in the same batch are not drawn darkened.
			batcher.setColor(1.0f,1.0f,1.0f,1.0f);
		} else {
			drawTitle(batcher, width, y, title, title_x);
			// Clears the brown packed colour set for the tab, so icons and text draw untinted.
			batcher.setColor(1.0f,1.0f,1.0f,1.0f);
			switch(category){
			default:
				break;
			case 0:
				batcher.draw(AssetLoader.all_unlocked, width - 150, y + 310, 128, 128);
				batcher.draw(AssetLoader.achieved, width - 40, y + 310, 128, 128);
				break;
			case 1:
				batcher.draw(AssetLoader.all_fruits, width - 150, y + 310, 128, 128);
				batcher.draw(AssetLoader.achieved, width - 40, y + 310, 128, 128);
				break;
			case 2:
				batcher.draw(AssetLoader.achieve_max, width - 96, y + 310, 128, 128);
				break;
			case 3:
				batcher.draw(AssetLoader.big_zoo, width - 156, y + 316, 256, 256);
				break;
			case 4:
				batcher.draw(AssetLoader.rotten, width - 330, y + 310, 128, 128);
				batcher.draw(AssetLoader.rotten, width - 30, y + 310, 128, 128);
				batcher.draw(AssetLoader.fruits_achievement, width + 128, y + 310, 128, 128);
				AssetLoader.font.draw(batcher, text, width - 200, y + 354);
				AssetLoader.font.draw(batcher, text_second, width + 96, y + 354);
				break;
			case 5:
				batcher.draw(AssetLoader.achieve_max, width - 288, y + 306, 128, 128);
				AssetLoader.font.draw(batcher, text, width - 140, y + 480);
				AssetLoader.font.draw(batcher, text_second, width + 152, y + 378);
				AssetLoader.font.draw(batcher, text_third, width + 108, y + 480);
				batcher.draw(AssetLoader.worm_piece[0][1], width - 96, y + 308, 128, 128);
				for(int i = 0; i < 5; i++){
					batcher.draw(AssetLoader.small_worms[0], width + 106 + 18 * i, y + 302, 32, 32);
				}
				batcher.draw(AssetLoader.fruits_achievement, width - 20, y + 436, 128, 128);
				batcher.draw(AssetLoader.hourglass, width - 238, y + 442, 128, 128);
				batcher.draw(AssetLoader.length_ach, width + 94, y + 268, 128, 128);
				break;
			case 6:
				batcher.draw(AssetLoader.glove, width - 174, y + 392, 128, 128);
				batcher.draw(AssetLoader.glove, width + 6, y + 392, 128, 128);
				batcher.draw(AssetLoader.plus, width + 26, y + 328, 64, 64);
				batcher.draw(AssetLoader.minus, width - 154, y + 328, 64, 64);
				break;
			case 7:
				batcher.draw(AssetLoader.littlezoo2, width - 158, y + 318, 256, 256);
				break;
			case 8:
				batcher.draw(AssetLoader.all_length, width - 94, y + 412, 128, 128);
				AssetLoader.font.draw(batcher, text, width - 52, y + 494);
				batcher.draw(AssetLoader.fruits[0], width - 328, y + 536, 128, 128);
				batcher.draw(AssetLoader.fruits[1], width - 216, y + 532, 128, 128);
				batcher.draw(AssetLoader.fruits[2], width - 274, y + 296, 128, 128);
				batcher.draw(AssetLoader.fruits[3], width - 160, y + 292, 128, 128);
				batcher.draw(AssetLoader.fruits[4], width - 30, y + 294, 128, 128);
				batcher.draw(AssetLoader.fruits[5], width + 90, y + 292, 128, 128);
				batcher.draw(AssetLoader.fruits[6], width + 22, y + 538, 128, 128);
				batcher.draw(AssetLoader.fruits[7], width + 122, y + 538, 128, 128);
				batcher.draw(AssetLoader.fruits[8], width - 92, y + 540, 128, 128);
				break;
			case 9:
				batcher.draw(AssetLoader.money, width - 288, y + 306, 128, 128);
				AssetLoader.font.draw(batcher, text, width - 186, y + 350);
				batcher.draw(AssetLoader.autopilot, width, y + 436, 128, 128);
				batcher.draw(AssetLoader.star_cross, width + 4, y + 442, 128, 128);
				batcher.draw(AssetLoader.controller, width - 200, y + 442, 128, 128);
				batcher.draw(AssetLoader.star_cross, width - 200, y + 440, 128, 128);
				batcher.draw(AssetLoader.star, width + 84, y + 304, 128, 128);
				break;
			case 10:
				batcher.draw(AssetLoader.worm_piece[3][1], width - 272, y + 308, 128, 128);
				AssetLoader.font.draw(batcher, text, width - 34, y + 350);
				batcher.draw(AssetLoader.hourglass, width - 130, y + 314, 128, 128);
				batcher.draw(AssetLoader.star, width + 84, y + 304, 128, 128);
				break;
			case 11:
				batcher.draw(AssetLoader.worm_piece[1][1], width - 332, y + 312, 128, 128);
				batcher.draw(AssetLoader.star_cross, width - 330, y + 302, 128, 128);
				AssetLoader.font.draw(batcher, text, width - 104, y + 350);
				batcher.draw(AssetLoader.money, width - 200, y + 304, 128, 128);
				batcher.draw(AssetLoader.star, width + 128, y + 304, 128, 128);
				break;
			case 12:
				AssetLoader.font.draw(batcher, text, width - 120, y + 350);
				batcher.draw(AssetLoader.hourglass, width - 218, y + 314, 128, 128);
				batcher.draw(AssetLoader.all_unlocked, width + 18, y + 310, 128, 128);
				break;
			case 13:
				AssetLoader.font.draw(batcher, text_second, width - 120, y + 350);
				batcher.draw(AssetLoader.hourglass, width - 218, y + 314, 128, 128);
				batcher.draw(AssetLoader.all_length, width + 18, y + 300, 128, 128);
				AssetLoader.font.draw(batcher, text, width + 72, y + 384);
				break;
			case 14:
				batcher.draw(AssetLoader.speed_pure, width - 242, y + 282, 128, 128);
				AssetLoader.font.draw(batcher, text, width - 200, y + 390);
				batcher.draw(AssetLoader.worm_piece[14][1], width - 96, y + 308, 128, 128);
				batcher.draw(AssetLoader.all_length, width + 58, y + 300, 128, 128);
				AssetLoader.font.draw(batcher, text_second, width + 102, y + 384);
				break;
			case 15:
				AssetLoader.font.draw(batcher, text_second, width - 130, y + 350);
				batcher.draw(AssetLoader.hourglass, width - 228, y + 314, 128, 128);
				batcher.draw(AssetLoader.all_length, width + 38, y + 300, 128, 128);
				AssetLoader.font.draw(batcher, text, width + 82, y + 384);
				break;
			case 16:
				batcher.draw(AssetLoader.everyupgrade, width - 158, y + 312, 128, 128);
				batcher.draw(AssetLoader.achieved, width - 30, y + 308, 128, 128);
				break;
			case 17:
				batcher.draw(AssetLoader.reset, width - 158, y + 314, 128, 128);
				batcher.draw(AssetLoader.achieved, width - 30, y + 308, 128, 128);
				break;
			}
			// Only unlocked achievements get their type icon. A discovered but locked one keeps
			// the question mark and the dark overlay over its shown content.
			if(unlocked){
				drawType(batcher, x, y);
			} else {
				drawQuestionmark(batcher, x, y);
				batcher.setColor(0.0f,0.0f,0.0f,0.5f);
				Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
				batcher.setColor(1.0f,1.0f,1.0f,1.0f);
			}
		}
	}
	
	/**
	 * Draws the small icon at the tab's left corner, offset from x. Categories without a case draw
	 * nothing. The else branch prints the question string when the method is called while the
	 * achievement is still locked, since draw calls it only after unlocking.
	 */
	public void drawType(SpriteBatch batcher, float x, float y){
		if(unlocked){
			switch(category){
			default:
				break;
			case 0:
				batcher.draw(AssetLoader.all_unlocked, x + 16, y + 14, 128, 128);
				break;
			case 1:
				batcher.draw(AssetLoader.all_fruits, x + 16, y + 12, 128, 128);
				break;
			case 2:
				batcher.draw(AssetLoader.achieve_max, x + 16, y + 12, 128, 128);
				break;
			case 3:
				batcher.draw(AssetLoader.achieve_all, x + 16, y + 12, 128, 128);
				break;
			case 4:
				batcher.draw(AssetLoader.rotten, x + 18, y + 16, 128, 128);
				batcher.draw(AssetLoader.increase, x + 74, y + 36, 64, 64);
				break;
			case 5:
				batcher.draw(AssetLoader.blindfold, x + 16, y + 18, 128, 128);
				break;
			case 6:
				batcher.draw(AssetLoader.updown, x + 16, y + 16, 128, 128);
				break;
			case 7:
				batcher.draw(AssetLoader.littlezoo, x + 16, y + 16, 128, 128);
				break;
			case 8:
				batcher.draw(AssetLoader.tuttifrutti, x + 16, y + 18, 128, 128);
				break;
			case 9:
				batcher.draw(AssetLoader.controller, x + 18, y + 14, 128, 128);
				batcher.draw(AssetLoader.star_cross, x + 18, y + 10, 128, 128);
				break;
			case 10:
				batcher.draw(AssetLoader.hourglass, x + 50, y + 12, 128, 128);
				batcher.draw(AssetLoader.worm_piece[3][1], x + 4, y + 20, 128, 128);
				break;
			case 11:
				batcher.draw(AssetLoader.million, x + 16, y + 18, 128, 128);
				break;
			case 12:
				batcher.draw(AssetLoader.all_unlocked, x + 16, y + 14, 128, 128);
				batcher.draw(AssetLoader.ten, x + 50, y + 50, 64, 64);
				break;
			case 13:
				batcher.draw(AssetLoader.nineineight, x + 14, y + 22, 128, 128);
				break;
			case 14:
				batcher.draw(AssetLoader.speedc21, x + 18, y + 14, 128, 128);
				break;
			case 15:
				batcher.draw(AssetLoader.speed81, x + 18, y + 14, 128, 128);
				break;
			case 16:
				batcher.draw(AssetLoader.everyupgrade, x + 16, y + 12, 128, 128);
				break;
			case 17:
				batcher.draw(AssetLoader.reset, x + 18, y + 14, 128, 128);
				break;
			}
		} else {
			AssetLoader.font_border.draw(batcher, question, x + 42, y + 54);
		}
	}

}
