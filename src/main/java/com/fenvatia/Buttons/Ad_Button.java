/*
 * Draws a red panel with the ad icon. While pressed, the panel and icon drop 4 units, use the
 * darker red and dim the icon to 80%, so the button looks pushed in.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;

public class Ad_Button extends Button
{
	private int height;
	private int width;
	
	public Ad_Button(int width, int height)
	{
		bounds=new Rectangle();
		this.width=width;
		this.height=height;
	}
	
	@Override
	public void draw(SpriteBatch batcher)
	{
		if(pressed)
		{
			batcher.setPackedColor(Data.color_darkred);
			Data.drawPanel(batcher, bounds.x, bounds.y+4, width, height);
			// The icon sits at y+36 instead of y+32 so it moves with the lowered panel.
			batcher.setColor(0.8f, 0.8f, 0.8f, 1.0f);
			batcher.draw(AssetLoader.ad_icon, bounds.x+64, bounds.y+36, 128.0f, 128.0f);
		}
		else
		{
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, bounds.x, bounds.y, width, height);
			batcher.setColor(1.0f, 1.0f, 1.0f, 1.0f);
			batcher.draw(AssetLoader.ad_icon, bounds.x+64, bounds.y+32, 128.0f, 128.0f);
		}
	}
}
