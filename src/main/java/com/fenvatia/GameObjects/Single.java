/*
 * Moves a textured item from a start position toward a target position. setSchreiten sets the
 * target and the new ID and records the current position as the start. schreiten or
 * secondSchreiten is then called with a progress value, and load snaps the item onto the target.
 * compareTo sorts items by target y, and on equal y puts the higher index first.
 */
package com.fenvatia.GameObjects;

import com.badlogic.gdx.math.Interpolation;

public class Single implements Comparable<Single>{

	//Textur ID
	public int ID;
	
	public int current, next, next_ID, index;
	public float current_x, next_x, current_y, next_y, x, y, korrektur;

	public Single(){
	}
	
	public Single(float x, float y, int ID, int index){
		this.index = index;
		this.ID = ID;
		current_x = x;
		current_y = y;
		this.x = x;
		this.y = y;
		next_x = x;
		next_y = y;
	}

	/**
	 * Moves all three positions by the change from the old offset to the new one, so a step that
	 * is in progress stays valid.
	 */
	public void setField(float x, float y, float oldX, float oldY){
		this.x -= oldX;
		this.x += x;
		this.y -= oldY;
		this.y += y;
		next_x -= oldX;
		next_x += x;
		next_y -= oldY;
		next_y += y;
		current_x -= oldX;
		current_x += x;
		current_y -= oldY;
		current_y += y;
	}
	
	
	public void setSchreiten(int ID, float x, float y) {
		next_ID = ID;
		this.ID = ID;
		next_x = x;
		next_y = y;
		current_x = this.x;
		current_y = this.y;
	}
	
	public void load(){
		x = next_x;
		y = next_y;
		current_x = x;
		current_y = y;
		ID = next_ID;
	}


	public void schreiten(float delta) {
		// For example, current_x 0, next_x 100 and delta 0.5 give x 50.
		x = Interpolation.linear.apply(current_x, next_x, delta);
		y = Interpolation.linear.apply(current_y, next_y, delta);
	}
	public void secondSchreiten(float delta) {
		// This uses an ease-out curve, so most of the movement happens early in the step.
		x = Interpolation.pow3Out.apply(current_x, next_x, delta);
		y = Interpolation.pow3Out.apply(current_y, next_y, delta);
	}

	@Override
	public int compareTo(Single anotherInstance) {
		if(anotherInstance.next_y > next_y) return -1;
		if(anotherInstance.next_y < next_y) return 1;
		if(anotherInstance.index < index) return -1;
		return 1;
	}
}
