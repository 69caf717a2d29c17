/*
 * Wraps one Achievement as an entry in a scrolled list: tab drawing, icon drawing and text setup
 * pass bounds and position to the parent achievement, and setOffScreen decides visibility.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Achievements.Achievement;
import com.fenvatia.GameHelper.Data;

public class Achievement_Button extends Button
{
	public Achievement parent;
	
	public int position;
	public boolean onscreen;
	public boolean tabbed;
	
	public Achievement_Button(Achievement parent)
	{
		this.parent=parent;
		bounds=new Rectangle();
	}
	
	@Override
	public void draw(SpriteBatch batcher)
	{	
	}
	
	public void drawTab(SpriteBatch batcher, int width)
	{
		parent.draw(batcher, bounds.x, bounds.y, position, width);
	}
	
	/**
	 * Fills the parent's text and marks the entry tabbed, which makes setOffScreen keep it
	 * visible.
	 */
	public void setTab(Data data)
	{
		parent.setText(data);
		tabbed=true;
	}
	
	public void drawIcon(SpriteBatch batcher)
	{
		parent.drawIcon(batcher, bounds.x, bounds.y, pressed);
	}

	
	/**
	 * Only clears pressed and always returns 0, so a release here never reports a hit.
	 */
	@Override
	public int release(float x, float y)
	{
		int sound=0;
		if(pressed)
		{
			pressed=false;
		}
		return sound;
	}
	
	public void setOffScreen(float offset, float height)
	{
		if(tabbed){onscreen=true;}
		else
		{
			// An entry is visible when y lies strictly inside the window shrunk by two entry
			// heights at each end: height 100, offset 500 and screen 1920 give 700 < y < 2220.
			if(bounds.y>bounds.height*2+offset&&bounds.y<height+offset-(bounds.height*2))
			{
				onscreen=true;
			}
			else{onscreen=false;}
		}
	}
}
