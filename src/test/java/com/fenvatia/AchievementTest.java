package com.fenvatia;

import static org.junit.Assert.*;

import com.fenvatia.Achievements.Achievement;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AchievementTest {

    @Test
    public void tenAlternatingZoomPressesUnlockUpAndDownAndTheMenuListsIt() {
        Farm farm = new Farm();
        farm.world.stats.achievement_upgrade = 0.05f;
        Achievement upDown = farm.world.data.getAchievements().get(farm.world.data.achievement_UPDOWN);
        for (int i = 0; i < 10; i++) farm.tap(i % 2 == 0 ? Farm.ZOOM_OUT : Farm.ZOOM_IN);
        assertTrue(upDown.unlocked);
        assertTrue(farm.world.achievementTicker.active);
        farm.world.checkAchievements(false);
        assertEquals(1 + farm.world.achievements_unlocked * 0.05f, farm.world.achievement_multiplier, 1e-6);
        assertTrue(farm.world.achievements_unlocked >= 1);

        farm.tap(Farm.MENU);
        farm.tap(Farm.SECOND_TAB);
        farm.phone.tap(220, 786);
        Achievement first = farm.world.data.getAchievements().get(0);
        assertEquals("Profit I", first.title);
    }
}
