/*
 * Turns libGDX keyboard, mouse and gesture events into game actions. Screen coordinates are
 * divided by per-axis scale factors, and for hits on the world they are also mapped through the
 * renderer camera into field coordinates. Menus are offered each event from the end of the list to
 * the front, and the first one that returns true consumes it. Taps no menu takes go on to the
 * fields, and pans no menu takes either move the camera or retreat the control board. The Back key
 * closes the last active menu, or saves and exits when none is active.
 */
package com.fenvatia.GameHelper;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Buttons;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.input.GestureDetector;
import com.badlogic.gdx.math.Vector2;
import com.fenvatia.GameWorld.GameRenderer;
import com.fenvatia.GameWorld.GameWorld;

public class InputHandler implements GestureDetector.GestureListener, InputProcessor{

    private GameWorld world;
    private GameRenderer renderer;
    /**
     * Divisors from screen pixels to game units, e.g. a factor of 2 turns screen x 400 into 200;
     * setFactor can replace them at any time.
     */
    private float scaleFactorX, scaleFactorY;

    public InputHandler(GameWorld myWorld, float scaleFactorX, float scaleFactorY, GameRenderer renderer){
        
        world = myWorld;
        this.renderer = renderer;
        this.scaleFactorX = scaleFactorX;
        this.scaleFactorY = scaleFactorY;
    }
    
    /**
     * Only changes the divisors; events already handled keep the values they were scaled with.
     */
    public void setFactor(float factorX, float factorY){
        
        scaleFactorX = factorX;
        scaleFactorY = factorY;
    }
    
    @Override
    public boolean keyDown(int k){
        
        if(k == 253){
        
            for(int i = 0; i < world.data.getAchievements().size(); i++){
                
            }
        }
        // Walks menus from the end so the last active one in the list retreats and swallows the
        // key; the world is saved and the app exits only when no menu is active.
        if(k == Keys.BACK){
        
            for(int i = world.menues.size() - 1; i >= 0; i--){
                
                if(world.menues.get(i).isActive()){
                    
                    world.menues.get(i).retreat();
                    return true;
                }
            }
            world.save();
            Gdx.app.exit();
        }
        
        return false;
    }

    @Override
    public boolean keyUp(int k){
        
        return false;
    }

    @Override
    public boolean keyTyped(char character){
        
        return false;
    }

    @Override
    public boolean touchDown(int x, int y, int p, int b){
        
        x = (int) scaleX(x);
        y = (int) scaleY(y);
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int p, int button){

        if(button != Buttons.RIGHT){
            
            x = (int) scaleX(x);
            y = (int) scaleY(y);
        }
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int p){
        
        x = (int) scaleX(x);
        y = (int) scaleY(y);
        return false;
    }

    @Override
    public boolean mouseMoved(int x, int y){
        
        return false;
    }

    @Override
    public boolean scrolled(float amountX, float amountY){
        
        // The scroll amount is truncated to an int, so amounts between -1 and 1 reach the renderer
        // as 0; returning false leaves the event to other processors.
        renderer.scroll((int) amountY);
        return false;
    }

    /**
     * Right-button presses are ignored here; each menu gets both the scaled screen point and the
     * same point in field coordinates.
     */
    @Override
    public boolean touchDown(float x, float y, int p, int button){

        if(button != Buttons.RIGHT){
            
            x = scaleX(x);
            y = scaleY(y);
            
            for(int i = world.menues.size() - 1; i >= 0; i--){
                
                if(world.menues.get(i).touchDown(x, y, fieldX(x), fieldY(y)) == true){
                    
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Menus get the tap first, last to first; only if none takes it are fields tried in list
     * order, with field coordinates only, stopping at the first that returns true.
     */
    @Override
    public boolean tap(float x, float y, int c, int k){

        x = scaleX(x);
        y = scaleY(y);
        
        for(int i = world.menues.size() - 1; i >= 0; i--){
            
            if(world.menues.get(i).tap(x, y, fieldX(x), fieldY(y)) == true){
                
                return true;
            }
        }
        
        for(int i = 0; i < world.fields.size(); i++){
            
            if(world.fields.get(i).tap(fieldX(x), fieldY(y)) == true){
                
                return true;
            }
        }
        
        return false;
    }

    @Override
    public boolean longPress(float x, float y){
        
        x = scaleX(x);
        y = scaleY(y);
        return false;
    }

    @Override
    public boolean fling(float a, float b, int c){
        
        return false;
    }

    /**
     * Deltas use the same scale factors as positions. If no menu consumes the pan, it moves the
     * camera while the control board is inactive; otherwise the drag retreats the board and turns
     * off renderer centering instead of moving the camera.
     */
    @Override
    public boolean pan(float x, float y, float dx, float dy){

        float deltaX = scaleX(dx);
        float deltaY = scaleY(dy);
        
        y = scaleY(y);
        x = scaleX(x);
        
        for(int i = world.menues.size() - 1; i >= 0; i--){
            
            if (world.menues.get(i).pan(x, y, deltaX, deltaY) == true) {
                
                return true;
            }
        }
        
        if(world.controlBoard.active == false){
            
            renderer.pan(deltaX, deltaY);
        } else {
            
            world.controlBoard.retreat();
            renderer.centering = false;
        }
        return false;
    }

    /**
     * Delivers the end of a drag to menus as a release, last to first, so a menu that handled the
     * pan can finish it.
     */
    @Override
    public boolean panStop(float x, float y, int p, int button){ 
        
        y = scaleY(y);
        x = scaleX(x);
        
        for(int i = world.menues.size() - 1; i >= 0; i--){
            
            if(world.menues.get(i).release(x, y, fieldX(x), fieldY(y)) == true){
                
                return true;
            }
        }
        
        return false;
    }

    @Override
    public boolean zoom(float a, float b){
        
        // GestureDetector passes the initial and current finger distance, so b - a is positive
        // when fingers spread and negative when they pinch, and the initial distance is passed
        // along too.
        renderer.zoom(b - a, a);
        return false;
    }

    @Override
    public boolean pinch(Vector2 a, Vector2 b, Vector2 c, Vector2 d){
        
        return false;
    }

    @Override
    public void pinchStop(){
        
    }
    
    private float scaleX(float screenX) {
        
        return (screenX / scaleFactorX);
    }

    private float scaleY(float screenY) {
        
        return (screenY / scaleFactorY);
    }
    
    /**
     * Maps a scaled screen x into field space: camera centre minus half the world width times
     * zoom, plus x times zoom. With camera x 500, width 200, zoom 2 and x 50: 500 - 100*2 + 2*50 =
     * 400. Here the half width is truncated to an int first, so a width of 201 gives 100.
     */
    private float fieldX(float x){
        
        return renderer.cam.position.x - (int) (world.width / 2.0f) * renderer.cam.zoom + renderer.cam.zoom * x;
    }
    
    /**
     * Same mapping for y, without truncating the half height: camera y 300, height 101, zoom 1 and
     * y 10 give 300 - 50.5 + 10 = 259.5.
     */
    private float fieldY(float y){
        
        return renderer.cam.position.y - world.height / 2.0f * renderer.cam.zoom + renderer.cam.zoom * y;
    }
}
