/*
 * Draws the boost panel with its label, and blinks the label between white and a red tint while no
 * boost is running. draw needs the frame delta to advance the blink timer. setText computes the
 * label offset from bounds, so bounds must be sized first.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Boost_Button extends Button
{
	private GameWorld world;
	public String text;
	public int text_x;
	private float timer;
	private boolean blink;
	
	public Boost_Button(GameWorld world)
	{
		bounds=new Rectangle();
		this.world=world;
		text="Boost";
	}
	
	public void draw(SpriteBatch batcher, float delta)
	{
		// While any boost runs, the timer is frozen and no blink colour is set.
		if(world.boost_active||world.permanent_boost_active){}
		else
		{
			timer+=delta;
			if(!blink)
			{
				AssetLoader.font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
				if(timer>1.5f)
				{
					blink=true;
					// Subtracting 1.5 instead of zeroing keeps the overshoot, so the blink period
					// does not drift with uneven deltas.
					timer-=1.5f;
				}
			}
			else
			{
				AssetLoader.font.setColor(1.0f, 0.6f, 0.6f, 1.0f);
				if(timer>1.5f)
				{
					blink=false;
					timer-=1.5f;
				}
			}
		}
		
		if(pressed)
		{
			batcher.setPackedColor(Data.color_darkred);
			Data.drawPanel(batcher, bounds.x, bounds.y+4, 8.0f, 2.0f);
			AssetLoader.font.draw(batcher, text, bounds.x+text_x, bounds.y+46-4);
		}
		else
		{
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, bounds.x, bounds.y, 8.0f, 2.0f);
			AssetLoader.font.draw(batcher, text, bounds.x+text_x, bounds.y+42-4);
		}
		// The shared font goes back to white so later text is not tinted.
		AssetLoader.font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	public void setText(String text, int x)
	{
		this.text=text;
		// The cast applies to bounds.width before dividing, so this is integer division: width 257
		// and x 40 give 128 - 40 = 88.
		text_x=(int)bounds.width/2-x;
	}
}
