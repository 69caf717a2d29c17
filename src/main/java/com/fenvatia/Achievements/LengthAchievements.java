/*
 * Tracks worm-length goals in three modes chosen by length_ID: one worm at least amount long,
 * every entry of stats.sizes_sold set, or every worm at 81 or more now or in an earlier run. check
 * reads the GameWorld it is passed and unlocks, also discovering in mode 0. setText builds the
 * title, text and centring offsets that draw needs, so it must run first. draw paints the tab and
 * a per-mode checklist from the world kept at construction, then calls drawType for the icon once
 * unlocked.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class LengthAchievements extends Achievement {
	/**
	 * amount is the mode 0 length target, also shown as that mode's text.
	 */
	private int length_ID, amount;
	private GameWorld world;
	/**
	 * Tier: adds a Roman numeral to the mode 0 title and sets how many worm icons and which
	 * numbers sprites drawType shows.
	 */
	private int category;
	
	// length_ID
	// 	0 = size
	// 	1 = all_sizes
	// 	2 = all_unlocked
	
	public LengthAchievements(int length_ID, int achievement_ID, int amount, Data data, GameWorld world, int category) {
		this.ID = achievement_ID;
		this.length_ID = length_ID;
		this.amount = amount;
		this.world = world;
		this.category = category;
		// lines is the tab size passed to Data.drawAchievementTab; discover raises it per mode.
		lines = 2;
	}
	
	/**
	 * Sets a taller tab per mode, since draw then shows that mode's checklist or target; an
	 * unknown length_ID keeps the current lines.
	 */
	public void discover() {
		discovered = true;
		
		switch (length_ID) {
			case 0:
				lines = 2.5f;
				break;
			case 1:
				lines = 4.5f;
				break;
			case 2:
				lines = 3.5f;
				break;
		}
	}
	
	public void check(GameWorld world) {
		
		if (length_ID == 0) {
			
			// The first worm at or above amount unlocks, discovers and returns.
			for (int i = 0; i < world.stats.worms_length.length; i++) {
				if (world.stats.worms_length[i] >= amount) {
					unlock(world);
					discover();
					return;
				}
			}
			
			return;
		}
		
		if (length_ID == 1) { // all sizes
			
			for (int i = 0; i < world.stats.sizes_sold.length; i++) {
				// Any unsold size returns early, so unlock runs only when every entry is true.
				if (!world.stats.sizes_sold[i]) return;
			}
			
			unlock(world);
			
			return;
		}
		
		// every worm has reached length 81, now or in an earlier run
		for (int i = 0; i < world.stats.worms_length.length; i++) {
			if (world.stats.worms_length[i] >= 81) continue;
			if (world.stats.all_time_length[i] >= 81) continue;
			
			return;
		}
		unlock(world);
	}
	
	public void setText(Data data) {
		
		switch (length_ID) {
			case 0:
				title = AssetLoader.string_ACHIEVEMENTS[5] + Data.getRoman(category);
				// Half the text width rounded down to an even number: width 37 gives (int)9.25 * 2
				// = 18, used to centre the text.
				title_x = (int)(data.getTextLength(title) / 4f) * 2;
				
				text = String.valueOf(amount);
				text_x = (int)(data.getTextLength(text) / 4f) * 2;
				break;
				
			case 1:
				title = AssetLoader.string_ACHIEVEMENTS[6];
				title_x = (int)(data.getTextLength(title) / 4f) * 2;
				break;
				
			case 2:
				title = AssetLoader.string_ACHIEVEMENTS[7];
				title_x = (int)(data.getTextLength(title) / 4f) * 2;
				
				// Mode 2 shows the fixed 81 that check tests, not amount.
				text = String.valueOf(81);
				text_x = (int)(data.getTextLength(text) / 4f) * 2;
				break;
		}
	}
	
	public void drawType(SpriteBatch batcher, float x, float y) {
		if (unlocked) {
			
			if (length_ID == 1) {
				batcher.draw(AssetLoader.all_length, x + 16, y + 20, 128, 128);
				batcher.draw(AssetLoader.numbers[1], x + 14, y + 80, 64, 64);
				batcher.draw(AssetLoader.numbers[8], x + 68, y + 80, 64, 64);
				batcher.draw(AssetLoader.numbers[1], x + 84, y + 80, 64, 64);
				batcher.draw(AssetLoader.arrow_side, x + 38, y + 78, 64, 64);
				return;
			}
			
			if (length_ID == 2) {
				batcher.draw(AssetLoader.all_unlocked, x + 16, y + 20, 128, 128);
				batcher.draw(AssetLoader.length_ach, x + 14, y + 20, 128, 128);
				
				batcher.draw(AssetLoader.numbers[8], x + 40, y + 36, 64, 64);
				batcher.draw(AssetLoader.numbers[1], x + 56, y + 36, 64, 64);
				return;
			}
			
			batcher.draw(AssetLoader.length_ach, x + 14, y - 8, 128, 128);
			
			// One small worm per tier, stepped 18 apart, so category 2 draws three; category must
			// stay below the length of small_worms.
			for (int i = 0; i < category + 1; i++) {
				batcher.draw(AssetLoader.small_worms[i], x + 26 + i * 18, y + 28, 32, 32);
			}
			
			// Each tier from 0 to 4 has its own pair of numbers sprites; any other value draws
			// none.
			switch (category) {
				
				case 0:
					batcher.draw(AssetLoader.numbers[1], x + 40, y + 80, 64, 64);
					batcher.draw(AssetLoader.numbers[0], x + 56, y + 80, 64, 64);
					break;
					
				case 1:
					batcher.draw(AssetLoader.numbers[2], x + 38, y + 80, 64, 64);
					batcher.draw(AssetLoader.numbers[5], x + 58, y + 80, 64, 64);
					break;
					
				case 2:
					batcher.draw(AssetLoader.numbers[4], x + 40, y + 80, 64, 64);
					batcher.draw(AssetLoader.numbers[5], x + 56, y + 80, 64, 64);
					break;
					
				case 3:
					batcher.draw(AssetLoader.numbers[6], x + 40, y + 80, 64, 64);
					batcher.draw(AssetLoader.numbers[5], x + 56, y + 80, 64, 64);
					break;
					
				case 4:
					batcher.draw(AssetLoader.numbers[8], x + 40, y + 80, 64, 64);
					batcher.draw(AssetLoader.numbers[1], x + 56, y + 80, 64, 64);
					break;
					
			}
			
			
			return;
		}
		
		AssetLoader.font_border.draw(batcher, question, 42 + x, 54 + y);
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int position, int width) {
		batcher.setPackedColor(Data.color_brown);
		
		Data.drawAchievementTab(batcher, position, x, y, width, lines, false);
		
		// Neither discovered nor unlocked: only the question mark and discover prompt show, then
		// the tab is overlaid in half-transparent black to dim it. The white reset undoes the tint
		// that SpriteBatch keeps for later draws.
		if (!discovered && !unlocked) {
			
			drawQuestionmark(batcher, x, y);
			
			drawDiscover(batcher, x, y, width);
			
			batcher.setColor(0, 0, 0, 0.5f);
			
			Data.drawAchievementTab(batcher, position, x, y, width, lines, true);
			
			batcher.setColor(1f, 1f, 1f, 1f);
			
			return;
		}
		
		drawTitle(batcher, width, y, title, title_x);
		
		if (length_ID == 1) {
		
			batcher.setColor(1f, 1f, 1f, 1f);
			batcher.draw(AssetLoader.all_length, width - 94, 296 + y, 128, 128);
			
			batcher.setColor(0, 0, 0, 0.8f);
			// A 9 by 9 grid: row i, column j is sizes_sold index i*9+j, labelled one higher, so
			// i=2, j=4 is index 22 labelled 23; indices 0 to 80 are read.
			for (int i = 0; i < 9; i++) {
				
				for (int j = 0; j < 9; j++) {
					if (!world.stats.sizes_sold[i * 9 + j])
						batcher.draw(AssetLoader.check_box, width - 338 + j * 68, 394f + y + i * 40, 32f, 32f);
					else
						batcher.draw(AssetLoader.check_box_checked, width - 338 + j * 68, 394f + y + i * 40, 32f, 32f);
					
					AssetLoader.font_shadowless_small.setColor(0f, 0f, 0f, 0.8f);
					AssetLoader.font_shadowless_small.draw(batcher, String.valueOf(i * 9 + j + 1), width - 300 + j * 68, 396f + y + i * 40);
					
					if (i * 9 + j >= 80) break;
				}
			
			}
			
		}
		
		else if (length_ID == 0) {
			
			batcher.setColor(1f, 1f, 1f, 1f);
			batcher.draw(AssetLoader.all_length, width - 94, 296 + y, 128, 128);
			
			AssetLoader.font.draw(batcher, text, width - 30 - text_x, 380f + y);
		}
		
		else {
			
			batcher.setColor(1f, 1f, 1f, 1f);
			batcher.draw(AssetLoader.all_length, width - 94, 306 + y, 128, 128);
			
			AssetLoader.font.draw(batcher, text, width - 28 - text_x, 394f + y);
			
			for (int i = 0; i < 2; i++) {
				for (int j = 0; j < 8; j++) {
					
					// Two rows of eight cover worms 0 to 15: column j, row i is index j*2+i, so
					// j=3, i=1 is worm 7.
					batcher.draw(AssetLoader.small_worms[j * 2 + i], width - 336 + j * 76, 480f + y + i * 60, 32f, 32f);
					
					// Ticked at 81 or more, as check counts it.
					if (world.stats.worms_length[j * 2 + i] >= 81 || world.stats.all_time_length[j * 2 + i] >= 81)
						batcher.draw(AssetLoader.check_box_checked, width - 302 + j * 76, 484f + y + i * 60, 32f, 32f);
					else
						batcher.draw(AssetLoader.check_box, width - 302 + j * 76, 484f + y + i * 60, 32f, 32f);
					
				}
			}
			
		}
		
		batcher.setColor(1f, 1f, 1f, 1f);
		
		// Discovered but locked entries keep their details under the question mark and the same
		// dimming.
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
