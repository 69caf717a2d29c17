/*
 * Phone stand-in: the start command. Runs the game on the phone for -Dseconds (ten when not
 * given), playing the lines of the -Dscript file in turn ("tap X Y", "back", "wait SECONDS"),
 * then leaves the app, which saves, and prints the game's log and its saved game.
 */
package com.fenvatia.phone;

import com.badlogic.gdx.Gdx;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class Play {

    @Test
    public void play() throws Exception {
        ShadowLog.stream = System.out;
        float seconds = Float.parseFloat(System.getProperty("seconds", "10"));
        String script = System.getProperty("script", "");
        List<String> lines = script.isEmpty() ? Collections.<String>emptyList() : Files.readAllLines(new File(script).toPath());
        Phone phone = new Phone();
        long end = System.currentTimeMillis() + (long) (seconds * 1000);
        for (String line : lines) {
            String[] word = line.trim().split("\\s+");
            if (word[0].equals("tap")) phone.tap(Float.parseFloat(word[1]), Float.parseFloat(word[2]));
            else if (word[0].equals("back")) phone.back();
            else if (word[0].equals("wait")) phone.run(Float.parseFloat(word[1]));
        }
        while (System.currentTimeMillis() < end && !phone.isClosed()) phone.frame();
        if (!phone.isClosed()) phone.leave();
        System.out.println("== saved game (" + Gdx.files.local("save").file() + ")");
        System.out.println(Gdx.files.local("save").exists() ? Gdx.files.local("save").readString() : "(none)");
    }
}
