package com.fenvatia;

import static org.junit.Assert.*;

import com.badlogic.gdx.Gdx;
import com.fenvatia.GameObjects.WormField;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.Menues.Offline_Info;
import com.fenvatia.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    @Test
    public void theNextStartLoadsTheSaveAndFallsBackToTheAutosave() {
        Farm farm = new Farm();
        farm.world.money = 1000;
        farm.tap(Farm.UPGRADES);
        farm.tap(Farm.FIRST_UPGRADE);
        for (int i = 0; i < 1200 && !Gdx.files.local("autosave").exists(); i++) farm.phone.frame();
        double autosaved = farm.world.money;
        farm.world.money = 777;
        farm.phone.leave();
        GameWorld loaded = new Phone().world();
        assertEquals(777, loaded.money, 0);
        assertEquals(1, loaded.data.getUpgrades().get(2).stage);
        WormField field = null;
        for (WormField f : loaded.fields) if (f.active) field = f;
        assertEquals(1.15, field.value_multiplier, 1e-6);

        Gdx.files.local("save").writeString("not a number\n", false);
        GameWorld fallback = new Phone().world();
        assertEquals(autosaved, fallback.money, 0);
        assertEquals(1, fallback.data.getUpgrades().get(2).stage);
    }

    @Test
    public void comingBackAfterAWhileShowsTheTimeAwayAndTheMoneyEarned() {
        Farm farm = new Farm();
        farm.phone.leave();
        farm.world.afk -= 2 * 3600 * 1000L;
        double before = farm.world.money;
        farm.phone.comeBack();
        assertTrue(farm.topMenu() instanceof Offline_Info);
        assertEquals(7200, farm.world.afk_time, 2);
        assertTrue(farm.world.money > before);
        assertTrue(farm.world.stats.worms_amount_sold[0] > 0);
    }
}
