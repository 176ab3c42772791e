/*
 * Launches the app once under Robolectric, prints the main screen's title, its content fragment's
 * class and each drawer entry, then draws the window into a PNG under target. NATIVE graphics mode
 * makes the drawing produce real pixels. It asserts nothing and only reports what the app shows.
 */
package com.pribevex.app;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.app.Fragment;
import android.view.Menu;
import android.view.View;

import com.brarovio.chalisa.AppStart;
import com.brarovio.chalisa.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app (mvn -B test -Dtest=StartApp): Robolectric, the Android host, launches the
 * launcher activity; the main screen it hands over to is printed and saved as a PNG.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp
{
    @Test
    public void start() throws Exception
    {
        AppStart.freshProcess();
        MainActivity main = AppStart.launch();
        System.out.println("Title: " + main.getSupportActionBar().getTitle());
        Fragment content = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        System.out.println("Content: " + content.getClass().getSimpleName());
        Menu menu = MainActivity.navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++)
        {
            System.out.println("Drawer: " + menu.getItem(i).getTitle());
        }

        View window = main.getWindow().getDecorView();
        // Size comes from the laid-out decor view; createBitmap throws if either side is 0.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        // A relative path, resolved against the working directory of the run.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png))
        {
            // PNG is lossless, so the quality value of 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }
}
