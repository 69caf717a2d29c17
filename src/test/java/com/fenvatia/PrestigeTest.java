/*
 * Covers selling the farm. A normal sale restarts with one field and the earned value and age
 * bonuses, challenge mode restarts without them, and a hard reset keeps the boost. Prestige
 * trackers bank stages that apply only on sale.
 */
package com.fenvatia;

import static org.junit.Assert.*;

import com.fenvatia.GameObjects.WormField;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.Prestige.Prestige;
import com.fenvatia.Menues.Instruction_HardReset;
import com.fenvatia.Menues.Instruction_Reset;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PrestigeTest {

    private static int activeFields(Farm farm) {
        int active = 0;
        for (WormField f : farm.world.fields) if (f.active) active++;
        return active;
    }

    @Test
    public void sellingTheFarmRestartsItWithTheEarnedBonuses() {
        Farm farm = new Farm();
        farm.world.setMoney(1e12);
        // Stages before the sale: afterwards global_multiplier must be value + 1 and
        // age_multiplier age / 100.
        int value = farm.world.data.prestiges[2].stage, age = farm.world.data.prestiges[0].stage;
        assertTrue(value > 0);
        farm.tap(Farm.UPGRADES);
        farm.tap(Farm.SECOND_TAB);
        assertTrue(farm.world.upgradeMenu.prestige_active);
        // The prestige tab's sell button opens the reset instruction, and its confirm spot then
        // resets.
        farm.phone.tap(614, 602);
        assertTrue(farm.topMenu() instanceof Instruction_Reset);
        farm.phone.tap(540, 1152);
        assertEquals(0, farm.world.money, 0);
        assertEquals(1, farm.world.stats.resets);
        assertEquals(1, activeFields(farm));
        assertEquals(value + 1, farm.world.global_multiplier, 1e-6);
        assertEquals(age / 100f, farm.world.age_multiplier, 1e-6);
        assertFalse(farm.world.challenge);
    }

    @Test
    public void challengeModeRestartsWithoutTheBonuses() {
        Farm farm = new Farm();
        farm.world.setMoney(1e12);
        // Raises tracker 3 far up. The extra tap between opening and confirming turns on
        // challenge.
        farm.world.data.prestiges[3].update(1e30);
        farm.tap(Farm.UPGRADES);
        farm.tap(Farm.SECOND_TAB);
        farm.phone.tap(614, 602);
        farm.phone.tap(540, 926);
        farm.phone.tap(540, 1152);
        assertTrue(farm.world.challenge);
        assertEquals(1, farm.world.global_multiplier, 0);
        assertEquals(0, farm.world.age_multiplier, 0);
        // Challenge leaves global at 1, age at 0 and the upgrade button off, even with tracker 3
        // raised.
        assertFalse(farm.world.stats.upgrade_button);
    }

    @Test
    public void aHardResetStartsOverAndKeepsTheBoost() {
        Farm farm = new Farm();
        farm.buyFirstUpgrade();
        farm.tap(Farm.UPGRADES);
        // Boost time before the hard reset. Afterwards, boost_end − now in seconds must match it
        // within 2 s.
        float boost = farm.world.boost_time;
        farm.tap(Farm.MENU);
        farm.tap(Farm.MENU_ROW_2);
        // Main menu row 2, then its row 4, opens the hard reset instruction.
        farm.tap(Farm.MENU_ROW_4);
        assertTrue(farm.topMenu() instanceof Instruction_HardReset);
        farm.phone.tap(540, 1152);
        assertEquals(0, farm.world.money, 0);
        // The bought upgrade at index 2 drops back to stage 0.
        assertEquals(0, farm.world.data.getUpgrades().get(2).stage);
        assertEquals(1, activeFields(farm));
        assertEquals(0, farm.world.stats.resets);
        assertEquals(boost, (farm.world.stats.boost_end - System.currentTimeMillis()) / 1000f, 2);
        // start_time and beginning restart at now, within 2 s.
        assertEquals(System.currentTimeMillis(), farm.world.stats.start_time, 2000);
        assertEquals(System.currentTimeMillis(), farm.world.stats.beginning, 2000);
    }

    @Test
    public void trackersCarryGainsIntoStagesThatApplyOnlyWhenTheFarmIsSold() {
        Farm farm = new Farm();
        GameWorld world = farm.world;
        Prestige value = world.data.prestiges[2], extras = world.data.prestiges[3];
        // 5e8 + 1 earns tracker 2 its first stage, but current_stage stays 0 until a sale, so
        // global_multiplier stays 1.
        world.setMoney(5e8 + 1);
        assertEquals(1, value.stage);
        assertEquals(0, value.current_stage);
        // Goals are what remains to the next stage. Being 1 past stage 1 leaves getPrice(1) − 1
        // for tracker 2, and tracker 0 still needs getPrice(0) − 5e8 − 1.
        assertEquals(value.getPrice(1) - 1, value.goal, 1);
        assertEquals(world.data.prestiges[0].getPrice(0) - 5e8 - 1, world.data.prestiges[0].goal, 1);
        assertEquals(1, world.global_multiplier, 0);

        double total = 0;
        for (int stage = 0; stage < 6; stage++) total += extras.getPrice(stage);
        // The sum of the first six prices plus 1 reaches stage 6. setStage then applies it,
        // turning on the upgrade button and the controller.
        extras.update(total + 1);
        assertEquals(6, extras.stage);
        extras.setStage();
        assertTrue(world.stats.upgrade_button);
        assertTrue(world.stats.controller);

        // A huge update caps tracker 2 at stage 199 and marks it full, and a second update stays
        // at 199.
        value.update(1e300);
        assertTrue(value.full);
        assertEquals(199, value.stage);
        assertTrue(world.data.getAchievements().get(world.data.achievement_EVERYPASSIVE).unlocked);
        value.update(1e300);
        assertEquals(199, value.stage);
    }
}
