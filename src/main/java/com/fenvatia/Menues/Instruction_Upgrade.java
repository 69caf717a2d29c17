/*
 * Shows an 800 by 992 help panel of upgrades over a half-transparent veil, with an exit button on
 * the panel corner. The panel holds a centred heading, then six rows, each pairing a 128 icon with
 * one text line. Every position, including the heading's centred x, is fixed in the constructor,
 * so setActive only marks the menu active. The exit button or a tap outside the panel closes it. A
 * release outside the panel that hits no button only clears menu_pressed and leaves the menu open.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Instruction_Upgrade implements Menu {

    private GameWorld world;

    private Rectangle menu_bounds;

    /**
     * Row step: row i is drawn from y_start + 126*i, and text sits 54 pixels into its row.
     */
    private final int y_distance = 90+36;
    private final int text_y = 54;

    private Button exit;
    private boolean active, menu_pressed;
    private final int y_start;

    private float text_x, pic_x, first_x;

    public Instruction_Upgrade(GameWorld game_world) {
        world = game_world;

        exit = new Exit_Button();

        // Centred: y from height/2 - 496, half of 992.
        menu_bounds = new Rectangle( (int)(world.width/2)-400, world.height/2-496, 800, 992);

        exit.bounds.set((menu_bounds.x + menu_bounds.width - 64), menu_bounds.y - 64, 128, 128);

        y_start = (int)(menu_bounds.y)+50;

        // Both columns hang off the world centre rounded down to even. A width of 1080 gives 540,
        // so text starts at 370 and icons at 210. That is 160 to the left, leaving 32 pixels
        // between a 128 icon and its text.
        text_x = (int)(world.width/4)*2-170;
        pic_x = (int)(world.width/4)*2-330;

        // Computed once here; changeLanguage is empty, so later changes to entry 39 keep this x.
        first_x = (int)(world.width/2) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[39])/4)*2;
    }

    @Override
    public void draw(SpriteBatch batcher, float parentAlpha) {

        batcher.setColor(0, 0, 0, 0.5f);
        batcher.draw(AssetLoader.white, 0, 0, world.width, world.height);
        batcher.setPackedColor(Data.color_brown);
        Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 29);
        batcher.setPackedColor(Data.color_red);
        exit.draw(batcher);

        AssetLoader.font_shadowless_small.setColor(0, 0, 0, 1);
        batcher.setColor(1, 1, 1, 1);

        int i = 0;

        // The heading takes row 0 alone, with only the text offset added.
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[39],  (float)first_x, y_start + y_distance*i + text_y);
        i++;

        // The value icon is nudged 10 pixels right of the icon column.
        batcher.draw(AssetLoader.value, pic_x+10, y_start + y_distance*i, 128, 128);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[33], (float)(text_x), y_start + y_distance*i + text_y);
        i++;

        batcher.draw(AssetLoader.autopilot, pic_x, y_start + y_distance*i, 128, 128);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[34], (float)(text_x), y_start + y_distance*i + text_y);
        i++;

        batcher.draw(AssetLoader.field_icon, pic_x, y_start + y_distance*i, 128, 128);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[35], (float)(text_x), y_start + y_distance*i + text_y);
        i++;

        batcher.draw(AssetLoader.speed_icon, pic_x, y_start + y_distance*i, 128, 128);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[36], (float)(text_x), y_start + y_distance*i + text_y);
        i++;

        // Drawn before the length icon, so that icon is painted over them; they sit 56 down and 8
        // and 22 right of the row start.
        batcher.draw(AssetLoader.small_worms[0], pic_x+8, y_start + y_distance*i+50+6, 32, 32);
        batcher.draw(AssetLoader.small_worms[0], pic_x+22, y_start + y_distance*i+50+6, 32, 32);

        batcher.draw(AssetLoader.length_bonus, pic_x, y_start + y_distance*i, 128, 128);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[37], (float)(text_x), y_start + y_distance*i + text_y);
        i++;

        batcher.draw(AssetLoader.fruits_icon, pic_x, y_start + y_distance*i, 128, 128);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[38], (float)(text_x), y_start + y_distance*i + text_y);
        i++;
    }

    @Override
    public void changeLanguage() {

    }

    @Override
    public boolean touchDown(float x, float y, float scaledX, float scaledY) {
        if(!exit.touchDown(x, y) && menu_bounds.contains(x, y))
            menu_pressed = true;
        return true;
    }

    @Override
    public boolean tap(float x, float y, float count, float button) {

        // Unlike release, this branch leaves menu_pressed untouched.
        if(exit.tap(x, y)) {
            world.playMenuSound();
            retreat();
        } else if(menu_bounds.contains(x, y))
            menu_pressed = false;
        else
            retreat();

        return true;
    }

    @Override
    public boolean pan(float x, float y, float deltaX, float deltaY) {

        return active;
    }

    @Override
    public boolean release(float x, float y, float count, float button) {
        // Code 1 closes. Code 2 and a release that hits no button keep the menu open; the latter
        // only clears menu_pressed.
        switch(exit.release(x, y)) {
            case 1:
                retreat();
                break;
            case 2:
                break;
            default:
                if(menu_pressed)
                    menu_pressed = false;
                break;
        }
        return true;
    }

    @Override
    public void retreat() {
        active = false;
        // Removes only the first entry identical to this object; nothing changes if it is absent.
        for(int i=0; i < world.menues.size(); i++) {
            if(world.menues.get(i) == this) {
                world.menues.remove(i);
                break;
            }
        }
    }

    @Override
    public void setActive() {
        // Only sets the flag that pan and isActive report; the layout was fixed at construction.
        active = true;
    }

    @Override
    public boolean isActive() {
        return active;
    }

}
