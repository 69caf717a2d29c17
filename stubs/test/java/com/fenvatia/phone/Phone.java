/*
 * Phone stand-in: the device that runs the game under Robolectric. It builds AndroidLauncher as
 * Android would, plays the GL thread's part (surface created, a 1080x1920 surface, then one
 * paced frame after another) and the screen's (taps, the Back key), and leaves and comes back
 * through the activity's lifecycle. The tests and the start command share it.
 */
package com.fenvatia.phone;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.fenvatia.GameScreens.GameScreen;
import com.fenvatia.GameWorld.GameWorld;
import com.fenvatia.worms.AndroidLauncher;
import com.fenvatia.worms.IGotWorms;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.time.Duration;

import javax.microedition.khronos.opengles.GL10;

public class Phone {

    public static final int WIDTH = 1080, HEIGHT = 1920;
    private static final long FRAME_MILLIS = 16;

    public final ActivityController<AndroidLauncher> controller;
    public final AndroidLauncher launcher;
    private final AndroidGraphics graphics;
    private final GL10 gl = (GL10) Proxy.newProxyInstance(Phone.class.getClassLoader(), new Class<?>[] {GL10.class},
            new InvocationHandler() {
                public Object invoke(Object proxy, Method method, Object[] args) {
                    // Every GL10 call other than glGetString does nothing and returns null, unlike
                    // a real GL context.
                    return method.getName().equals("glGetString") ? GLES20Shadow.glGetString((Integer) args[0]) : null;
                }
            });
    private long lastFrame;
    private boolean closed;

    /** Starts the app the way the launcher icon does and runs its first frame. */
    public Phone() {
        ShadowMediaPlayer.setMediaInfoProvider(new ShadowMediaPlayer.MediaInfoProvider() {
            public ShadowMediaPlayer.MediaInfo get(DataSource source) {
                // A day, longer than any play: each loop of a looping track would add to the main thread's work.
                return new ShadowMediaPlayer.MediaInfo(24 * 60 * 60 * 1000, 0);
            }
        });
        controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
        launcher = controller.get();
        graphics = (AndroidGraphics) launcher.getGraphics();
        graphics.onSurfaceCreated(gl, null);
        // The surface is always 1080x1920, whatever screen a real device has.
        graphics.onSurfaceChanged(gl, WIDTH, HEIGHT);
        frame();
    }

    public IGotWorms game() {
        return (IGotWorms) launcher.getApplicationListener();
    }

    public GameScreen screen() {
        return (GameScreen) game().getScreen();
    }

    public GameWorld world() {
        return screen().world;
    }

    public boolean isClosed() {
        return closed;
    }

    /** One frame about 16 ms after the last: input, posted work and rendering, then the main thread's messages. */
    public void frame() {
        if (closed) return;
        long wait = lastFrame + FRAME_MILLIS - System.currentTimeMillis();
        if (wait > 0) sleep(wait);
        lastFrame = System.currentTimeMillis();
        graphics.onDrawFrame(gl);
        // The main looper moves on by exactly 16 ms of clock per frame, not by the real time that
        // has passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(FRAME_MILLIS));
        if (launcher.isFinishing()) close();
    }

    public void frames(int count) {
        for (int i = 0; i < count && !closed; i++) frame();
    }

    public void run(float seconds) {
        frames((int) (seconds * 1000 / FRAME_MILLIS));
    }

    /** A finger down and up at a point of the 1080x1920 screen. */
    public void tap(float x, float y) {
        touch(MotionEvent.ACTION_DOWN, x, y);
        frame();
        touch(MotionEvent.ACTION_UP, x, y);
        frames(3);
    }

    /** A finger pressed at one point, moved to another and lifted. */
    public void drag(float fromX, float fromY, float toX, float toY) {
        touch(MotionEvent.ACTION_DOWN, fromX, fromY);
        frame();
        for (int step = 1; step <= 10; step++) {
            touch(MotionEvent.ACTION_MOVE, fromX + (toX - fromX) * step / 10, fromY + (toY - fromY) * step / 10);
            frame();
        }
        touch(MotionEvent.ACTION_UP, toX, toY);
        frames(3);
    }

    /** Two fingers put down around a point, moved from one gap between them to another and lifted. */
    public void pinch(float x, float y, float fromGap, float toGap) {
        touch(MotionEvent.ACTION_DOWN, x - fromGap / 2, y, x + fromGap / 2, y, 1);
        touch(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - fromGap / 2, y, x + fromGap / 2, y, 2);
        frame();
        for (int step = 1; step <= 10; step++) {
            float gap = fromGap + (toGap - fromGap) * step / 10;
            touch(MotionEvent.ACTION_MOVE, x - gap / 2, y, x + gap / 2, y, 2);
            frame();
        }
        touch(MotionEvent.ACTION_POINTER_UP | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), x - toGap / 2, y, x + toGap / 2, y, 2);
        touch(MotionEvent.ACTION_UP, x - toGap / 2, y, x + toGap / 2, y, 1);
        frames(3);
    }

    public void back() {
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        view().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        frames(3);
    }

    /** The player switches to another app: the activity pauses and stops. */
    public void leave() {
        whileGlThreadRuns(new Runnable() {
            public void run() {
                controller.pause().stop();
            }
        });
    }

    /** The player returns to the app. */
    public void comeBack() {
        controller.restart().resume();
        frames(3);
    }

    /** The app finishes: paused, stopped and destroyed. */
    public void close() {
        if (closed) return;
        closed = true;
        whileGlThreadRuns(new Runnable() {
            public void run() {
                controller.pause().stop().destroy();
            }
        });
    }

    private View view() {
        return graphics.getView();
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    private void touch(int action, float x0, float y0, float x1, float y1, int pointers) {
        MotionEvent.PointerProperties[] properties = new MotionEvent.PointerProperties[pointers];
        MotionEvent.PointerCoords[] coords = new MotionEvent.PointerCoords[pointers];
        for (int i = 0; i < pointers; i++) {
            properties[i] = new MotionEvent.PointerProperties();
            properties[i].id = i;
            properties[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            coords[i] = new MotionEvent.PointerCoords();
            coords[i].x = i == 0 ? x0 : x1;
            coords[i].y = i == 0 ? y0 : y1;
            coords[i].pressure = 1;
        }
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, pointers, properties, coords, 0, 0, 1, 1, 0, 0, 0, 0);
        view().dispatchTouchEvent(event);
        event.recycle();
    }

    /** libGDX waits in pause and destroy for the GL thread to take them up, so one runs meanwhile. */
    private void whileGlThreadRuns(Runnable lifecycle) {
        final boolean[] done = {false};
        // A plain thread draws frames in place of libGDX's GL thread until the lifecycle call
        // returns.
        Thread glThread = new Thread(new Runnable() {
            public void run() {
                while (!done[0]) {
                    graphics.onDrawFrame(gl);
                    sleep(FRAME_MILLIS);
                }
            }
        });
        glThread.start();
        try {
            lifecycle.run();
        } finally {
            done[0] = true;
            try {
                glThread.join();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void sleep(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
