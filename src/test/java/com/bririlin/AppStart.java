/*
 * Opens the launcher activity against the local test server, waits until its relative view is
 * visible, prints every visible text of the window, then draws the decor view into an ARGB bitmap
 * and writes it to target/start.png as a PNG.
 */
package com.bririlin;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/** The start: the launcher screen against the stand-in server; prints its texts, writes target/start.png. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTest {

    @Test
    public void start() throws Exception {
        MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> a.relative.getVisibility() == View.VISIBLE);
        View root = a.getWindow().getDecorView();
        System.out.println("--- screen texts ---\n" + texts(root) + "--------------------");
        // setup() has already laid out the decor view, so its width and height are nonzero here;
        // the quality argument of 100 has no effect on a lossless PNG.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
