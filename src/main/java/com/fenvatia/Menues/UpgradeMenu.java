/*
 * Runs the upgrade menu, a square panel with two tabs. One tab lists the currently purchasable
 * upgrades as scrollable buttons; the other shows prestige rows with progress bars. Layout is
 * computed in setBounds. Upgrade buttons are rebuilt or re-laid out in setUpgradeButtons, and
 * drawing happens in two passes: the frame uses the HUD camera, and the list area is drawn through
 * a scrolled world camera under a scissor clip. Input runs through touchDown, pan, tap and
 * release. These share scroll_y, menu_pressed and the scrolled flag, and each tab keeps its own
 * saved scroll offset, which clickTab restores when switching tabs or reopening.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Custom_Button;
import com.fenvatia.Buttons.Prestige_Button;
import com.fenvatia.Buttons.Scroll_Button;
import com.fenvatia.Buttons.Tab_Button;
import com.fenvatia.Buttons.Upgrade_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.Upgrades.Upgrade;

import java.util.ArrayList;
import java.util.Collections;

public class UpgradeMenu implements Menu {

	/**
	 * cam scrolls the list area and hudCam draws everything else. Both stay null until setActive
	 * or newBounds fetches them from the world, so drawScrollable must not run before one of
	 * those.
	 */
	private OrthographicCamera cam, hudCam;
	public Rectangle menu_bounds;
	/**
	 * Visible part of the list in list (scrolled) coordinates. offScreenButtons shifts its y by
	 * scroll_y so contains() checks line up with button bounds, which never move when scrolling.
	 */
	private Rectangle window;
	private GameWorld world;
	private Button scroll;
	/**
	 * Pool of one button per upgrade. Only the first upgrade_button_counter entries are bound to a
	 * listed upgrade and are drawn or tapped.
	 */
	private ArrayList<Upgrade_Button> buttons;
	public ArrayList<Prestige_Button> prestige_buttons;
	private ArrayList<Upgrade> upgrades;
	private Tab_Button prestige, normal;
	private Button instructions;
	private Custom_Button sell_farm, buy_all;
	public boolean prestige_active;
	public boolean active;
	/**
	 * menu_pressed is set when a touch lands inside the menu, so a following pan drags the list
	 * and the final tap does not close the menu. scrolled marks that the camera must follow
	 * scroll_y on the next drawScrollable. retreat clears clickable.
	 */
	private boolean menu_pressed, scrolled, clickable;
	/**
	 * scroll_y is the list offset in pixels, clamped to 0..scroll_y_max. The _normal and _prestige
	 * copies keep each tab's position while the other tab shows or the menu is closed.
	 */
	private float scroll_y, scroll_y_normal, scroll_y_prestige, scroll_y_max, purchasable_x, passive_x, string_x;
	private int max_upgrade_count, upgrade_button_counter;
	public int current_upgrade_count;
	private float progress_bar_width, scroll_window_height, width;
	/**
	 * The scroll thumb travels 32 * scroll_bar_height = 576 px, and the progress bar is
	 * progress_length = 8 panel units long.
	 */
	private final int progress_length = 8, scroll_window_width = 860, button_height = 180, scroll_width = 128;
	private final int scroll_height = 160, scroll_x = 806, scroll_bar_height = 18;
	private String progress;
	public final int scroll_window_distance_y = button_height;

	/**
	 * Buttons and tabs must exist before setBounds, because it positions them. Each label offset
	 * is the text length halved and snapped to an even number: length 100 gives (int)(25)*2 = 50.
	 * Cameras are not fetched here.
	 */
	public UpgradeMenu(GameWorld world){
		this.world = world;
		scroll = new Scroll_Button();
		buttons = new ArrayList<Upgrade_Button>();
		prestige_buttons = new ArrayList<Prestige_Button>();
		upgrades = new ArrayList<Upgrade>();
		// The tab offset is the half width less 24. A length of 100 gives 50 - 24 = 26.
		prestige = new Tab_Button(AssetLoader.string_MISC[2], (int)(world.data.getTextLength(AssetLoader.string_MISC[2])/4f)*2-24);
		normal = new Tab_Button(AssetLoader.string_MISC[3], (int)(world.data.getTextLength(AssetLoader.string_MISC[3])/4f)*2+12);
		instructions = new Custom_Button("?", (int)(world.data.getTextLength("?")/4f)*2, 2, 2);
		sell_farm = new Custom_Button(AssetLoader.string_BUTTONS[14], (int)(world.data.getTextLength(AssetLoader.string_BUTTONS[14])/4f)*2, 13, 2);
		buy_all = new Custom_Button(AssetLoader.string_BUTTONS[15], (int)(world.data.getTextLength(AssetLoader.string_BUTTONS[15])/4f)*2, 11, 2);
		setBounds();
		setProgress();
		setX();
	}
	
	/**
	 * Re-runs the layout after the screen size changes. prestige_buttons is cleared first because
	 * setBounds appends four buttons. update=true keeps the existing upgrade buttons and only
	 * repositions them.
	 */
	public void newBounds(){
		prestige_buttons.clear();
		setBounds();
		cam = world.getCam();
		hudCam = world.getHudCam();
		setUpgradeButtons(true, false);
		world.data.prestiges[3].addButtons();
	}
	
	@Override
	public void setActive(){
		if(cam == null){
			cam = world.getCam();
			hudCam = world.getHudCam();
		}
		active = true;
		clickable = true;
		if(buttons.size() == 0)
			setUpgrades();
		else
			clickTab();
	}
	
	/**
	 * Recounts progress and then rebuilds the upgrade and button lists from scratch.
	 */
	public void setUpgrades(){
		setProgress();
		setUpgradeButtons(false, false);
	}
	
	/**
	 * Sums stage (bought steps) and size (total steps) across all upgrades. Stages 2 and 0 with
	 * sizes 5 and 3 give 2 / 8.
	 */
	private void setProgress(){
		current_upgrade_count = 0;
		max_upgrade_count = 0;
		for(int i = 0; i < world.data.getUpgrades().size(); i++){
			current_upgrade_count += world.data.getUpgrades().get(i).stage;
			max_upgrade_count += world.data.getUpgrades().get(i).size;
		}
	}
	
	/**
	 * With update=false, the upgrade copy and the button pool are rebuilt from the data, one
	 * button per upgrade. With update=true, the existing lists are re-sorted and re-laid out,
	 * which is how a purchase refreshes the view. reset only zeroes the counter.
	 */
	public void setUpgradeButtons(boolean update, boolean reset){
		if(!update){
			if(reset)
				current_upgrade_count = 0;
			upgrades.clear();
			buttons.clear();
			for(int i = 0; i < world.data.getUpgrades().size(); i++){
				upgrades.add(world.data.getUpgrades().get(i));
				buttons.add(new Upgrade_Button(null));
			}
		}
		
		progress = current_upgrade_count + " / " + max_upgrade_count;
		// Fill width in panel units: 3 of 12 upgrades gives 3/12*8 = 2.0. Widths under 1, such as
		// 1 of 12 giving 0.67, are dropped to 0.
		progress_bar_width = current_upgrade_count/(max_upgrade_count*1f)*progress_length;
		if(current_upgrade_count == max_upgrade_count)
			if(!world.data.getAchievements().get(world.data.achievement_EVERYUPGRADE).unlocked)
				world.data.getAchievements().get(world.data.achievement_EVERYUPGRADE).unlock(world);
		if(progress_bar_width < 1)
			progress_bar_width = 0;
		// Sorting decides slot order, so the first listed button is the smallest upgrade by
		// Upgrade's compareTo.
		Collections.sort(upgrades);
		int counter = 0;
		// Only purchasable, not yet purchased upgrades get a slot. Slot n sits at menu_bounds.y +
		// 180 + 4 + n*180 + 32, so slot 2 is 576 px below the top. Pool entries past the counter
		// keep stale parents but are never drawn or tapped.
		for(int i = 0; i < upgrades.size(); i++)
			if(upgrades.get(i).isPurchasable(world) && !upgrades.get(i).purchased){
				buttons.get(counter).setParent(upgrades.get(i));
				buttons.get(counter).bounds.set(menu_bounds.x + scroll_width + 68f, menu_bounds.y + button_height + 4f + (counter) * button_height + 16f*2f, 512f, 128f);
				counter++;
			}
		upgrade_button_counter = counter;
		// The scroll range is the height of the listed buttons plus 64 px padding, minus the
		// visible window. With 3 buttons, 3*180+64-760 is negative, so it falls back to 100. That
		// keeps the divisions by scroll_y_max in the thumb math away from zero or negative values.
		// While the prestige tab shows, its scroll is kept; clickTab sets this range on the way
		// back.
		if(!prestige_active){
			scroll_y_max = counter * button_height + 16f*4f - scroll_window_height;
			if(scroll_y_max < 0)
				scroll_y_max = 100;
			if(scroll_y > scroll_y_max)
				scroll_y = scroll_y_max;
			// The thumb sits at the fraction scroll_y/scroll_y_max of its 576 px track. Half the
			// range puts it 288 px down.
			scroll.bounds.y = menu_bounds.y + button_height + scroll_y/scroll_y_max * 32f * scroll_bar_height;
			offScreenButtons();
		}
		scrolled = true;
	}
	
	/**
	 * Asks each upgrade to rebuild its display string from the current data, reading
	 * world.data.upgrades directly.
	 */
	public void setFormat(){
		for(int i = 0; i < world.data.upgrades.size(); i++)
			world.data.upgrades.get(i).getString(world.data);
	}
	
	/**
	 * The prestige content is a fixed 1684 px tall. With the 760 px window, its range is 924 px.
	 * The normal tab recomputes its range from the laid-out button count, as setUpgradeButtons
	 * does.
	 */
	private void clickTab(){
		world.playMenuSound();
		if(prestige_active){
			scroll_y = scroll_y_prestige;
			scroll_y_max = 1684f - scroll_window_height;
			scroll.bounds.y = menu_bounds.y + button_height + scroll_y/scroll_y_max * 32f * scroll_bar_height;
		} else {
			scroll_y_max = upgrade_button_counter * button_height + 16f*4f - scroll_window_height;
			if(scroll_y_max < 0)
				scroll_y_max = 100;
			scroll_y = scroll_y_normal;
			if(scroll_y > scroll_y_max)
				scroll_y = scroll_y_max;
			scroll.bounds.y = menu_bounds.y + button_height + scroll_y/scroll_y_max * 32f * scroll_bar_height;
			offScreenButtons();
		}
		scrolled = true;
	}
	
	/**
	 * The panel is a fixed 952 px square centred on the world size. The normal tab covers the left
	 * half above it and the prestige tab the right half. scroll_window_height is 952 - 192 = 760,
	 * and the hit window adds 64 px to it.
	 */
	private void setBounds(){
		width = 952f;
		menu_bounds = new Rectangle((int)(world.width/2f)-(width)/2f - 4f, (world.height/2f - (width)/2f + 16f), width, width);
		prestige.bounds.set(menu_bounds.x + width/2f, menu_bounds.y - 128f, width/2f, 128f);
		normal.bounds.set(menu_bounds.x, menu_bounds.y - 128f, width/2f, 128f);
		scroll_window_height = menu_bounds.height - 192f;
		window = new Rectangle(menu_bounds.x, menu_bounds.y + button_height - 28f, menu_bounds.width, scroll_window_height + 16f*4f);
		scroll.bounds.set(menu_bounds.x + scroll_x, menu_bounds.y + button_height + scroll_y/scroll_y_max * 32f * scroll_bar_height, scroll_width, scroll_height);
		instructions.bounds.set(menu_bounds.x + 36, menu_bounds.y + 32f + 6f, 128f, 128f);
		sell_farm.bounds.set(menu_bounds.x + 314f, menu_bounds.y + 32f + 6f, 480f, 128f);
		buy_all.bounds.set(menu_bounds.x + 174f, menu_bounds.y + 32f + 6f, 416f, 128f);
		
		// Appends three prestige rows 180 px apart and a fourth lower down. Because it appends,
		// every caller that runs again must clear the list first, as newBounds and
		// hardResetPrestige do.
		for(int i = 0; i < 3; i++)
			prestige_buttons.add(new Prestige_Button(i, menu_bounds.x + 52f, menu_bounds.y + button_height + 112f + i*button_height));
		prestige_buttons.add(new Prestige_Button(3, menu_bounds.x + 152f, menu_bounds.y + button_height + 750f));
		string_x = (int)(world.data.getSmallTextLength(AssetLoader.string_MISC[7])/4f)*2;
	}
	
	/**
	 * Recreates the prestige buttons by clearing them and re-running the whole layout, which also
	 * replaces menu_bounds and window.
	 */
	public void hardResetPrestige(){
		prestige_buttons.clear();
		setBounds();
	}
	
	@Override
	public void draw(SpriteBatch batcher, float delta) {
		if(active){
			drawFrame(batcher);

			instructions.draw(batcher);
			
			batcher.setPackedColor(Data.color_borderbrown);
			// A border rectangle of 860 x 760, then an inner fill inset by 4 px on each side: 852
			// x 752 at +52, +4.
			batcher.draw(AssetLoader.white, 48f + menu_bounds.x, menu_bounds.y + button_height, scroll_window_width, scroll_window_height);
			batcher.setPackedColor(Data.color_middlebrown);
			batcher.draw(AssetLoader.white, 52f + menu_bounds.x, 2*2f + (menu_bounds.y + button_height), scroll_window_width - 2*4f, scroll_window_height - 2*2f*2f);
			drawScrollBar(batcher);
			
			if(prestige_active)
				sell_farm.draw(batcher);
			else if(world.stats.upgrade_button){
				buy_all.draw(batcher);
			}
			batcher.setColor(1,1,1, 1f);
			drawScrollable(batcher, delta);
		}
	}
	
	/**
	 * The track panel starts a quarter thumb width (32 px) right of the thumb column, and the
	 * thumb is drawn over it.
	 */
	private void drawScrollBar(SpriteBatch batcher){
		batcher.setColor(244/255f, 216/255f, 194/255f, 1f);
		Data.drawPanel(batcher, menu_bounds.x + scroll_x + scroll_width/4f, menu_bounds.y + button_height, 0f, 21f);
		scroll.draw(batcher);
	}
	
	/**
	 * The inactive tab is drawn before the panel so the panel overlaps it. The active tab is drawn
	 * after, so it appears joined to the panel. With the normal tab active, the right (prestige)
	 * tab goes first and the left one last.
	 */
	private void drawFrame(SpriteBatch batcher){
		batcher.setColor(229/255f, 203/255f, 183/255f, 1f);
		if(!prestige_active)
			Data.drawTab(batcher, false, menu_bounds.x + 512f, menu_bounds.y - 96f, 12, 2);
		else
			Data.drawTab(batcher, true, menu_bounds.x, menu_bounds.y - 96f, 12, 2);
		batcher.setPackedColor(Data.color_brown);
		Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 28f, 29f);
		
		if(!prestige_active){
			Data.drawTab(batcher, true, menu_bounds.x, menu_bounds.y - 96f, 12, 2);
			drawProgress(batcher);
		} else
			Data.drawTab(batcher, false, menu_bounds.x + 512f, menu_bounds.y - 96f, 12, 2);
		prestige.draw(batcher);
		normal.draw(batcher);
	}
	
	/**
	 * When scrolled is set, the camera centre moves to half the height plus scroll_y, and button
	 * visibility is refreshed. The clip rectangle is given in camera space: its y is the camera
	 * bottom (scroll_y) plus menu_bounds.y + 184. That keeps it fixed on screen over the 752 px
	 * inner fill. flush must come before popScissors, or batched sprites would escape the clip.
	 * The HUD projection is restored for later drawing.
	 */
	public void drawScrollable(SpriteBatch batcher, float delta){
		if(active){
			if(scrolled){
				cam.position.y = world.height/2f + scroll_y;
				cam.update();
				scrolled = false;
				offScreenButtons();
			}
			
			batcher.setProjectionMatrix(cam.combined);
			
			Rectangle scissors = new Rectangle();
			Rectangle clipBounds = new Rectangle(menu_bounds.x, cam.position.y - world.height/2f + ((menu_bounds.y + button_height) + 4f), menu_bounds.width, scroll_window_height - 2*2f*2f);
			ScissorStack.calculateScissors(cam, batcher.getTransformMatrix(), clipBounds, scissors);
			ScissorStack.pushScissors(scissors);
	
			AssetLoader.font.setColor(1,1,1, 1);
			if(prestige_active)
				drawPrestige(batcher);
			else
				for(int i = 0; i < upgrade_button_counter; i++)
					if(buttons.get(i).onscreen)
						buttons.get(i).draw(batcher, world.money);
			
			batcher.flush();
			ScissorStack.popScissors();
			batcher.setProjectionMatrix(hudCam.combined);
		}
	}
	
	/**
	 * Rows 0..2 repeat every 180 px. Each has a frame, a white bar, a red panel and a purple
	 * 40%-alpha fill whose width is the prestige's progress in panel units. Text is centred by
	 * subtracting the precomputed half widths. Row 3 uses its own fixed positions and has no sell
	 * value.
	 */
	private void drawPrestige(SpriteBatch batcher){
		AssetLoader.font.draw(batcher, AssetLoader.string_MISC[22], menu_bounds.x + 450f - passive_x, menu_bounds.y + button_height + 32f);
		AssetLoader.font.draw(batcher, AssetLoader.string_MISC[23], menu_bounds.x + 450f - purchasable_x, menu_bounds.y + button_height + 672f);
		AssetLoader.font_shadowless_small.setColor(0,0,0,1);
		batcher.setPackedColor(Data.color_brown);
		for(int i = 0; i < prestige_buttons.size(); i++){
			prestige_buttons.get(i).draw(batcher, world.data.prestiges[3]);
			if(i < 3){
				batcher.setPackedColor(Data.color_brown);
				Data.drawPanel(batcher, menu_bounds.x + 204f, menu_bounds.y + button_height + 14f*8f + button_height*i, 12, 3);
				batcher.setColor(1,1,1,1);
				Data.drawPanel(batcher, menu_bounds.x + 236f, menu_bounds.y + button_height + 20f*8f + button_height*i, 10, 1);
				batcher.setPackedColor(Data.color_lightred);
				Data.drawPanel(batcher, menu_bounds.x + 644f, menu_bounds.y + button_height + 14f*8f + button_height*i, 4, 3);
				batcher.setColor(178f/255f, 89f/255f, 1f, 0.4f);
				Data.drawPanel(batcher, menu_bounds.x + 236f, menu_bounds.y + button_height + 20f*8f + button_height*i, world.data.prestiges[i].progress, 1);
				AssetLoader.font_shadowless_small.draw(batcher, world.data.prestiges[i].current, menu_bounds.x + 428f - world.data.prestiges[i].current_half, menu_bounds.y + button_height + 140f + button_height*i);
				AssetLoader.font_shadowless_small.draw(batcher, world.data.prestiges[i].goal_string, menu_bounds.x + 428f - world.data.prestiges[i].goal_half, menu_bounds.y + button_height + 196f + button_height*i);
				AssetLoader.font.draw(batcher, world.data.prestiges[i].current_sell, menu_bounds.x + 734f - world.data.prestiges[i].current_sell_half, menu_bounds.y + button_height + 166f + button_height*i);
			} else if(i == 3){
				batcher.setPackedColor(Data.color_brown);
				Data.drawPanel(batcher, menu_bounds.x + 304f, menu_bounds.y + button_height + 750f, 12, 3);
				batcher.setColor(1,1,1,1);
				Data.drawPanel(batcher, menu_bounds.x + 336f, menu_bounds.y + button_height + 798f, 10, 1);
				batcher.setColor(178f/255f, 89f/255f, 1f, 0.4f);
				Data.drawPanel(batcher, menu_bounds.x + 336f, menu_bounds.y + button_height + 798f, world.data.prestiges[3].progress, 1);
				AssetLoader.font_shadowless_small.draw(batcher, world.data.prestiges[i].current, menu_bounds.x + 528f - world.data.prestiges[i].current_half, menu_bounds.y + button_height + 238f + button_height*i);
				AssetLoader.font_shadowless_small.draw(batcher, world.data.prestiges[i].goal_string, menu_bounds.x + 528f - world.data.prestiges[i].goal_half, menu_bounds.y + button_height + 294f + button_height*i);
			}
		}
		batcher.setColor(1,1,1,1);
	}
	
	/**
	 * An 8-unit white track, with a 30%-alpha blue fill drawn only once at least one step is
	 * bought. The label is centred using string_x.
	 */
	private void drawProgress(SpriteBatch batcher){
		batcher.setColor(1,1,1, 1f);
		Data.drawPanel(batcher, menu_bounds.x + menu_bounds.width - 352f, menu_bounds.y + 70f, progress_length, 1);
		batcher.setColor(0/255f, 153/255f, 255/255f, 0.3f);
		if(current_upgrade_count > 0)
			Data.drawPanel(batcher, menu_bounds.x + menu_bounds.width - 352f, menu_bounds.y + 70f, progress_bar_width, 1);
		AssetLoader.font_shadowless_small.setColor(107/255f, 79/255f, 62/255f, 1f);
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_MISC[7], menu_bounds.x + menu_bounds.width - 192f - string_x, menu_bounds.y + 48f);
		AssetLoader.font_shadowless_small.draw(batcher, progress, menu_bounds.x + menu_bounds.width - 240f, menu_bounds.y + 106f);
	}
	
	@Override
	public boolean touchDown(float x, float y, float fieldX, float fieldY) {
		if(clickable){
			if(!prestige_active){
				for(int i = 0; i < upgrade_button_counter; i++)
					if(window.contains(buttons.get(i).bounds))
						if(buttons.get(i).touchDown(x, scroll_y + y)){
							menu_pressed = true;
							return true;
						}
			}else{
				for(int i = 0; i < prestige_buttons.size(); i++)
					if(window.contains(prestige_buttons.get(i).bounds))
						if(prestige_buttons.get(i).touchDown(x, scroll_y + y)){
							menu_pressed = true;
							return true;
						}
			}
			if(scroll.touchDown(x, y))
				return true;
			if(prestige.touchDown(x, y))
				return true;
			if(normal.touchDown(x, y))
				return true;
			if(instructions.touchDown(x, y))
				return true;
			if(prestige_active)
				if(sell_farm.touchDown(x, y))
					return true;
			if(!prestige_active && world.stats.upgrade_button)
				if(buy_all.touchDown(x, y))
					return true;
			if (menu_bounds.contains(x, y)) {
				menu_pressed = true;
				return true;
			}
		}
		return false;
	}
	
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
		if(clickable){
			if(scroll.pan()){
				scroll.bounds.y += deltaY;
				scroll_y += scroll_y_max/(32f*scroll_bar_height)*deltaY;
				scroll_y = (int)(scroll_y/2f)*2;
				if(scroll_y < 0f){
					scroll_y = 0f;
					scroll.bounds.y = menu_bounds.y + button_height;
				} else if(scroll_y > scroll_y_max){
					scroll_y = scroll_y_max;
					scroll.bounds.y = menu_bounds.y + button_height + 32f*scroll_bar_height;
				}
				scrolled = true;
			} else if(menu_pressed){
				scroll_y -= deltaY;
				scroll.bounds.y -= deltaY/(scroll_y_max/(32f*scroll_bar_height));
				scroll_y = (int)(scroll_y/2f)*2;
				if(scroll_y < 0f){
					scroll_y = 0f;
					scroll.bounds.y = menu_bounds.y + button_height;
				} else if(scroll_y > scroll_y_max){
					scroll_y = scroll_y_max;
					scroll.bounds.y = menu_bounds.y + button_height + 32f*scroll_bar_height;
				}
				scrolled = true;
			} else if(!normal.pan())
				if(!instructions.pan())
					if(prestige_active){
						if(!sell_farm.pan() && !prestige.pan())
							return active;
					} else if(world.stats.upgrade_button){
						if(!buy_all.pan() && !prestige.pan())
							return active;
					} else if(!prestige.pan())
						return active;
		} else
			return false;
		return true;
	}
	
	@Override
	public boolean tap(float x, float y, float fieldX, float fieldY) {
		int i;
		if(clickable){
			if(!prestige_active){
				// Buttons are checked from last to first, and only those on screen and fully
				// inside the window. Result 1 means a purchase: the offset is saved, the count
				// goes up and the list is re-laid out. Result 2 is consumed without buying. A
				// pressed button that has scrolled partly out is released instead.
				for(i = upgrade_button_counter - 1; i >= 0; i--)
					if(buttons.get(i).onscreen){
						if(window.contains(buttons.get(i).bounds)){
							switch(buttons.get(i).tap(x, scroll_y + y, world)){
							case 1:
								world.playMenuSound();
								scroll_y_normal = scroll_y;
								current_upgrade_count++;
								setUpgradeButtons(true, false);
								menu_pressed = false;
								return true;
							case 2:
								menu_pressed = false;
								return true;
							default:
								break;
							}
						} else if(buttons.get(i).pressed){
							buttons.get(i).pressed = false;
							menu_pressed = false;
						}
					}
			} else {
				for(i = 0; i < prestige_buttons.size(); i++){
					if(prestige_buttons.get(i).tap(x, scroll_y + y)){
						// Tapped prestige buttons with an ID below 27 push an Instruction_Prestige
						// menu onto world.menues and activate it.
						if(prestige_buttons.get(i).ID < 27){
							world.menues.add(new Instruction_Prestige(world, prestige_buttons.get(i).ID));
							world.menues.get(world.menues.size()-1).setActive();
						}
						menu_pressed = false;
						return true;
					}
				}
			}

			// The fixed controls come next. A tap that hits nothing closes the menu, unless it
			// ends a press or drag that began inside the panel.
			if(instructions.tap(x, y)){
				tapInstructions();
				world.playMenuSound();
				menu_pressed = false;
			} else if(prestige_active && sell_farm.tap(x, y)){
				world.menues.add(new Instruction_Reset(world, world.data.prestiges[3].stage > 1));
				world.menues.get(world.menues.size()-1).setActive();
				world.playMenuSound();
				menu_pressed = false;
			} else if(!prestige_active && world.stats.upgrade_button && buy_all.tap(x, y)){
				buy_all();
				world.playMenuSound();
				menu_pressed = false;
			} else if(scroll.tap(x, y))
				menu_pressed = false;
			else if(normal.tap(x, y))
				tapNormal();
			else if(prestige.tap(x, y))
				tapPrestige();
			else if(menu_pressed)
				menu_pressed = false;
			else
				retreat();
		}else
			return false;
		return true;
	}
	
	/**
	 * Opens the help menu for the current tab. It is appended to world.menues first, so setActive
	 * is called on the last element.
	 */
	private void tapInstructions(){
		if(!prestige_active){
			world.menues.add(new Instruction_Upgrade(world));
			world.menues.get(world.menues.size()-1).setActive();
		} else{
			world.menues.add(new Instruction_Resetinfo(world));
			world.menues.get(world.menues.size()-1).setActive();
		}
	}
	
	/**
	 * Every pooled button decides its own visibility from scroll_y and the world height. window
	 * moves by scroll_y so its hit tests keep matching the unscrolled button bounds.
	 */
	private void offScreenButtons(){
		for(int i = 0; i < buttons.size(); i++)
			buttons.get(i).setOffScreen(scroll_y, world.height);
		window.y = menu_bounds.y + button_height - 28f + scroll_y;
	}

	@Override
	public boolean release(float x, float y, float fieldX, float fieldY) {
		int i;
		if(clickable){
			if(!prestige_active){
				for(i = 0; i < buttons.size(); i++)
					buttons.get(i).release(x, y);
			} else{
				for(i = 0; i < prestige_buttons.size(); i++)
					prestige_buttons.get(i).release(x, y);
			}
			switch(instructions.release(x, y)){
			case 1:
				tapInstructions();
				return true;
			case 2:
				return true;
			}
			
			if(prestige_active){
				switch(sell_farm.release(x, y)){
				case 1:
					world.menues.add(new Instruction_Reset(world, world.data.prestiges[3].stage > 1));
					world.menues.get(world.menues.size()-1).setActive();
					return true;
				case 2:
					return true;
				}
			}
			if(!prestige_active && world.stats.upgrade_button){
				switch(buy_all.release(x, y)){
				case 1:
					buy_all();
					return true;
				case 2:
					return true;
				}
			}
			
			switch(normal.release(x, y)){
			case 1:
				tapNormal();
				return true;
			case 2:
				return true;
			}
			switch(prestige.release(x, y)){
			case 1:
				tapPrestige();
				return true;
			case 2:
				return true;
			}
			switch(scroll.release(x, y)){
			case 1:
			case 2:
				return true;
			}
			if(menu_pressed){
				menu_pressed = false;
				return true;
			}
		} else
			return false;
		
		return false;
	}
	
	// Keeps buying the first listed upgrade, skipping over extra buttons
	private void buy_all(){
		boolean bought = false;
		int i = 0;
		while(!bought){
			// Two loops: the inner one keeps buying the first button while it is not an extra and
			// purchase succeeds, re-laying out the buttons after each buy so index i points at the
			// next listed upgrade. The outer one steps past extra buttons and stops at
			// upgrade_button_counter, the end of the laid-out range.
			while(upgrade_button_counter > i && (!buttons.get(i).isExtra() && buttons.get(i).purchase(world))){
				current_upgrade_count++;
				setUpgradeButtons(true, false);
			}
			if(upgrade_button_counter > i && buttons.get(i).isExtra())
				i++;
			else
				bought = true;
		}
		// Saves the current tab's offset before the final re-layout, which clamps scroll_y to the
		// new range.
		if(prestige_active)
			scroll_y_prestige = scroll_y;
		else
			scroll_y_normal = scroll_y;
		setUpgradeButtons(true, false);
	}
	
	/**
	 * Does nothing if the prestige tab is already showing. Otherwise it saves the normal tab's
	 * offset before clickTab loads the prestige one. tapNormal mirrors this.
	 */
	private void tapPrestige(){	
		if(!prestige_active){
			prestige_active = true;
			scroll_y_normal = scroll_y;
			clickTab();
		}
	}
	
	private void tapNormal(){
		if(prestige_active){
			prestige_active = false;
			scroll_y_prestige = scroll_y;
			clickTab();
		}
	}

	@Override
	public void retreat() {
		clickable = false;
		active = false;
		if(prestige_active)
			scroll_y_prestige = scroll_y;
		else
			scroll_y_normal = scroll_y;
	}

	@Override
	public boolean isActive() {
		return active;
	}
	
	@Override
	public void changeLanguage() {
		prestige.setText(AssetLoader.string_MISC[2], (int)(world.data.getTextLength(AssetLoader.string_MISC[2])/4f)*2-24);
		normal.setText(AssetLoader.string_MISC[3], (int)(world.data.getTextLength(AssetLoader.string_MISC[3])/4f)*2+12);
		sell_farm.setText(AssetLoader.string_BUTTONS[14], (int)(world.data.getTextLength(AssetLoader.string_BUTTONS[14])/4f)*2);
		buy_all.setText(AssetLoader.string_BUTTONS[15], (int)(world.data.getTextLength(AssetLoader.string_BUTTONS[15])/4f)*2);
		setX();
		string_x = (int)(world.data.getSmallTextLength(AssetLoader.string_MISC[7])/4f)*2;
		world.data.prestiges[0].setCurrents(true);
		world.data.prestiges[1].setCurrents(true);
		world.data.prestiges[2].setCurrentsValue(true);
		world.data.prestiges[3].setCurrents(false);
	}
	
	/**
	 * Half widths used by drawPrestige to centre the two prestige headings at x + 450.
	 */
	private void setX(){
		passive_x = (int)(world.data.getTextLength(AssetLoader.string_MISC[22])/4f)*2;
		purchasable_x = (int)(world.data.getTextLength(AssetLoader.string_MISC[23])/4f)*2;
	}
}
