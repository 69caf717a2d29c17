/*
 * Shows an 800 by 896 information panel over a half-transparent veil, with three icon groups and
 * five black text lines; the only control is the exit button. setActive centres the five lines,
 * and draw reads those x values, which stay 0 until setActive runs. A press inside the panel sets
 * menu_pressed so that the following release only clears it. A release outside with no prior panel
 * press, a tap outside the panel or the exit button removes the menu from world.menues.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Instruction_Resetinfo implements Menu {

    private GameWorld world;

    private Rectangle menu_bounds;
    private int first_x, second_x, third_x, fourth_x, fifth_x;
    /**
     * Row step: group i is placed from y_start + 126*i.
     */
    private final int y_distance = 126;
    private final int text_y = 54;

    private Button exit;
    private boolean active;

    private boolean menu_pressed;

    private final int y_start;

    public Instruction_Resetinfo(GameWorld game_world) {
        world = game_world;

        exit = new Exit_Button();

        // Centred: x from width/2 - 400, y from height/2 - 448, half of 896.
        menu_bounds = new Rectangle( (int)(world.width/2)-400, world.height/2-448, 800, 896);
        exit.bounds.set((menu_bounds.x + menu_bounds.width - 64), menu_bounds.y - 64, 128, 128);

        y_start = (int)(menu_bounds.y)+50;
    }

    @Override
    public void draw(SpriteBatch batcher, float parentAlpha) {

        batcher.setColor(0, 0, 0, 0.5f);
        batcher.draw(AssetLoader.white, 0, 0, world.width, world.height);
        batcher.setPackedColor(Data.color_brown);
        Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 26);
        batcher.setPackedColor(Data.color_red);
        exit.draw(batcher);
        batcher.setColor(1, 1, 1, 1);

        int i = 0;
        batcher.draw(AssetLoader.sell_bonus, (int)(world.width/2)-64, y_start + y_distance*i, 128, 128);
        AssetLoader.font_shadowless_small.setColor(0, 0, 0, 1);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[14],  (float)first_x, y_start + y_distance*i + text_y + 100);
        // Jumping to row 2 leaves room for the first line; the trophy is raised 30 pixels, to
        // y_start + 222, and its lines land at y_start + 386 and + 426.
        i += 2;

        batcher.draw(AssetLoader.trophy, (int)(world.width/2)-64, y_start + y_distance*i - 30, 128, 128);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[15],  (float)second_x, y_start + y_distance*i + text_y + 80);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[60],  (float)third_x, y_start + y_distance*i + text_y + 120);
        // Row 5 puts this group at 126*5 = 630, and the offsets below count back from there, so
        // the square starts at y_start + 490.
        i += 3;

        batcher.setPackedColor(Data.color_brown);
        // A brown 160 square sits behind the age icon, which is drawn white-tinted 14 and 18
        // pixels inside it. The glove starts 80 pixels down the square and overlaps its lower
        // part.
        batcher.draw(AssetLoader.square, (int)(world.width/2)-80, y_start + y_distance*i-140, 160, 160);
        batcher.setColor(1, 1, 1, 1);
        batcher.draw(AssetLoader.age_bonus, (int)(world.width/2)-64-2, y_start + y_distance*i-140+18, 128, 128);
        batcher.draw(AssetLoader.glove, (int)(world.width/2)-50, y_start + y_distance*i-60, 128, 128);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[61],  (float)fourth_x, y_start + y_distance*i + text_y + 20);
        AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[62],  (float)fifth_x, y_start + y_distance*i + text_y + 60);
    }

    @Override
    public void changeLanguage() {

    }

    @Override
    public boolean touchDown(float x, float y, float scaledX, float scaledY) {
        // When the exit button takes the press, the && stops and menu_pressed keeps its value.
        if(!exit.touchDown(x, y) && menu_bounds.contains(x, y))
            menu_pressed = true;
        return true;
    }

    @Override
    public boolean tap(float x, float y, float count, float button) {

        // The exit button closes; a tap elsewhere in the panel only clears the flag, and one
        // outside closes.
        if(exit.tap(x, y)) {
            world.playMenuSound();
            retreat();
            menu_pressed = false;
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
        switch(exit.release(x, y)) {
            case 1:
                menu_pressed = false;
                retreat();
                break;
            case 2:
                break;
            default:
                // No button took the release: a press that started in the panel is forgotten,
                // otherwise the menu closes.
                if(menu_pressed)
                    menu_pressed = false;
                else
                    retreat();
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
        active = true;
        // Each x is the world centre minus half the text length rounded down to even; a length of
        // 301 gives 150.
        first_x =  (int)(world.width/2)-(int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[14])/4)*2;
        second_x = (int)(world.width/2)-(int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[15])/4)*2;
        third_x = (int)(world.width/2)-(int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[60])/4)*2;
        fourth_x = (int)(world.width/2)-(int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[61])/4)*2;
        fifth_x = (int)(world.width/2)-(int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[62])/4)*2;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
