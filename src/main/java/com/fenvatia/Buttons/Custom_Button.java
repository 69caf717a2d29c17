/*
 * Draws a red panel button with a text label in three variants: plain, covered by a tint when not
 * pressable, and fading with an alpha. In each variant, pressing drops the panel and label by 4
 * units and uses the darker colour.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;

public class Custom_Button extends Button
{
	private int width;
	private int height;
	/**
	 * Offset subtracted from the horizontal centre to get the label's start: bounds.width 400 with
	 * text_length 60 starts the text at bounds.x + 140.
	 */
	private int text_length;
	private String text;
	
	public Custom_Button(String text, int text_length, int width, int height)
	{
		bounds=new Rectangle();
		this.text=text;
		this.width=width;
		this.height=height;
		this.text_length=text_length;
	}
	
	/**
	 * Replaces the label; pass the text_length that matches the new text so it stays in place.
	 */
	public void setText(String text, int text_length)
	{
		this.text=text;
		this.text_length=text_length;
	}
	
	@Override
	public void draw(SpriteBatch batcher)
	{
		if(pressed)
		{
			batcher.setPackedColor(Data.color_darkred);
			Data.drawPanel(batcher, bounds.x, bounds.y+4, width, height);
			AssetLoader.font.draw(batcher, text, bounds.x+(bounds.width/2.0f)-text_length, bounds.y+46-4);
		}
		else
		{
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, bounds.x, bounds.y, width, height);
			AssetLoader.font.draw(batcher, text, bounds.x+(bounds.width/2.0f)-text_length, bounds.y+42-4);
		}
	}
	
	public void draw(SpriteBatch batcher, boolean pressable)
	{
		if(pressed)
		{
			batcher.setPackedColor(Data.color_darkred);
			Data.drawPanel(batcher, bounds.x, bounds.y+4, width, height);
			AssetLoader.font.draw(batcher, text, bounds.x+(bounds.width/2.0f)-text_length, bounds.y+46-4);
		}
		else
		{
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, bounds.x, bounds.y, width, height);
			AssetLoader.font.draw(batcher, text, bounds.x+(bounds.width/2.0f)-text_length, bounds.y+42-4);
		}
		// When not pressable, a half-transparent tinted panel is drawn over the button at the
		// unpressed position.
		if(!pressable){batcher.setColor(0.9f, 0.8f, 0.8f, 0.5f);Data.drawPanel(batcher, bounds.x, bounds.y, width, height);}
	}
	
	public void draw(SpriteBatch batcher, float alpha)
	{
		AssetLoader.font.setColor(1.0f, 1.0f, 1.0f, alpha);
		if(pressed)
		{
			// Explicit colour components replace the packed colours so the panel can carry the
			// given alpha.
			batcher.setColor(0.6862745f, 0.25490198f, 0.25490198f, alpha);
			Data.drawPanel(batcher, bounds.x, bounds.y+4, width, height);
			AssetLoader.font.setColor(1.0f, 1.0f, 1.0f, alpha);
			AssetLoader.font.draw(batcher, text, bounds.x+(bounds.width/2.0f)-text_length, bounds.y+46-4);
		}
		else
		{
			batcher.setColor(0.7764706f, 0.28235295f, 0.28235295f, alpha);
			Data.drawPanel(batcher, bounds.x, bounds.y, width, height);
			AssetLoader.font.draw(batcher, text, bounds.x+(bounds.width/2.0f)-text_length, bounds.y+42-4);
		}
		// The font goes back to opaque white so the alpha does not carry into later text.
		AssetLoader.font.setColor(1.0f, 1.0f, 1.0f, 1.0f);
	}
}
