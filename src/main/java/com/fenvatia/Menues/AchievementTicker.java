/*
 * Shows a temporary banner for one achievement, chosen by an index into the world's achievement
 * list, with a sound; it stays fully visible for about five seconds, fades out over about five
 * more and then hides itself. setActive or setActiveAchievement must run before it draws anything,
 * since they reset the timers and pick one of two vertical placements depending on whether the
 * control board is active. A tap or a release on the banner retreats every active menu in the
 * world's list, opens that achievement in the main menu and hides the banner.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.fenvatia.Buttons.Custom_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameWorld.GameWorld;

public class AchievementTicker implements Menu{
    
    /**
     * Gates drawing, while clickable separately gates input; retreating clears both together.
     */
    public boolean active;
    public boolean clickable;
    private GameWorld world;
    private Custom_Button ticker_button;
    /**
     * Opacity used for icon and frame: 1 while shown, falling toward 0 only in the fade phase.
     */
    private float fade_alpha = 1;
    private float width;
    private final int button_width = 16;
    private final int button_height = 2;
    private boolean fade;
    /**
     * Seconds shown in the visible phase, or fade progress from 0 to 1 in the fade phase; reset to
     * 0 at each phase change.
     */
    private float fade_timer;
    /**
     * Index into world.data.getAchievements() of the achievement to draw and to open on click.
     */
    private int parent_ID;
    
    public AchievementTicker(GameWorld world){
        this.world = world;
        // The second argument is the text length divided by 4, truncated and doubled: a length of
        // 103 gives (int)(103/4)*2 = 50.
        ticker_button = new Custom_Button(AssetLoader.string_MISC[4], (int)(world.data.getTextLength(AssetLoader.string_MISC[4])/4)*2, button_width, button_height);
        setBounds();
        
    }
    
    public void setActive(){
        active = true;
        clickable = true;
        fade_timer = 0;
        fade_alpha = 1;
        fade = false;
        // Stopping first makes a new achievement restart the sound; it is skipped while runTime is
        // 10 or less.
        if(!AssetLoader.getMute() && world.runTime > 10){
            AssetLoader.achievement_sound.stop();
            AssetLoader.achievement_sound.play();
        }
        // The two placements differ only in y, both shifted by the HUD's abstand: abstand + 218,
        // or height - 298 - abstand.
        if(world.controlBoard.active){
            ticker_button.bounds.set((int)(world.width /2) - width/2 + 74, world.main_HUD.abstand + 218, width, 128);
        }else{
            ticker_button.bounds.set((int)(world.width /2) - width/2 + 74, world.height - 298 - world.main_HUD.abstand, width, 128);
        }
    }
    
    /**
     * Applies the inactive-control-board placement without touching any state; changeBounds
     * applies the other one.
     */
    public void newBounds(){
        ticker_button.bounds.set((int)(world.width /2) - width/2 + 74, world.height - 298 - world.main_HUD.abstand, width, 128);
    }
    
    public void changeBounds(){
        ticker_button.bounds.set((int)(world.width /2) - width/2 + 74, world.main_HUD.abstand + 218, width, 128);
    }
    
    /**
     * Same as setActive but also records which achievement is shown; setActive keeps the previous
     * parent_ID.
     */
    public void setActiveAchievement(int ID){
        active = true;
        fade_timer = 0;
        fade_alpha = 1;
        fade = false;
        clickable = true;
        parent_ID = ID;
        if(!AssetLoader.getMute() && world.runTime > 10){
            AssetLoader.achievement_sound.stop();
            AssetLoader.achievement_sound.play();
        }
        if(world.controlBoard.active){
            ticker_button.bounds.set((int)(world.width /2) - width/2 + 74, world.main_HUD.abstand + 218, width, 128);
        }else{
            ticker_button.bounds.set((int)(world.width /2) - width/2 + 74, world.height - 298 - world.main_HUD.abstand, width, 128);
        }
    }
    
    private void setBounds(){
        // With width 576, x is half the screen width minus 288 plus 74, so the banner's centre
        // sits 74 right of mid-screen.
        width = 576;
        ticker_button.bounds.set((int)(world.width /2) - width/2 + 74, world.main_HUD.abstand + 218, width, 128);
    }

    @Override
    public void draw(SpriteBatch batcher, float delta) {
        if(active){
            if(fade){
                // Dividing by five stretches the 0-to-1 fade over five seconds; at a delta of
                // 0.016 each frame adds 0.0032.
                fade_timer += delta/5;
                fade_alpha = (float) Interpolation.fade.apply(1, 0, fade_timer);
                if(fade_timer > 1.0){
                    fade_timer = 0;
                    fade = false;
                    retreating();
                }
            }else{
                // Visible phase: once more than five seconds pass, the fade phase starts with a
                // fresh timer.
                fade_timer += delta;
                if(fade_timer > 5.0){
                    fade = true;
                    fade_timer = 0;
                }
            }
            // The icon goes 150 left of and 16 below the button's corner and receives the pressed
            // state and current alpha.
            world.data.getAchievements().get(parent_ID).drawIconTicker(batcher, ticker_button.pressed, ticker_button.bounds.x - 150, ticker_button.bounds.y - 16, fade_alpha);
            drawFrame(batcher);
            // Restores an opaque white tint so later draws are not faded.
            batcher.setColor(1, 1, 1, 1);
        }
    }
    
    private void drawFrame(SpriteBatch batcher){
        ticker_button.draw(batcher, fade_alpha);
    }

    @Override
    public boolean touchDown(float screenX, float screenY, float x, float y) {
        boolean return_value = false;
        if(clickable){
            if(ticker_button.touchDown(screenX, screenY)){
                return_value = true;
            }
        }
        return return_value;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        boolean return_value = false;
        if(clickable){
            if(ticker_button.pan()){
                return_value = true;
            }
        }
        return return_value;
    }

    @Override
    public boolean tap(float screenX, float screenY, float x, float y) {
        boolean return_value = false;
        if(clickable){
            if(ticker_button.tap(screenX, screenY)){
                this.click();
                return_value = true;
            }
        }
        return return_value;
    }

    @Override
    public boolean release(float screenX, float screenY, float x, float y) {
        boolean return_value = false;
        if(clickable){
            break_pressed:
            switch(ticker_button.release(screenX, screenY)){
                case 1:{
                    this.click();
                    return_value = true;
                    break break_pressed;
                }case 2:{
                    return_value = true;
                    break break_pressed;
                }
                default:
                    break;
            }
        }
        return return_value;
    }
    
    private void click(){
        // Walks the list backwards, retreating each active menu before opening the achievement
        // screen.
        for(int i = world.menues.size() - 1; i >= 0; i--){
            if(world.menues.get(i).isActive()){
                world.menues.get(i).retreat();
            }
        }
        world.mainMenu.openAchievement(parent_ID);
        retreating();
    }

    @Override
    public void retreat() {}

    @Override
    public boolean isActive() {
        // Always false, so loops that act only on active menus, such as click, skip the ticker; it
        // hides through retreating instead.
        return false;
    }
    
    public void retreating(){
        clickable = false;
        active = false;
    }

    @Override
    public void changeLanguage() {
        // Recomputes the label offset because translated text has a different length.
        ticker_button.setText(AssetLoader.string_MISC[4], (int)(world.data.getTextLength(AssetLoader.string_MISC[4])/4)*2);
    }
    
}
