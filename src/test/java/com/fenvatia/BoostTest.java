/*
 * Exercises the boost menu. A watched ad extends the boost's end by six hours, but only once the
 * ad has finished. The permanent boost comes only from a purchase granted through the billing
 * manager, and it survives a restart.
 */
package com.fenvatia;

import static org.junit.Assert.*;

import com.badlogic.gdx.pay.android.googlebilling.PurchaseManagerGoogleBilling;
import com.fenvatia.GameHelper.AssetLoader;
import com.fenvatia.Menues.Instruction_Ad;
import com.fenvatia.phone.Phone;
import com.fenvatia.worms.IGotWorms;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    /**
     * Screen spots of the boost menu's ad, purchase and restore buttons.
     */
    private static final float[] AD = {318, 1002}, PURCHASE = {762, 1002}, RESTORE = {540, 1316};

    @Test
    public void anAdAddsSixHoursOfBoostAndWaitsWhileNoneIsLoaded() {
        Farm farm = new Farm();
        long end = farm.world.stats.boost_end;
        farm.tap(Farm.BOOST);
        assertTrue(farm.world.boostMenu.active);
        farm.tap(AD);
        assertTrue(farm.topMenu() instanceof Instruction_Ad);
        assertEquals(end, farm.world.stats.boost_end);
        // While the ad instruction shows, boost_end is unchanged. Three seconds let the ad
        // complete and add 6 × 3600 × 1000 ms.
        farm.phone.run(3);
        assertEquals(end + 6 * 3600 * 1000L, farm.world.stats.boost_end);
        // boost_time reads about seven hours, so about one hour was already left before the ad.
        assertEquals(7 * 3600, farm.world.boost_time, 5);
        assertTrue(farm.world.boost_active);
    }

    @Test
    public void thePermanentBoostIsGrantedOnlyByAPurchaseTheStoreMakes() {
        Farm farm = new Farm();
        farm.tap(Farm.BOOST);
        farm.tap(PURCHASE);
        farm.tap(RESTORE);
        assertFalse(farm.world.permanent_boost_active);
        assertFalse(AssetLoader.getAds());
        // Taps alone grant nothing. Only grantPurchase for the full-version ID turns the permanent
        // boost on and flips AssetLoader.getAds to true.
        PurchaseManagerGoogleBilling.grantPurchase(IGotWorms.productID_fullVersion);
        assertTrue(farm.world.permanent_boost_active);
        assertTrue(AssetLoader.getAds());
        // After leaving, a new phone's world loads the permanent boost from the save.
        farm.phone.leave();
        assertTrue(new Phone().world().permanent_boost_active);
    }
}
