/*
 * Central game state: money, income, multipliers, boost timing, a 4x4 grid of 16 WormFields, the
 * menu list and an A* finder, shared by the menus, the renderer and Saver through public fields.
 * The constructor builds Data, Statistics, pathfinding, menus and fields in that order. It then
 * either loads a save or picks a random start field and lays the grid out. Money changes go
 * through setMoney or purchase, which refresh money_string, and purchase also recomputes income.
 * Rewarded-video callbacks extend stats.boost_end and save. The renderer must be set through
 * setRenderer before reset, hardReset, setCenter or the camera getters are used.
 */
package com.fenvatia.GameWorld;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameHelper.Saver;
import com.fenvatia.GameHelper.Statistics;
import com.fenvatia.GameObjects.WormField;
import com.fenvatia.Menues.AchievementTicker;
import com.fenvatia.Menues.BoostMenu;
import com.fenvatia.Menues.ControlBoard;
import com.fenvatia.Menues.Instruction_Ad;
import com.fenvatia.Menues.Instruction_Intro;
import com.fenvatia.Menues.MainMenu;
import com.fenvatia.Menues.Main_HUD;
import com.fenvatia.Menues.Menu;
import com.fenvatia.Menues.Offline_Info;
import com.fenvatia.Menues.StatsMenu;
import com.fenvatia.Menues.UpgradeMenu;
import org.xguzm.pathfinding.grid.finders.AStarGridFinder;
import com.fenvatia.PathFinder.GridCell;
import org.xguzm.pathfinding.grid.finders.GridFinderOptions;
import org.xguzm.pathfinding.grid.NavigationGrid;
import com.fenvatia.worms.ActionResolver;
import com.fenvatia.worms.IGotWorms;
import com.fenvatia.worms.VideoEventListener;

import java.util.ArrayList;
import java.util.Random;

public class GameWorld implements VideoEventListener
{
	/**
	 * Sixteen fields in row-major order (index = row*4 + column), built by setFields; checkNew and
	 * newBounds assume exactly this layout.
	 */
	public ArrayList<WormField> fields;
	/**
	 * Holds the seven fixed menus from init_arrays, plus transient ones (intro, ad instructions,
	 * offline info) that are appended last and activated.
	 */
	public ArrayList<Menu> menues;
	public Main_HUD main_HUD;
	public MainMenu mainMenu;
	public BoostMenu boostMenu;
	public StatsMenu statsMenu;
	public UpgradeMenu upgradeMenu;
	public ControlBoard controlBoard;
	public AchievementTicker achievementTicker;
	public Instruction_Intro tutorial;
	
	//Pathfinding
	public NavigationGrid<GridCell> navGrid;
	/**
	 * A* over navGrid with diagonal moves disabled; navGrid starts empty here.
	 */
	public AStarGridFinder<GridCell> finder;
	
	/**
	 * achievement_multiplier is 1 + achievements_unlocked * stats.achievement_upgrade;
	 * global_multiplier and age_multiplier come from prestige stages on reset.
	 */
	public double money = 1, global_income, profit, global_multiplier = 1, achievement_multiplier = 1, age_multiplier = 0;
	/**
	 * boost_time is remaining boost in seconds: counted down in update and recomputed from
	 * stats.boost_end in afk and onRewardedEvent.
	 */
	public float afk_time, boost_time, camera_x, camera_y, camera_zoom;
	public String money_string, income;
	public long afk;
	public int stage, fruit_stage, achievements_unlocked, currency, format;
	public int[] stage_distance;
	public boolean challenge, boost_active, permanent_boost_active;
	public float height, width;
	public float runTime;
	public GameRenderer renderer;
	public Data data;
	public Statistics stats;
	public Random r;
	public ActionResolver action;
	public IGotWorms game;
	
	/**
	 * data must exist before init_arrays, which calls data.getPriceString. The intro menu is added
	 * after the fixed menus, so it is the last entry when activated.
	 */
	public GameWorld (float height, float width, ActionResolver actionResolver, IGotWorms game)
	{
		action = actionResolver;
		this.game = game;
		action.setVideoEventListener(this);
		
		this.height = height;
		this.width = width;
		currency = AssetLoader.getCurrency();
		format = AssetLoader.getFormat();
		
		data = new Data(this);
		stats = new Statistics();
		
		r = new Random();
		
		init_pathfinding();
		init_arrays();
		if(!AssetLoader.getIntro())
		{
			menues.add(new Instruction_Intro(this));
			menues.get(menues.size()-1).setActive();
		}
		
		//importiere Spielspeicherstand
		purchase(0);
		
		// When no save loads, the game starts fresh with first=true, which starts the timers and
		// grants a one-hour boost.
		if(!Saver.load(this))
		{
			initializeStart(true);
			newBounds();
		}
		
		if(!AssetLoader.getMusicMute())
			AssetLoader.music.play();
	}
	
	/**
	 * Resets progress counters and rebuilds data, stats, pathfinding, menus and fields. It leaves
	 * money, boost_time and the boost flags as they are.
	 */
	public void loadAutoSave()
	{
		stage = 0;
		fruit_stage = 0;
		global_multiplier = 1;
		achievement_multiplier = 1;
		achievements_unlocked = 0;
		age_multiplier = 0;
		data = new Data(this);
		stats = new Statistics();
		
		init_pathfinding();
		init_arrays();
		purchase(0);
	}
	
	private void init_pathfinding()
	{
		navGrid = new NavigationGrid<GridCell>();
		GridFinderOptions opt = new GridFinderOptions();
		opt.allowDiagonal = false;
		finder = new AStarGridFinder<GridCell>(GridCell.class, opt);
	}
	
	private void init_arrays()
	{
		stage_distance = new int[4];
		menues = new ArrayList<Menu>();
		
		menues.add(controlBoard = new ControlBoard(this));
		menues.add(mainMenu = new MainMenu(this));
		menues.add(boostMenu = new BoostMenu(this));
		menues.add(statsMenu = new StatsMenu(this));
		menues.add(upgradeMenu = new UpgradeMenu(this));
		menues.add(main_HUD = new Main_HUD(this));
		menues.add(achievementTicker = new AchievementTicker(this));
		
		fields = new ArrayList<WormField>();
		setFields();
		
		money_string = data.getPriceString(money);
	}
	
	//Update Methoden
	public void adBoost()
	{
		// Offers a video only while under 94h (338,400 s) of boost remain; with 95h left nothing
		// happens. Each reward adds 6h, which keeps the total near the 100h cap that afk enforces.
		if((float)(stats.boost_end-System.currentTimeMillis())/1000 < 94*3600) // less than 94h
		{
			if(action.hasVideoLoaded())
				action.showRewardedVideoAd();
			else
			{
				// No video is ready, so an instruction menu is shown instead.
				menues.add(new Instruction_Ad(this));
				menues.get(menues.size()-1).setActive();
			}
		}
	}
	
	/**
	 * True if any orthogonal neighbour of index is active; index must be 0..15. Indices 0,4,8,12
	 * form the left column, so only the right neighbour is checked; 3,7,11,15 form the right
	 * column, so only the left is checked. Example: index 7 checks 6, then 11 and 3.
	 */
	public boolean checkNew(int index)
	{
		if(index != 0 && index != 4 && index != 8 && index != 12)
		{
			if(index != 3 && index != 7 && index != 11 && index != 15)
			{
				if(fields.get(index-1).active) //left
					return true;
				if(fields.get(index+1).active) //right
					return true;
			}
			else
			{
				if(fields.get(index-1).active) //left
					return true;
			}
		}
		else
		{
			if(fields.get(index+1).active) //right
				return true;
		}
		
		// ±4 moves one row within the 16-cell grid; the bounds checks skip the first and last
		// rows.
		if(index+4 < 16)
			if(fields.get(index+4).active) //top
				return true;
		
		if(index-4 >= 0)
			if(fields.get(index-4).active) //bottom
				return true;
		
		return false;
	}
	
	/**
	 * h1..h4 take the largest size of active fields in each row and v1..v4 in each column, with a
	 * minimum of 3. Each field then gets x/y values in units of 128, with columns 1/2 and rows 1/2
	 * straddling the origin and y shifted by -16. Example with all sizes 3 (5 after +2): columns
	 * give x = -960, -320, 320, 960; row 0 gives y = -(5+2.5)*128-16 = -976.
	 */
	public void newBounds()
	{
		int v1,v2,v3,v4,h1,h2,h3,h4;
		
		v1 = v2 = v3 = v4 = h1 = h2 = h3 = h4 = 3;
		
		for(int i=0; i<4; i++)
		{
			if(fields.get(i).active)
				if(fields.get(i).size > h1)
					h1 = fields.get(i).size;
			
			if(fields.get(i+4).active)
				if(fields.get(i+4).size > h2)
					h2 = fields.get(i+4).size;
			
			if(fields.get(i+8).active)
				if(fields.get(i+8).size > h3)
					h3 = fields.get(i+8).size;
			
			if(fields.get(i+12).active)
				if(fields.get(i+12).size > h4)
					h4 = fields.get(i+12).size;
			
			if(fields.get(i*4).active)
				if(fields.get(i*4).size > v1)
					v1 = fields.get(i*4).size;
			
			if(fields.get(i*4+1).active)
				if(fields.get(i*4+1).size > v2)
					v2 = fields.get(i*4+1).size;
			
			if(fields.get(i*4+2).active)
				if(fields.get(i*4+2).size > v3)
					v3 = fields.get(i*4+2).size;
			
			if(fields.get(i*4+3).active)
				if(fields.get(i*4+3).size > v4)
					v4 = fields.get(i*4+3).size;
		}
		
		fields.get(0).newBounds(-(v2+2+(v1+2)/(float)2)*128   , -(h2+2+(h1+2)/(float)2)*128-(16)   );
		
		fields.get(1).newBounds(-(v2+2)/(float)2*128   , -(h2+2+(h1+2)/(float)2)*128-(16));
		
		fields.get(2).newBounds((v3+2)/(float)2*128   , -(h2+2+(h1+2)/(float)2)*128-(16));
		
		fields.get(3).newBounds((v3+2+(v4+2)/(float)2)*128   , -(h2+2+(h1+2)/(float)2)*128-(16));
		
		
		fields.get(4).newBounds(-(v2+2+(v1+2)/(float)2)*128   , -(h2+2)/(float)2*128-(16)   );
		
		fields.get(5).newBounds(-(v2+2)/(float)2*128   , -(h2+2)/(float)2*128-(16));
		
		fields.get(6).newBounds((v3+2)/(float)2*128   , -(h2+2)/(float)2*128-(16));
		
		fields.get(7).newBounds((v3+2+(v4+2)/(float)2)*128   , -(h2+2)/(float)2*128-(16));
		
		
		fields.get(8).newBounds(-(v2+2+(v1+2)/(float)2)*128   , (h3+2)/(float)2*128-(16)   );
		
		fields.get(9).newBounds(-(v2+2)/(float)2*128   , (h3+2)/(float)2*128-(16));
		
		fields.get(10).newBounds((v3+2)/(float)2*128   , (h3+2)/(float)2*128-(16));
		
		fields.get(11).newBounds((v3+2+(v4+2)/(float)2)*128   , (h3+2)/(float)2*128-(16));
		
		
		fields.get(12).newBounds(-(v2+2+(v1+2)/(float)2)*128   , (h3+2+(h4+2)/(float)2)*128-(16)   );
		
		fields.get(13).newBounds(-(v2+2)/(float)2*128   , (h3+2+(h4+2)/(float)2)*128-(16));
		
		fields.get(14).newBounds((v3+2)/(float)2*128   , (h3+2+(h4+2)/(float)2)*128-(16));
		
		fields.get(15).newBounds((v3+2+(v4+2)/(float)2)*128   , (h3+2+(h4+2)/(float)2)*128-(16));
	}
	
	/**
	 * Sums worms_profit using the length of worms_amount_sold, then checks every locked
	 * achievement and counts all unlocked ones. The multiplier is recomputed only when that count
	 * changed or reset forces it.
	 */
	public void checkAchievements(boolean reset)
	{
		int temp_count = 0;
		profit = 0.0;
		int i;

		for(i=0; i<stats.worms_amount_sold.length; i++)
			profit += stats.worms_profit[i];

		for(i=0; i<data.achievements.size(); i++)
		{
			if(!data.achievements.get(i).unlocked)
			{
				data.achievements.get(i).check(this);
				if(data.achievements.get(i).unlocked)
					temp_count++;
			}
			else
				temp_count++;
		}
		
		if(achievements_unlocked != temp_count || reset)
		{
			achievements_unlocked = temp_count;
			achievementMulti();
		}
	}
	
	public void achievementMulti()
	{
		// Example: 5 unlocked with achievement_upgrade 0.1 gives 1.5; income is refreshed so the
		// new value takes effect.
		achievement_multiplier = 1+achievements_unlocked*stats.achievement_upgrade;
		income();
	}
	
	public void update(float delta)
	{
		// Only a timed boost counts down; boost_time can go below zero, and nothing here turns the
		// boost off.
		runTime += delta;
		
		if(!permanent_boost_active && boost_active)
		{
			boost_time -= delta;
			main_HUD.updateBoostText(delta);
		}
	}
	
	//Money Methoden
	public void money()
	{
			// Multiplies money by 11 and refreshes the display string.
			money *= 11;
			money_string = data.getPriceString(money);
	}
	
	public void money_null()
	{
		money = 0;
		money_string = data.getPriceString(money);
	}
	
	/**
	 * Adds value rather than replacing money, and feeds the same amount to each of the four
	 * prestiges.
	 */
	public void setMoney(double value)
	{
		money += value;
		
		for(int i=0; i<4; i++)
			data.prestiges[i].update(value);
		
		money_string = data.getPriceString(money);
	}
	
	/**
	 * Callers that change field state use purchase(0) just to refresh money_string and income.
	 */
	public void purchase(double price)
	{
		money -= price;
		money_string = data.getPriceString(money);
		
		income();
	}
	
	public void income()
	{
		// Recalculates each active field before summing; inactive fields add nothing.
		global_income = 0;
		for(int i=0; i<fields.size(); i++)
		{
			if(fields.get(i).active)
			{
				fields.get(i).calculateIncome();
				global_income += fields.get(i).income;
			}
		}
		
		income = data.getPriceString(global_income) + " /s";
	}
	//Ende Money
	
	//Misc Methoden
	public void setRenderer(GameRenderer renderer)
	{
		// Tiles are built as soon as the renderer is attached.
		this.renderer = renderer;
		renderer.setTiles();
	}
	
	/**
	 * Keeps achievements and prestige data, but clears money, upgrades, stages, stats and the
	 * grid. Prestige stages are advanced before their values are read into the multipliers.
	 */
	public void reset(boolean challenge)
	{
		money_null();
		data.setUpgrades();
	
		for(int i=0; i<menues.size(); i++) //Alle Menüs schließen
			menues.get(i).retreat();
		
		stage = 0;
		fruit_stage = 0;
		
		stats.reset();
		
		runTime = 0;
		
		// The list must be emptied first, because setFields appends and initializeStart replaces
		// by index.
		fields.clear();
		setFields();
		initializeStart(false);		
		newBounds();
		renderer.setTiles();
		
		//Neue Multis
		for(int i=0; i<4; i++)
			data.prestiges[i].setStage();

		if(!challenge)
		{
			// Prestige 2 drives global_multiplier, prestige 1 the per-achievement bonus, and
			// prestige 0 age_multiplier.
			global_multiplier = data.prestiges[2].getValue(data.prestiges[2].stage);
			stats.achievement_upgrade = data.prestiges[1].getValue(data.prestiges[1].stage);
			age_multiplier = data.prestiges[0].getValue(data.prestiges[0].stage);
		}
		else
			setChallenge();
		
		this.challenge = challenge;
		
		upgradeMenu.setUpgradeButtons(false, true);
		// Forced so the multiplier uses the new achievement_upgrade even when the unlocked count
		// is unchanged.
		checkAchievements(true);
		
		statsMenu.selected_stats = 0;
		
		setCenter(0);
	}
	
	public void setChallenge()
	{
		// A challenge run drops all prestige bonuses and disables the controller and upgrade
		// button.
		global_multiplier = 1;
		stats.achievement_upgrade = 0;
		age_multiplier = 0;
		stats.controller = false;
		stats.upgrade_button = false;
	}
	
	private void setFields()
	{
		// Appends 16 inactive fields; called on a non-empty list, it would grow past 16.
		for(int i=0; i<4; i++)
		{
			for(int j=0; j<4; j++)
				fields.add(new WormField(this, -1, false));
		}
	}
	
	private void initializeStart(boolean first)
	{
		// Maps 0..3 to one of the four centre cells 5, 6, 9 or 10, and the loop replaces exactly
		// that one with an active field.
		int i,j, start = r.nextInt(4);
		
		switch(start)
		{
		case 0:
			start = 5;
			break;
			
		case 1:
			start = 6;
			break;
			
		case 2:
			start = 9;
			break;
			
		case 3:
			start = 10;
			break;
		}
		
		for(i=0; i<4; i++)
		{
			for(j=0; j<4; j++)
			{
				if(i*4+j == start)
				{
					fields.set(start, new WormField(this, 0, true));
				}
			}
		}
		
		// Only a brand-new game restarts the timers and grants a one-hour (3600 s) boost.
		if(first)
		{		
			stats.beginning = System.currentTimeMillis()+0;
			stats.start_time = System.currentTimeMillis()+0;
			stats.boost_end = System.currentTimeMillis()+60*60*1000; //1h
			boost_time = 3600;
			boost_active = true;
			main_HUD.setBoostText(boost_time);
		}
	}
	
	/**
	 * time is offline seconds. When AssetLoader.getAds() is true, the boost becomes permanent;
	 * otherwise it depends on stats.boost_end. time is clamped to 30 days (2,592,000 s).
	 */
	public void afk(float time, boolean load, boolean extra)
	{
		if(AssetLoader.getAds())
		{
			boost_active = true;
			permanent_boost_active = true;
		}
		else
		{
			if(System.currentTimeMillis() < stats.boost_end)
			{
				// Remaining boost above 100h is trimmed so that boost_end is at most now plus
				// 360,000,000 ms.
				boost_active = true;
				
				//cap remaining boost at 100h
				if((float)(stats.boost_end-System.currentTimeMillis())/1000 > 100*60*60)
					stats.boost_end = System.currentTimeMillis()+100*60*60*1000;
			}
			else
			{
				boost_active = false;
				income();
			}
		}
		
		
		
		//1 month max
		if(time > 24*30*3600)
			time = 24*30*3600;
		
		// Over 30 s, menus are closed from the end of the list and Offline_Info takes over;
		// shorter gaps are simulated directly on each active worm.
		if(time > 30)
		{
			afk_time = time;
			
			for(int i=menues.size()-1; i>=0; i--) //Alle Menüs schließen
			{
				if(menues.get(i).isActive())
					menues.get(i).retreat();
			}
			
			menues.add(new Offline_Info(this));
			menues.get(menues.size()-1).setActive();
		}
		else
		{
			for(int i=0; i<fields.size(); i++)
			{
				if(fields.get(i).active)
					fields.get(i).worm.simulate(load, time);
			}
		}
		
		// With extra set, the boost timer and HUD text are left untouched.
		if(!extra)
		{
			if(!permanent_boost_active)
			{
				if(boost_active)
					boost_time = (float)(stats.boost_end-System.currentTimeMillis())/1000;
				else
				{
					boost_time = 0;
					boost_active = false;
				}
				
				main_HUD.setBoostText(boost_time);
			}
		}
		
		checkAchievements(false);
	}
	
	
	/**
	 * Unlike purchase(double), this passes the request on to the game object.
	 */
	public void purchase()
	{
		game.purchase();
	}
	
	public void restore()
	{
		game.restore();
	}
	
	public void setPurchase()
	{
		// A permanent boost stops the countdown in update; income is recomputed with the new
		// state.
		permanent_boost_active = true;
		income();
	}
	
	/**
	 * Like reset, but it also clears achievements, prestiges and multipliers and replaces
	 * Statistics.
	 */
	public void hardReset()
	{
		money_null();
		data.setUpgrades();
		data.setAchievements();
		data.setPrestiges();
		
		for(int i=0; i<menues.size(); i++) //Alle Menüs schließen
			menues.get(i).retreat();
		
		upgradeMenu.setUpgradeButtons(false, true);
		upgradeMenu.hardResetPrestige();
		mainMenu.resetAchievements();
		
		stage = 0;
		fruit_stage = 0;
		
		global_multiplier = 1;
		achievement_multiplier = 1;
		age_multiplier = 0;
		
		stats = new Statistics();
		
		// Keeps the remaining boost: with boost_time at 1800 s, boost_end becomes now + 30
		// minutes.
		stats.beginning = System.currentTimeMillis();
		stats.start_time = System.currentTimeMillis();
		//keep the remaining boost
		stats.boost_end = System.currentTimeMillis()+(long)(1000*boost_time);
		
		statsMenu.selected_stats = 0;
		
		//reset Game Field
		fields.clear();
		setFields();
		initializeStart(false);
		newBounds();
		renderer.setTiles();
		income();
		
		setCenter(0);
	}
	
	public void save()
	{
		Saver.save(this);
	}
	
	public void autosave()
	{
		Saver.autosave(this);
	}
	
	public void playMenuSound()
	{
		if(!AssetLoader.getMute())
			AssetLoader.click.play();
	}
	
	//Camera
	public void setCenter(int ID)
	{
		renderer.setCenter(ID);
	}
	
	public OrthographicCamera getCam()
	{
		return renderer.scroll;
	}
	
	public OrthographicCamera getHudCam()
	{
		return renderer.hudCam;
	}
	//End Misc
	
	///////////////////////
	//VIDEO ADS INTERFACE//
	///////////////////////
	@Override
	public void onRewardedEvent()
	{
		// An expired boost restarts at 6h (21,600 s) from now; an active one is extended, so 2h
		// left becomes 8h. The result is saved at once.
		boost_active = true;
		
		if(stats.boost_end < System.currentTimeMillis())
		{
			stats.boost_end = System.currentTimeMillis()+60*60*6*1000; //6h
			boost_time = 60*60*6;
		}
		else
		{
			stats.boost_end += 60*60*6*1000; //6h
			boost_time = (float)(stats.boost_end-System.currentTimeMillis())/1000;
		}
		
		main_HUD.setBoostText(boost_time);
		AssetLoader.setBoostHelp(false);
		income();
		save();
	}
	
	@Override
	public void onRewardedVideoAdLoadedEvent() {}
	
	@Override
	public void onRewardedVideoAdClosedEvent() {}
	
	/**
	 * Parameter order is (width, height), the reverse of the constructor's.
	 */
	public void setSize(float width, float height)
	{
		this.height = height;
		this.width = width;
	}
	
	/**
	 * Only the seven fixed menus are re-laid out; transient menus are not.
	 */
	public void reskinMenues()
	{
		controlBoard.newBounds();
		mainMenu.newBounds();
		boostMenu.newBounds();
		statsMenu.newBounds();
		upgradeMenu.newBounds();
		main_HUD.newBounds();
		achievementTicker.newBounds();
	}
	
	public void reskin(boolean fullHD)
	{
		game.reskin(fullHD);
	}
}
