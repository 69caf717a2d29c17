/*
 * Sells speed increases for one worm kind, given by requirement. Each purchase calls increaseSpeed
 * on the first active field of that kind and charges a price that grows exponentially with stage.
 * The maximum stage comes from Data.getSize(0, requirement), and a percentage label derived from
 * Data.getSpeed is drawn on the button. load reapplies n saved purchases to the fields when a game
 * is restored, then recomputes price and labels.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Speed extends Upgrade {
	
	private String small;
	private int small_x;

	public Speed(int requirement, Data data)
	{
		this.requirement = requirement;
		price = getPrice(requirement, stage);
		getString(data);
		getSmall(data);
		size = Data.getSize(0, requirement);
	}
	
	private void getSmall(Data data)
	{
		// A getSpeed value of 0.8 gives the label 20%. small_x is about half the text width,
		// rounded down to an even number (a width of 30 gives 14), and is used to centre the
		// label.
		small = "" + Math.round(100 * (1 - Data.getSpeed(requirement))) + "%";
		small_x = (int)(data.getSmallTextLength(small) / 4f) * 2;
	}
	
	@Override
	public void draw(SpriteBatch batcher, float newX, float newY, boolean top_background, double money)
	{
		drawButtonFrame(batcher, newX, newY, top_background && money >= price);
		
		batcher.setColor(1f,1f,1f,1f);
		batcher.draw(AssetLoader.worm_piece[requirement][1], newX + 506, newY, 128, 128);
		batcher.draw(AssetLoader.speed_icon, newX - 116, newY - 10, 128, 128);
		
		AssetLoader.font_shadowless_small.setColor(0,0,0,1);
		AssetLoader.font_shadowless_small.draw(batcher, small, newX - 54 - small_x, 108f + newY);
		
		if (money < price)
			drawUnavailable(batcher, newX, newY);
	}
	
	@Override
	public void load(int n, GameWorld world)
	{
		for (int k = 0; k < n; k++)
		{
			// Each matching active field gets one increase and stage advances once per matching
			// field; with no such field, nothing is applied.
			for (int i = 0; i < world.fields.size(); i++)
				if (world.fields.get(i).active && world.fields.get(i).ID == requirement)
				{
					world.fields.get(i).increaseSpeed();
					stage++;
					if (stage >= size) purchased = true;
				}
		}
		price = getPrice(requirement, stage);
		getString(world.data);
		getSmall(world.data);
	}
	
	@Override
	public boolean purchase(GameWorld world)
	{
		if (world.money >= price)
		{
			// Only the first active field of the kind is upgraded, and money is spent only if such
			// a field exists; otherwise the method returns false even when the player has enough
			// money.
			for (int i = 0; i < world.fields.size(); i++)
				if (world.fields.get(i).active && world.fields.get(i).ID == requirement)
				{
					world.fields.get(i).increaseSpeed();
					world.purchase(price);
					stage++;
					if (stage >= size) purchased = true;
					price = getPrice(requirement, stage);
					getString(world.data);
					getSmall(world.data);
					return true;
				}
		}
		
		return false;
	}
	
	/**
	 * Kind 0 starts from a base of 10, and other kinds start at 1.5 times their worm price. Kind 0
	 * at stage 2 costs 10 * 62^2 = 38440. Kinds outside 0 to 15 cost 0.
	 */
	private double getPrice(int requirement, int stage)
	{
		double cost = 0;
		
		switch (requirement)
		{
		case 0:
			cost = 10 * Math.pow(62, stage);
			break;
		case 1:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(180, stage);
			break;
		case 2:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(4200, stage);
			break;
		case 3:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(215, stage);
			break;
		case 4:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(750, stage);
			break;
		case 5:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(1500, stage);
			break;
		case 6:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(40000, stage);
			break;
		case 7:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(800000, stage);
			break;
		case 8:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(650, stage);
			break;
		case 9:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(40, stage);
			break;
		case 10:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(1111, stage);
			break;
		case 11:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(400, stage);
			break;
		case 12:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(77, stage);
			break;
		case 13:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(4500, stage);
			break;
		case 14:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(3.8f, stage);
			break;
		case 15:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(16, stage);
			break;
		}
		
		return cost;
	}
}
