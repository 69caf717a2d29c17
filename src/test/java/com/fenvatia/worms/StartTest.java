package com.fenvatia.worms;

import static org.junit.Assert.*;

import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.Menues.Instruction_Intro;
import com.fenvatia.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstStartShowsOneWormFieldTheBoostAndTheIntro() {
        ShadowLog.stream = System.out;
        Phone phone = new Phone();
        phone.run(1);
        GameWorld world = phone.world();
        int active = 0;
        for (int i = 0; i < world.fields.size(); i++) if (world.fields.get(i).active) active++;
        assertEquals(1, active);
        assertTrue(world.boost_active);
        assertEquals(3600, world.boost_time, 5);
        boolean intro = false;
        for (int i = 0; i < world.menues.size(); i++) intro |= world.menues.get(i) instanceof Instruction_Intro && world.menues.get(i).isActive();
        assertTrue(intro);
        assertTrue(AssetLoader.music.isPlaying());
        System.out.println(world.money_string + " " + world.income + " " + AssetLoader.string_BUTTONS[0]);
    }
}
