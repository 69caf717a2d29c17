/*
 * Base class for the touch buttons: a bounds rectangle and a pressed flag drive a
 * touchDown-then-tap-or-release cycle, and the empty draw overloads are left for subclasses to
 * fill in.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameWorld.GameWorld;

public class Button 
{
	public Rectangle bounds;
	public boolean pressed;
	
	
	/**
	 * Leaves bounds null; subclasses that use this constructor assign bounds themselves before any
	 * touch handling.
	 */
	public Button(){}
	public Button(float x, float y, float width, float height)
	{
		this.bounds=new Rectangle(x, y, width, height);
	}
	
	public void draw(SpriteBatch batcher)
	{
	}
	
	public void draw(SpriteBatch batcher, double money)
	{
	}
	
	public void draw(SpriteBatch batcher, int direction)
	{
	}
	
	public boolean touchDown(float x, float y)
	{
		boolean active=false;
		if(bounds.contains(x, y))
		{
			pressed=true;
			active=true;
		}
		return active;
	}
	
	public int tap(float x, float y, GameWorld world)
	{
		int sound=0;
		return sound;
	}
	
	public boolean tap(float x, float y)
	{
		boolean sound=false;
		if(pressed)
		{
			pressed=false;
			sound= true;
		}
		return sound;
	}
	
	public boolean pan()
	{
		return pressed;
	}
	
	/**
	 * Returns 0 if the button was not pressed, 1 if it is released inside bounds and 2 if released
	 * outside; pressed is cleared in either case.
	 */
	public int release(float x, float y)
	{
		int sound=0;
		if(pressed)
		{
			pressed=false;
			if(bounds.contains(x, y))
			{
				sound=1;
			}
			else
			{
				sound=2;
			}
		}
		return sound;
	}
}
