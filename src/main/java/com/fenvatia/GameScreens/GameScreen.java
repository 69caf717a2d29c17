/*
 * Picks a game resolution from the screen size, then builds the world, the renderer and two input
 * handlers that share screen-to-game scale factors. reskin recomputes that size and pushes it into
 * the world, the renderer and both handlers together. render autosaves every 15 seconds and then
 * updates and draws the world. pause stores a timestamp that resume turns into elapsed seconds for
 * the world.
 */
package com.fenvatia.GameScreens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputMultiplexer;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.input.GestureDetector;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.InputHandler;
import com.fenvatia.GameWorld.GameRenderer;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.worms.ActionResolver;
import com.fenvatia.worms.IGotWorms;

public class GameScreen implements Screen {

	public GameWorld world;
	private GameRenderer renderer;
	private InputHandler id, ih;

	private float runTime;
	private float timer;
	private boolean pause;

	public GameScreen(ActionResolver actionResolver, IGotWorms game) 
	{

		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		float gameHeight = screenHeight;

		while(gameHeight>2700) gameHeight /= 2.0F;
		while(gameHeight<1600) gameHeight *= 2.0F;
		// Doubling can overshoot: 720 becomes 1440 and then 2880, which is cut to three quarters,
		// 2160.
		if(gameHeight > 2700.0F) gameHeight = (gameHeight/4.0F)*3.0F;

		// The width keeps the screen's aspect ratio at the chosen game height.
		float gameWidth = screenWidth / (screenHeight / gameHeight);

		if(AssetLoader.getScaling())
		{
			// In scaling mode the width is fixed at 1080 and the height follows from the aspect
			// ratio.
			gameWidth = 1080.0F;
			gameHeight = screenHeight / (screenWidth / gameWidth);
		}


		world = new GameWorld(gameHeight, gameWidth, actionResolver, game);
		renderer = new GameRenderer(world, gameWidth / screenWidth);
		id = new InputHandler(world, screenWidth / gameWidth, screenHeight / gameHeight,renderer);
		// Both handlers drive the same world. The gesture detector gets events first, and the
		// second handler gets the raw input.
		GestureDetector gd = new GestureDetector(id);
		ih = new InputHandler(world, screenWidth / gameWidth, screenHeight / gameHeight,renderer);
		InputMultiplexer im = new InputMultiplexer();
		im.addProcessor(gd);		
		im.addProcessor(ih);
		Gdx.input.setInputProcessor(im);
		gd.setLongPressSeconds(10.2F);
		world.setRenderer(renderer);
	}

	public void reskin(boolean fullHD)
	{
		float screenWidth = Gdx.graphics.getWidth();
		float screenHeight = Gdx.graphics.getHeight();
		float gameHeight, gameWidth;

		if(!fullHD)
		{
			gameHeight = screenHeight;

			while(gameHeight>2700) gameHeight /= 2.0F;
			while(gameHeight<1600) gameHeight *= 2.0F;
			if(gameHeight > 2700.0F) gameHeight = (gameHeight/4.0F)*3.0F;

			gameWidth = screenWidth / (screenHeight / gameHeight);
		}else{
			gameWidth = 1080.0F;
			gameHeight = screenHeight / (screenWidth / gameWidth);		
		}
		world.setSize(gameWidth,gameHeight);
		renderer.reskin();
		// Both handlers need the new factors, or touch positions would map to the old size.
		ih.setFactor(screenWidth / gameWidth, screenHeight / gameHeight);
		id.setFactor(screenWidth / gameWidth, screenHeight / gameHeight);
		world.reskinMenues();
	}

	@Override
	public void render(float delta) {
		timer += delta;
		if(timer >=15.0F){
			timer = 0.0F;
			world.autosave();
			world.save();
		}
		// Frames with a delta of a second or more are skipped, so a long stall does not move the
		// world forward in one jump.
		if (delta < 1 && !pause) {
			runTime += delta;
			world.update(delta);
			renderer.render(delta, runTime);
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {

	}

	@Override
	public void hide() {

	}

	@Override
	public void pause() {
		world.afk = System.currentTimeMillis();
		world.save();
	}

	@Override
	public void resume() {
		// Passes the time away in seconds, but only if a pause time was recorded.
		if(world.afk != 0L) world.afk((float) (System.currentTimeMillis()-world.afk)/1000.0F, false, false);
		if(pause) pause = false;
		world.runTime = 0.0F;
	}

	@Override
	public void dispose() {

	}
}
