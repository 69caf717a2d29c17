/*
 * Base achievement: holds the unlock and discovery flags, the display strings with their pixel
 * offsets, the tab height in lines, and drawing helpers that subclasses call from their own draw
 * and drawType. Subclasses override check to call unlock(world) once their condition holds, and
 * override setText, which must run before draw because draw reads the strings and offsets it fills
 * in. unlock(world) sets both flags, then passes this ID to the world's achievement ticker and
 * refreshes the main menu. unlock(boolean) only changes state, and runs discover when the value is
 * true.
 */
package com.fenvatia.Achievements;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Achievement {
	
	public final static String question = "???";
	public int ID;
	public boolean discovered;
	public boolean onscreen;
	public boolean challenge;
	
	/**
	 * Pixel offsets that setText in the subclasses computes as about half the text length, rounded
	 * down to an even number, so the strings can be centred on width.
	 */
	public int title_x, text_x, text_second_x, text_third_x;
	public boolean unlocked;
	/**
	 * Height of the achievement tab, passed to Data.drawAchievementTab. Each subclass sets it.
	 */
	public float lines;
	
	public String 
		title,
		text, 
		text_second, 
		text_third;

	public Achievement(){
		
	}
	
	public void check(GameWorld world){}
	
	/**
	 * Passing false clears unlocked but leaves discovered as it was. This overload does not touch
	 * the world's ticker or menu.
	 */
	public void unlock(boolean choice){
		unlocked = choice;
		if(unlocked){
			discovered = true;
			discover();
		}
	}
	
	/**
	 * Unlike unlock(boolean), this overload does not call discover.
	 */
	public void unlock(GameWorld world){
		unlocked = true;
		discovered = true;
		world.achievementTicker.setActiveAchievement(ID);
		world.mainMenu.update();
		world.achievementMulti();
	}
	
	public void draw(SpriteBatch batcher, float x, float y, int position, int width){}
	
	public void discover(){}
	
	/**
	 * Placeholder for a hidden achievement: question marks where the title and the text would go,
	 * with a 76 px white divider and a dark strip under it at the same heights drawTitle uses.
	 */
	public void drawDiscover(SpriteBatch batcher, float x, float y, int width){
		AssetLoader.font.draw(batcher, question, width - 66, y + 220);
		
		batcher.setColor(1, 1, 1, 1);
		batcher.draw(AssetLoader.white, width - 70, y + 276, 76, 8);
		
		batcher.setColor(0, 0, 0, 0.7f);
		batcher.draw(AssetLoader.white, width - 70, y + 284, 76, 4);
		
		AssetLoader.font.draw(batcher, question, width - 66, y + 310+4);
		batcher.setColor(1, 1, 1, 1);
	}
	
	public void drawQuestionmark(SpriteBatch batcher, float x, float y){
		AssetLoader.font_border.draw(batcher, question, x+42, y+50+4);
	}
	
	/**
	 * The text is placed with the field this.title_x, but the bar uses the parameter. With title_x
	 * 50, the bar starts at width-86 and is 108 px wide. The batch colour is left translucent
	 * black, so callers set it back to white.
	 */
	public void drawTitle(SpriteBatch batcher, int width, float y, String title, float title_x){
		AssetLoader.font.draw(batcher, title, width - this.title_x - 30 , y + 220);
		
		batcher.setColor(1, 1, 1, 1);
		batcher.draw(AssetLoader.white, width - title_x - 36, y + 276, title_x*2+8, 8);
		
		batcher.setColor(0, 0, 0, 0.7f);
		batcher.draw(AssetLoader.white, width - title_x - 36, y + 284, title_x*2+8, 4);
	}
	
	public void setText(Data data){}
	
	public void drawType(SpriteBatch batcher, float x, float y){}
	
	public float getLines(GameWorld world){
		return lines;
	}	
	
	/**
	 * Draws a brown 160x160 square, shifted down 2 px when pressed, then the subclass icon. Locked
	 * achievements get a half-transparent black square on top.
	 */
	public void drawIcon(SpriteBatch batcher, float x, float y, boolean pressed){
		batcher.setPackedColor(Data.color_brown);
		if(pressed){
			batcher.draw(AssetLoader.square, x, y+2, 160, 160);
			batcher.setColor(1, 1, 1, 1);
			drawType(batcher, x, y+2);
		}else{
			batcher.draw(AssetLoader.square, x, y, 160, 160);
			batcher.setColor(1, 1, 1, 1);
			drawType(batcher, x, y);
		}
		
		if(!unlocked){
			batcher.setColor(0, 0, 0, 0.5f);
			if(pressed)
				batcher.draw(AssetLoader.square, x, y+2, 160, 160);
			else
				batcher.draw(AssetLoader.square, x, y, 160, 160);
		}
		batcher.setColor(1, 1, 1, 1);
	}
	
	/**
	 * Ticker icon: a red square whose alpha allows fading, shifted down 4 px when pressed.
	 * font_border gets the same alpha because drawType may draw the question mark with it. Both
	 * colours are reset to opaque white at the end.
	 */
	public void drawIconTicker(SpriteBatch batcher, boolean pressed, float x, float y, float alpha){
		if(pressed)
			batcher.setColor(0.686f, 0.255f, 0.255f, alpha);
		else
			batcher.setColor(0.776f, 0.282f, 0.282f, alpha);
		if(pressed){
			batcher.draw(AssetLoader.square, x, y+4, 160, 160);
			batcher.setColor(1, 1, 1, alpha);
			AssetLoader.font_border.setColor(1, 1, 1, alpha);
			drawType(batcher, x, y+4);
		}else{
			batcher.draw(AssetLoader.square, x, y, 160, 160);
			batcher.setColor(1, 1, 1, alpha);
			AssetLoader.font_border.setColor(1, 1, 1, alpha);
			drawType(batcher, x, y);
		}
		
		batcher.setColor(1,1,1,1);
		AssetLoader.font_border.setColor(1, 1, 1, 1);
	}
	
}
