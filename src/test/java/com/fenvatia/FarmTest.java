/*
 * Plays one field's idle loop: worms eat and are sold into money, a field tap hands the worm to
 * the control board and back, and the bought speed buttons change the tick time.
 */
package com.fenvatia;

import static org.junit.Assert.*;

import com.fenvatia.GameObjects.WormField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FarmTest {

    @Test
    public void idleWormsEatGrowAndAreSoldIntoMoney() {
        Farm farm = new Farm();
        WormField field = farm.field();
        // A 0.05 s tick speeds the worm so a sale happens within 600 frames.
        field.tick_time = 0.05f;
        for (int i = 0; i < 600 && farm.world.stats.worms_amount_sold[0] == 0; i++) farm.phone.frame();
        assertTrue(farm.world.stats.worms_amount_sold[0] > 0);
        assertTrue(field.ticker);
        // Money starts at 1, so after the sale it is 1 plus the first worm kind's profit.
        assertEquals(1 + farm.world.stats.worms_profit[0], farm.world.money, 1e-6);
        assertEquals(farm.world.data.getPriceString(farm.world.money), farm.world.money_string);
        assertTrue(farm.world.stats.fruits_consumed > 0);
        int fruits = 0;
        // Counts fruit cells: values that are not multiples of 10 (1..9, or 11..19 while growing)
        // and not 99 (blocked). The count must match fruit_amount.
        for (int x = 0; x < field.size; x++) for (int y = 0; y < field.size; y++) if (field.field[x][y].value % 10 != 0 && field.field[x][y].value != 99) fruits++;
        assertEquals(field.fruit_amount, fruits);
    }

    @Test
    public void aTapOnTheFieldHandsTheWormToTheControlBoard() {
        Farm farm = new Farm();
        WormField field = farm.field();
        farm.tap(Farm.FIELD);
        assertTrue(farm.world.controlBoard.active);
        assertSame(field, farm.world.controlBoard.parent);
        assertFalse(field.worm.idiotMode);
        // Taps the right arrow. Direction must become 1 unless that would turn the head back onto
        // the second piece.
        farm.phone.tap(700, 1616);
        if (field.worm.pieces.size() < 2 || field.worm.pieces.get(1).x != field.worm.head_position.x + 1) assertEquals(1, field.worm.direction);
        farm.phone.tap(984, 1472);
        assertFalse(farm.world.controlBoard.active);
        assertTrue(field.worm.idiotMode);
    }

    @Test
    public void theSpeedButtonsOnceBoughtSlowAndSpeedTheControlledWorm() {
        Farm farm = new Farm();
        WormField field = farm.field();
        farm.world.money = 10;
        // Buys upgrade 3 with 10 in hand, then sets controller directly.
        assertTrue(farm.world.data.getUpgrades().get(3).purchase(farm.world));
        farm.world.stats.controller = true;
        farm.tap(Farm.FIELD);
        // The lower-left button sets control_speed 0 and a tick of 1, and a second tap keeps it at
        // 0.
        farm.phone.tap(96, 1824);
        assertEquals(0, field.control_speed);
        assertEquals(1, field.tick_time, 0);
        farm.phone.tap(96, 1824);
        assertEquals(0, field.control_speed);
        // The button above raises control_speed to 1 and tick_time to 0.92, and a repeated tap
        // does not go higher.
        farm.phone.tap(96, 1600);
        assertEquals(1, field.control_speed);
        assertEquals(0.92f, field.tick_time, 1e-6);
        farm.phone.tap(96, 1600);
        assertEquals(1, field.control_speed);
    }
}
