/*
 * Checks persistence across restarts: the save with its autosave fallback, the offline report, and
 * offline income split at a boost's end. It also checks which statistics, trackers and camera
 * values survive, and that a broken save and autosave start a fresh farm.
 */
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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class SaveTest {

    @Test
    public void theNextStartLoadsTheSaveAndFallsBackToTheAutosave() {
        Farm farm = new Farm();
        farm.buyFirstUpgrade();
        // A huge tick keeps the worm still, so money changes only through the writes below.
        farm.field().tick_time = 1e6f;
        farm.world.data.prestiges[1].current_stage = 4;
        farm.world.data.getAchievements().get(5).unlocked = true;
        // Runs frames until the autosave file appears, then records the money it held.
        for (int i = 0; i < 1200 && !Gdx.files.local("autosave").exists(); i++) farm.phone.frame();
        double autosaved = farm.world.money;
        // 777 goes only into the save written on leave, not into the autosave.
        farm.world.money = 777;
        farm.phone.leave();
        GameWorld loaded = new Phone().world();
        assertEquals(777, loaded.money, 0);
        assertEquals(1, loaded.data.getUpgrades().get(2).stage);
        WormField field = null;
        for (WormField f : loaded.fields) if (f.active) field = f;
        // value_multiplier 1.15 shows the bought first upgrade restored on the field.
        assertEquals(1.15, field.value_multiplier, 1e-6);

        String[] lines = Gdx.files.local("save").readString().split("\n");
        // Drops the save's last three lines. The autosave's money, upgrade and achievements load
        // instead.
        Gdx.files.local("save").writeString(String.join("\n", Arrays.copyOf(lines, lines.length - 3)), false);
        GameWorld fallback = new Phone().world();
        assertEquals(autosaved, fallback.money, 0);
        assertEquals(1, fallback.data.getUpgrades().get(2).stage);
        assertTrue(fallback.achievements_unlocked > 0);
        // Without the override, each unlock adds 0.04.
        assertEquals(1 + fallback.achievements_unlocked * 0.04f, fallback.achievement_multiplier, 1e-6);
    }

    @Test
    public void comingBackAfterAWhileShowsTheTimeAwayAndTheMoneyEarned() {
        Farm farm = new Farm();
        farm.phone.leave();
        // Backdates the leave time by two hours. comeBack credits 7200 s and shows Offline_Info.
        farm.world.afk -= 2 * 3600 * 1000L;
        double before = farm.world.money;
        farm.phone.comeBack();
        assertTrue(farm.topMenu() instanceof Offline_Info);
        assertEquals(7200, farm.world.afk_time, 2);
        assertTrue(farm.world.money > before);
        assertTrue(farm.world.stats.worms_amount_sold[0] > 0);
    }

    @Test
    public void aBoostThatRanOutWhileAwayEndsAndOnlyItsPartEarnsDouble() {
        Farm farm = new Farm();
        WormField field = farm.field();
        float tick = field.tick_time;
        // The worm stands still while away, so nothing but the boost's end changes the income.
        field.tick_time = 1e6f;
        farm.buyFirstUpgrade();
        double doubled = farm.world.global_income;
        farm.phone.leave();
        long now = System.currentTimeMillis();
        // Away two hours, with the boost ending after the first. The boost is off and global
        // income halves from its doubled value.
        farm.world.afk = now - 2 * 3600 * 1000L;
        farm.world.stats.boost_end = now - 3600 * 1000L;
        farm.phone.comeBack();
        assertTrue(farm.shows(Offline_Info.class));
        assertFalse(farm.world.boost_active);
        assertEquals(0, farm.world.boost_time, 0);
        assertEquals(doubled / 2, farm.world.global_income, 1e-9 * doubled);

        field.tick_time = tick;
        // getIncome takes boosted seconds, then normal seconds. Ten boosted hours earn twice ten
        // normal hours.
        assertEquals(0, field.getIncome(1, 1), 0);
        double normal = field.getIncome(0, 36000), boosted = field.getIncome(36000, 0);
        assertEquals(2 * normal, boosted, 1e-6 * boosted);
        // Ten normal hours equal getAmount(36000) × 35.961 × income.
        assertEquals(normal, field.getAmount(36000) * 35.961 * field.income, 1e-3 * normal);
    }

    @Test
    public void theSaveKeepsStatisticsTrackersAndCameraAndABrokenPairStartsAFreshFarm() {
        Farm farm = new Farm();
        GameWorld world = farm.world;
        world.stats.worms_amount_sold[7] = 12;
        world.stats.all_time_value[15] = 3.5e20;
        world.stats.gold_fruit_earned[4] = true;
        world.stats.sizes_sold[80] = true;
        world.stats.resets = 3;
        world.stats.all_time_fruits_wasted = 41;
        world.setMoney(6e8);
        world.data.getAchievements().get(5).unlocked = true;
        // Camera position and zoom are saved as well.
        world.renderer.cam.position.set(300, -200, 0);
        world.renderer.cam.zoom = 2;
        world.challenge = true;
        farm.phone.leave();

        GameWorld loaded = new Phone().world();
        assertEquals(12, loaded.stats.worms_amount_sold[7]);
        assertEquals(3.5e20, loaded.stats.all_time_value[15], 0);
        assertTrue(loaded.stats.gold_fruit_earned[4]);
        assertTrue(loaded.stats.sizes_sold[80]);
        assertEquals(3, loaded.stats.resets);
        assertEquals(41, loaded.stats.all_time_fruits_wasted);
        assertEquals(world.data.prestiges[2].stage, loaded.data.prestiges[2].stage);
        assertEquals(world.data.prestiges[2].goal, loaded.data.prestiges[2].goal, 1e-3);
        assertTrue(loaded.data.getAchievements().get(5).unlocked);
        assertTrue(loaded.challenge);
        assertEquals(300, loaded.renderer.cam.position.x, 0);
        assertEquals(-200, loaded.renderer.cam.position.y, 0);
        assertEquals(2, loaded.renderer.cam.zoom, 0);
        assertEquals(world.stats.boost_end, loaded.stats.boost_end);

        // Overwrites both files with short unreadable text. The new world starts with 1 money, no
        // resets and the boost active.
        Gdx.files.local("save").writeString("1\n", false);
        Gdx.files.local("autosave").writeString("x\n", false);
        GameWorld fresh = new Phone().world();
        assertEquals(1, fresh.money, 0);
        assertEquals(0, fresh.stats.resets);
        assertTrue(fresh.boost_active);
    }
}
