/*
 * Base type for shop entries. It holds the price, its formatted text and x offset, the stage and
 * the size, and it draws the shared button frame. Subclasses override purchase, load and draw, and
 * after changing price they call getString so the text matches. compareTo orders upgrades by
 * ascending price.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Upgrade implements Comparable<Upgrade> {

	public double price;
	public String price_string;
	public int price_x;
	public int stage;
	public int size;
	public int requirement;
	
	public boolean upgradable;
	public boolean purchased;
	public boolean isExtra;
	
	public boolean purchase(GameWorld world) { if (world.stage >= requirement) return true; return false; }												// return true if successful
	public boolean isPurchasable(GameWorld world) { return requirement <= world.stage; }	// return true if unlocked
	
	public Upgrade() {}
	public void load(int n, GameWorld world) { }
	public void earned() { }
	public void draw(SpriteBatch batcher, float newX, float newY, boolean top_background, double money) { }
	
	public void getString(Data data)
	{
		price_string = data.getPriceString(price);
		// The price text is centred on x 256: a width of 100 gives 256 - 50 = 206.
		price_x = 256 - (int)(data.getTextLength(price_string) / 4f) * 2;
	}

	@Override
	public int compareTo(Upgrade other)
	{
		// Prices within 0.00001 of each other compare as equal.
		double cmp = other.price - price;
		if (cmp > 0.00001) return -1;
		else if (cmp < -0.00001) return 1;
		return 0;
	}
	
	public void drawButtonFrame(SpriteBatch batcher, float newX, float newY, boolean affordable)
	{
		batcher.setColor(0.95686275f, 0.84705883f, 0.7607843f, 1);						// back layer
		Data.drawPanel(batcher, newX - 144, newY - 32, 23, 4);
		
		batcher.setColor(1f,1f,1f,1f);
		
		// The affordable frame is drawn 4 units higher and in a different colour, and its price
		// text is raised to match.
		if (affordable)
		{
			batcher.setColor(0.69803923f,0.24313726f,0.24313726f, 1f);		// front layer
			Data.drawPanel(batcher, newX, newY + 4, 14, 2);
			
			AssetLoader.font.draw(batcher, price_string, newX + price_x, newY + 44);
		}
		else
		{
			batcher.setPackedColor(Data.color_red);
			Data.drawPanel(batcher, newX, newY, 14, 2);
			
			AssetLoader.font.draw(batcher, price_string, newX + price_x, newY + 40);
		}
	}
	
	public void drawUnavailable(SpriteBatch batcher, float newX, float newY)
	{
		// A translucent overlay on the whole back panel greys out an entry the player cannot
		// afford.
		batcher.setColor(0.9f,0.8f,0.8f,0.5f);
		Data.drawPanel(batcher, newX - 144, newY - 32, 23, 4);
	}
}
