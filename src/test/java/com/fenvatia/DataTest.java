/*
 * Pins Data's number and price formatting under the default and alternate format and currency
 * settings. Also checks worm price growth and the direction helpers.
 */
package com.fenvatia;

import static org.junit.Assert.*;

import com.fenvatia.GameHelper.Data;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.phone.Phone;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DataTest {

    @Test
    public void numbersAndPricesAreNamedByTheirScaleFormatAndCurrency() {
        GameWorld world = new Phone().world();
        Data data = world.data;
        assertEquals("$ 999,999", data.getPriceString(999999));
        assertEquals("$ 1.235 Million", data.getPriceString(1234567));
        // The short form drops decimals, so 1.9e6 shows as 1 Million, while getPriceString keeps
        // three (1.235 Million).
        assertEquals("$ 1 Million", data.getShortPriceString(1.9e6));
        assertEquals("2.5 Trillion", data.getNumberName(2.5e12));
        assertEquals("50,000 Undecillion", data.getNumberName(5e40));
        // Format 1 switches names to E+ notation in steps of three, and currency 2 to the pound
        // sign. 12.4 still shows as 12.
        world.format = 1;
        world.currency = 2;
        assertEquals("\u00a3 1.9 E+6", data.getPriceString(1.9e6));
        assertEquals("3 E+35", data.getNumberName(3e35));
        // 5e40 shows as 50,000 of the largest scale: E+36 here, Undecillion under format 0.
        assertEquals("50,000 E+36", data.getShortNumberName(5e40));
        assertEquals("\u00a3 12", data.getPriceString(12.4));
        world.format = 2;
        // Under format 2, a small number gets an empty name.
        assertEquals("", data.getNumberName(5));
    }

    @Test
    public void wormPricesGrowFasterThanExponentially() {
        // Prices 100, 1600 and 26400: the step ratio climbs from 16 to 16.5.
        assertEquals(100, Data.getWormPrice(1), 0);
        assertEquals(1600, Data.getWormPrice(2), 0);
        assertEquals(26400, Data.getWormPrice(3), 0);
        assertEquals(36, Data.getBaseMultiplier(2), 0);
        // A step from (2,2) to (1,2) is LEFT and one to (2,1) is UP, so a smaller y is up.
        assertEquals(Data.worm_ID_LEFT, Data.getDirection(2, 2, 1, 2));
        assertEquals(Data.worm_ID_UP, Data.getDirection(2, 2, 2, 1));
        assertEquals(Data.worm_ID_UP, Data.getOpposite(Data.worm_ID_DOWN));
    }
}
