package com.nordetia.investigation;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start (mvn -Pstart test, kept out of the test run): runs the app in its host here, the
 * application from the manifest then its launcher activity against the server stand-in, waits
 * for the splash to move on, prints which screen shows and writes a PNG of it to target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        Activity screen = AppDriver.launch();
        System.out.println("Screen showing: " + screen.getClass().getName());
        File png = new File("target/screen.png");
        System.out.println("Screenshot: " + png.getAbsolutePath());
        save(screen, png);
    }

    static void save(Activity activity, File png) throws Exception {
        View root = activity.getWindow().getDecorView();
        int w = root.getWidth() > 0 ? root.getWidth() : 480;
        int h = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
