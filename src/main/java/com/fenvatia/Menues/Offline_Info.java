/*
 * Shows the offline-earnings dialog: a dimmed screen with a panel giving the time away, the total
 * profit, the total amount sold, and a grid of per-field sales. setActive must run before draw,
 * because it fills the strings, lists and text positions that draw reads. setActive also credits
 * the offline income to the world's money and statistics. Taps, touches and releases on the exit
 * or accept button, or outside the panel, call retreat, which takes the dialog off the world's
 * menu list.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Custom_Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

import java.util.ArrayList;

public class Offline_Info implements Menu {

	private GameWorld world;
	private boolean active;
	private boolean menu_pressed;
	private Rectangle menu_bounds;
	private Button exit, accept;
	private final int y_start;
	private final int y_distance = 126;
	private final int text_y = 34;

	private final int box_width = 720;
	private final int box_height = 392;
	private int bg_x;
	private int bg_y;
	private final int summary_y = 46;

	/**
	 * Parallel lists kept the same length by setAfk: entry n holds the formatted profit, the
	 * formatted count and the field ID used to pick the worm icon.
	 */
	private ArrayList<String> profits;
	private ArrayList<String> sold;
	private ArrayList<Integer> id;
	private String away;

	private String profit;
	private String amount;
	private final String x = "x";
	private final String minus = "-";
	
	/**
	 * Left x positions for the summary lines, set in setActive and setAfk; the double-x variants
	 * place the coloured values beside their labels.
	 */
	private int first_x,second_x,third_x,third_xx,fourth_x,fourth_xx;

	public Offline_Info(final GameWorld world) {
		this.world = world;

		exit = new Exit_Button();

		// An 800 by 864 panel centred on the screen.
		menu_bounds = new Rectangle(((int) (world.width / 2) - 400),
				(world.height / 2 - 432), 800, 864);

		// The 128 by 128 exit button is centred on the panel's corner, so half of it sits outside
		// the panel.
		exit.bounds.set(menu_bounds.x + menu_bounds.width - 64, menu_bounds.y
				- 64, 128, 128);

		accept = new Custom_Button("Ok!", (int) (world.data.getTextLength("Ok!") / 4) * 2, 6, 2);
		accept.bounds.set(menu_bounds.x + menu_bounds.width / 2 - 128, menu_bounds.y
				+ menu_bounds.height - 176, 256, 128);

		y_start = (int) menu_bounds.y + 50;
		
		// Centres the 720-wide box horizontally.
		bg_x = (int)(world.width/4)*2-360;
		// Subtracting 196, half the box height, centres the box vertically; the +32 then shifts it
		// down.
		bg_y = (int)(world.height/2) - 196+32;


	}

	@Override
	public void draw(SpriteBatch batcher, float delta) {
		// Grey screen.
		batcher.setColor(0, 0, 0, 0.5f);
		batcher.draw(AssetLoader.white, 0, 0, world.width, world.height);

		// Dialog box.
		batcher.setPackedColor(Data.color_brown);
		Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 25);
		batcher.setPackedColor(Data.color_red);
		exit.draw(batcher);
		accept.draw(batcher);

		// draw box for worms
		batcher.setPackedColor(Data.color_borderbrown);
		batcher.draw(AssetLoader.white, bg_x, bg_y, box_width, box_height);
		batcher.setPackedColor(Data.color_middlebrown);
		batcher.draw(AssetLoader.white, bg_x + 4, bg_y + 4, box_width-8, box_height-8);
		
		batcher.setColor(1,1,1,1);
		// Row index 0 places the summary lines relative to y_start.
		int i = 0;
		
		AssetLoader.font_shadowless_small.setColor(0,0,0,1);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_MISC[13],
				first_x, y_start+i*y_distance+text_y-20);
		
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_MISC[15],
				third_x, y_start+i*y_distance+text_y+80);
		
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_MISC[16],
				fourth_x, y_start+i*y_distance+text_y+120);
		
		AssetLoader.font_shadowless_small.setColor(137.f/255.f,50.f/255.f,50.f/255.f,1);
		AssetLoader.font_shadowless_small.draw(batcher, away,
				second_x, y_start+i*y_distance+text_y+20);
		
		AssetLoader.font_shadowless_small.setColor(110/255.f,153/255.f,99/255.f,1);
		AssetLoader.font_shadowless_small.draw(batcher, profit,
				third_xx, y_start+i*y_distance+text_y+80);
		AssetLoader.font_shadowless_small.draw(batcher, amount,
				fourth_xx, y_start+i*y_distance+text_y+120);
		
		AssetLoader.font_shadowless_small.setColor(0,0,0,1);
		

		// Row index 1 starts the sales grid at y_start + 126 + 34 + 74 = y_start + 234 for its
		// first line.
		i = 1;

		// Eight rows of two columns, 46 px apart vertically and 352 px apart horizontally, are
		// filled left to right by index j*2+k, so at most 16 entries are drawn and any further
		// ones are skipped.
		for (int j = 0; j < 8; j++) {
			for (int k = 0; k < 2; k++) {
				if (j * 2 + k < sold.size()) {
					batcher.draw(AssetLoader.small_worms[id.get(j * 2 + k)],
							(int)(world.width/4)*2-348 + k * 352, y_start
									+ y_distance * i + text_y + 74 + j * 46);

					AssetLoader.font_shadowless_small.draw(batcher, x,
							(int)(world.width/4)*2-310 + k * 352, y_start
									+ y_distance * i + text_y + 78 + j * 46);
					
					AssetLoader.font_shadowless_small.draw(batcher, sold.get(j * 2
							+ k), (int)(world.width/4)*2-294 + k * 352, y_start
							+ y_distance * i + text_y + 80 + j * 46);

					AssetLoader.font_shadowless_small.draw(batcher, minus,
							(int)(world.width/4)*2-210 + k * 352, y_start
									+ y_distance * i + text_y + 78 + j * 46);

					AssetLoader.font_shadowless_small.draw(batcher, profits.get(j * 2
							+ k), (int)(world.width/4)*2-190 + k * 352, y_start
							+ y_distance * i + text_y + 80 + j * 46);
				}
			}
		}
	}

	@Override
	public boolean touchDown(float screenX, float screenY, float x, float y) {
		// Reports a hit for either button or the panel, so only presses outside the panel fall
		// through to other handlers.
		boolean something_hit = true;

		if (exit.touchDown(screenX, screenY) || accept.touchDown(screenX, screenY)) {

		} else if (menu_bounds.contains(screenX, screenY)) {
			// Panel is hit.
			menu_pressed = true;

		} else {
			something_hit = false;
		}

		return something_hit;
	}

	@Override
	public boolean tap(float screenX, float screenY, float x, float y) {
		boolean something_hit = true;

		if (exit.tap(screenX, screenY)) {
			// Button is hit.
			world.playMenuSound();
			retreat();
		} else if (accept.touchDown(screenX, screenY)) {
			menu_pressed = false;
			world.playMenuSound();
			retreat();
		} else if (menu_bounds.contains(screenX, screenY)) {
			// Only the panel was clicked.
			// Reset.
			menu_pressed = false;
		} else {
			// A tap outside the panel closes the dialog but still reports no hit.
			retreat();
			something_hit = false;
		}

		return something_hit;
	}

	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		// Pan gestures are consumed for as long as the dialog is open.
		return active;
	}

	@Override
	public boolean release(float screenX, float screenY, float x, float y) {

		boolean something_hit = true;
		switch (exit.release(screenX, screenY)) {
		case 1:
			// Button is hit.
			menu_pressed = false;
			retreat();
			break;
		case 2:
			// button was pressed, but not released.

			break;
		default:

			switch (accept.release(screenX, screenY)) {
			case 1:
				// Button is hit.
				menu_pressed = false;
				retreat();
				break;
			case 2:
				// button was pressed, but not released.

				break;
			default:

				// A release after a panel press is consumed once and clears the flag; any other
				// release outside both buttons is not.
				if (menu_pressed) {
					menu_pressed = false;
				} else {
					something_hit = false;
				}
				break;

			}
			break;

		}

		return something_hit;

	}

	@Override
	public void retreat() {
		active = false;
		// Removes only the first entry that is this same object, compared by identity.
		for (int i = 0; i < world.menues.size(); i++) {
			if (world.menues.get(i) == this) {
				world.menues.remove(i);
				break;
			}
		}
	}

	@Override
	public void setActive() {
		active = true;
		// setTimeStrings must come before the second_x line, which measures the away string it
		// builds.
		setTimeStrings();
		setAfk();
		
		first_x = (int)(world.width/2) - (int)(world.data.getSmallTextLength(AssetLoader.string_MISC[13])/4)*2;
		second_x = (int)(world.width/2) - (int)(world.data.getSmallTextLength(away)/4)*2;
	}

	private void setAfk() {
		float time = world.afk_time;
		int amount_sold = 0;
		double all_profit = 0;

		double field_profit;
		int field_amount;

		profits = new ArrayList<String>();
		sold = new ArrayList<String>();
		id = new ArrayList<Integer>();

		float boost_time;
		float normal_time;

		// Splits the time away into boosted and normal seconds. With any boost still running,
		// every second counts as boosted.
		if (world.boost_active || world.permanent_boost_active) {
			boost_time = time;
			normal_time = 0;
		} else if (System.currentTimeMillis() - (long) (time * 1000) > world.stats.boost_end) {
			boost_time = 0;
			normal_time = time;
		} else {
			// The boost ended during the absence. For example, with 3600 s away and the boost
			// ending 600 s ago, normal_time is 600 and boost_time is 3000.
			normal_time = (System.currentTimeMillis() - world.stats.boost_end) / 1000f;
			boost_time = time - normal_time;
		}
		
		
		// Visits IDs in ascending order and takes the first active field with each ID, so the
		// lists come out sorted by ID.
		for (int i = 0; i < world.fields.size(); i++) {

			for (int j = 0; j < world.fields.size(); j++) {
				if (world.fields.get(j).active && world.fields.get(j).ID == i) {

					field_profit = world.fields.get(j).getIncome(boost_time, normal_time);

					field_amount = world.fields.get(j).getAmount(time);

					int avg_length = (int) Data.getAverageLength(world.fields.get(j).size,
							world.fields.get(j).fruit_amount,
							!world.fields.get(j).autoPilotPurchased);

					// Fields that sold nothing are left out of the lists and the stats.
					if (field_amount > 0) {
						id.add(i);
						profits.add(world.data.getShortPriceString(field_profit));
						sold.add(world.data.getNumberName(field_amount));
						world.stats.worms_amount_sold[i] += field_amount;
						world.stats.worms_profit[i] += field_profit;
						world.stats.fruits_consumed += avg_length * field_amount;
						world.stats.fruits_wasted += world.fields.get(j).fruit_amount
								* field_amount;

						amount_sold += field_amount;
						all_profit += field_profit;
					}

					break;
				}
			}

		}

		// Each call credits this income again and adds it to the stats again, so one setActive
		// call accounts for one offline period.
		world.setMoney(all_profit);

		profit = world.data.getPriceString(all_profit);
		third_x = (int)(world.width/4)*2 - (int)(world.data.getSmallTextLength(AssetLoader.string_MISC[15])/2)*2 - 64;
		// Profit and amount values are right-aligned to a point 192 px right of the centre.
		third_xx = (int)(world.width/4)*2+192 - (int)(world.data.getSmallTextLength(profit)/2)*2;
		amount = world.data.getNumberName(amount_sold);
		fourth_x = (int)(world.width/4)*2 - (int)(world.data.getSmallTextLength(AssetLoader.string_MISC[16])/2)*2 - 64;
		fourth_xx = (int)(world.width/4)*2+192 - (int)(world.data.getSmallTextLength(amount)/2)*2;
	}

	private void setTimeStrings() {
		float time = world.afk_time;
		// Splits the seconds away into days, hours, minutes and seconds. For example, 90061 s
		// gives 1, 1, 1 and 1.
		int day = (int) (time / 86400);
		int hour = (int) ((time - day * 86400f) / 3600);
		int minute = (int) ((time - day * 86400f - hour * 3600) / 60);
		int second = (int) (time - day * 86400f - hour * 3600 - minute * 60);

		String days = day + AssetLoader.string_MISC[9];
		String hours = hour + AssetLoader.string_MISC[10];
		String minutes = minute + AssetLoader.string_MISC[11];
		String seconds = second + AssetLoader.string_MISC[12];

		// A value of exactly 1 uses the singular suffix entries 17 to 20 in place of 9 to 12.
		if (day == 1) {
			days = day + AssetLoader.string_MISC[17];
		}

		if (hour == 1) {
			hours = hour + AssetLoader.string_MISC[18];
		}

		if (minute == 1) {
			minutes = minute + AssetLoader.string_MISC[19];
		}

		if (second == 1) {
			seconds = second + AssetLoader.string_MISC[20];
		}

		// Leading zero units are dropped and seconds are always shown, joined by entry 14. For
		// example, 3725 s gives hours + minutes + [14] + seconds, with 1 hour, 2 minutes and 5
		// seconds.
		if (day == 0 && hour == 0 && minute == 0) {
			away = seconds;
		} else if (day == 0 && hour == 0) {
			away = minutes + AssetLoader.string_MISC[14] + seconds;
		} else if (day == 0) {
			away = hours + minutes + AssetLoader.string_MISC[14] + seconds;
		} else {
			away = days + hours + minutes + AssetLoader.string_MISC[14] + seconds;
		}

	}

	@Override
	public boolean isActive() {
		return active;
	}

	@Override
	public void changeLanguage() {

	}

}
