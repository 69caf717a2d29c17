/*
 * Checks golden fruits once their upgrade is bought. A golden fruit spawns while the worm is
 * steered, and eating it marks that fruit earned and raises income. A golden fruit eaten under
 * autopilot leaves the prestige tab's scroll where it was.
 */
package com.fenvatia;

import static org.junit.Assert.*;

import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameObjects.Worm;
import com.fenvatia.GameObjects.WormField;
import com.fenvatia.Menues.Instruction_GoldenFruit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

@RunWith(RobolectricTestRunner.class)
public class GoldenFruitTest {

    /**
     * Screen spots of the up, right, down and left arrows, indexed by direction 0..3.
     */
    private static final float[][] ARROWS = {{540, 1456}, {700, 1616}, {540, 1776}, {380, 1616}};

    /** The arrow that brings the head nearer the fruit without turning it back onto its body. */
    private static int towards(Worm worm, int x, int y) {
        // back is the opposite heading; for example, direction 1 gives back 3.
        int hx = worm.head_position.x, hy = worm.head_position.y, back = (worm.direction + 2) % 4;
        // Closes the x gap first, then the y gap, skipping any turn equal to back.
        if (x != hx && (x > hx ? 1 : 3) != back) return x > hx ? 1 : 3;
        if (y != hy && (y > hy ? 2 : 0) != back) return y > hy ? 2 : 0;
        // When neither gap can be closed, it turns sideways. From a horizontal heading it turns
        // up, or down at row 0; from a vertical one it turns left, or right at column 0.
        return worm.direction % 2 == 1 ? (hy > 0 ? 0 : 2) : (hx > 0 ? 3 : 1);
    }

    /** Buys the golden fruits and closes their instruction. */
    private static void unlockGoldenFruits(Farm farm) {
        farm.world.money = 32e12;
        farm.world.data.getUpgrades().get(farm.world.data.upgrade_golden - 1).load(7, farm.world);
        assertTrue(farm.world.data.getUpgrades().get(farm.world.data.upgrade_golden - 1).purchase(farm.world));
        assertTrue(farm.world.stats.gold_fruit_unlocked);
        assertTrue(farm.topMenu() instanceof Instruction_GoldenFruit);
        farm.phone.tap(540, 300);
    }

    @Test
    public void aGoldenFruitAppearsAndEatingItRaisesThatFruitsValue() {
        Farm farm = new Farm();
        unlockGoldenFruits(farm);

        WormField field = farm.field();
        farm.tap(Farm.FIELD);
        assertTrue(farm.world.controlBoard.active);
        // Marks the worm golden, then scans every cell each frame, for up to 1200 frames, for the
        // golden one.
        field.worm.golden = true;
        int gx = -1, gy = -1;
        for (int frame = 0; frame < 1200 && gx < 0; frame++) {
            farm.phone.frame();
            for (int x = 0; x < field.size; x++) for (int y = 0; y < field.size; y++) if (field.field[x][y].golden) { gx = x; gy = y; }
        }
        assertTrue(gx >= 0);
        // From here on the worm steps only while the player is away, and the golden orange is
        // eaten by the catch-up of a short absence while it is still growing in.
        field.tick_time = 20;
        // Income is computed before eating so it can be compared afterwards.
        field.calculateIncome();
        double income = field.income;
        for (int step = 0; step < 12 && !farm.world.stats.gold_fruit_earned[5]; step++) {
            // Each round the golden cell still holds 16, a growing 6. That is fruit 6, whose
            // earned flag sits at index 5.
            assertEquals(16, field.field[gx][gy].value);
            int want = towards(field.worm, gx, gy);
            if (field.worm.direction != want) farm.phone.tap(ARROWS[want][0], ARROWS[want][1]);
            // Each round leaves, backdates afk by 20.5 s and returns, so the catch-up covers just
            // over one 20 s tick.
            farm.phone.leave();
            farm.world.afk -= 20500;
            farm.phone.comeBack();
        }
        assertTrue(farm.world.stats.gold_fruit_earned[5]);
        assertEquals(Data.getFruitValue(6, true), 12500, 0);
        assertTrue(field.income > income);
        assertTrue(farm.world.data.getAchievements().get(farm.world.data.achievement_GOLDENFRUIT + 5).unlocked);
    }

    @Test
    public void aGoldenFruitEatenWhileThePrestigeTabShowsKeepsItsScroll() throws Exception {
        Farm farm = new Farm();
        WormField field = farm.field();
        farm.world.money = 100;
        assertTrue(farm.world.data.getUpgrades().get(0).purchase(farm.world));
        unlockGoldenFruits(farm);
        farm.tap(Farm.FIELD);
        field.worm.golden = true;
        // Waits for golden_spawned, then the control board's close spot hands the worm to the
        // autopilot.
        for (int frame = 0; frame < 1200 && !field.golden_spawned; frame++) farm.phone.frame();
        assertTrue(field.golden_spawned);
        farm.phone.tap(984, 1472);
        assertTrue(field.autopilot);

        farm.tap(Farm.UPGRADES);
        farm.tap(Farm.SECOND_TAB);
        assertTrue(farm.world.upgradeMenu.prestige_active);
        // Drags up by 600 pixels; scroll_y is then read by reflection.
        farm.phone.drag(540, 1300, 540, 700);
        Field scroll = farm.world.upgradeMenu.getClass().getDeclaredField("scroll_y");
        scroll.setAccessible(true);
        float scrolled = scroll.getFloat(farm.world.upgradeMenu);
        assertTrue(scrolled > 500);
        // Lets the autopilot run until fruit 6's golden flag is earned. The menu must still be
        // open with scroll_y unchanged.
        for (int frame = 0; frame < 1200 && !farm.world.stats.gold_fruit_earned[5]; frame++) farm.phone.frame();
        assertTrue(farm.world.stats.gold_fruit_earned[5]);
        assertTrue(farm.world.upgradeMenu.active);
        assertEquals(scrolled, scroll.getFloat(farm.world.upgradeMenu), 0);
    }
}
