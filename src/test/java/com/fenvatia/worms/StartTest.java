/*
 * Checks the first start on a fresh phone and that the UI follows the device locale. The second
 * test swaps the default locale before building its own Phone.
 */
package com.fenvatia.worms;

import static org.junit.Assert.*;

import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.Menues.Instruction_Intro;
import com.fenvatia.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Locale;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsOneWormFieldTheBoostAndTheIntro() {
        Phone phone = new Phone();
        phone.run(1);
        GameWorld world = phone.world();
        int active = 0;
        for (int i = 0; i < world.fields.size(); i++) if (world.fields.get(i).active) active++;
        assertEquals(1, active);
        assertTrue(world.boost_active);
        // Allows a tolerance of 5 because one second of play has already run off the boost timer.
        assertEquals(3600, world.boost_time, 5);
        boolean intro = false;
        for (int i = 0; i < world.menues.size(); i++) intro |= world.menues.get(i) instanceof Instruction_Intro && world.menues.get(i).isActive();
        assertTrue(intro);
        assertTrue(AssetLoader.music.isPlaying());
        assertEquals("Menu", AssetLoader.string_BUTTONS[0]);
    }

    @Test
    public void theDevicesLanguageAndNumberFormatAreUsed() {
        Locale device = Locale.getDefault();
        // The locale is set before the Phone starts, so the game reads German at load time.
        Locale.setDefault(Locale.GERMANY);
        try {
            GameWorld world = new Phone().world();
            assertEquals(4, AssetLoader.getLanguage());
            assertEquals("Men\u00fc", AssetLoader.string_BUTTONS[0]);
            // German number formatting groups thousands with a dot.
            assertEquals("$ 1.500", world.data.getPriceString(1500));
        } finally {
            // Restoring the locale keeps later tests on the device's own setting.
            Locale.setDefault(device);
        }
    }
}
