/*
 * Starts the app on a fixed 360x640 dp screen and lets it settle, then prints the visible texts
 * and writes a PNG of the window; the only check is that the PNG was written. The server is
 * started, and the member optionally stored, before launch so that the first screen already sees
 * them.
 */
package com.solbetor.orangewallet;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * Starts the app under Robolectric, its host here: the stub server, then the manifest's launcher
 * activity; prints the texts on screen and saves a PNG of the window (native graphics: x86_64).
 * mvn -q test -Dtest=StartApp [-Dscreenshot=/path/start.png] [-Dmember=OW1001 to start signed in]
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        RuntimeEnvironment.setQualifiers("w360dp-h640dp-xhdpi");
        TestApp.server();
        if (System.getProperty("member") != null) {
            TestApp.signIn(System.getProperty("member"));
        }
        Activity activity = TestApp.launch();
        // A launcher that hands straight on finishes itself, so the screen to capture is the one
        // it started.
        if (activity.isFinishing()) {
            activity = TestApp.next();
        }
        // Each round moves the main looper 20 ms and gives background threads 20 ms of real time,
        // so about two seconds of each pass in all.
        for (int i = 0; i < 100; i++) {
            TestApp.idle();
            Thread.sleep(20);
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + TestApp.texts(decor));
        Bitmap bmp = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bmp));
        File out = new File(System.getProperty("screenshot", "target/screenshots/start.png"));
        // A bare relative name such as start.png has no parent, so the absolute form is taken
        // before the folders are made.
        out.getAbsoluteFile().getParentFile().mkdirs();
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality of 100 is ignored; false means nothing usable was
            // written.
            assertTrue(bmp.compress(Bitmap.CompressFormat.PNG, 100, os));
        }
        System.out.println("Screenshot " + out.getAbsolutePath());
    }
}
