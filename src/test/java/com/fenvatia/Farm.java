package com.fenvatia;

import com.fenvatia.GameObjects.WormField;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.Menues.Menu;
import com.fenvatia.phone.Phone;

/** The game started on the phone and past its intro, with the spots of the controls the tests tap. */
public class Farm {

    /**
     * Spots are in the screen pixels that Phone.tap takes, and they have to move if the layout
     * does.
     */
    public static final float[] INTRO_OK = {540, 1264}, UPGRADES = {508, 1816}, MENU = {856, 1816},
            STATISTICS = {336, 104}, BOOST = {856, 104}, ZOOM_OUT = {128, 1816}, ZOOM_IN = {256, 1816},
            FIELD = {540, 960}, FIRST_UPGRADE = {512, 780}, SECOND_TAB = {774, 436}, FIRST_TAB = {298, 436},
            MENU_ROW_1 = {552, 692}, MENU_ROW_2 = {552, 820}, MENU_ROW_3 = {552, 948}, MENU_ROW_4 = {552, 1076},
            MENU_ROW_5 = {552, 1260};

    public final Phone phone;
    public final GameWorld world;

    public Farm() {
        phone = new Phone();
        world = phone.world();
        // Dismisses the intro, so every test starts on the bare farm.
        tap(INTRO_OK);
    }

    public void tap(float[] spot) {
        phone.tap(spot[0], spot[1]);
    }

    /** With 1000 in hand, buys the Upgrades menu's first, cheapest upgrade (a 5 value upgrade). */
    public void buyFirstUpgrade() {
        // Set rather than earned, so the buy does not depend on play.
        world.money = 1000;
        tap(UPGRADES);
        tap(FIRST_UPGRADE);
    }

    public WormField field() {
        // Returns the first active field, or null when no field is active.
        for (WormField field : world.fields) if (field.active) return field;
        return null;
    }

    public boolean shows(Class<? extends Menu> kind) {
        for (Menu menu : world.menues) if (kind.isInstance(menu) && menu.isActive()) return true;
        return false;
    }

    public Menu topMenu() {
        // Searches from the end of the list, so the top menu is the last active one.
        for (int i = world.menues.size() - 1; i >= 0; i--) if (world.menues.get(i).isActive()) return world.menues.get(i);
        return null;
    }
}
