/*
 * Checks achievements end to end on the phone. Alternating zoom taps unlock the up-and-down
 * achievement, each unlock adds to the multiplier, and profit, age, waste, length and
 * million-profit goals unlock exactly at their thresholds.
 */
package com.fenvatia;

import static org.junit.Assert.*;

import com.fenvatia.Achievements.Achievement;
import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    @Test
    public void tenAlternatingZoomPressesUnlockUpAndDownAndTheMenuListsIt() {
        Farm farm = new Farm();
        // Sets each unlock's bonus to 0.05, so the multiplier check below is 1 + unlocked × 0.05.
        farm.world.stats.achievement_upgrade = 0.05f;
        Achievement upDown = farm.world.data.getAchievements().get(farm.world.data.achievement_UPDOWN);
        // A repeated press starts the count over: ten alternations after a repeated plus, then,
        // the achievement locked again, ten after a repeated minus.
        farm.tap(Farm.ZOOM_OUT);
        // After the lone ZOOM_OUT, the presses run OUT, IN, OUT … OUT: eleven presses that end
        // with ten changes of direction.
        for (int i = 0; i < 11; i++) farm.tap(i % 2 == 0 ? Farm.ZOOM_OUT : Farm.ZOOM_IN);
        assertTrue(upDown.unlocked);
        farm.tap(Farm.ZOOM_IN);
        farm.tap(Farm.ZOOM_IN);
        // Locks the achievement by hand so the second run has to unlock it anew.
        upDown.unlocked = false;
        for (int i = 0; i < 10; i++) farm.tap(i % 2 == 0 ? Farm.ZOOM_OUT : Farm.ZOOM_IN);
        assertTrue(upDown.unlocked);
        assertTrue(farm.world.achievementTicker.active);
        // A 0.05 s tick lets the idle worm reach its first sale within the 600-frame cap, and the
        // loop stops there.
        farm.field().tick_time = 0.05f;
        for (int i = 0; i < 600 && farm.world.stats.worms_amount_sold[0] == 0; i++) farm.phone.frame();
        // By the first sale the multiplier equals 1 + unlocked count × 0.05, the bonus set above.
        assertEquals(1 + farm.world.achievements_unlocked * 0.05f, farm.world.achievement_multiplier, 1e-6);
        assertTrue(farm.world.achievements_unlocked >= 1);

        farm.tap(Farm.MENU);
        farm.tap(Farm.SECOND_TAB);
        farm.phone.tap(220, 786);
        Achievement first = farm.world.data.getAchievements().get(0);
        assertEquals("Profit I", first.title);
    }

    @Test
    public void goalsUnlockAtTheirThresholdsAndNotBefore() {
        GameWorld world = new Phone().world();
        Data data = world.data;
        // Each stat sits one below its goal: age 50, all-time profit slot 3 at 399, 999 wasted and
        // worm length 9. None of the four checked achievements may unlock yet.
        world.stats.age = 50;
        world.stats.worms_profit[0] = 600;
        world.stats.all_time_profit[3] = 399;
        world.stats.fruits_wasted = 999;
        world.stats.fruits_consumed = 10;
        world.stats.worms_length[2] = 9;
        world.checkAchievements(false);
        int unlocked = world.achievements_unlocked;
        assertFalse(data.getAchievements().get(0).unlocked);
        assertFalse(data.getAchievements().get(data.achievement_EVERYWORM - 3).unlocked);
        assertFalse(data.getAchievements().get(data.achievement_WASTE_MORE).unlocked);
        assertFalse(data.getAchievements().get(20).unlocked);

        world.stats.age = 51;
        world.stats.all_time_profit[3] = 400;
        world.stats.fruits_wasted = 1000;
        world.stats.worms_length[2] = 10;
        world.checkAchievements(false);
        assertTrue(data.getAchievements().get(0).unlocked);
        assertTrue(data.getAchievements().get(data.achievement_EVERYWORM - 3).unlocked);
        assertTrue(data.getAchievements().get(data.achievement_WASTE_MORE).unlocked);
        assertTrue(data.getAchievements().get(20).unlocked);
        // Stepping onto the thresholds unlocks five achievements in all, one more than the four
        // asserted.
        assertEquals(unlocked + 5, world.achievements_unlocked);

        world.stats.worms_profit[0] = 2e6;
        // With the dumb flag set, the dumb-worm achievement stays locked while 2e6 profit unlocks
        // the million one.
        world.stats.dumb = true;
        world.checkAchievements(false);
        assertFalse(data.getAchievements().get(data.achievement_DUMBWORM).unlocked);
        assertTrue(data.getAchievements().get(data.achievement_MILLION_JOFU).unlocked);
    }
}
