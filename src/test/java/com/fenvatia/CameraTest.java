/*
 * Drives the renderer's orthographic camera through the zoom buttons, centring on a tapped field,
 * one-finger panning and two-finger pinching.
 */
package com.fenvatia;

import static org.junit.Assert.*;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.fenvatia.GameObjects.WormField;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CameraTest {

    @Test
    public void panPinchZoomButtonsAndCentringMoveTheCamera() {
        Farm farm = new Farm();
        OrthographicCamera cam = farm.world.renderer.cam;
        WormField field = farm.field();
        float zoom = cam.zoom;
        farm.tap(Farm.ZOOM_IN);
        assertTrue(cam.zoom > zoom);
        zoom = cam.zoom;
        farm.tap(Farm.ZOOM_OUT);
        assertTrue(cam.zoom < zoom);

        farm.tap(Farm.FIELD);
        // After the field tap and 1.5 s, the camera sits at the field's x and its y plus size ×
        // 32, with zoom back at 1.
        farm.phone.run(1.5f);
        assertEquals(field.position_x, cam.position.x, 1);
        assertEquals(field.position_y + field.size * 32, cam.position.y, 1);
        assertEquals(1, cam.zoom, 1e-3);
        // Taps the spot that closes the control board (as in FarmTest) before panning.
        farm.phone.tap(984, 1472);

        float x = cam.position.x, y = cam.position.y;
        // A drag of +200, +100 pixels moves the camera by −200, −100.
        farm.phone.drag(540, 900, 740, 1000);
        assertEquals(x - 200, cam.position.x, 1);
        assertEquals(y - 100, cam.position.y, 1);
        // The first pinch, from 200 to 500, lowers zoom below 1, and the reverse pinch raises it
        // again.
        farm.phone.pinch(540, 900, 200, 500);
        assertTrue(cam.zoom < 1);
        zoom = cam.zoom;
        farm.phone.pinch(540, 900, 500, 200);
        assertTrue(cam.zoom > zoom);
    }
}
