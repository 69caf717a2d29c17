/*
 * Sells value boosts for one worm kind, given by requirement. Each purchase passes a fixed factor
 * from getValue to increaseValue on the first active field of that kind, and the price then rises
 * geometrically through getPrice. The maximum stage comes from Data.getSize(2, requirement). The
 * button label shows the factor as a percentage gain. load replays saved purchases onto the fields
 * when a game is restored, then recomputes price and labels.
 */
package com.fenvatia.Upgrades;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class WormValue extends Upgrade {

	private String small;
	private int small_x;
	
	public WormValue(int requirement, Data data)
	{
		this.requirement = requirement;
		price = getPrice(requirement, stage);
		getString(data);
		getSmall(data);
		size = Data.getSize(2, requirement);
	}
	
	private void getSmall(Data data)
	{
		// A factor of 1.15 shows as 15%, and because the factor does not change with stage, the
		// label stays the same across purchases.
		small = "" + Math.round(100 * (getValue(stage, requirement) - 1)) + "%";
		small_x = (int)(data.getSmallTextLength(small) / 4f) * 2;
	}
	
	public void draw(SpriteBatch batcher, float newX, float newY, boolean top_background, double money)
	{
		drawButtonFrame(batcher, newX, newY, top_background && money >= price);
		
		batcher.setColor(1f,1f,1f,1f);
		batcher.draw(AssetLoader.worm_piece[requirement][1], newX + 506, newY, 128, 128);
		batcher.draw(AssetLoader.value, newX - 114, newY - 20, 128, 128);
		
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
			// Each matching active field receives the factor and advances stage once, so stage can
			// rise faster than n when several fields share the kind.
			for (int i = 0; i < world.fields.size(); i++)
				if (world.fields.get(i).active && world.fields.get(i).ID == requirement)
				{
					world.fields.get(i).increaseValue(getValue(stage, requirement));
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
			// Money is spent only if an active field of this kind exists; otherwise the method
			// returns false.
			for (int i = 0; i < world.fields.size(); i++)
				if (world.fields.get(i).active && world.fields.get(i).ID == requirement)
				{
					world.fields.get(i).increaseValue(getValue(stage, requirement));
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
	 * stage is unused; the factor depends only on the worm kind, and unknown kinds give 0.
	 */
	private float getValue(int stage, int requirement) {
		float value = 0;
		
		// Factors range from 1.15 for kind 0 up to 1.5 for kinds 12 and 15.
		switch (requirement)
		{
		case 0:
			value = 1.15f;
			break;
		case 1:
			value = 1.2f;
			break;
		case 2:
			value = 1.2f;
			break;
		case 3:
			value = 1.25f;
			break;
		case 4:
			value = 1.25f;
			break;
		case 5:
			value = 1.3f;
			break;
		case 6:
			value = 1.3f;
			break;
		case 7:
			value = 1.4f;
			break;
		case 8:
			value = 1.35f;
			break;
		case 9:
			value = 1.4f;
			break;
		case 10:
			value = 1.35f;
			break;
		case 11:
			value = 1.4f;
			break;
		case 12:
			value = 1.5f;
			break;
		case 13:
			value = 1.35f;
			break;
		case 14:
			value = 1.4f;
			break;
		case 15:
			value = 1.5f;
			break;
		}
		
		return value;
	}
	
	/**
	 * Kind 0 starts at 5, and other kinds start at 1.5 times the worm price. Kind 0 at stage 3
	 * costs 5 * 1.52^3 ≈ 17.56. The bases are float literals, so Math.pow works on their
	 * float-rounded values. Kinds outside 0 to 15 cost 0.
	 */
	private double getPrice(int requirement, int stage)
	{
		double cost = 0;
		
		switch (requirement)
		{
		case 0:
			cost = 5 * Math.pow(1.52f, stage);
			break;
		case 1:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(1.756f, stage);
			break;
		case 2:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(1.803f, stage);
			break;
		case 3:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(2.130f, stage);
			break;
		case 4:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(1.977f, stage);
			break;
		case 5:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(2.350f, stage);
			break;
		case 6:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(2.370f, stage);
			break;
		case 7:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(3.080f, stage);
			break;
		case 8:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(2.570f, stage);
			break;
		case 9:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(2.920f, stage);
			break;
		case 10:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(2.890f, stage);
			break;
		case 11:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(3.380f, stage);
			break;
		case 12:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(2.930f, stage);
			break;
		case 13:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(1.860f, stage);
			break;
		case 14:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(1.900f, stage);
			break;
		case 15:
			cost = Data.getWormPrice(requirement) * 1.5f * Math.pow(1.940f, stage);
			break;
		}
		
		return cost;
	}
}
