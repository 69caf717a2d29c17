/*
 * Draws a libGDX scene for a GameWorld: a blurred backdrop that moves slower than the world, a
 * tiled floor with edge pieces, the world's fields, and then the menus on a fixed HUD camera. The
 * world camera (cam) is moved by pan, scroll, pinch zoom, held zoom buttons, or an eased centering
 * animation driven from render. pan, scroll, zoom, zoom_button and center each end in checkBounds,
 * which clamps zoom and position, derives bg_cam from cam, and flags floor tiles and fields as
 * offscreen. The constructor needs world.fields to hold at least 16 entries and world.main_HUD to
 * exist.
 */
package com.fenvatia.GameWorld;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Zoomer;
import com.fenvatia.GameObjects.BG_Tile;

import java.util.ArrayList;

public class GameRenderer {
	
	private GameWorld world;
	/**
	 * All four cameras are y-down (setToOrtho(true)) and sized world.width by world.height; hudCam
	 * never moves, and bg_cam is recomputed from cam in checkBounds.
	 */
	public OrthographicCamera cam, hudCam, scroll, bg_cam;
	private SpriteBatch batcher;
	/**
	 * Set by setCenter and cleared by center once its timer passes 1; render gives held zoom
	 * buttons priority over it.
	 */
	public boolean centering;
	public boolean zoom_out, zoom_in;
	private ArrayList<BG_Tile> bg, bg_bg;
	/**
	 * scale is the half-extent limit in zoom-scaled units, refreshed only when checkBounds runs
	 * with zoomed true; zoomInitial and zoomDistance carry pinch state between zoom calls.
	 */
	private float scale, zoomInitial, zoomDistance;
	private Zoomer zoom_tool;
	private Rectangle viewfield;

	
	/**
	 * setTiles must run before cameraSettings, because cameraSettings ends in checkBounds, which
	 * walks bg and would fail on a null list.
	 */
	public GameRenderer(GameWorld world, float gameHeight){
		this.world = world;
		setTiles();
		cameraSettings();
		world.main_HUD.setRenderer(this);
	}
	
	public void render(float deltaTime, float runTime) {					 // Just render
		Gdx.gl.glClearColor(0, 0, 0, 1);
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		if(zoom_in||zoom_out){
			zoom_button(zoom_in, deltaTime);
		}else if(centering){
				center(deltaTime);
		}
		batcher.begin();
		
		batcher.enableBlending();
		
		drawBackGround();
		
		if(world.controlBoard.active){
			drawControl(deltaTime);
		}
		else{
			drawFields(deltaTime);
		}
		// Menus use hudCam so panning and zooming leave them in place; cam is restored before end
		// for later draws.
		batcher.setProjectionMatrix(hudCam.combined);
		drawMenues(deltaTime);
		batcher.setProjectionMatrix(cam.combined);
	
		batcher.end();
	}
	/**
	 * Floor tiles are 256 px squares with 64 px edge strips. Right-hand pieces reuse the left art
	 * with width -64 drawn from x+320, which mirrors it over x+256..x+320. Top strips start at
	 * y-60, so they overlap the tile by 4 px.
	 */
	private void drawBackGround(){
		int i;
		batcher.setColor(1,1, 1, 1);
		batcher.setProjectionMatrix(bg_cam.combined);
		for(i = 0; i < bg_bg.size(); i++){
				// Backdrop tiles use bg_cam, so they follow the camera at a quarter of its
				// movement.
				batcher.draw(AssetLoader.blurred_bg, bg_bg.get(i).x, bg_bg.get(i).y, world.height, world.height);
		}
		batcher.setProjectionMatrix(cam.combined);
		for(i = 0; i < bg.size(); i++){
			// offscreen is set by checkBounds, so tiles outside the enlarged view are skipped.
			if(!bg.get(i).offscreen){
				batcher.draw(AssetLoader.floor[bg.get(i).ID], bg.get(i).x, bg.get(i).y, 256, 256);
				if(bg.get(i).top_corner_left){
					batcher.draw(AssetLoader.edge_top_corner, bg.get(i).x-64, bg.get(i).y - 60, 64, 64);
					batcher.draw(AssetLoader.edge_kante_left, bg.get(i).x-64, bg.get(i).y, 64, 256);
					batcher.draw(AssetLoader.edge_kante_top, bg.get(i).x, bg.get(i).y - 60, 256, 64);
				}else if(bg.get(i).top_corner_right){
					batcher.draw(AssetLoader.edge_top_corner, bg.get(i).x + 256 + 64, bg.get(i).y -60, -64, 64);
					batcher.draw(AssetLoader.edge_kante_top, bg.get(i).x, bg.get(i).y - 60, 256, 64);
					batcher.draw(AssetLoader.edge_kante_left, bg.get(i).x + 256 + 64, bg.get(i).y, -64, 256);
				}else if(bg.get(i).bot_corner_left){
					batcher.draw(AssetLoader.edge_bot_corner, bg.get(i).x-64, bg.get(i).y + 256, 64, 64);
					batcher.draw(AssetLoader.edge_kante_left, bg.get(i).x-64, bg.get(i).y, 64, 256);
					batcher.draw(AssetLoader.edge_kante_bot, bg.get(i).x, bg.get(i).y+256, 256, 64);
				}else if(bg.get(i).bot_corner_right){
					batcher.draw(AssetLoader.edge_bot_corner, bg.get(i).x + 256 + 64, bg.get(i).y + 256, -64, 64);
					batcher.draw(AssetLoader.edge_kante_left, bg.get(i).x + 256 +64, bg.get(i).y, -64, 256);
					batcher.draw(AssetLoader.edge_kante_bot, bg.get(i).x, bg.get(i).y+256, 256, 64);
				}else if(bg.get(i).top){
					batcher.draw(AssetLoader.edge_kante_top, bg.get(i).x, bg.get(i).y - 60, 256, 64);
				}else if(bg.get(i).bot){
					batcher.draw(AssetLoader.edge_kante_bot, bg.get(i).x, bg.get(i).y+256, 256, 64);
				}else if(bg.get(i).left){
					batcher.draw(AssetLoader.edge_kante_left, bg.get(i).x-64, bg.get(i).y, 64, 256);
				}else if(bg.get(i).right){
					batcher.draw(AssetLoader.edge_kante_left, bg.get(i).x + 256 +64, bg.get(i).y, -64, 256);
				}
			}
		}
		
	}
	private void drawMenues(float deltaTime){
		
		for(int i = 0; i < world.menues.size();i++){
			world.menues.get(i).draw(batcher, deltaTime);
		}
	}

	
	private void drawFields(float deltaTime){
		for(int i = 0; i < world.fields.size(); i++){
			world.fields.get(i).draw(batcher, deltaTime);
		}
	}

	/**
	 * Draws every other field, then a 30% black veil, then the controlBoard's parent field on top,
	 * so only that field stays bright.
	 */
	private void drawControl(float deltaTime){
		int i;
		for(i = 0; i < world.fields.size(); i++){
			if(world.controlBoard.parent.ID != world.fields.get(i).ID){
				world.fields.get(i).draw(batcher,deltaTime);
			}
		}
		batcher.setColor(0,0,0,.3f);
		// The veil spans the visible area plus 256 on each side, for example width 800 at zoom 1
		// gives 1312 wide starting at cam.x-656.
		batcher.draw(AssetLoader.white, cam.position.x - (world.width/2f)*cam.zoom- 256, cam.position.y - (world.height/2f)*cam.zoom - 256, world.width*cam.zoom + 512, world.height*cam.zoom + 512);
		batcher.setColor(1, 1, 1, 1);
		for(i = 0; i < world.fields.size(); i++){
			if(world.controlBoard.parent.ID == world.fields.get(i).ID){
				world.fields.get(i).draw(batcher,deltaTime);
			}
		}	
	}

	/**
	 * Rebuilds the cameras and the batch and lays out a fresh backdrop grid, but the floor tiles
	 * in bg are kept as they are.
	 */
	public void reskin(){
		cameraSettings();
		bg_bg = new ArrayList<BG_Tile>();
		for(int i = 0; i < 3; i++){
			for(int j = 0; j < 3; j++){
				// Offsets (j-1.5)*height give -1.5h, -0.5h and 0.5h, so the 3x3 grid covers -1.5h
				// to 1.5h around bg_cam's origin.
				bg_bg.add(new BG_Tile((int)((j-1.5f)*world.height), (int)((i-1.5f)*world.height), 0));
			}
		}
	}
	private void cameraSettings(){
		cam = new OrthographicCamera();
		cam.setToOrtho(true, world.width,world.height);
		// A saved zoom of 0 means there is no stored camera, so the view centres on the field with
		// ID 0 at zoom 1; if no field has that ID, the setToOrtho centre stays.
		if(world.camera_zoom == 0){
			for(int i = 0; i < world.fields.size(); i++){
				if(world.fields.get(i).ID == 0){
					cam.position.x = world.fields.get(i).position_x;
					cam.position.y = world.fields.get(i).position_y;
					break;
				}
			}
		}else{
			cam.position.x = world.camera_x;
			cam.position.y = world.camera_y;
			cam.zoom = world.camera_zoom;
		}
		cam.update();
		hudCam = new OrthographicCamera();
		hudCam.setToOrtho(true, world.width,world.height );
		hudCam.update();
		scroll = new OrthographicCamera();
		scroll.setToOrtho(true, world.width, world.height);
		scroll.update();
		bg_cam = new OrthographicCamera();
		bg_cam.setToOrtho(true, world.width, world.height);
		bg_cam.zoom = 1;
		bg_cam.position.x = 0;
		bg_cam.position.y = 0;
		bg_cam.update();
		// reskin comes back here, so the batch it replaces is released first.
		if(batcher != null)
			batcher.dispose();
		batcher = new SpriteBatch();
		batcher.setProjectionMatrix(cam.combined);
		
		zoom_tool = new Zoomer();
		viewfield = new Rectangle();
		
		// Applies the zoom clamp, sets scale and sets the offscreen flags for this new camera.
		checkBounds(true);
		
	}
	
	
	/**
	 * timer counts seconds, so the fade from the current to the target position and zoom lasts
	 * about one second.
	 */
	public void center(float deltaTime){
		zoom_tool.timer += deltaTime;
		cam.position.x = Interpolation.fade.apply(zoom_tool.current_x, zoom_tool.target_x, zoom_tool.timer);
		cam.position.y = Interpolation.fade.apply(zoom_tool.current_y, zoom_tool.target_y, zoom_tool.timer);
		cam.zoom = Interpolation.fade.apply(zoom_tool.current_zoom, zoom_tool.target_zoom, zoom_tool.timer);
		cam.update();
		if(zoom_tool.timer > 1){
			centering = false;
		}
		checkBounds(true);
	}
	/**
	 * If no active field has the ID, index stays 0 and field 0 becomes the target.
	 */
	public void setCenter(int ID){
		int index = 0;
		for(int i = 0; i < world.fields.size(); i++){
			if(world.fields.get(i).active && world.fields.get(i).ID == ID){
				index = i;
				break;
			}
		}
		centering = true;
		zoom_tool.current_x = cam.position.x;
		zoom_tool.current_y = cam.position.y;
		zoom_tool.current_zoom = cam.zoom;
		zoom_tool.target_x = world.fields.get(index).position_x;
		// The target sits size*32 below the field's position.
		zoom_tool.target_y = world.fields.get(index).position_y + world.fields.get(index).size*32;
		switch(world.fields.get(index).size){
		case 3:
			zoom_tool.target_zoom = 1;
			break;
		default:
			// With width equal to height, for example size 2 and width 800, this gives
			// (256+256)/800 = 0.64; checkBounds later clamps results below 0.6.
			zoom_tool.target_zoom = (world.fields.get(index).size*128f+ world.fields.get(index).size*(128f/(world.height/world.width)))/world.width;
			break;
		}
		zoom_tool.timer = 0;
	}
	
	/**
	 * Shifts the camera by 128*zoom on both axes without calling checkBounds, so neither clamping
	 * nor culling is refreshed.
	 */
	public void update(){
		
		cam.position.x += cam.zoom*128 ;
		
		cam.position.y += cam.zoom*128;
		cam.update();
	}
	/**
	 * With zoomed true, zoom is held to 0.6..6 and scale = sqrt(zoom)*5000, for example 10000 at
	 * zoom 4. pan passes false, reusing the scale from the last zoom change.
	 */
	public void checkBounds(boolean zoomed){
		if(zoomed){
			if(cam.zoom > 6){
				cam.zoom = 6;
			}	
			if(cam.zoom < .6f){
				cam.zoom = .6f;
			}
			scale =  (float)Math.sqrt(cam.zoom)*5000;
		}
		// The view edge, scaled by zoom, must stay within ±scale: at zoom 4 and height 480, y is
		// capped at (10000-960)/4 = 2260.
		if(cam.position.y*cam.zoom + cam.zoom*(world.height/2f) > scale ){
			cam.position.y = (scale - cam.zoom*(world.height/2f))/cam.zoom;
		}else if(cam.position.y*cam.zoom -cam.zoom*(world.height/2f)  < - scale ){
			cam.position.y = (-scale + cam.zoom*(world.height/2f))/cam.zoom;
		}
		if(cam.position.x*cam.zoom+ cam.zoom*(int)(world.width/2f) >  scale){
			cam.position.x = (scale - cam.zoom*(world.width/2f))/cam.zoom;
		}else if(cam.position.x*cam.zoom - cam.zoom*(world.width/2f) < -scale){
			cam.position.x = (-scale + cam.zoom*(world.width/2f))/cam.zoom;
		}
		cam.update();
		// bg_cam zooms at a quarter of cam's deviation from 1 (zoom 5 gives 2) and moves at a
		// quarter of its position, which produces the parallax.
		bg_cam.zoom = (cam.zoom - 1)/4 + 1;
		bg_cam.position.x = cam.position.x/4;
		bg_cam.position.y = cam.position.y/4;
		bg_cam.update();
		// The culling rectangle extends 64 px past each side and 512 px above and below, scaled by
		// zoom, so items near the edge are still drawn.
		viewfield.set(cam.position.x - (world.width/2f+64)*cam.zoom , cam.position.y - (world.height/2f + 512)*cam.zoom, (world.width+128)*cam.zoom, (world.height + 1024)*cam.zoom);
		for(int i = 0; i < bg.size(); i ++){
			if(bg.get(i).bound.overlaps(viewfield)){
				bg.get(i).offscreen = false;
			}else{
				bg.get(i).offscreen = true;
			}
		}
		for(int i = 0; i < world.fields.size(); i++){
			if(world.fields.get(i).bound.overlaps(viewfield)){
				world.fields.get(i).offscreen = false;
			}else{
				world.fields.get(i).offscreen = true;
			}
		}
	}
	/**
	 * Drag deltas are multiplied by zoom to turn screen pixels into world units; they are
	 * subtracted so the content follows the finger. The method always returns true.
	 */
	public boolean pan(float deltaX, float deltaY){
			cam.position.x-= cam.zoom*deltaX;
			cam.position.y -= cam.zoom*deltaY;
			checkBounds(false);
		return true;
	}
	/**
	 * Each scroll unit changes zoom by a third.
	 */
	public void scroll(int amount){
		cam.zoom += amount/3f;
		checkBounds(true);	
	}
	/**
	 * Changes zoom by a share of itself, so held buttons zoom exponentially: about 1.7% per frame
	 * at 60 fps.
	 */
	private void zoom_button(boolean in, float deltaTime){
		if(in){
			cam.zoom += cam.zoom*deltaTime;
		}else{
			cam.zoom -=  cam.zoom*deltaTime;
		}
		checkBounds(true);
	}
	/**
	 * A new initialDistance marks a new gesture and resets the stored distance. Within one
	 * gesture, fingers spreading 50 px lower zoom by 0.5, which zooms in.
	 */
	public void zoom(float distance, float initialDistance){
		if(zoomInitial != initialDistance){
			zoomInitial= initialDistance;
			zoomDistance = 0;
		}
		cam.zoom+=(zoomDistance- distance)/100;
		zoomDistance = distance;
		checkBounds(true);
	}
	/**
	 * Treats fields 0..15 as a 4x4 grid where index = row*4 + column. It takes the largest active
	 * size per row and column and picks a floor size and origin from which outer rows or columns
	 * are empty.
	 */
	public void setTiles(){
		int rowLength = 0;
		int rowMax0 = 0,rowMax1 = 0,rowMax2 = 0,rowMax3 = 0;
		int colMax0 = 0,colMax1 = 0,colMax2 = 0,colMax3 = 0;
		if(bg == null){
			bg = new ArrayList<BG_Tile>();
		}else{
			bg.clear();
		}
		int start_x = 0, start_y = 0;
		int ID_x = 0, ID_y = 0;
		// largest active field size per row and per column of the 4x4 grid
		for(int i = 0; i < 4; i++){
			if(world.fields.get(i).active   && world.fields.get(i).size > rowMax0){
				rowMax0 = world.fields.get(i).size;
			}
			if(world.fields.get(i + 4).active   && world.fields.get(i + 4).size > rowMax1){
				rowMax1 = world.fields.get(i + 4).size;
			}
			if(world.fields.get(i + 8).active && world.fields.get(i + 8).size > rowMax2){
				rowMax2 = world.fields.get(i + 8).size;
			}
			if(world.fields.get(i + 12).active && world.fields.get(i + 12).size > rowMax3){
				rowMax3 = world.fields.get(i + 12).size;
			}
			if(world.fields.get(i*4).active && world.fields.get(i*4).size > colMax0){
				colMax0 = world.fields.get(i*4).size;
			}
			if(world.fields.get(i*4 +1).active && world.fields.get(i*4 +1).size > colMax1){
				colMax1 = world.fields.get(i*4+1).size;
			}
			if(world.fields.get(i*4 + 2).active && world.fields.get(i*4+2).size > colMax2){
				colMax2 = world.fields.get(i*4+2).size;
			}
			if(world.fields.get(i*4 + 3).active && world.fields.get(i*4+3).size > colMax3){
				colMax3 = world.fields.get(i*4 +3).size;
			}
		}
		// Integer division sets the tile count, for example only column 2 with size 3 gives
		// (3+3)/2 = 3 tiles starting at x -64. If every column is empty, this gives 1 tile.
		if(colMax0 == 0){
			if(colMax1 == 0){
				if(colMax3 == 0){
					rowLength = (colMax2+3)/2;
					start_x = -64;
				}else{
					rowLength = (colMax2 + colMax3 + 4)/2;
					start_x = 0;
				}
			}else{
				if(colMax2 ==0){
					rowLength = (colMax1 + 3)/2;
					start_x = (int)(-(colMax1+2.5f)*128);
				}else{
					if(colMax3 == 0){
						rowLength = (colMax2 + colMax1 + 4)/2;
						start_x = (int)(-(colMax1+2)*128);
					}else{
						rowLength = (colMax3 + colMax2 + colMax1 + 7)/2;
						start_x = (int)(-(colMax1 + 2.5f)*128);
					}
				}
			}
		}else{
			if(colMax2 == 0){
				rowLength = (colMax1 + colMax0 + 4)/2;
				start_x = (int)(-(colMax1 + colMax0 + 4)*128);
			}else{
				if(colMax3 == 0){
					rowLength = (colMax2 + colMax1 + colMax0 + 7)/2;
					start_x = (int)(-(colMax1 + colMax0 + 4.5f)*128);
				}else{
					rowLength = (colMax3 + colMax2 + colMax1 + colMax0 + 8)/2;
					start_x = (int)(-(colMax1 + colMax0 + 4)*128);
				}
			}
		}
		int length = 0;
		// Same choice for the vertical extent, with an extra -16 shift on each start_y.
		if(rowMax0 == 0){
			if(rowMax1 == 0){
				if(rowMax3 == 0){
					length = (rowMax2+3)/2;
					start_y = -80;
				}else{
					length = (rowMax2 + rowMax3 + 4)/2;
					start_y = -16;
				}
			}else{
				if(rowMax2 ==0){
					length = (rowMax1 + 3)/2;
					start_y = (int)(-(rowMax1+2.5f)*128) - 16;
				}else{
					if(rowMax3 == 0){
						length = (rowMax2 + rowMax1 + 4)/2;
						start_y = (int)(-(rowMax1+2)*128) - 16;
					}else{
						length = (rowMax3 + rowMax2 + rowMax1 + 7)/2;
						start_y = (int)(-(rowMax1 + 2.5f)*128) - 16;
					}
				}
			}
		}else{
			if(rowMax2 == 0){
				length = (rowMax1 + rowMax0 + 4)/2;
				start_y = (int)(-(rowMax1 + rowMax0 + 4)*128) - 16;
			}else{
				if(rowMax3 == 0){
					length = (rowMax2 + rowMax1 + rowMax0 + 7)/2;
					start_y = (int)(-(rowMax1 + rowMax0 + 4.5f)*128) - 16;
				}else{
					length = (rowMax3 + rowMax2 + rowMax1 + rowMax0 + 8)/2;
					start_y = (int)(-(rowMax1 + rowMax0 + 4)*128) - 16;
				}
			}
		}
		int row, col;
		// The outer loop steps down in y. ID alternates 0/1 along a row and adds 0 or 2 per row,
		// so floor IDs 0..3 form a repeating 2x2 pattern. In a single-row floor, the top flags
		// win.
		for(col = 0; col< length; col++){
			for(row = 0; row < rowLength; row++){
				bg.add(new BG_Tile(256*row + start_x, 256*col + start_y,ID_x+ID_y));
				if(col == 0){
					if(row == 0){
						bg.get(bg.size()-1).top_corner_left = true;
					}else if(row == rowLength-1){
						bg.get(bg.size()-1).top_corner_right = true;
					}else{
						bg.get(bg.size()-1).top = true;
					}
				}else if(col == length -1){
					if(row == 0){
						bg.get(bg.size()-1).bot_corner_left = true;
					}else if(row == rowLength-1){
						bg.get(bg.size()-1).bot_corner_right = true;
					}else{
						bg.get(bg.size()-1).bot = true;
					}
				}else{
					if(row == 0){
						bg.get(bg.size()-1).left = true;
					}else if(row == rowLength-1){
						bg.get(bg.size()-1).right = true;
					}
				}
				ID_x++;
				ID_x = ID_x % 2;	
			}
			ID_x = 0;
			ID_y +=2;
			ID_y = ID_y % 4;
		}
		// The backdrop grid is built only once here; reskin replaces it.
		if(bg_bg == null){
			bg_bg = new ArrayList<BG_Tile>();
			for(int i = 0; i < 3; i++){
				for(int j = 0; j < 3; j++){
					bg_bg.add(new BG_Tile((int)((j-1.5f)*world.height), (int)((i-1.5f)*world.height), 0));
				}
			}
		}
		
	}
}
