/*
 * Draws one arrow button of a direction pad. Hit tests use a Polygon instead of bounds, and
 * drawing highlights the arrow that matches the worm's current direction. The panel is 3 units
 * square, and the arrows come from AssetLoader.arrow, with the direction-3 arrow drawn mirrored.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;

public class Direction_Button extends Button
{
	private int direction;
	private int size;
	/**
	 * Touch area for touchDown and release; bounds only positions the drawing.
	 */
	private Polygon polygon;
	
	public Direction_Button(int direction, Polygon polygon)
	{
		bounds=new Rectangle();
		
		this.polygon=polygon;
		
		this.direction=direction;
		size=3;
	}
	
	@Override
	public void draw(SpriteBatch batcher, int worm_direction)
	{
		if(pressed)
		{
			batcher.setPackedColor(Data.color_brown);
			Data.drawPanel(batcher, bounds.x, bounds.y+4, size, size);
			batcher.setPackedColor(Data.color_red);
			if(direction==3)
			{
				// Direction 3 reuses arrow frame 1, flipped by a negative width, and the +64 shift
				// keeps it in the same box. With size 3 the offset is 96/2 = 48, so the arrow
				// spans x+48 to x+112.
				batcher.draw(AssetLoader.arrow[1], bounds.x+size*32/2+64.0f, bounds.y+size*32/2+4, -64.0f, 64.0f);
			}
			else
			{
				batcher.draw(AssetLoader.arrow[direction], bounds.x+size*32/2, bounds.y+size*32/2+4, 64.0f, 64.0f);
			}
		}
		else
		{
			batcher.setPackedColor(Data.color_brown);
			Data.drawPanel(batcher, bounds.x, bounds.y, size, size);
			// Unpressed arrows are red only for the worm's current direction and dark brown
			// otherwise; pressed arrows are always red.
			if(direction!=worm_direction)
			{
				batcher.setPackedColor(Data.color_darkbrown);
			}
			else
			{
				batcher.setPackedColor(Data.color_red);
			}
			if(direction==3)
			{
				batcher.draw(AssetLoader.arrow[1], bounds.x+size*32/2+64.0f, bounds.y+size*32/2, -64.0f, 64.0f);
			}
			else
			{
				batcher.draw(AssetLoader.arrow[direction], bounds.x+size*32/2, bounds.y+size*32/2, 64.0f, 64.0f);
			}
		}
		batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}
	
	@Override
	public boolean touchDown(float x, float y)
	{
		boolean active=false;
		if(polygon.contains(x, y))
		{
			pressed=true;
			active=true;
		}
		return active;
	}
	
	@Override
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
	
	@Override
	public int release(float x, float y)
	{
		int sound=0;
		if(pressed)
		{
			pressed=false;
			// Returns 1 if the release stays inside the polygon and 2 if it slides out.
			if(polygon.contains(x, y))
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
