/*
 * Runs a square in-game menu panel with two tabs: a menu tab and an achievements tab. The menu tab
 * has three pages of buttons (main, options, language) plus music, sound and font toggles, and the
 * flags options_active and language_active pick the page. The achievements tab shows a five-column
 * grid of achievement icons that scrolls through scroll_y and is clipped by a scissor rectangle.
 * touchDown, pan, tap and release each route input by the active tab and page, and draw paints the
 * frame, then the page, then the scrolled list. The cameras are fetched from the world on first
 * activation, and each tab's scroll offset is saved when the menu closes or the tab changes.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.fenvatia.Achievements.Achievement;
import com.fenvatia.Buttons.Achievement_Button;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Custom_Button;
import com.fenvatia.Buttons.Font_Button;
import com.fenvatia.Buttons.Scroll_Button;
import com.fenvatia.Buttons.Sound_Button;
import com.fenvatia.Buttons.Tab_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

import java.util.ArrayList;

/**
 * All positions are worked out from menu_bounds, a 952-unit square centred on the world size, so
 * any layout change goes through setBounds, setButtonBounds or resetButtons.
 */
public class MainMenu implements Menu{

	// Main menu with options, language selection and the achievements tab
	
	// ############# Variables #############
	
	private float width, scroll_y, scroll_y_max, scroll_y_stats, scroll_y_achievement, string_x, scroll_window_height;
	
	/**
	 * scroll_bar_height is in 32-unit panel cells, so the thumb's full travel is 18 × 32 = 576,
	 * the figure used in pan and setAchievements.
	 */
	final private int scroll_window_width = 860, scroll_window_distance_y = 180, button_height = 180, scroll_width = 128, scroll_height = 160, scroll_x = 806, scroll_bar_height = 18, 
			menu_button_width = 13, progress_length = 8, extended_width = 10;
	
	/**
	 * progress_bar_width is in panel cells from 0 to progress_length.
	 */
	private int current_achievement_count, max_achievement_count, progress_bar_width;
	
	/**
	 * window is the visible strip of the achievement list; offScreenButtons shifts it by scroll_y
	 * so it shares list coordinates with the button bounds it is tested against.
	 */
	private Rectangle menu_bounds, window;
	
	/**
	 * cam is moved to scroll the achievement list, and hudCam restores the unscrolled projection
	 * after the list is drawn.
	 */
	private OrthographicCamera cam, hudCam;
	
	private final String version = "Version 1.013"; 
	
	public boolean active;
	
	/**
	 * scrolled asks drawScrollable to move cam on its next call. menu_pressed records that a touch
	 * began inside the panel or on an achievement button, so that the following tap or release is
	 * consumed and does not close the menu.
	 */
	private boolean scrolled, achievement_active, menu_pressed, options_active, language_active;
	
	private GameWorld world;
	
	private Button instructions, scroll, music, sound, font;
	
	/**
	 * main_buttons holds the five menu_normal buttons; extended_buttons holds the eight language
	 * buttons followed by menu_normal[4] as the back button.
	 */
	private ArrayList<Custom_Button> main_buttons, extended_buttons;
	
	private Tab_Button achievement, menu;
	
	/**
	 * The arrays hold the same button objects as the lists and are used where a button is picked
	 * by its role index.
	 */
	private Custom_Button[] menu_normal, menu_extended;
	
	/**
	 * achievement_buttons matches achievements index for index, because setButtons builds one
	 * button per entry.
	 */
	private ArrayList<Achievement_Button> achievement_buttons;
	
	private ArrayList<Achievement> achievements;
	
	private String progress;
			
	// ############# Methods #############
	
	// ********* Setup *********
	
	public MainMenu(GameWorld world){
		
		this.world = world;
		
		// Must run before setButtonBounds, which indexes achievement_buttons, and before update,
		// which reads achievements.
		setButtons();
				
		// The text offset is half the text length rounded down to an even number: a length of 30
		// gives (int) 7.5 × 2 = 14. The same formula appears at every setText call.
		instructions = new Custom_Button("?", (int) (world.data.getTextLength("?") / 4f) * 2, 2, 2);
				
		scroll = new Scroll_Button();
		
		music = new Sound_Button(false); sound = new Sound_Button(true);
		
		font = new Font_Button();
		
		main_buttons = new ArrayList<Custom_Button>();
		
		extended_buttons = new ArrayList<Custom_Button>();
		
		menu_normal = new Custom_Button[5];
		
		menu_extended = new Custom_Button[8];
				
		// The two tab labels take an extra shift of -24 and +12 on top of the usual half-length
		// offset, and changeLanguage repeats it.
		achievement = new Tab_Button(AssetLoader.string_MISC[1], (int) (world.data.getTextLength(AssetLoader.string_MISC[1]) / 4f) * 2 - 24);
		
		menu = new Tab_Button(AssetLoader.string_MISC[0], (int) (world.data.getTextLength(AssetLoader.string_MISC[0]) / 4f) * 2 + 12);
		
		int i;
		
		// The five buttons start with empty text; setMain gives them their labels at the end of
		// the constructor.
		for (i = 0; i < 5; i++){
			
			Custom_Button button = new Custom_Button("", 0, 13, 2);
						
			menu_normal[i] = button;
			
			main_buttons.add(button);
					
		}	
		
		for (i = 0; i < 8; i ++){
			
			Custom_Button button = new Custom_Button("", 0, 10, 2);
			
			menu_extended[i] = button;
			
			extended_buttons.add(button);
			
		}
		
		// The back button is appended after the eight language buttons so that it is drawn and
		// hit-tested with them. tap and release check indices 0-7 as languages and handle
		// menu_normal[4] on its own.
		extended_buttons.add(menu_normal[4]);
		
		// Read once and used as the divisor in update. With no achievements, 0 / 0f is NaN, and
		// the int cast makes the bar width 0.
		max_achievement_count = world.data.getAchievements().size();
		
		// setBounds needs the tabs, scroll thumb, toggles and menu buttons created above, and
		// setButtonBounds needs the menu_bounds it sets.
		setBounds();
		
		setButtonBounds();
		
		// Leaves both page flags false, so the menu opens on its main page.
		setMain();
				
	}
	
	/**
	 * Rebuilds the whole layout from the world's current width and height and re-reads both
	 * cameras. setBounds creates new menu_bounds and window rectangles, and setButtonBounds
	 * re-places the achievement grid in them.
	 */
	public void newBounds(){
		
		setBounds();
		
		cam = world.getCam();
		
		hudCam = world.getHudCam();
		
		setButtonBounds();
		
	}
		
	public void setActive(){
		
		// The constructor never reads the cameras, so the first activation fetches them.
		if (cam == null){
			
			cam = world.getCam();
			
			hudCam = world.getHudCam();
			
		}
		
		active = true;
		
		// If the menu was left on the achievements tab, the counts, the open tab's layout and the
		// scroll state are refreshed before it shows again.
		if (achievement_active){
			
			update();
			
			setAchievements();
		
		}
		
	}
	
	public void update(){
		
		current_achievement_count = 0;
		
		int i;
		
		// Only the number of unlocked entries matters here, so the direction of the loop has no
		// effect.
		for (i = achievements.size() - 1; i >= 0; i--){
														
			if (achievements.get(i).unlocked){
				
				current_achievement_count ++;
				
			}
			
		}
		
		// Example: 3 of 12 unlocked gives 3 / 12 × 8 = 2 cells of fill.
		progress_bar_width = (int) (current_achievement_count / (max_achievement_count * 1f) * progress_length);
				
		progress = current_achievement_count + " / " + max_achievement_count;
				
		// The first tabbed button is closed and opened again so its tab takes the current data,
		// and the grid is reflowed for its line count.
		for (i = 0; i < achievement_buttons.size(); i++){
			
			if (achievement_buttons.get(i).tabbed){
				
				resetTabs();
				
				achievement_buttons.get(i).setTab(world.data);
				
				resetButtons(achievement_buttons.get(i).parent.getLines(world));
				
				
				break;
				
			}
			
		}	

		
	}
	
	/**
	 * ID indexes both achievement_buttons and the world's achievement list, so it must be below
	 * their shared size.
	 */
	public void openAchievement(int ID){
		
		if (cam == null){
			
			cam = world.getCam();
			
			hudCam = world.getHudCam();
			
		}
		
		active = true;
				
		achievement_active = true;
				
		// Integer division gives the grid row, and each row scrolls by 142. For example, ID 12 is
		// row 2, so the offset is 284.
		scroll_y_achievement = ID / 5 * 142;
		
		// achievement_active is already true here, so setAchievements copies scroll_y_achievement
		// into scroll_y and moves the thumb before the tab opens.
		setAchievements();
		
		resetTabs();
		
		achievement_buttons.get(ID).setTab(world.data);
		
		resetButtons(world.data.getAchievements().get(ID).getLines(world));
		
	}
		
	/**
	 * Makes new buttons from the world's current achievement list and places them in the grid
	 * again.
	 */
	public void resetAchievements(){
		
		setButtons();
		
		setButtonBounds();
		
	}
	
	public void setAchievements(){
		
		// Example: with a 760-high window and 29 achievements, 29 / 5.8 × 180 - 760 + 400 = 540. A
		// list short enough to make this negative gets a fixed range of 100.
		scroll_y_max = achievements.size() / 5.8f * 180f - scroll_window_height + 400;
		
		if (scroll_y_max < 0){
			
			scroll_y_max = 100f;
			
		}
				
		// Each tab keeps its own offset, and this picks the one for the tab now showing.
		if (!achievement_active){
			
			scroll_y = scroll_y_stats;
			
		}else{
			
			scroll_y = scroll_y_achievement;
			
		}
		
		// The thumb sits at the same fraction of its 576-unit travel as scroll_y is of
		// scroll_y_max: an offset of 270 out of 540 places it 288 past its start.
		scroll.bounds.y = menu_bounds.y + 180f + scroll_y / scroll_y_max * 32f * scroll_bar_height;
				
		offScreenButtons();
		
		// Tells drawScrollable to move the camera to the new offset on the next frame.
		scrolled = true;
		
	}
	
	/**
	 * Lays the buttons out in rows of five, 144 units apart on both axes and 160 units square. It
	 * stops at the first index past the end of the list, with at most 100 rows. position keeps the
	 * column from 0 to 4.
	 */
	private void setButtonBounds(){

		for (int i = 0; i < 100; i++){
			
			for (int j = 0; j < 5; j++){
				
				if (i * 5 + j >= achievement_buttons.size()){
					
					return;
					
				}
				
				achievement_buttons.get(i * 5 + j).bounds.set(menu_bounds.x + 80 + j * 4.5f * 32, menu_bounds.y + 180 + 26 + i * 4.5f * 32, 160, 160);
				
				achievement_buttons.get(i * 5 + j).position = j;
				
			}
			
		}	
		
	}
	
	/**
	 * One button per achievement, in list order; this replaces the previous button list.
	 */
	private void setButtons(){
		
		achievement_buttons = new ArrayList<Achievement_Button>();
		
		achievements = world.data.getAchievements();
		
		for (int i = 0; i < achievements.size(); i++){
			
			achievement_buttons.add(new Achievement_Button(achievements.get(i)));
			
		}
				
	}
	
	private void setBounds(){
		
		// The panel is a fixed 952-unit square whatever the screen size. The -4 and +16 below
		// nudge its centred position.
		width = 952;
				
		menu_bounds = new Rectangle((int) (world.width / 2f) - width / 2f - 4, world.height / 2f - width / 2f + 16, width, width);
		
		// Both tabs are 128-unit strips placed 128 units before the panel on y, each half the
		// panel wide: menu on the left half, achievements on the right half.
		achievement.bounds.set(menu_bounds.x + width / 2f, menu_bounds.y - 128f, width / 2f, 128f);
		
		menu.bounds.set(menu_bounds.x, menu_bounds.y - 128f, width / 2f, 128f);
		
		// 952 - 192 = 760, the height of the scrolling list area.
		scroll_window_height = menu_bounds.height - 192;
		
		// The hit window starts 28 units before the list area and is 64 units taller, so icons at
		// its edges still count as inside for touchDown and tap.
		window = new Rectangle(menu_bounds.x, menu_bounds.y + button_height - 28, menu_bounds.width, scroll_window_height + 64);
		
		scroll.bounds.set(menu_bounds.x + scroll_x, menu_bounds.y + button_height + scroll_y / scroll_y_max * 32f * scroll_bar_height, scroll_width, scroll_height);
		
		instructions.bounds.set(menu_bounds.x + 32f, menu_bounds.y + 36f, 128f, 128f);
						
		// The fifth button sits near the far edge of the panel, and the other four sit at 128,
		// 256, 384 and 512 along y.
		menu_normal[4].bounds.set(menu_bounds.x + menu_bounds.width / 2f - 224, menu_bounds.y + menu_bounds.height - 256, 5 * 96, 128);
				
		for (int i = 0; i < 4; i++){	
			
			menu_normal[i].bounds.set(menu_bounds.x + menu_bounds.width / 2f - 224, menu_bounds.y + (i + 1) * 4 * 32, 5 * 96, 128);
			
			// The language buttons form two columns of four, and buttons i and i + 4 share a row,
			// left and right of the panel centre.
			menu_extended[i].bounds.set(menu_bounds.x + menu_bounds.width / 2f - 384, menu_bounds.y + (i + 1) * 4 * 32, 4 * 96, 128);	
			
			menu_extended[i + 4].bounds.set(menu_bounds.x +  menu_bounds.width / 2f, menu_bounds.y + (i + 1) * 4 * 32, 4 * 96, 128);	
			
		}
								
		sound.bounds.set(menu_bounds.x + 36f, menu_bounds.y + menu_bounds.height - 128f, 128f, 128f);
		
		music.bounds.set(menu_bounds.x + 36f, menu_bounds.y + menu_bounds.height - 256f, 128f, 128f);
		
		font.bounds.set(menu_bounds.x + 36f, menu_bounds.y + 512f, 128f, 128f);
		
		instructions.bounds.set(menu_bounds.x + 36f, menu_bounds.y + 38f, 128f, 128f);
				
		// Half the small-font width of the progress label, kept even like the other offsets.
		string_x = (int) ((world.data.getSmallTextLength(AssetLoader.string_MISC[8])/ 4f)) * 2;
		
	}
	
	// ********* Drawing *********
	
	public void draw(SpriteBatch batcher, float delta){
		
		if (active){
			
			// The frame is drawn first so that the page content and the list draw on top of the
			// panel.
			drawFrame(batcher);
			
			if (achievement_active){	
										
				batcher.setPackedColor(Data.color_borderbrown);
				
				// The border colour fills the list area, and a second rectangle inset by 4 units
				// paints the inner background over it.
				batcher.draw(AssetLoader.white, menu_bounds.x + 48, menu_bounds.y + button_height, scroll_window_width, scroll_window_height);
				
				batcher.setPackedColor(Data.color_middlebrown);
				
				batcher.draw(AssetLoader.white, menu_bounds.x + 52, menu_bounds.y + button_height + 4, scroll_window_width - 8, scroll_window_height - 8);
				
				instructions.draw(batcher);
				
				drawScrollBar(batcher);
				
			}else{
				
				// Only the buttons of the current page are drawn: the five main or options
				// buttons, or the language buttons with the back button.
				if (!language_active){
					
					for (int i = 0; i < main_buttons.size(); i++){
						
						main_buttons.get(i).draw(batcher);
						
					}
					
				}else{
					
					for (int i = 0; i < extended_buttons.size(); i++){
						
						extended_buttons.get(i).draw(batcher);
						
					}
					
				}
								
				AssetLoader.font_shadowless_small.setColor(0, 0, 0, 1);
				
				AssetLoader.font_shadowless_small.draw(batcher, version, menu_bounds.x + menu_bounds.width - 200, menu_bounds.y + menu_bounds.height - 32);
				
				music.draw(batcher);
				
				sound.draw(batcher);
				
				font.draw(batcher);
				
			}
			
			// Clears any tint left by the page drawing before the list is drawn.
			batcher.setColor(1, 1, 1, 1);
		
			drawScrollable(batcher, delta);
						
		}
		
	}

	private void drawScrollBar(SpriteBatch batcher){
		
		batcher.setColor(244f / 255f, 216f / 255f, 194f / 255f, 1);
		
		// The track is drawn 32 units to the side of the thumb's x, then the thumb on top.
		Data.drawPanel(batcher, menu_bounds.x + scroll_x + 32, menu_bounds.y + button_height, 0, 21);
		
		scroll.draw(batcher);

	}
	
	/**
	 * The hidden page's tab is drawn before the panel and the open page's tab after it, so the
	 * panel covers the first and the second lies over the panel.
	 */
	private void drawFrame(SpriteBatch batcher){
		
		batcher.setColor(229f / 255f, 203f / 255f, 183f / 255f, 1);
				
		if (!achievement_active){
			
			Data.drawTab(batcher, false, menu_bounds.x + 512, menu_bounds.y - 96, 12, 2);
			
		}else{
			
			Data.drawTab(batcher, true, menu_bounds.x, menu_bounds.y - 96, 12, 2);
			
		}
		
		batcher.setPackedColor(Data.color_brown);
				
		Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 28f, 29f);
		
		if (!achievement_active){
			
			Data.drawTab(batcher, true, menu_bounds.x, menu_bounds.y - 96, 12, 2);
			
		}else{
			
			Data.drawTab(batcher, false, menu_bounds.x + 512, menu_bounds.y - 96, 12, 2);
			
		}
		
		achievement.draw(batcher);
		
		menu.draw(batcher);
		
		if (achievement_active){
			
			drawProgress(batcher);
			
		}
		
	}
	
	/**
	 * Draws the achievement list in scrolled world space and clips it to the list area, then
	 * switches back to hudCam for any later HUD drawing.
	 */
	public void drawScrollable(SpriteBatch batcher, float delta){
		
		if (active){

			if (achievement_active){

				// The camera is moved and updated only after a scroll, and scroll_y is added to
				// the world's centre height.
				if (scrolled){
					
					cam.position.y = world.height / 2f + scroll_y;
					
					cam.update();
					
					scrolled = false;
					
				}
							
				batcher.setProjectionMatrix(cam.combined);
		    	
		    	Rectangle scissors = new Rectangle();
		    	
		    	// The clip rectangle is given in cam space, so its y follows cam.position.y and
		    	// stays over the same screen area while the list moves under it.
		    	Rectangle clipBounds = new Rectangle(menu_bounds.x, cam.position.y - world.height / 2f + menu_bounds.y + button_height + 4, menu_bounds.width, scroll_window_height - 8);
		    	
		        ScissorStack.calculateScissors(cam, batcher.getTransformMatrix(), clipBounds, scissors);
		        
		        ScissorStack.pushScissors(scissors);
				
				AssetLoader.font.setColor(1, 1, 1, 1);
								
				// Loops over achievements but indexes achievement_buttons; both have the same
				// length because setButtons builds them together.
				for (int i = 0; i < achievements.size(); i++){
					
					if (achievement_buttons.get(i).onscreen){
						
						if (achievement_buttons.get(i).tabbed){
							
							achievement_buttons.get(i).drawTab(batcher, (int) (world.width / 2f));
							
						}else{
							
							achievement_buttons.get(i).drawIcon(batcher);
							
						}
						
					}
					
				}
								
			    // The flush sends queued sprites while the scissor is still pushed; popping first
			    // would leave them unclipped.
			    batcher.flush();
			    ScissorStack.popScissors();			
			    batcher.setProjectionMatrix(hudCam.combined);
							    
			}
			
		}
		
	}
	
	private void drawProgress(SpriteBatch batcher){
		
		batcher.setColor(1, 1, 1, 1);
		
		// The full-length background bar is drawn first, then a translucent fill of
		// progress_bar_width cells over it, only once at least one achievement is unlocked.
		Data.drawPanel(batcher, menu_bounds.x + menu_bounds.width - 352, menu_bounds.y + 70, progress_length, 1);
		
		batcher.setColor(0, 0.6f, 1f, 0.3f);
		
		if (current_achievement_count > 0){
			
			Data.drawPanel(batcher, menu_bounds.x + menu_bounds.width - 352, menu_bounds.y + 70, progress_bar_width, 1);
			
		}
				
		AssetLoader.font_shadowless_small.setColor(107f / 255f, 79f / 255f, 62f / 255f, 1);
		
		AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_MISC[8], menu_bounds.x + menu_bounds.width - 192 - string_x, menu_bounds.y + 48);
		
		AssetLoader.font_shadowless_small.draw(batcher, progress, menu_bounds.x + menu_bounds.width - 240, menu_bounds.y + 106);
		
	}
	
	// ********* Controlling *********
	
	public boolean touchDown(float x, float y, float fieldX, float fieldY){
		
		// When inactive, every touch falls through and false is returned.
		if (active){

			if(achievement_active){
				
				for (int i = 0; i < achievement_buttons.size(); i++){
										
					// Only icons on screen and fully inside the hit window take touches. y is
					// shifted by scroll_y because button bounds are in unscrolled list
					// coordinates.
					if (achievement_buttons.get(i).onscreen && window.contains(achievement_buttons.get(i).bounds)){
						
						if (achievement_buttons.get(i).touchDown(x, scroll_y + y)){
							
							menu_pressed = true;
							
							return true;
							
						}
						
					}
					
				}
				
				// After the icons: instructions, then the scroll thumb, then the menu tab.
				if (instructions.touchDown(x, y)){
					
					return true;
					
				}else if (scroll.touchDown(x, y)){
					
					return true;
					
				}else if (menu.touchDown(x, y)){
					
					return true;
					
				}
								
			}else{
				
				// Only the current page's buttons are tested, as in draw.
				if (!language_active){
					
					for (int i = 0; i < main_buttons.size(); i ++){
						
						if (main_buttons.get(i).touchDown(x, y)){
							
							return true;
							
						}
						
					}
					
				}else{
					
					for (int i = 0; i < extended_buttons.size(); i++){
						
						if (extended_buttons.get(i).touchDown(x, y)){
							
							return true;
							
						}
						
					}
					
				}
								
				if (achievement.touchDown(x, y)){
					
					return true;
					
				}else if (sound.touchDown(x, y)){
					
					return true;
					
				}else if (music.touchDown(x, y)){
					
					return true;
					
				}else if(font.touchDown(x, y)){
					
					return true;
					
				}				
				
			}
			
			// A touch anywhere else in the panel is still consumed and marked, so that tap and
			// release do not treat it as a tap outside the menu.
			if (menu_bounds.contains(x, y)){
				
				menu_pressed = true;
				
				return true;
				
			}			
						
		}
		
		return false;
			
	}

	public boolean pan(float x, float y, float deltaX, float deltaY){
		
		boolean result = false;
		
		if (active){

			if (achievement_active){
								
				// Checked in this order: instructions, then a drag on the thumb, then a drag that
				// began on the list (menu_pressed).
				if (instructions.pan()){
					return true;
				}else if(scroll.pan()){
					
					// the scroll bar travels 576 px for the full scroll range
					scroll.bounds.y = (scroll.bounds.y + deltaY);
					
					// Each unit the thumb moves shifts the list by scroll_y_max / 576. With a
					// range of 540, a 10-unit drag moves the list 9.375.
					scroll_y = (scroll_y + scroll_y_max / 576f * deltaY);
					
					// Rounds down to an even value: 9.375 becomes 8.
					scroll_y = (int) (scroll_y / 2f) * 2;
					
					// Clamping also snaps the thumb to its matching end, so the thumb and the list
					// cannot drift apart at the limits.
					if (scroll_y <0){
						
						scroll_y = 0;
						
						scroll.bounds.y = menu_bounds.y + button_height;
						
					}else if (scroll_y > scroll_y_max){
						
						scroll_y = scroll_y_max;
						
						scroll.bounds.y = menu_bounds.y + button_height + 576;
						
					}
										
					scrolled = true;
					
					offScreenButtons();
					
					return true;
					
				}else if (menu_pressed){
					
					// Dragging the list itself moves it against the finger, and the thumb moves
					// the other way by the inverse ratio.
					scroll_y = (scroll_y -  deltaY);
					
					scroll.bounds.y = (scroll.bounds.y - (deltaY / (scroll_y_max / 576f)));
					
					scroll_y = (int) (scroll_y / 2f) * 2;
					
					if (scroll_y <0){
						
						scroll_y = 0;
						
						scroll.bounds.y = menu_bounds.y + button_height;
						
					}else if (scroll_y > scroll_y_max){
						
						scroll_y = scroll_y_max;
						
						scroll.bounds.y = menu_bounds.y + button_height + 576;
						
					}

					scrolled = true;
					
					offScreenButtons();
					
					return true;
					
				}
								
			}else{
				
				if (!language_active){
					
					for (int i = 0; i < main_buttons.size(); i ++){
						
						if (main_buttons.get(i).pan()){
							
							return true;
							
						}
						
					}
					
				}else{
					
					for (int i = 0; i < extended_buttons.size(); i++){
						
						if (extended_buttons.get(i).pan()){
							
							return true;
							
						}
						
					}
					
				}	
				
				if (sound.pan()){
					
					return true;
					
				}else if (music.pan()){
					
					return true;
					
				}else if(font.pan()){
					
					return true;
					
				}		
				
			}
			
			if (menu.pan()){
				
				return true;
				
			}else if (achievement.pan()){
				
				return true;
				
			}
			
			// While the menu is active every pan is consumed, even when nothing moved.
			result = true;
			
		}
		
		return result;
				
	}

	public boolean tap(float x, float y, float fieldX, float fieldY){
		
		boolean result;
		
		if (active){

			if (achievement_active){
				
				// Walks the icons from last to first; the first one whose tap succeeds is handled
				// and stops the loop.
				for (int i = achievement_buttons.size() - 1; i >= 0; i--){
					
					if (achievement_buttons.get(i).onscreen){
						
						if (window.contains(achievement_buttons.get(i).bounds)){

							if (achievement_buttons.get(i).tap(x, scroll_y + y)){
								
								// Tapping an open icon only clears its tab; with no icon tabbed,
								// resetButtons adds no gap and the lines count has no effect.
								// Tapping a closed icon closes any other tab first, so at most one
								// stays open.
								if (achievement_buttons.get(i).tabbed){
									
									resetTabs();
									
									resetButtons(achievement_buttons.get(i).parent.getLines(world));
									
								}else{
																
									resetTabs();
									
									achievement_buttons.get(i).setTab(world.data);
									
									resetButtons(achievement_buttons.get(i).parent.getLines(world));
									
								}
								
								menu_pressed = false;
								
								return true;
								
								
							}
							
						}else{
							
							// An icon outside the hit window that still holds a press has it
							// cleared without any action.
							if (achievement_buttons.get(i).pressed){
								
								achievement_buttons.get(i).pressed = false;
								
								menu_pressed = false;
								
								
							}
							
						}
						
					}
					
				}
													
				if (instructions.tap(x, y)){
					
					world.menues.add(new Instruction_Achievements(world));
					
					menu_pressed = false;
					
					world.playMenuSound();
					
					return true;
					
				}else if (scroll.tap(x, y)){
					
					menu_pressed = false;
					
					return true;
					
				}
								
			}else{
								
				// Options page: language, number format, currency, hard reset, then back to the
				// main page.
				if (options_active){
										
					if (menu_normal[0].tap(x, y)){
						
						setLanguage();
						
				        world.playMenuSound();
						
						return true;
						
					}else if (menu_normal[1].tap(x, y)){
						
				        setFormat();
				        
				        world.playMenuSound();
						
						return true;
						
					}else if (menu_normal[2].tap(x, y)){
						
						setCurrency();
						
				        world.playMenuSound();
						
						return true;		
						
					}else if (menu_normal[3].tap(x, y)){
						
						hardReset();
                        
                        world.playMenuSound();
						
						return true;
						
					}else if (menu_normal[4].tap(x, y)){ 
						
						setMain();
						
				        world.playMenuSound();
						
						return true;
						
					}
					
				}else if (language_active){
					
					// Language page: the eight language buttons, then the back button that returns
					// to options.
					for (int i = 0; i < 8; i++){
						
						if (extended_buttons.get(i).tap(x, y)){
							
							changeLanguage(i);
							
					        world.playMenuSound();
							
							return true;
							
						}
						
					}
					
					if (menu_normal[4].tap(x, y)){
						
						setOptions();
						
				        world.playMenuSound();
						
						return true;
						
					}
					
				}else{
					
					// Main page: close, options, close and open the stats menu, open a web page
					// through Gdx.net, and save then quit.
					if (menu_normal[0].tap(x, y)){
						
						retreat();
						
						world.playMenuSound();
						
						return true;
						
					}else if (menu_normal[1].tap(x, y)){
						
						setOptions();
						
				        world.playMenuSound();
						
						return true;
						
					}else if (menu_normal[2].tap(x, y)){
						
						retreat();
						
						world.statsMenu.setActive();
												
				        world.playMenuSound();
						
						return true;
						
					}else if (menu_normal[3].tap(x, y)){  
					
						world.playMenuSound();
						
						Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.fenvatia.worms");
						
						return true;
						
					}else if (menu_normal[4].tap(x, y)){
												
						world.save();
						
						Gdx.app.exit();
						
						return true;
						
					}
					
				}
				
				// The music toggle flips the stored mute flag and pauses or resumes playback to
				// match.
				if (music.tap(x, y)){
					
					if (AssetLoader.getMusicMute()){
						
						AssetLoader.setMusicMute(false);
						
						AssetLoader.music.play();
						
					}else{
						
						AssetLoader.setMusicMute(true);
						
						AssetLoader.music.pause();
						
					}
					
					return true;
					
				}if (sound.tap(x, y)){
					
					if (AssetLoader.getMute()){
						
						AssetLoader.setMute(false);
						
					}else{
						
						AssetLoader.setMute(true);
						
					}
					
					return true;
					
				}else if (font.tap(x, y)){
					
					// Flips the stored scaling flag and asks the world to reskin with the new
					// value.
					if (AssetLoader.getScaling()){
						
						AssetLoader.setScaling(false);
						
						world.reskin(false);
						
					}else{
						
						AssetLoader.setScaling(true);		
						
						world.reskin(true);
						
					}
					
					return true;
					
				}
				
			}
			
			// Tab taps switch pages. Any other tap is consumed: if the touch began on the panel it
			// only clears menu_pressed, and otherwise the menu closes.
			if (menu.tap(x, y)){
				
				tapNormal();
				
		        world.playMenuSound();	
				
				result = true;
				
			}else if (achievement.tap(x, y)){
				
				tapPrestige();
				
		        world.playMenuSound();	
				
				result = true;
				
			}else{
				
				if (menu_pressed){
					
					menu_pressed = false;
					
				}else{
					
					retreat();
					
				}
				
				result = true;
				
			}
						
		}else{
			
			result = false;
			
		}
			
		return result;
				
	}
	
	public boolean release(float x, float y, float fieldX, float fieldY){
				
		if (active){

			if (achievement_active){		
				
				for (int i = 0; i < achievement_buttons.size(); i++){
					
					if (achievement_buttons.get(i).pressed){
						
						menu_pressed = false;
						
						achievement_buttons.get(i).pressed = false;
						
						return true;
						
					}
					
				}
					
				// In the release handlers a result of 1 triggers the control's action and 2 only
				// consumes the release; any other value falls through to the next control.
				switch(instructions.release(x, y)){
				
				case 1:
					
					// Unlike hardReset, the pushed instruction menu is not activated here.
					world.menues.add(new Instruction_Achievements(world));
					
					menu_pressed = false;
					
					return true;
					
				case 2:
					
					menu_pressed = false;
					
					return true;
					
				}
				
				switch(scroll.release(x, y)){
				
				case 1:			
					
					return true;
					
				case 2:
					
					return true;

				}
				
				switch(menu.release(x, y)){
				
				case 1:
					
					tapNormal();
					
					return true;
					
				case 2:
					
					return true;
					
				}
												
			}else{
				
				if (options_active){
										
					for (int i = 0; i < 5; i++){
						
						switch (menu_normal[i].release(x, y)){
						
						case 1:
							
							switch(i){
							
							case 0:
								
								setLanguage();
								
								break;
								
							case 1:
								
								setFormat();
								
								break;
								
							case 2:
								
								setCurrency();
																
								break;
								
							case 3:
								
								hardReset();
								
								break;						
								
							case 4:
								
								setMain();
								
								break;
								
							}			
							
							return true;
							
						case 2:
							
							return true;
							
						}			
						
					}
					
				}else if (language_active){
					
					for (int i = 0; i < 8; i++){
						
						switch(extended_buttons.get(i).release(x, y)){
						
						case 1:
							
							changeLanguage(i);
														
							return true;
														
						case 2:
							
							return true;
							
						}
						
					}
					
					switch (menu_normal[4].release(x, y)){
					
					case 1:
						
						setOptions();
						
						return true;
						
					case 2:
						
						return true;
					
					}
					
				}else{
					
					for (int i = 0; i < 5; i++){
						
						switch (menu_normal[i].release(x, y)){
						
						case 1:
							
							switch(i){
							
							case 0:
								
								retreat();
								
								break;
								
							case 1:
								
								setOptions();
								
								break;
								
							case 2:
								
								// Does the same as the tap path for this button: close this menu
								// and open the stats menu.
								setHelp();
								
								break;
								
							case 3:
																
								Gdx.net.openURI("https://play.google.com/store/apps/details?id=com.fenvatia.worms");
								
								break;
								
							case 4:
								
								world.save();								
								
								Gdx.app.exit();
								
								
								break;
								
							}
							
							return true;
							
						case 2:
							
							return true;
							
						}
						
					}
					
				}
				
				switch (music.release(x, y)){
				
				case 1:
					
					if (AssetLoader.getMusicMute()){
						
						AssetLoader.setMusicMute(false);
						
						AssetLoader.music.play();
						
					}else{
						
						AssetLoader.setMusicMute(true);
						
						AssetLoader.music.pause();
						
					}
					
					return true;
					
				case 2:
					
					return true;
					
				}
				
				switch (font.release(x, y)){
				
				case 1:
					
					if (AssetLoader.getScaling()){
						
						AssetLoader.setScaling(false);
						
						world.reskin(false);
						
					}else{
						
						AssetLoader.setScaling(true);
						
						world.reskin(true);
						
					}
					
					return true;
					
				case 2:
					
					return true;
					
				}
				
				switch (sound.release(x, y)){
				
				case 1:
					
					if (AssetLoader.getMute()){
						
						AssetLoader.setMute(false);
						
					}else{
						
						AssetLoader.setMute(true);
						
					}	
					
					return true;
					
				case 2:
					
					return true;
					
				}
								
			}
					
			// A release that matched no control is still consumed when its touch began on the
			// panel.
			if (menu_pressed){
				
				menu_pressed = false;
				
				return true;
				
			}
			
		}

		return false;
		
	}
	
	/**
	 * Clears only the first open tab, which is enough because every path that opens a tab calls
	 * this first.
	 */
	private void resetTabs(){
		
		for (int i = 0; i < achievement_buttons.size(); i++){
			
			if (achievement_buttons.get(i).tabbed){
				
				achievement_buttons.get(i).tabbed = false;
				
				break;
				
			}
			
		}
		
	}
	
	private void resetButtons(float lines){
		
		boolean tabbed = false;
		
		float gap = 0;
		
		for (int i = 0; i < 100; i++){
			
			for (int j = 0; j < 5; j++){

				if (i * 5 + j >= achievement_buttons.size()){
					
					// Reached after the last button is placed, so the onscreen flags and the hit
					// window match the new layout.
					offScreenButtons();
					
					return;
					
				}

				achievement_buttons.get(i * 5 + j).bounds.set(menu_bounds.x + 80 + j * 4.5f * 32, menu_bounds.y + button_height + 26 + (i  + gap) * 4.5f * 32, 160, 160);
				
				if (achievement_buttons.get(i * 5 + j).tabbed){
					
					tabbed = true;
					
				}
				
				
			}	
			
			if (tabbed){
				
				if(gap == 0){
					
					gap = lines;
					
				}
				
			}
			
		}
		
	}
	
	private void setFormat(){
		
		// Switches between format 0 and 1 and relabels the button with the matching string.
		if (world.format == 0){
			
			world.format = 1;
			
	        menu_normal[1].setText(AssetLoader.string_BUTTONS[12], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[12]) / 4f) * 2);
	        
		}else{
			
			world.format = 0;
			
			menu_normal[1].setText(AssetLoader.string_BUTTONS[11], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[11]) / 4f) * 2);
			
		}
		
		// The money text and income are recomputed, the choice is stored through AssetLoader, and
		// the upgrade menu reformats its prices.
		world.money_string = world.data.getPriceString(world.money);		
		
		world.income();
		
		AssetLoader.setFormat(world.format);
		
		world.upgradeMenu.setFormat();
		
	}
	
	private void hardReset(){
		
		// The confirmation menu is pushed onto world.menues and activated as the last element.
		world.menues.add(new Instruction_HardReset(world));
		
		world.menues.get(world.menues.size() - 1).setActive();
		
	}
	
	private void setOptions(){
			
		options_active = true;
		
		language_active = false;
		
        menu_normal[4].setText(AssetLoader.string_BUTTONS[3], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[3]) / 4f) * 2);
		
        menu_normal[0].setText(AssetLoader.string_BUTTONS[5], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[5]) / 4f) * 2);
		
        // The format label is read from AssetLoader's stored value, not from world.format.
        if (AssetLoader.getFormat() == 0){
        	
            menu_normal[1].setText(AssetLoader.string_BUTTONS[11], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[11]) / 4f) * 2);
            
        }else{
        	
            menu_normal[1].setText(AssetLoader.string_BUTTONS[12], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[12]) / 4f) * 2);
            
        }
        
        menu_normal[2].setText(AssetLoader.string_BUTTONS[10] + AssetLoader.string_CURRENCY[world.currency], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[10] + AssetLoader.string_CURRENCY[world.currency]) / 4f) * 2 - 8);
        
        menu_normal[3].setText(AssetLoader.string_BUTTONS[13], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[13]) / 4f) * 2);
        
	}
	
	private void setCurrency(){

		world.currency++;
		
		// Cycles through currencies 0, 1 and 2.
		if (world.currency > 2){
			
			world.currency = 0;
			
		}
		
        menu_normal[2].setText(AssetLoader.string_BUTTONS[10] + AssetLoader.string_CURRENCY[world.currency], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[10] + AssetLoader.string_CURRENCY[world.currency]) / 4f) * 2 - 8);
				
        world.money_string = world.data.getPriceString(world.money);
        
		world.income();
		
		AssetLoader.setCurrency(world.currency);
		
		world.upgradeMenu.setFormat();
		
	}
	
	private void setHelp(){
		
		retreat();
		
		world.statsMenu.setActive();
		
	}
	
	private void setLanguage(){

		language_active = true;
		
		options_active = false;
				
        // Language buttons 3 and 7 keep their empty text; changeLanguage ignores those indices.
        menu_extended[0].setText(AssetLoader.string_LANGUAGES[0], (int) (world.data.getTextLength(AssetLoader.string_LANGUAGES[0]) / 4f) * 2);
		
        menu_extended[1].setText(AssetLoader.string_LANGUAGES[1], (int) (world.data.getTextLength(AssetLoader.string_LANGUAGES[1]) / 4f) * 2);
        
        menu_extended[2].setText(AssetLoader.string_LANGUAGES[2], (int) (world.data.getTextLength(AssetLoader.string_LANGUAGES[2]) / 4f) * 2);

        menu_extended[4].setText(AssetLoader.string_LANGUAGES[4], (int) (world.data.getTextLength(AssetLoader.string_LANGUAGES[4]) / 4f) * 2);
                     
        menu_extended[5].setText(AssetLoader.string_LANGUAGES[5], (int) (world.data.getTextLength(AssetLoader.string_LANGUAGES[5]) / 4f) * 2);
        
        menu_extended[6].setText(AssetLoader.string_LANGUAGES[6], (int) (world.data.getTextLength(AssetLoader.string_LANGUAGES[6]) / 4f) * 2);

        menu_normal[4].setText(AssetLoader.string_BUTTONS[3], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[3]) / 4f) * 2);
        
	}
	
	private void setMain(){
		
		options_active = false;
		
		language_active = false;

        menu_normal[4].setText(AssetLoader.string_BUTTONS[9], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[9]) / 4f) * 2);
		
        menu_normal[0].setText(AssetLoader.string_BUTTONS[4], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[4]) / 4f) * 2);
        
        menu_normal[1].setText(AssetLoader.string_BUTTONS[7], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[7]) / 4f) * 2);

        menu_normal[2].setText(AssetLoader.string_BUTTONS[6], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[6]) / 4f) * 2);
        
        menu_normal[3].setText(AssetLoader.string_BUTTONS[8], (int) (world.data.getTextLength(AssetLoader.string_BUTTONS[8]) / 4f) * 2);
        
	}
	
	private void changeLanguage(int i){
		
		// Indices 3 and 7 do nothing.
		if (i == 3 || i == 7){
			
			return;
			
		}
		
		// The language strings are loaded before the choice is stored, and setLanguage then
		// relabels this page with the new strings.
		AssetLoader.loadLanguage(i);
		
		AssetLoader.setLanguage(i);
		
		setLanguage();
		
		// Every menu in world.menues refreshes its own labels for the new language.
		for (int j = 0; j < world.menues.size(); j++){
			
			world.menues.get(j).changeLanguage();
			
		}
		
	}
	
	private void offScreenButtons(){
		
		for (int i = 0; i < achievement_buttons.size(); i++){
			
			// Each button sets its onscreen flag from the current offset and the world height, and
			// touchDown, tap and drawScrollable skip any button that is not on screen.
			achievement_buttons.get(i).setOffScreen(scroll_y, world.height);
			
		}
		
		// The hit window moves with the list, so the containment checks in touchDown and tap use
		// list coordinates.
		window.y = menu_bounds.y + button_height - 28 + scroll_y;
		
	}
		
	private void tapPrestige(){
		
		if (!achievement_active){
			
			achievement_active = true;
			
			// setAchievements also copies the saved offset; update then recounts progress and
			// reflows any open tab.
			scroll_y = scroll_y_achievement;
			
			setAchievements();
			
			update();
			
		}
		
	}
	
	private void tapNormal(){
		
		if (achievement_active){
			
			achievement_active = false;
			
			// Saves the list offset; setAchievements then loads scroll_y_stats into scroll_y and
			// moves the thumb to match.
			scroll_y_achievement = scroll_y;
			
			setAchievements();
			
		}
		
	}

	public void retreat(){
		
		// Saves the offset into the slot of the tab that was showing, so the next activation
		// restores it.
		active = false;
		
		if (achievement_active){
			
			scroll_y_achievement = scroll_y;
			
		}else{
			
			scroll_y_stats = scroll_y;
			
		}
			
	}
	
	public boolean isActive(){
		
		return active;
		
	}
	
	public void changeLanguage(){
		
		// Relabels both tabs with their extra shifts and remeasures the progress label.
		achievement.setText(AssetLoader.string_MISC[1], (int) (world.data.getTextLength(AssetLoader.string_MISC[1]) / 4f) * 2 - 24);
		
		menu.setText(AssetLoader.string_MISC[0], (int) (world.data.getTextLength(AssetLoader.string_MISC[0]) / 4f) * 2 + 12);

		string_x = (int) ((world.data.getSmallTextLength(AssetLoader.string_MISC[8])/ 4f)) * 2;
		
	}

}
