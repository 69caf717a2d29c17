/*
 * Tests for the upgrade system, run on a Robolectric phone through the Farm helper. Some tests tap
 * the menu like a player. Others call Upgrade.purchase and Upgrade.isPurchasable on the world
 * directly and check the field, the farm, the money and the next price. Every test builds its own
 * Farm and then sets money or prestige state on its world before buying.
 */
package com.fenvatia;

import static org.junit.Assert.*;

import com.fenvatia.GameObjects.WormField;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.Menues.Offline_Info;
import com.fenvatia.Upgrades.Upgrade;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UpgradeTest {

    @Test
    public void theUpgradesMenuBuysTheCheapestUpgradeAndBuyAllTheRest() {
        Farm farm = new Farm();
        WormField field = farm.field();
        farm.world.money = 1000;
        farm.tap(Farm.UPGRADES);
        assertTrue(farm.world.upgradeMenu.active);
        // The upgrade at index 2 is the one bought by the first-upgrade tap. The assertions below
        // show it cost 5 and then cost 5 × 1.52 = 7.6.
        Upgrade value = farm.world.data.getUpgrades().get(2);
        farm.tap(Farm.FIRST_UPGRADE);
        assertEquals(1, value.stage);
        assertEquals(995, farm.world.money, 1e-9);
        // The same purchase sets the field's value multiplier to 1.15.
        assertEquals(1.15, field.value_multiplier, 1e-6);
        assertEquals(5 * 1.52, value.price, 1e-4);

        // Buy-all is tested only with upgrade_button set and money raised to 1e6. Success shows as
        // more than one active field, money spent, a fruit stage above zero and autopilot on the
        // first field.
        farm.world.stats.upgrade_button = true;
        farm.world.money = 1e6;
        farm.phone.tap(442, 602);
        int active = 0;
        for (WormField f : farm.world.fields) if (f.active) active++;
        assertTrue(active > 1);
        assertTrue(farm.world.money < 1e6);
        assertTrue(farm.world.fruit_stage > 0);
        assertTrue(field.autopilot);
    }

    @Test
    public void anAutopilotWormTakesTheShortestPathToTheNearestFruit() {
        Farm farm = new Farm();
        WormField field = farm.field();
        farm.world.money = 100;
        farm.tap(Farm.UPGRADES);
        // This tap buys autopilot for exactly the 100 money set above, leaving 0.
        farm.phone.tap(512, 1320);
        assertTrue(field.autopilot);
        assertEquals(0, farm.world.money, 1e-9);
        farm.tap(Farm.UPGRADES);
        field.tick_time = 0.05f;
        int eaten = 0, checked = 0, steps = 0, length = field.worm.pieces.size();
        // The loop stops once five fruits are eaten and at least one path length has been checked.
        // It also stops after 2000 counted head moves, so a stuck worm cannot run it forever.
        while ((eaten < 5 || checked == 0) && steps < 2000) {
            int shortest = Integer.MAX_VALUE;
            // Finds the Manhattan distance from the head to the nearest cell whose value is
            // neither 0 nor 99. For example, a head at (1,1) and a fruit at (3,2) give 2 + 1 = 3.
            for (int x = 0; x < field.size; x++)
                for (int y = 0; y < field.size; y++)
                    if (field.field[x][y].value != 0 && field.field[x][y].value != 99)
                        shortest = Math.min(shortest, Math.abs(x - field.worm.head_position.x) + Math.abs(y - field.worm.head_position.y));
            int moves = 0;
            int sold = farm.world.stats.worms_amount_sold[0];
            // Runs frames until the worm grows or a worm is sold, giving up after 50 head moves.
            while (field.worm.pieces.size() == length && sold == farm.world.stats.worms_amount_sold[0] && moves < 50) {
                int x = field.worm.head_position.x, y = field.worm.head_position.y;
                farm.phone.frame();
                // Only frames in which the head changes cell count as moves.
                if (x != field.worm.head_position.x || y != field.worm.head_position.y) moves++;
            }
            steps += moves;
            if (field.worm.pieces.size() > length) {
                // The move count is compared with the shortest distance only while the worm has
                // one piece.
                if (length == 1) {
                    assertEquals(shortest, moves);
                    checked++;
                }
                eaten++;
            }
            length = field.worm.pieces.size();
        }
        assertTrue(eaten >= 5);
        assertTrue(checked > 0);
    }

    @Test
    public void eachUpgradeChangesItsFieldOrTheFarmAndRaisesItsPrice() {
        Farm farm = new Farm();
        GameWorld world = farm.world;
        WormField field = farm.field();
        world.money = 1e9;
        Upgrade speed = world.data.getUpgrades().get(3), size = world.data.getUpgrades().get(1), fruits = world.data.getUpgrades().get(4),
                length = world.data.getUpgrades().get(5), newWorm = world.data.getUpgrades().get(96), newFruit = world.data.getUpgrades().get(97);
        assertTrue(speed.purchase(world));
        assertEquals(0.92f, field.tick_time, 1e-6);
        assertEquals(620, speed.price, 1e-9);
        assertTrue(fruits.purchase(world));
        assertEquals(2, field.fruit_amount);
        // One fruit upgrade fills the current size. It is buyable again only after the size
        // upgrade raises the field to 5.
        assertFalse(fruits.isPurchasable(world));
        assertTrue(size.purchase(world));
        assertEquals(5, field.size);
        assertEquals(640, field.bound.width, 0);
        assertTrue(fruits.isPurchasable(world));
        assertTrue(length.purchase(world));
        assertTrue(length.purchase(world));
        assertEquals(0.02f, field.length_multiplier, 1e-6);
        // Length's price grows 32-fold per stage: 500, then 16000, then 512000.
        assertEquals(500 * 32 * 32, length.price, 1e-6);
        assertTrue(newFruit.purchase(world));
        assertEquals(1, world.fruit_stage);
        assertTrue(newWorm.purchase(world));
        WormField second = null;
        for (WormField f : world.fields) if (f.active && f.ID == 1) second = f;
        assertTrue(world.checkNew(world.fields.indexOf(second)));
        assertEquals(1600, newWorm.price, 0);
        // The subtracted prices follow the purchase order: speed 10, fruits 50, size 100, length
        // 500 and 16000, new fruit 400, new worm 100.
        assertEquals(1e9 - 10 - 50 - 100 - 500 - 16000 - 400 - 100, world.money, 1e-3);

        world.money = 10;
        // A purchase that cannot be paid for returns false and leaves both money and fruit stage
        // unchanged.
        assertFalse(newFruit.purchase(world));
        assertEquals(10, world.money, 0);
        assertEquals(1, world.fruit_stage);
    }

    @Test
    public void prestigeExtrasWaitForTheirStageAndPayOutIdleTime() {
        Farm farm = new Farm();
        GameWorld world = farm.world;
        Upgrade time = world.data.getUpgrades().get(world.data.upgrade_time), golden = world.data.getUpgrades().get(world.data.upgrade_golden);
        assertFalse(time.isPurchasable(world));
        // Raising prestige 3 to its next stage unlocks the time upgrade.
        world.data.prestiges[3].update(1e13);
        world.data.prestiges[3].setStage();
        assertTrue(time.isPurchasable(world));
        world.money = 1e6;
        assertTrue(time.purchase(world));
        // Buying time opens the offline info menu and credits 900 seconds of idle time.
        assertTrue(farm.topMenu() instanceof Offline_Info);
        assertEquals(900, world.afk_time, 0);
        assertTrue(world.money > 0);

        world.stats.gold_fruit_unlocked = true;
        assertFalse(golden.isPurchasable(world));
        // Golden needs both the unlock flag and prestige stage 8. Challenge mode then blocks it
        // and the time upgrade.
        world.data.prestiges[3].current_stage = 8;
        assertTrue(golden.isPurchasable(world));
        world.challenge = true;
        assertFalse(golden.isPurchasable(world));
        assertFalse(time.isPurchasable(world));
    }
}
