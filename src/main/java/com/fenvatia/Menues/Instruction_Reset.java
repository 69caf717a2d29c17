/*
 * Shows a modal confirmation panel over a half-transparent black veil. The panel has an exit
 * button, an accept button and, when the constructor flag allows it, a challenge toggle. The menu
 * closes itself by removing itself from world.menues. setActive has to run before the first draw,
 * because `first` stays null until setActive fills it with its text and computes the centred x
 * positions. Input arrives as touchDown followed by tap or release. menu_pressed records a press
 * that began inside the panel without landing on any button, so that the following release only
 * clears the flag instead of closing the menu. Accepting closes the panel and hands the challenge
 * button's locked flag to world.reset.
 */
package com.fenvatia.Menues;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Rectangle;
import com.fenvatia.Buttons.Button;
import com.fenvatia.Buttons.Challenge_Button;
import com.fenvatia.Buttons.Custom_Button;
import com.fenvatia.Buttons.Exit_Button;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;

public class Instruction_Reset implements Menu {

    private GameWorld world;

    private Rectangle menu_bounds;
    private int first_x;
    private String first;
    /**
     * Vertical step between rows, 126 pixels: row i starts at y_start + 126*i.
     */
    private final int y_distance = 90+36;
    private final int text_y = 54;

    private int second_x, third_x;

    private Button exit;
    private boolean active;

    private Custom_Button accept;
    private Challenge_Button challenge;

    private boolean menu_pressed;

    private final int y_start;

    private boolean challenge_available;

    public Instruction_Reset(GameWorld game_world, boolean challenge_available) {
        world = game_world;

        exit = new Exit_Button();

        // Centres an 800 by 704 panel on the world; with a 1080 by 1920 world it spans x 140 to
        // 940 and y 608 to 1312.
        menu_bounds = new Rectangle( (int)(world.width/2)-400, world.height/2-352, 800, 704);

        // A 128 square centred on the panel corner at (x + width, y), so the exit button hangs
        // half outside the panel.
        exit.bounds.set((menu_bounds.x + menu_bounds.width - 64), menu_bounds.y - 64, 128, 128);

        // The accept button is 384 by 128, centred horizontally, and starts 224 pixels before the
        // panel's far y edge, leaving 96 pixels past it.
        accept = new Custom_Button(AssetLoader.string_BUTTONS[17], (int)(world.data.getTextLength(AssetLoader.string_BUTTONS[17])/4)*2, 10, 2);
        accept.bounds.set((int)(world.width/2) - 192, menu_bounds.y+menu_bounds.height-224, 384, 128);

        // The x handed over centres entry 41 the same way setActive centres its lines; the bounds
        // below then start 200 left of that x and span 912 pixels.
        challenge = new Challenge_Button((int)(world.width/2)-(int)world.data.getSmallTextLength(AssetLoader.string_TEXT[41])/4*2 - 24, 41);

        y_start = (int)(menu_bounds.y)+50;
        this.challenge_available = challenge_available;

        // Sits 78 pixels into row 1, between the icon row and the red lines.
        challenge.bounds.set(challenge.x-200, y_start + y_distance + 78, 912, 128);
    }

    @Override
    public void draw(SpriteBatch batcher, float parentAlpha) {

        batcher.setColor(0, 0, 0, 0.5f);
        batcher.draw(AssetLoader.white, 0, 0, world.width, world.height);
        batcher.setPackedColor(Data.color_brown);
        Data.drawPanel(batcher, menu_bounds.x, menu_bounds.y, 23, 20);
        batcher.setPackedColor(Data.color_red);
        exit.draw(batcher);
        accept.draw(batcher);

        // Without the challenge option the button is neither drawn nor consulted by touchDown, tap
        // or release.
        if(challenge_available)
            challenge.draw(batcher);

        batcher.setColor(1, 1, 1, 1);

        int i = 0;
        batcher.draw(AssetLoader.sell_bonus, (int)(world.width/2)-64, y_start + y_distance*i, 128, 128);
        AssetLoader.font_shadowless_small.setColor(0, 0, 0, 1);
        AssetLoader.font_shadowless_small.draw(batcher, first,  (float)first_x, y_start + y_distance*i + text_y + 100);
        i++;

        AssetLoader.font_shadowless_small.setColor(1, 0, 0, 1);
        // With the challenge button shown, the two red lines move 50 pixels further, to y_start +
        // 320 and + 360 instead of + 270 and + 310.
        if(challenge_available) {
            AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[12],  (float)second_x, y_start + y_distance*i + text_y + 140);
            AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[13],  (float)third_x, y_start + y_distance*i + text_y + 180);
        } else {
            AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[12],  (float)second_x, y_start + y_distance*i + text_y + 90);
            AssetLoader.font_shadowless_small.draw(batcher, AssetLoader.string_TEXT[13],  (float)third_x, y_start + y_distance*i + text_y + 130);
        }
        i++;

    }

    @Override
    public void changeLanguage() {

    }

    @Override
    public boolean touchDown(float x, float y, float scaledX, float scaledY) {
        // The && chain stops at the first button whose touchDown returns true, so later buttons
        // are not asked. menu_pressed is set only for a press inside the panel that hit none of
        // them, and the event is always reported as consumed.
        if(!exit.touchDown(x, y) && !accept.touchDown(x, y) && !(challenge_available && challenge.touchDown(x, y)) && menu_bounds.contains(x, y))
            menu_pressed = true;
        return true;
    }

    @Override
    public boolean tap(float x, float y, float count, float button) {

        // Checked in order exit, challenge, accept, then panel area; the first match wins, and
        // only the accept branch resets the world.
        if(exit.tap(x, y)) {
            world.playMenuSound();
            retreat();
            menu_pressed = false;
        } else if(challenge_available && challenge.tap(x, y)) {
            world.playMenuSound();
            challenge.press();
        } else if(accept.touchDown(x, y)) {
            world.playMenuSound();
            menu_pressed = false;
            retreat();
            // Runs after retreat, so the menu is already out of world.menues when the reset
            // happens.
            world.reset(challenge.locked);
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
        // A release code of 1 closes or acts, 2 ends handling with no action, and any other value
        // passes the release on to the next control in the order exit, accept, challenge.
        switch(exit.release(x, y)) {
            case 1:
                menu_pressed = false;
                retreat();
                break;
            case 2:
                break;
            default:
                switch(accept.release(x, y)) {
                    case 1:
                        menu_pressed = false;
                        retreat();
                        world.reset(challenge.locked);
                        break;
                    case 2:
                        break;
                    default:
                        if(challenge_available) {
                            // a release handled by the challenge button keeps the menu open
                            switch(challenge.release(x, y)) {
                                case 1:
                                    world.playMenuSound();
                                    challenge.press();
                                    return true;
                                case 2:
                                    return true;
                                default:
                                    break;
                            }
                        }

                        // No button took the release: a press that began inside the panel is
                        // forgotten, otherwise the menu closes.
                        if(menu_pressed)
                            menu_pressed = false;
                        else
                            retreat();
                        break;
                }
                break;
        }
        return true;
    }

    @Override
    public void retreat() {
        active = false;
        // Removes only the first entry that is this same object, compared by identity; if it is
        // absent nothing changes.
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
        first = AssetLoader.string_TEXT[11];
        // Half the text length, rounded down to an even number, is taken off the world centre; a
        // length of 301 gives (int)(75.25)*2 = 150, so the line starts 150 left of centre.
        first_x = (int)(world.width/2) - (int)(world.data.getSmallTextLength(first)/4)*2;
        second_x = (int)(world.width/2) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[12])/4)*2;
        third_x = (int)(world.width/2) - (int)(world.data.getSmallTextLength(AssetLoader.string_TEXT[13])/4)*2;
    }

    @Override
    public boolean isActive() {
        return active;
    }
}
