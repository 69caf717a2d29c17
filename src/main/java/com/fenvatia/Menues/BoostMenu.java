/*
 * Draws a boost panel holding restore, ad, purchase and "?" buttons over a brown scroll window
 * with an hourglass and the HUD's boost text. Every position comes from setBounds, which lays out
 * a 952-square panel around the screen centre; newBounds simply reruns it. Input is handled only
 * while active: a button tap or release runs world.restore, world.adBoost or world.purchase or
 * opens an Instruction_BoostInfo menu, a touch inside the panel is swallowed through menu_pressed,
 * and a tap elsewhere closes the menu. changeLanguage recomputes text offsets after strings
 * change.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Ad_Button;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Custom_Button;
import com.fenvatia.Buttons.Purchase_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class BoostMenu implements Menu{
    
    /**
     * Side length of the square panel, set to 952 in setBounds.
     */
    private float width;
    public boolean active;
    private GameWorld world;
    private Custom_Button restore_button;
    private Rectangle menu_bounds;
    private Button instructions;
    private Button ad_button;
    private Button purchase_button;
    private float scroll_window_height;
    /**
     * Set by a touchDown inside the panel but on no button, so the next tap or release is consumed
     * instead of closing the menu.
     */
    private boolean menu_pressed;
    /**
     * Label offsets of about half the text length, kept even: first_x centres string_MISC[6] over
     * the ad button, second_x centres string_MISC[5] over the purchase button.
     */
    private float first_x;
    private float second_x;
    
    /**
     * These sizes go to the button constructors; pixel bounds are set separately in setBounds.
     */
    private final int menu_button_width = 18;
    private final int button_width = 6;
    private final int button_height = 4;
    private final int scroll_window_width = 860;
    /**
     * The scroll window starts 48 in from the panel's x and 180 past its y, and is 860 wide.
     */
    private final int scroll_window_distance_y = 180;
    
    public BoostMenu(GameWorld world){
        this.world = world;
        instructions = new Custom_Button("?", (int)(world.data.getTextLength("?")/4)*2, 2, 2);
        ad_button = new Ad_Button(button_width, button_height);
        purchase_button = new Purchase_Button(button_width, button_height);
        restore_button = new Custom_Button(AssetLoader.string_BUTTONS[16], (int)(world.data.getTextLength(AssetLoader.string_BUTTONS[16])/4)*2, menu_button_width, 2);
        first_x = (int)(world.data.getTextLength(AssetLoader.string_MISC[6])/4)*2;
        second_x = (int)(world.data.getTextLength(AssetLoader.string_MISC[5])/4)*2;
        setBounds();
    }

    public void newBounds(){
        setBounds();
    }
    
    public void setActive(){
        active = true;    
    }
    
    private void setBounds(){
        width = 952;
        // x = half the screen width - 476 - 4 and y = half the screen height - 476 + 16, so the
        // square is centred, then nudged 4 left and 16 along y.
        menu_bounds = new Rectangle((int)(world.width / 2) - width/2 - 4, world.height/2 - width/2 + 16, width, width);
        ad_button.bounds.set(menu_bounds.x + 130, menu_bounds.y + 406, 256, 192);
        // Mirrors the ad button: with width 952 it starts at menu_bounds.x + 566, leaving 130 on
        // both outer sides.
        purchase_button.bounds.set(menu_bounds.x + menu_bounds.width - 130 - 256, menu_bounds.y + 406, 256, 192);
        // 640 wide starting 320 left of screen centre, so it is centred, at y = menu_bounds.y +
        // 752.
        restore_button.bounds.set((int)(world.width / 2) - 320, menu_bounds.y + menu_bounds.height - 200, 640, 128);
        instructions.bounds.set(menu_bounds.x + 36, menu_bounds.y + 38, 128, 128);
        // 952 - 192 = 760, so with its 180 start the window ends at menu_bounds.y + 940, 12 short
        // of the panel edge.
        scroll_window_height = menu_bounds.height - 192;
    }

    @Override
    public void draw(SpriteBatch batcher, float delta) {
        if(active){
            drawFrame(batcher);
            batcher.setPackedColor(Data.color_borderbrown);
            // A border rectangle, then one inset by 4 on each side in a different brown, leaves a
            // 4-pixel outline.
            batcher.draw(AssetLoader.white, menu_bounds.x + 48, menu_bounds.y + scroll_window_distance_y, scroll_window_width, scroll_window_height);
            batcher.setPackedColor(Data.color_middlebrown);
            batcher.draw(AssetLoader.white, menu_bounds.x + 52, menu_bounds.y + scroll_window_distance_y + 4, scroll_window_width - 8, scroll_window_height - 8);
            ad_button.draw(batcher);
            purchase_button.draw(batcher);
            restore_button.draw(batcher);
            instructions.draw(batcher);
            // Resets the tint to white before text and later sprites are drawn.
            batcher.setColor(1, 1, 1, 1);
            AssetLoader.font_shadowless.setColor(.4196f, .3098f, .243f, 1);
            AssetLoader.font_shadowless.draw(batcher, AssetLoader.string_BUTTONS[18], menu_bounds.x + 420, menu_bounds.y + 76);
            AssetLoader.font.setColor(1, 1, 1, 1);
            // Each label is centred on its button by subtracting its half-width offset from the
            // button's centre x, and placed 16 past the button's y + height.
            AssetLoader.font.draw(batcher, AssetLoader.string_MISC[5], purchase_button.bounds.x + purchase_button.bounds.width/2 - second_x, purchase_button.bounds.y + purchase_button.bounds.height + 16);
            AssetLoader.font.draw(batcher, AssetLoader.string_MISC[6], ad_button.bounds.x + ad_button.bounds.width/2 - first_x, ad_button.bounds.y + ad_button.bounds.height + 16);
            batcher.setPackedColor(Data.color_red);
            // The red tint set just before colours this backing panel behind the hourglass and
            // boost text.
            Data.drawPanel(batcher, menu_bounds.x + 286, menu_bounds.y + 216, 10, 3);
            batcher.setColor(1, 1, 1, 1);
            batcher.draw(AssetLoader.hourglass, menu_bounds.x + 312, menu_bounds.y + scroll_window_distance_y + 54, 128, 128);
            AssetLoader.font.setColor(1, 1, 1, 1);
            // Reuses the HUD boost button's text and its offsets so the same string appears here,
            // shifted 38.
            AssetLoader.font.draw(batcher, world.main_HUD.boost.text, (int)(world.width / 2) + world.main_HUD.boost.text_x - world.main_HUD.boost.bounds.width /2 + 38, menu_bounds.y + 270);
            AssetLoader.font.setColor(1, 1, 1, 1);
        }
    }
    
    private void drawFrame(SpriteBatch batcher){
        batcher.setPackedColor(Data.color_brown);
        Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 28, 29);
    }

    @Override
    public boolean touchDown(float screenX, float screenY, float x, float y) {
        boolean return_value = false;
        if(active){
            // Buttons are checked before the panel area so a touch on a button never sets
            // menu_pressed; the || stops at the first button that accepts it.
            if(restore_button.touchDown(screenX, screenY) || instructions.touchDown(screenX, screenY) || ad_button.touchDown(screenX, screenY) || purchase_button.touchDown(screenX, screenY)){
                return_value = true;
            }else if(menu_bounds.contains(screenX, screenY)){
                menu_pressed = true;
                return_value = true;
            }
        }
        return return_value;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {
        boolean return_value = false;
        if(active){
            // Both branches return true, so while active every pan is reported as handled.
            if(restore_button.pan() || ad_button.pan() || purchase_button.pan() || instructions.pan()|| menu_pressed){
                return_value = true;
            }else{
                return_value = true;
            }
        }
        return return_value;
    }

    @Override
    public boolean tap(float screenX, float screenY, float x, float y) {
        boolean return_value = false;
        if(active){
            // Only the first button that accepts the tap acts, in the order restore, ad,
            // instructions, purchase.
            if(restore_button.tap(screenX, screenY)){
                world.restore();
                return_value = true;
            }else if(ad_button.tap(screenX, screenY)){
                world.adBoost();
                return_value = true;
            }else if(instructions.tap(screenX, screenY)){
                world.menues.add(new Instruction_BoostInfo(world));
                world.playMenuSound();
                return_value = true;
            }else if(purchase_button.tap(screenX, screenY)){
                world.purchase();
                return_value = true;
            }else if(menu_pressed){
                menu_pressed = false;
                return_value = true;
            }else{
                retreat();
                return_value = true;
            }
        }
        return return_value;
    }

    @Override
    public boolean release(float screenX, float screenY, float x, float y) {
        boolean return_value = false;
        if(active){
            // Each button's release is tried in turn: 1 runs its action, 2 reports the release as
            // handled, any other value moves on to the next button. Unlike tap, a release outside
            // the panel leaves the menu open and returns false.
            break_released:{
                switch(restore_button.release(screenX, screenY)){
                    case 1:{
                        world.restore();
                        return_value = true;
                        break break_released;
                    }
                    case 2:{
                        return_value = true;
                        break break_released;
                    }
                    default:{
                        break;
                    }
                }
                switch(ad_button.release(screenX, screenY)){
                    case 1:{
                        world.adBoost();
                        return_value = true;
                        break break_released;
                    }case 2:{
                        return_value = true;
                        break break_released;
                    }
                    default:
                        break;
                }
                switch(instructions.release(screenX, screenY)){
                    case 1:{
                        // The info menu is appended to world.menues while this menu stays active.
                        world.menues.add(new Instruction_BoostInfo(world));
                        world.playMenuSound();
                        return_value = true;
                        break break_released;
                    }case 2:{
                        return_value = true;
                        break break_released;
                    }
                    default:{
                        break;
                    }
                }
                switch(purchase_button.release(screenX, screenY)){
                    case 1:{
                        world.purchase();
                        return_value = true;
                        break break_released;
                    }case 2:{
                        return_value = true;
                        break break_released;
                    }
                    default:{
                        break;
                    }
                }
                if(menu_pressed){
                    menu_pressed = false;
                    return_value = true;
                    break break_released;
                }
            }
        }
        return return_value;
    }

    @Override
    public void retreat() {
        // Only clears active; menu_pressed keeps its value until a later tap or release clears it.
        active = false;
    }

    @Override
    public boolean isActive() {
        return active;
    }

    @Override
    public void changeLanguage() {
        // Translated strings differ in length, so the button text offset and both label offsets
        // are recomputed.
        restore_button.setText(AssetLoader.string_BUTTONS[16], (int)(world.data.getTextLength(AssetLoader.string_BUTTONS[16])/4)*2);
        first_x = (int)(world.data.getTextLength(AssetLoader.string_MISC[6])/4)*2;
        second_x = (int)(world.data.getTextLength(AssetLoader.string_MISC[5])/4)*2;
    }
    
}
