package com.fenvatia.scratch;

import com.fenvatia.Farm;
import com.fenvatia.GameObjects.WormField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() {
        Farm farm = new Farm();
        farm.world.stats.upgrade_button = true;
        farm.world.money = 1e300;
        farm.tap(Farm.UPGRADES);
        long t = System.currentTimeMillis();
        farm.phone.tap(442, 602);
        System.out.println("took " + (System.currentTimeMillis() - t));
        for (WormField f : farm.world.fields) System.out.println(f.ID + " " + f.active + " " + f.size + " " + f.bound + " fa=" + f.fruit_amount + " auto=" + f.autopilot);
        System.out.println("stage " + farm.world.stage + " fruit " + farm.world.fruit_stage + " money " + farm.world.money_string);
        farm.phone.run(2);
    }
}
