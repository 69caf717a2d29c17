/*
 * A labelled checkbox whose stored state is locked. press flips that state, and while the box is
 * held it previews the opposite state.
 */
package com.fenvatia.Buttons;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;

public class Challenge_Button extends Button
{
	public boolean locked;
	
	/**
	 * Left edge used for both the box and the label, in place of bounds.x.
	 */
	public float x;
	private String text;
	
	public Challenge_Button(float x, int ID)
	{
		bounds=new Rectangle();
		text=AssetLoader.string_TEXT[ID];
		
		this.x=x;
	}
	
	@Override
	public void draw(SpriteBatch batcher)
	{
		AssetLoader.font_shadowless_small.setColor(0.0f, 0.0f, 0.0f, 1.0f);
		AssetLoader.font_shadowless_small.draw(batcher, text, x+48, bounds.y+4+28);

		// The shown state is locked XOR pressed: locked and held shows unchecked, unlocked and
		// held shows checked.
		if(locked)
		{
			if(pressed)
			{
				batcher.draw(AssetLoader.check_box, x, bounds.y+30, 32.0f, 32.0f);
			}
			else
			{
				batcher.draw(AssetLoader.check_box_checked, x, bounds.y+30, 32.0f, 32.0f);
			}
		}
		else
		{
			if(!pressed)
			{
				batcher.draw(AssetLoader.check_box, x, bounds.y+30, 32.0f, 32.0f);
			}
			else
			{
				batcher.draw(AssetLoader.check_box_checked, x, bounds.y+30, 32.0f, 32.0f);
			}
		}
	}
	
	public void press()
	{
		if(locked)
		{
			locked=false;
		}
		else
		{
			locked=true;
		}
	}
}
