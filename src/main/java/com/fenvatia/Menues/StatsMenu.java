/*
 * Shows a statistics menu with a summary page (selected_stats 0) and one page per entry at index
 * selected_stats-1. setActive builds the row titles, sets the scroll range from the title count,
 * fills the value strings from world.stats and world.fields, and lays out the selector buttons.
 * draw paints a frame, a scroll window, a scroll bar and the buttons. drawScrollable moves the
 * world camera by scroll_y and clips the text to the window before restoring the HUD camera.
 * menu_pressed records a press that began on the menu, so a drag scrolls the content and the
 * following tap or release does not close it.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.scenes.scene2d.utils.ScissorStack;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Scroll_Button;
import com.fenvatia.Buttons.Stat_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.Locale;

public class StatsMenu implements Menu{
	public boolean active;
	private boolean scrolled;
	private boolean menu_pressed;
	/**
	 * Row labels, paired by index with value; on the summary page an optional extra title heads
	 * the gold fruit icons instead of a value.
	 */
	private ArrayList<String> title;
	private ArrayList<String>value;
	/**
	 * Indexes of true entries in gold_fruit_earned, used directly as indexes into
	 * AssetLoader.golden_fruits.
	 */
	private ArrayList<Integer> golden;
	/**
	 * 0 selects the summary page; n > 0 reads stats arrays at n-1 and matches the field whose ID
	 * is n-1.
	 */
	public int selected_stats;
	/**
	 * Roughly half the header text width, subtracted from the screen centre to centre the header.
	 */
	public int name_x;
	private String time;
	private String all_time;
	private float stats_x;
	private float scroll_y_max;
	private float scroll_window_height;
	/**
	 * Content offset added to the camera's y; pan keeps it even and within 0..scroll_y_max.
	 */
	private float scroll_y;
	private float width;
	private final int scroll_window_width=832;
	private final int scroll_window_distance_y=204;
	private final int scroll_width=128;
	private final int scroll_height=160;
	private Button scroll;
	private final int scroll_x=790;
	private final int scroll_bar_height=18;
	private GameWorld world;
	private Rectangle menu_bounds;
	/**
	 * Index 0 selects the summary and indexes 1..16 select single entries; only the first
	 * world.stage+2 are drawn or take input.
	 */
	private ArrayList<Stat_Button> worms;
	private OrthographicCamera cam;
	private OrthographicCamera hudCam; 
	/**
	 * Formats shares with at most one decimal, using the default locale's separator.
	 */
	public DecimalFormat df ;
	
	public StatsMenu(GameWorld world)
	{
		Locale currentLocale = Locale.getDefault();
		df = new DecimalFormat("#.#", new DecimalFormatSymbols(currentLocale));
		this.world=world;
		scroll=new Scroll_Button();
		title=new ArrayList<String>();
		value=new ArrayList<String>();
		golden=new ArrayList<Integer>();
		worms=new ArrayList<Stat_Button>();
		// Button 0 starts selected to match the default selected_stats of 0.
		for(int i=0;i<17;i++)
		worms.add(new Stat_Button(i));
		worms.get(0).setSelected(true);
		// setBounds reads world and writes scroll.bounds, so both must be assigned before this
		// call.
		setBounds();
	}
	//when screen size changes
	public void newBounds()
	{
		// Layout depends on world.width and world.height, and the cameras are fetched again so
		// drawScrollable projects with the ones world now returns.
		setBounds();
		cam=world.getCam();
		hudCam=world.getHudCam();
	}
	
	//reposition
	public void setActive()
	{
		// drawScrollable dereferences both cameras, so they are fetched on the first opening.
		if(cam==null){
			cam=world.getCam();
			hudCam=world.getHudCam();
		}
		active=true;
		// Titles come first because setUpgradeButtons sizes the scroll range from title.size().
		setTitles();
		setUpgradeButtons();
		update();
		setStatButtons();
	}
	
	public void setUpgradeButtons()
	{
		// For example, 16 titles give 16*128+128 = 2176. Switching to a 7-title page drops the
		// maximum to 1024, so a larger offset is clamped.
		scroll_y_max=title.size()*128+128;
		if(scroll_y>scroll_y_max)
			scroll_y=scroll_y_max;
		// The thumb travels a 32*18 = 576 pixel track above the window's bottom edge in proportion
		// to scroll_y. For example, 1088 of 2176 puts it 288 up.
		scroll.bounds.y=menu_bounds.y+scroll_window_distance_y + scroll_y/scroll_y_max*32*scroll_bar_height;
		scrolled=true;
	}
	
	private void setBounds()
	{
		width=952;
		// A 952 square, centred with a small x and y nudge.
		menu_bounds=new Rectangle((int)(world.width/2)-width/2-4, world.height/2-width/2+16, width, width);
		// 952 - 204 - 12 = 736 pixels of scroll window.
		scroll_window_height=menu_bounds.height-(scroll_window_distance_y)-12;
		scroll.bounds.set(menu_bounds.x+scroll_x,menu_bounds.y+scroll_window_distance_y + scroll_y/scroll_y_max*32*scroll_bar_height,scroll_width,scroll_height);
		stats_x=menu_bounds.x+96;
		worms.get(0).bounds.set(menu_bounds.x+52,menu_bounds.y+66,96,160);
		setStatButtons();
	}
	private void setStatButtons()
	{
		// Below stage 8 a single row of buttons 1..8 is placed 92 apart, starting 168 right of the
		// menu. From stage 8 a second row holds buttons 9..16, 84 higher.
		if(world.stage<8)
			for(int i=0;i<8;i++)
				worms.get(i+1).bounds.set(menu_bounds.x+76+(i+1)*2*46,menu_bounds.y+66,96,96);
		else
			for(int i=0;i<2;i++)
			for(int j=0;j<8;j++)
				worms.get(i*8+j+1).bounds.set(menu_bounds.x+76+(j+1)*2*46,menu_bounds.y+24+i*84,96,96);
	}
	
	@Override
	public void draw(SpriteBatch batcher, float delta) {
		if(active)
		{
		drawFrame(batcher);
		
		batcher.setPackedColor(Data.color_borderbrown);
		batcher.draw(AssetLoader.white,menu_bounds.x+64,menu_bounds.y+scroll_window_distance_y,scroll_window_width,scroll_window_height);
		batcher.setPackedColor(Data.color_middlebrown);
		batcher.draw(AssetLoader.white,menu_bounds.x+68,menu_bounds.y+scroll_window_distance_y+4,scroll_window_width-8,scroll_window_height-8);
		drawScrollBar(batcher);
		
		batcher.setColor(1,1,1,1);
		drawScrollable(batcher,delta);
		batcher.setColor(1,1,1,1);
		
		// tap, pan and release use the same world.stage+2 bound, so stage above 15 would index
		// past the 17 buttons.
		for(int i=0;i<world.stage+2;i++)
			worms.get(i).draw(batcher);
		}
	}
	
	private void drawScrollBar(SpriteBatch batcher)
	{
		batcher.setColor((float)244/255,(float)216/255,(float)194/255,1);
		Data.drawPanel(batcher,menu_bounds.x+scroll_x+32,menu_bounds.y+scroll_window_distance_y,0,21);
		scroll.draw(batcher);
	}
	
	private void drawFrame(SpriteBatch batcher)
	{			
			batcher.setColor((float)229/255,(float)203/255,(float)183/255,1);
			batcher.setPackedColor(Data.color_brown);	
			Data.drawPanel(batcher,menu_bounds.x,menu_bounds.y,28,29);
	}
	
	public void drawScrollable(SpriteBatch batcher, float delta)
	{
		if(active)
		{
		// The camera is recomputed only after a scroll change or a page switch, and the flag is
		// cleared afterwards.
		if(scrolled)
			{
				cam.position.y=world.height/2 + scroll_y;
				cam.update();
			    scrolled=false;
			}
		batcher.setProjectionMatrix(cam.combined);
		Rectangle scissors = new Rectangle();
		// The clip rectangle is in world coordinates, so the camera's offset from centre is added
		// to keep it over the window. It is inset by 4 like the inner panel.
		Rectangle clipBounds = new Rectangle(menu_bounds.x, cam.position.y-world.height/2 +menu_bounds.y + scroll_window_distance_y + 4,menu_bounds.width,scroll_window_height-8);
        ScissorStack.calculateScissors(cam, batcher.getTransformMatrix(), clipBounds, scissors);
        ScissorStack.pushScissors(scissors);
		
		AssetLoader.font.setColor(1,1,1,1);
		drawStats(batcher);
	    
		// Batched sprites must be flushed while the scissor is still pushed, or they would draw
		// unclipped.
		batcher.flush();
		ScissorStack.popScissors();
		// The selector buttons drawn after this in draw rely on the HUD projection being restored.
		batcher.setProjectionMatrix(hudCam.combined);
		}
	}
	
	private void drawStats(SpriteBatch batcher)
	{
		batcher.setPackedColor(Data.color_darkbrown);
		AssetLoader.font_shadowless.setColor((float)107/255,(float) 79/255,(float) 62/255,1);
		if(selected_stats==0){ 
	 		AssetLoader.font.draw(batcher,AssetLoader.string_STATS[16],(int)(world.width/2)-name_x,menu_bounds.y+scroll_window_distance_y+32);
			for(int i=0;i<title.size();i++)
				AssetLoader.font.draw(batcher, title.get(i),stats_x,menu_bounds.y+scroll_window_distance_y-48+(i+1)*160);
			for(int i=0;i<value.size();i++)
				AssetLoader.font_shadowless.draw(batcher, value.get(i),stats_x,menu_bounds.y+scroll_window_distance_y+32+(i+1)*160);
			
			//draw golden fruits
			if(golden.size()>0){
				batcher.setColor(1,1,1,1);
				for(int i=0;i<2;i++)
					for(int j=0;j<5;j++)
			{
						// At most two rows of five icons are drawn. break leaves only the inner
						// loop, and the second row then stops at its first index because those
						// indexes are past size.
						if(i*5+j>=golden.size())
							break;
						// Icons start 8 units beyond the last title row, in columns 140 apart and
						// rows 128 apart.
						batcher.draw(AssetLoader.golden_fruits[golden.get(i*5+j)],(stats_x-20)+j*140,menu_bounds.y+scroll_window_distance_y+8+title.size()*160+i*128,128,128);
				
			}
			}
		}
		else
		{
			AssetLoader.font.draw(batcher, Data.getName(selected_stats-1),(int)(world.width/2)-name_x,menu_bounds.y+scroll_window_distance_y+32);
			for(int i=0;i<title.size();i++)
				AssetLoader.font.draw(batcher, title.get(i),stats_x,menu_bounds.y+scroll_window_distance_y-48+(i+1)*160);
			for(int i=0;i<value.size();i++)
				AssetLoader.font_shadowless.draw(batcher, value.get(i),stats_x,menu_bounds.y+scroll_window_distance_y+32+(i+1)*160);
		}
	}
	
	public void update()
	{
		value.clear();
		double income=0;
		double global_income=0;
		double profit=0;
		for(int i=0;i<world.fields.size();i++)
		{   
			// Each active field adds its income to the total, and the field whose ID matches the
			// page supplies the single income. Each active field also adds the profit stored at
			// its ID.
			if(world.fields.get(i).active){
				global_income+=world.fields.get(i).income;
			if(world.fields.get(i).ID==selected_stats-1)
				income=world.fields.get(i).income;
			profit+=world.stats.worms_profit[world.fields.get(i).ID];
			}
		}
			
		if(selected_stats==0)
		{
			int amount=0;
			int all_time_sold=0;
			int length=0;
			double all_time_profit=0;
			double all_time_value=0;
			double highest_value=0;
			// Counts and all-time profit are summed across entries, while value, all-time value
			// and length keep the largest single entry.
			for(int i=0;i<world.stats.worms_amount_sold.length;i++)
			{
				amount+=world.stats.worms_amount_sold[i];
				all_time_sold+=world.stats.worms_amount_sold_all_time[i];
				all_time_profit+=world.stats.all_time_profit[i];
				if(world.stats.worms_value[i]>highest_value)
					highest_value=world.stats.worms_value[i];
				if(world.stats.all_time_value[i]>all_time_value)
					all_time_value=world.stats.all_time_value[i];
				if(world.stats.worms_length[i]>length)
					length=world.stats.worms_length[i];
			}
			// The best current value also counts toward the all-time best.
			if(highest_value>all_time_value)
				all_time_value=highest_value;
				// These 16 strings must stay in the same order as the 16 summary titles in
				// setTitles.
				value.add(world.data.getPriceString(global_income)+" /s");
				value.add(world.data.getPriceString(profit));
				value.add(world.data.getPriceString(highest_value));
				value.add(world.data.getNumberName(amount));
				value.add(String.valueOf(length));
				value.add(world.data.getNumberName(world.stats.age));
				value.add(world.data.getNumberName(world.stats.fruits_consumed));
				value.add(world.data.getNumberName(world.stats.fruits_wasted));
				//time
				setTimeStrings();
				value.add(this.time);
				value.add(this.all_time);
				value.add(world.data.getNumberName(world.stats.resets));
				value.add(world.data.getPriceString(all_time_profit+profit));
				value.add(world.data.getNumberName(all_time_sold+amount));
				value.add(world.data.getPriceString(all_time_value));
				value.add(world.data.getNumberName(world.stats.fruits_consumed+world.stats.all_time_fruits_consumed));
				value.add(world.data.getNumberName(world.stats.fruits_wasted+world.stats.all_time_fruits_wasted));
				
				if(golden.size()>0)
					golden.clear();
				// Rebuilt on every update, so icons track newly earned fruits.
				for(int i=0;i<world.stats.gold_fruit_earned.length;i++)
					if(world.stats.gold_fruit_earned[i])
						golden.add(i);
				return;
		}
		
		// This shows the field's share of total income as a percentage with one decimal, using the
		// default locale's separator. For example, 25 out of 200 gives "12.5%", and a total of 0
		// gives "0%".
		value.add(world.data.getPriceString(income)+" /s ("+df.format(global_income==0 ? 0 : (double)income/global_income*100)+"%)");
		// Same share rule as above, against the summed profit of the active fields; a total of 0
		// shows 0%.
		value.add(world.data.getPriceString(world.stats.worms_profit[selected_stats-1])+" ("+ df.format(profit==0 ? 0 : (double)world.stats.worms_profit[selected_stats-1]/profit*100)+ "%)");
		value.add(world.data.getNumberName(world.stats.worms_amount_sold[selected_stats-1]));
		value.add(world.data.getPriceString(world.stats.worms_value[selected_stats-1]));
		value.add(String.valueOf(world.stats.worms_length[selected_stats-1]));
		// Lifetime figures add the current run's counters to the all_time arrays.
		value.add(world.data.getPriceString(world.stats.worms_profit[selected_stats-1]+world.stats.all_time_profit[selected_stats-1]));
		value.add(world.data.getNumberName(world.stats.worms_amount_sold[selected_stats-1]+world.stats.worms_amount_sold_all_time[selected_stats-1]));
	}
	
	private void setTitles()
	{
		title.clear();
		if(selected_stats==0){
			title.add(AssetLoader.string_STATS[0]);
			title.add(AssetLoader.string_STATS[1]);
			title.add(AssetLoader.string_STATS[2]);
			title.add(AssetLoader.string_STATS[4]);
			title.add(AssetLoader.string_STATS[3]);
			title.add(AssetLoader.string_STATS[12]);
			title.add(AssetLoader.string_STATS[5]);
			title.add(AssetLoader.string_STATS[6]);
			title.add(AssetLoader.string_STATS[7]);
			title.add(AssetLoader.string_STATS[8]);
			title.add(AssetLoader.string_STATS[9]);
			title.add(AssetLoader.string_STATS[10]);
			title.add(AssetLoader.string_STATS[11]);
			title.add(AssetLoader.string_STATS[13]);
			title.add(AssetLoader.string_STATS[17]);
			title.add(AssetLoader.string_STATS[18]);
			// The icon heading is added once if any fruit is earned, giving a 17th title with no
			// matching value.
			for(int i=0;i<world.stats.gold_fruit_earned.length;i++)
				if(world.stats.gold_fruit_earned[i])
				{
					title.add(AssetLoader.string_STATS[19]);
					break;
				}
			// For example, a width of 203 gives (int)(50.75)*2 = 100.
			name_x=(int) (world.data.getTextLength(AssetLoader.string_STATS[16])/4)*2;
			return;
		}
		// The 7 titles here pair with the 7 values written after the summary branch of update.
		title.add(AssetLoader.string_STATS[0]);
		title.add(AssetLoader.string_STATS[15]);
		title.add(AssetLoader.string_STATS[4]);
		title.add(AssetLoader.string_STATS[2]);
		title.add(AssetLoader.string_STATS[3]);
		title.add(AssetLoader.string_STATS[10]);
		title.add(AssetLoader.string_STATS[11]);
		name_x=(int) (world.data.getTextLength(Data.getName(selected_stats-1))/4)*2;
	}
	
	private void setTimeStrings()
	{
		// Both stats timestamps are in milliseconds like currentTimeMillis, so dividing by 1000
		// gives elapsed seconds.
		float time=(System.currentTimeMillis()-world.stats.start_time)/1000f;
		float all_time=(System.currentTimeMillis()-world.stats.beginning)/1000f;
		
		// For example, 90061 s gives day 1, then 3661 s left gives hour 1, then 61 s gives minute
		// 1; the seconds are dropped. A count of exactly 1 takes the suffix from MISC 17-19
		// instead of 9-11.
		int day=(int) (time/86400f);
		int hour=(int) ((time-day*86400f)/3600f);
		int minute=(int) ((time-day*86400f-hour*3600)/60f);
		String days=String.valueOf(day)+AssetLoader.string_MISC[9];
		String hours=String.valueOf(hour)+AssetLoader.string_MISC[10];
		String minutes=String.valueOf(minute)+AssetLoader.string_MISC[11];
		if(day==1)
			days=String.valueOf(day)+AssetLoader.string_MISC[17];
		if(hour==1)
			hours=String.valueOf(hour)+AssetLoader.string_MISC[18];
		if(minute==1)
			minutes=String.valueOf(minute)+AssetLoader.string_MISC[19];
		this.time=days+hours+minutes;
		
		day=(int) (all_time/86400f);
		hour=(int) ((all_time-day*86400f)/3600f);
		minute=(int) ((all_time-day*86400f-hour*3600)/60f);
		days=String.valueOf(day)+AssetLoader.string_MISC[9];
		hours=String.valueOf(hour)+AssetLoader.string_MISC[10];
		minutes=String.valueOf(minute)+AssetLoader.string_MISC[11];
		if(day==1)
			days=String.valueOf(day)+AssetLoader.string_MISC[17];
		if(hour==1)
			hours=String.valueOf(hour)+AssetLoader.string_MISC[18];
		if(minute==1)
			minutes=String.valueOf(minute)+AssetLoader.string_MISC[19];
		this.all_time=days+hours+minutes;
	}
	
	//drag functionality with two styles: scrolling and button scroll
	@Override
	public boolean touchDown(float x,float y,float fieldX,float fieldY) {
		if(active){
		  // The thumb is checked first, then the buttons, then the whole menu area. A press
		  // outside returns false so other handlers can take it.
		  if(scroll.touchDown(x,y))
			  return true;
		  for(int i=0;i<world.stage+2;i++)
				if(worms.get(i).touchDown(x,y))
				{
					menu_pressed=true;
					return true;
				}
		  if(menu_bounds.contains(x, y))
		  {
			  menu_pressed=true;
			  return true;
		  }
		}
		return false;
	}
	
	@Override
	public boolean pan(float x, float y, float deltaX, float deltaY) {
			if(active){
				for(int i=0;i<world.stage+2;i++)
				if(worms.get(i).pan())
					return true;
				if(scroll.pan())
			  {
				  scroll.bounds.y+=deltaY;
				  // Dragging the thumb moves the content by deltaY scaled by scroll_y_max/576, so
				  // the full track spans the full range. For example, a max of 2176 and a deltaY
				  // of 10 give 37.8, which truncates to the even value 36.
				  scroll_y += scroll_y_max / (576) *deltaY;
				  scroll_y=(int)(scroll_y/2)*2;
				  if(scroll_y<0)
				  {
					  scroll_y=0;
					  // At either limit the thumb snaps to the matching end of its 576 pixel
					  // track.
					  scroll.bounds.y=menu_bounds.y+ scroll_window_distance_y;
				  }	 
				  else if(scroll_y>scroll_y_max)
				  {
					  scroll_y=scroll_y_max;
					  scroll.bounds.y=menu_bounds.y+ scroll_window_distance_y+ 576;
				  }
				   scrolled=true;
			   	   return true;
			  }
				if(menu_pressed)
				{
					// Dragging the content moves it against the finger, and the thumb moves by the
					// inverse of the same ratio.
					scroll_y-=deltaY;
					scroll.bounds.y-=deltaY/ (scroll_y_max /576);
					scroll_y=(int)(scroll_y/2)*2;
					if(scroll_y<0)
					{
						scroll_y=0;
					  scroll.bounds.y=menu_bounds.y+ scroll_window_distance_y;
					}	 
					else if(scroll_y>scroll_y_max)
					{
						scroll_y=scroll_y_max;
					  scroll.bounds.y=menu_bounds.y+ scroll_window_distance_y+ 576;
					}
				   scrolled=true;
					return true;
				}
				// While the menu is open every pan is consumed, even one that scrolls nothing.
				return active;
			}
		return false;
	}
	
	@Override
	public boolean tap(float x,float y,float fieldX,float fieldY)
	{	
		if(active){
		// A button tap switches the page and plays a sound. A tap after a press on the menu only
		// clears the flag. Any other tap closes the menu but is still consumed.
		for(int i=0;i<world.stage+2;i++)
			if(worms.get(i).tap(x,y))
			{
				menu_pressed=false;
				resetWorms(i);
				world.playMenuSound();
				return true;
			}
		if(scroll.tap(x,y))
		{
			menu_pressed=false;
			return true;
		}
		if(menu_pressed){
			menu_pressed=false;
			return true;
		}
		retreat();
		
		
		return true;
		}
		return false;
	}
	
	private void resetWorms(int choice)
	{
		// Exactly one button stays selected, and scroll returns to the top. setUpgradeButtons sets
		// scrolled, so the camera snaps back on the next draw.
		for(int i=0;i<worms.size();i++)
			worms.get(i).setSelected(false);
		worms.get(choice).setSelected(true);
		selected_stats=choice;
		scroll_y=0;
		setTitles();
		setUpgradeButtons();
		update();
	}
	
	@Override
	public boolean release(float x,float y,float fieldX,float fieldY)
	{
		if(active){
			for(int i=0;i<world.stage+2;i++)
				switch(worms.get(i).release(x,y))
				{
				case 0:
					break;
				case 1:
					resetWorms(i);
					menu_pressed=false;
					return true;
				case 2:
					menu_pressed=false;
					return true;
				}
			
			switch(scroll.release(x,y))
			{
			case 0:
				break;
			case 1:
				return true;
			case 2:
				return true;
			}
			if(menu_pressed)
			{
				menu_pressed=false;
				return true;
			}
		} 
		return false;
	}

	@Override
	public void changeLanguage() {}
	
	@Override
	public void retreat() {
		// Only the flag is cleared, so the selected page and scroll position remain when the menu
		// is opened again.
		active=false;
	}
	@Override
	public boolean isActive() {
		return active;
	}
}
