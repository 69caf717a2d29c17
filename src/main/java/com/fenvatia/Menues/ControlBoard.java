/*
 * Shows an on-screen direction pad for one WormField. The pad is built from four triangular
 * Direction_Buttons plus exit and length buttons, and adds speed up/down and tempo buttons when
 * stats.controller is set. setActive binds the board to a field and fills the tempo and length
 * labels. The world then feeds touchDown, tap, pan and release, and each of these returns false
 * and does nothing while the board is inactive. Direction presses set parent.worm.direction, speed
 * buttons call parent.control_speed, and exit or a tap outside schutz calls retreat, which hands
 * control back through parent.exit_control. newBounds rebuilds the pad from the current world
 * size.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Polygon;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Custom_Button;
import com.fenvatia.Buttons.Direction_Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameObjects.WormField;
import com.fenvatia.GameWorld.GameWorld;

import java.util.ArrayList;

public class ControlBoard implements Menu {
	/**
	 * Label showing a speed value plus one; its text is replaced in setActive, tap and release.
	 */
	public Custom_Button tempo;
	/**
	 * Label showing the worm's piece count, filled in setActive.
	 */
	public Custom_Button length;
	
	private int width;
	private int panel_width;
	/**
	 * Screen band where taps, pans and releases are consumed without closing the board; rebuilt by
	 * setBounds.
	 */
	private Rectangle schutz;
	private GameWorld world;
	private ArrayList<Button> buttons;
	private Button exit;
	private Button up;
	private Button down;
	/**
	 * WormField steered by this board; set by setActive(WormField), and draw, tap, release and
	 * collision dereference it while active.
	 */
	public WormField parent;
	public boolean active;
	
	public ControlBoard(GameWorld world) {
		this.world = world;
		buttons = new ArrayList<Button>();
		// Each direction triangle has its apex at (world.width / 2, middle) and a 700-wide base
		// 350 units off centre, so the four together tile the 700 by 700 square around that point;
		// indices 0 to 3 take the sides at y - 350, x + 350, y + 350 and x - 350.
		float size = 700;
		float middle = world.height - 320;
		buttons.add(new Direction_Button(0, new Polygon(
				new float[] { 
				 world.width / 2,middle, 
				 (world.width / 2) - size / 2,
				 (middle - size / 2),
				 (world.width / 2) + size / 2,
				 (middle - size / 2) })));
		
		buttons.add(new Direction_Button(1, new Polygon(
				new float[] { 
				 world.width / 2,middle, 
				 (world.width / 2) + size / 2,
				 (middle - size / 2),
				 (world.width / 2) + size / 2,
				 (size / 2) + middle })));
		
		buttons.add(new Direction_Button(2, new Polygon(
				new float[] { 
				 world.width / 2,middle, 
				 (world.width / 2) - size / 2,
				 (size / 2) + middle,
				 (world.width / 2) + size / 2,
				 (size / 2) + middle })));
		buttons.add(new Direction_Button(3, new Polygon(
				new float[] { 
				 world.width / 2,middle, 
				 (world.width / 2) - size / 2,
				 (middle - size / 2),
				 (world.width / 2) - size / 2,
				 (size / 2) + middle })));
		
		

		exit = new Exit_Button();
		// The text offset is half the measured width rounded down to an even number, e.g. a width
		// of 50 gives (int)(12.5) * 2 = 24.
		up = new Custom_Button("{", (int)(world.data.getTextLength("{") / 4) * 2, 2, 2);
		down =  new Custom_Button("}", (int)(world.data.getTextLength("}") / 4) * 2, 2, 2);
		tempo = new Custom_Button("1", (int)(world.data.getTextLength("1") / 4) * 2, 2, 2);
		length = new Custom_Button("1", (int)(world.data.getTextLength("1") / 4) * 2, 2, 2);
		// setBounds writes into every button's bounds, so it must run after all of them exist.
		setBounds();

	}
	public void newBounds() {
		// Clearing first keeps the list at exactly four entries, so setBounds' get(0) to get(3)
		// reach the new triangles; the other buttons are kept and only repositioned.
		buttons.clear();
		
		float size = 700;
		float middle = world.height - 320;
		buttons.add(new Direction_Button(0, new Polygon(
				new float[] { 
				 world.width / 2,middle, 
				 (world.width / 2) - size / 2,
				 (middle - size / 2),
				 (world.width / 2) + size / 2,
				 (middle - size / 2) })));
		
		buttons.add(new Direction_Button(1, new Polygon(
				new float[] { 
				 world.width / 2,middle, 
				 (world.width / 2) + size / 2,
				 (middle - size / 2),
				 (world.width / 2) + size / 2,
				 (size / 2) + middle })));
		
		buttons.add(new Direction_Button(2, new Polygon(
				new float[] { 
				 world.width / 2,middle, 
				 (world.width / 2) - size / 2,
				 (size / 2) + middle,
				 (world.width / 2) + size / 2,
				 (size / 2) + middle })));
		buttons.add(new Direction_Button(3, new Polygon(
				new float[] { 
				 world.width / 2,middle, 
				 (world.width / 2) - size / 2,
				 (middle - size / 2),
				 (world.width / 2) - size / 2,
				 (size / 2) + middle })));
		setBounds();
	}
	private void setBounds() {
		// Lays the direction rectangles out as a plus sign of 160-unit squares: with h =
		// world.height, index 0 sits at y = h - 544, indices 1 and 3 at h - 384 right and left of
		// centre, and index 2 at h - 224.
		width = 160;
		panel_width = 5;
		// Spans the full width and the 656 units from h - 656 to h, which includes the pad and the
		// side buttons.
		schutz = new Rectangle(0,world.height - 256 - 400,world.width,656);
		buttons.get(0).bounds.set((int)(world.width / 2) - width / 2, world.height - width  * 3 - 64, width, width);
		buttons.get(1).bounds.set((int)(world.width / 2) + width / 2, world.height - width * 2 - 64, width, width);
		buttons.get(2).bounds.set((int)(world.width / 2) - width / 2, world.height - width - 64, width, width);
		buttons.get(3).bounds.set((int)(world.width / 2) - width * 1.5f, world.height - width * 2 - 64, width, width);
		// (int)(world.width / 2) * 2 gives the width rounded down to even, so exit sits 32 units
		// in from the right edge.
		exit.bounds.set((int)(world.width / 2) * 2 - 32 - 128, world.height - 256 * 2, 128, 128);
		up.bounds.set(32, world.height - 256 - 128, 128, 128);
		down.bounds.set(32, world.height - 128 - 32, 128, 128);
		tempo.bounds.set(32, world.height - 256 - 16, 128, 128);
		length.bounds.set(32, world.height - 256 * 2, 128, 128);
		
	}
	public void setActive(WormField parent) {
		active = true;
		this.parent = parent;
		if(!world.stats.dumb) {
			world.stats.dumb = true;
		}
		parent.valueString();
		// Here tempo shows speed_stage + 1, while tap and release later write control_speed + 1.
		tempo.setText(String.valueOf(parent.speed_stage + 1), (int)(world.data.getTextLength(String.valueOf(parent.speed_stage + 1)) / 4) * 2);
		length.setText(String.valueOf(parent.worm.pieces.size()),(int)(world.data.getTextLength(String.valueOf(parent.worm.pieces.size())) / 4) * 2);
		
		// Only a ticker that is already active is asked to recompute its bounds.
		if(world.achievementTicker.active) world.achievementTicker.changeBounds();
	}

	@Override
	public void draw(SpriteBatch batcher, float delta) {
		if(active) {
		drawBackground(batcher);
		
		for (int i = 0; i < buttons.size(); i++) {
			buttons.get(i).draw(batcher, parent.worm.direction);
		}
		exit.draw(batcher);
		length.draw(batcher);
		
		// Speed controls are only drawn, tapped and released when stats.controller is set, while
		// length and exit are always drawn.
		if (world.stats.controller) {
			up.draw(batcher);
			down.draw(batcher);
			tempo.draw(batcher);
		}
		}
	}

	private void drawBackground(SpriteBatch batcher) {
		// Each red panel starts 32 units left of and below a direction button's corner, framing
		// the cross.
		batcher.setPackedColor(Data.color_red);
		Data.drawPanel(batcher, buttons.get(0).bounds.x - 32,
				buttons.get(0).bounds.y - 32, panel_width, panel_width);
		Data.drawPanel(batcher, buttons.get(2).bounds.x - 32,
				buttons.get(2).bounds.y - 32, panel_width, panel_width);
		Data.drawPanel(batcher, buttons.get(1).bounds.x - 32,
				buttons.get(1).bounds.y - 32, panel_width, panel_width);
		Data.drawPanel(batcher, buttons.get(3).bounds.x - 32,
				buttons.get(3).bounds.y - 32, panel_width, panel_width);

		// One inner-corner texture is drawn with negative width and/or height to mirror it into
		// each of the four inner corners.
		batcher.draw(AssetLoader.panel_cornerinside,
				buttons.get(0).bounds.x - 32, buttons.get(1).bounds.y - 32, 32,
				32);
		batcher.draw(AssetLoader.panel_cornerinside,
				buttons.get(1).bounds.x + 32, buttons.get(1).bounds.y - 32,
				-32, 32);
		batcher.draw(AssetLoader.panel_cornerinside,
				buttons.get(2).bounds.x - 32, buttons.get(2).bounds.y + 32, 32,
				-32);
		batcher.draw(AssetLoader.panel_cornerinside,
				buttons.get(1).bounds.x + 32, buttons.get(2).bounds.y + 32,
				-32, -32);

		// A white strip one button wide and 256 units tall runs down the centre column, starting
		// 32 units below button 1's row.
		batcher.draw(AssetLoader.white, buttons.get(0).bounds.x,
				buttons.get(1).bounds.y - 32, width, width + 96);
	}


	@Override
	public boolean touchDown(float x, float y, float fieldX, float fieldY) {
		if(active) {
		// Only a press on a button counts; a touch elsewhere in schutz returns false here, unlike
		// in pan and release.
		if(collision(x,y)) return true;
		
		}

		return false;
	}

	@Override
	public boolean tap(float x, float y, float fieldX, float fieldY) {
		
		if(active) {
			for (int i = 0; i < buttons.size(); i++) {
				// A tap on a triangle is just consumed; the turn itself was applied on touchDown
				// via collision.
				if(buttons.get(i).tap(x,y)) return true;
			}
			
			if(world.stats.controller) {
				if(up.tap(x,y)) {
					// Each speed change rewrites the tempo label from the new control_speed.
					parent.control_speed(true);
					tempo.setText(String.valueOf(parent.control_speed + 1), (int)(world.data.getTextLength(String.valueOf(parent.control_speed + 1)) / 4) * 2);
					return true;
				}
				if(down.tap(x,y)) {
					parent.control_speed(false);
					tempo.setText(String.valueOf(parent.control_speed + 1), (int)(world.data.getTextLength(String.valueOf(parent.control_speed + 1)) / 4) * 2);
					return true;
				}
			}
			
			if(exit.tap(x,y)) {
				retreat();
				world.playMenuSound();
				return true;
			}
			// Every other tap while active is consumed, and only one landing outside schutz also
			// closes the board.
			if (!schutz.contains(x,y)) retreat();
			return true;	

		}
		
	
		return false;
	}

	@Override
	public boolean pan(float x, float y, float fieldX, float fieldY) {
		if (active) {
			// A pan reported by any button, or any pan inside schutz, is consumed.
			if(collision()) return true;
			if(schutz.contains(x,y)) return true;
		}
		return false;
	}

	@Override
	public boolean release(float x, float y, float fieldX, float fieldY) {
		if(active) {
			for (int i = 0; i < buttons.size(); i++) {
				// Code 1 runs a button's action and returns true, 2 returns true with no action,
				// and any other code falls through to the next button.
				switch (buttons.get(i).release(x,y)) {
				case 1:
					return true;
				case 2:
					return true;
				default:
					break;
				}
			}
			
			if(world.stats.controller) {
				// The down button is only checked when up reports neither 1 nor 2.
				switch (up.release(x,y)) {
				case 1:
					parent.control_speed(true);
					tempo.setText(String.valueOf(parent.control_speed + 1), (int)(world.data.getTextLength(String.valueOf(parent.control_speed + 1)) / 4) * 2);
					return true;
				case 2:
					return true;
				default:
					switch (down.release(x,y)) {
					case 1:
						parent.control_speed(false);
						tempo.setText(String.valueOf(parent.control_speed + 1), (int)(world.data.getTextLength(String.valueOf(parent.control_speed + 1)) / 4) * 2);
						return true;
					case 2:
						return true;
					default:
						break;
					}
					break;
				}
			}
			
			switch (exit.release(x,y)) {
			case 1:
				// Unlike a tap on exit, closing by release plays no menu sound.
				retreat();
				return true;
			case 2:
				return true;
			default:
				if(schutz.contains(x,y)) return true;
				break;
			}
		}
		
		return false;
	}


	@Override
	public void setActive() {
		
	}
	
	@Override
	public void retreat() {
		// The guard makes parent.exit_control run once per opening, even if retreat is called
		// again.
		if (active) {
			parent.exit_control();
			active = false;
		}
	}
	@Override
	public boolean isActive() {
		return active;
	}
	@Override
	public void changeLanguage() {
		
	}
	// Presses a direction button (turning the worm unless it would reverse into itself) or one of the other buttons
	private boolean collision(float x,float y) {
		// The loop index is the direction value; the click plays and true is returned even when
		// the turn is refused.
		for (int i = 0; i < buttons.size(); i++) {
			if(buttons.get(i).touchDown(x,y)) {
				if (!AssetLoader.getMute()) AssetLoader.click.play();
				// A worm with fewer than two pieces may turn any way; otherwise the direction from
				// the head toward pieces.get(1) is refused.
				if(parent.worm.pieces.size() < 2 || Data.getDirection(parent.worm.head_position.x,
						parent.worm.head_position.y, 
						parent.worm.pieces.get(1).x, 
						parent.worm.pieces.get(1).y) != i) {
					parent.worm.direction = i;
				}
				return true;
			}
		}
		
		if(world.stats.controller) {
			// Up and down are only hit-tested when stats.controller is set.
			if(up.touchDown(x,y)) return true;
			if(down.touchDown(x,y)) return true;
		}
		
		if(exit.touchDown(x,y)) return true;
		return false;
	}
	
	/**
	 * Returns true as soon as any button's pan() does; up and down are asked even when
	 * stats.controller is off.
	 */
	private boolean collision() {
		for(int i = 0; i < buttons.size(); i++) {
			if(buttons.get(i).pan()) return true;
		}
		
		if(up.pan()) return true;
		if(down.pan()) return true;
		
		if(exit.pan()) return true;
		return false;
	}
	
}
