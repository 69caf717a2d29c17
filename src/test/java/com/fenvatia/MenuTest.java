/*
 * Walks the menus on the phone. It covers the statistics values and tab switch, and options that
 * apply at once and persist across a new Phone. It also covers the rate button's store intent and
 * the quit and back handling that save before closing.
 */
package com.fenvatia;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.badlogic.gdx.graphics.Texture;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {

    @SuppressWarnings("unchecked")
    private static List<String> shown(Object menu) throws Exception {
        // Reads the menu's value field, the list of strings it displays, by reflection.
        Field value = menu.getClass().getDeclaredField("value");
        value.setAccessible(true);
        return (List<String>) value.get(menu);
    }

    @Test
    public void theStatisticsShowThisFarmAndAllTime() throws Exception {
        Farm farm = new Farm();
        farm.world.stats.worms_amount_sold[0] = 3;
        farm.world.stats.worms_profit[0] = 1500;
        farm.world.stats.all_time_profit[0] = 2500;
        farm.world.stats.resets = 2;
        farm.tap(Farm.MENU);
        // A sideways swipe on the main menu's middle row switches to statistics, and the
        // statistics button then toggles that menu.
        farm.phone.drag(450, 948, 650, 948);
        assertFalse(farm.world.mainMenu.active);
        assertTrue(farm.world.statsMenu.active);
        farm.tap(Farm.STATISTICS);
        assertFalse(farm.world.statsMenu.active);
        farm.tap(Farm.STATISTICS);
        assertTrue(farm.world.statsMenu.active);
        List<String> values = shown(farm.world.statsMenu);
        assertEquals("$ 1,500", values.get(1));
        assertEquals("3", values.get(3));
        // Index 11 is all-time profit, 4,000: the stored 2,500 plus this farm's 1,500.
        assertEquals("2", values.get(10));
        assertEquals("$ 4,000", values.get(11));

        farm.world.stats.worms_profit[0] = 0;
        // Tapping the second tab selects view 1, recomputed after profit was zeroed, so it shows $
        // 0 with a 0% share.
        farm.phone.tap(276, 614);
        assertEquals(1, farm.world.statsMenu.selected_stats);
        assertEquals("$ 0 (0%)", shown(farm.world.statsMenu).get(1));
    }

    @Test
    public void optionsChangeAtOnceAndPersistAcrossARestart() {
        Farm farm = new Farm();
        farm.tap(Farm.MENU);
        farm.tap(Farm.MENU_ROW_2);
        // On the options page, the two left toggles mute music, which also stops it, and then
        // sound.
        farm.phone.tap(160, 1260);
        assertTrue(AssetLoader.getMusicMute());
        assertFalse(AssetLoader.music.isPlaying());
        farm.phone.tap(160, 1388);
        assertTrue(AssetLoader.getMute());
        // Rows 3 and 2 here move currency to 1, shown with the euro sign, and format to 1.
        farm.tap(Farm.MENU_ROW_3);
        assertEquals(1, farm.world.currency);
        assertTrue(farm.world.money_string.startsWith("\u20AC"));
        farm.tap(Farm.MENU_ROW_2);
        assertEquals(1, farm.world.format);
        farm.tap(Farm.MENU_ROW_1);
        // The language buttons pick index 1, whose Back label reads Volver, then index 4, whose
        // label is no longer Back.
        farm.phone.tap(348, 820);
        assertEquals(1, AssetLoader.getLanguage());
        assertEquals("Volver", AssetLoader.string_BUTTONS[3]);
        farm.phone.tap(728, 692);
        assertEquals(4, AssetLoader.getLanguage());
        assertNotEquals("Back", AssetLoader.string_BUTTONS[3]);
        // Turns scaling on. Leaving saves, and a new Phone must load every option back.
        farm.phone.tap(110, 1076);
        assertTrue(AssetLoader.getScaling());
        farm.phone.leave();

        Phone again = new Phone();
        assertEquals(4, AssetLoader.getLanguage());
        assertEquals(1, again.world().currency);
        assertEquals(1, again.world().format);
        assertTrue(AssetLoader.getMute());
        assertTrue(AssetLoader.getMusicMute());
        assertFalse(AssetLoader.music.isPlaying());
        assertTrue(AssetLoader.getScaling());
    }

    @Test
    public void rateGameOpensTheStoreAndQuitSavesAndCloses() {
        Farm farm = new Farm();
        farm.tap(Farm.MENU);
        farm.tap(Farm.MENU_ROW_4);
        // Robolectric records the started intent: a view action whose data ends with the game's
        // store id.
        Intent store = shadowOf(farm.phone.launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().endsWith("id=com.fenvatia.worms"));
        farm.world.money = 1234;
        // Takes the atlas's first texture page, whose GL handle must drop to 0 once quitting
        // disposes assets.
        Texture page = AssetLoader.atlas.getTextures().first();
        assertNotEquals(0, page.getTextureObjectHandle());
        farm.tap(Farm.MENU_ROW_5);
        assertTrue(farm.phone.isClosed());
        assertEquals(0, page.getTextureObjectHandle());
        // Money set before quitting must reappear on the next start.
        assertEquals(farm.world.money, new Phone().world().money, 0);
    }

    @Test
    public void backClosesTheTopMenuThenSavesAndCloses() {
        Farm farm = new Farm();
        farm.tap(Farm.MENU);
        farm.tap(Farm.MENU_ROW_2);
        farm.tap(Farm.MENU_ROW_4);
        // The first back closes the page opened from the main menu and the second closes the main
        // menu. Only the third closes the app, after saving.
        farm.phone.back();
        assertTrue(farm.world.mainMenu.active);
        farm.phone.back();
        assertFalse(farm.world.mainMenu.active);
        assertFalse(farm.phone.isClosed());
        farm.world.money = 4321;
        farm.phone.back();
        assertTrue(farm.phone.isClosed());
        assertEquals(farm.world.money, new Phone().world().money, 0);
    }
}
