/*
 * Tests the gallery: tapThirdImage launches the app, picks navigation menu item 1, checks the
 * ten-item grid, clicks position 3 and returns the preview intent, which each test builds into a
 * PhotoPreviewDetailActivity. The preview's pager, action bar title and bottom bar are then
 * driven, and the bitmap the app sets as wallpaper is caught by the WallpaperHost shadow installed
 * through @Config. Wallpaper results arrive as toasts, so the tests poll for them with
 * idleUntilToast. Pointing entries of AppConfig.galleryImages at "no_such_image" is how the tests
 * make image loads fail.
 */
package com.brarovio.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.widget.GridView;

import com.brarovio.chalisa.fragments.PhotoPreviewDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

/** J9: the gallery grid, the preview pager and the wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GalleryTest.WallpaperHost.class)
public class GalleryTest
{
    /**
     * Robolectric's own ShadowWallpaperManager names an SDK 36 class that SDK 35 lacks, so
     * WallpaperManager cannot load with it; this one keeps the bitmap the app sets.
     */
    @Implements(WallpaperManager.class)
    public static class WallpaperHost
    {
        /**
         * Static so a test can read what the app set through its own WallpaperManager; setUp
         * resets it to null before each test, as static state outlives a single test.
         */
        static Bitmap wallpaper;

        /**
         * An empty body, so the app's sizing call succeeds without any wallpaper service.
         */
        @Implementation
        protected void suggestDesiredDimensions(int width, int height)
        {
        }

        @Implementation
        protected void setBitmap(Bitmap bitmap)
        {
            wallpaper = bitmap;
        }
    }

    @Before
    public void setUp() throws Exception
    {
        AppStart.freshProcess();
        WallpaperHost.wallpaper = null;
        AppStart.prefs().edit().putBoolean("isFirstTimeOpening", false).commit();
    }

    /** Opens the gallery from the drawer, taps item 3 and returns the intent it started. */
    private Intent tapThirdImage() throws Exception
    {
        MainActivity main = AppStart.launch();
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().getItem(1));
        shadowOf(Looper.getMainLooper()).idle();
        GridView grid = (GridView) main.findViewById(R.id.gallery_grid);
        assertEquals(10, grid.getAdapter().getCount());
        // Position 3 is the fourth image, so the intent carries image_position 3 and the preview
        // title, counting from 1, reads 4/10.
        grid.performItemClick(grid.getAdapter().getView(3, null, grid), 3, 3);
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(PhotoPreviewDetailActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(3, started.getIntExtra("image_position", -1));
        return started;
    }

    private static void idleUntilToast(String text) throws InterruptedException
    {
        // Polls at most 500 times with a 10 ms sleep, about 5 seconds, and stops as soon as the
        // toast has shown; the sleep lets real time pass between idles, and each idle runs what
        // was posted to the main looper meanwhile.
        for (int i = 0; i < 500 && !ShadowToast.showedToast(text); i++)
        {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void tapOpensPreviewThatSwipesAndSetsWallpaper() throws Exception
    {
        Intent started = tapThirdImage();
        PhotoPreviewDetailActivity preview = Robolectric.buildActivity(PhotoPreviewDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ViewPager pager = (ViewPager) preview.findViewById(R.id.pager);
        assertEquals(3, pager.getCurrentItem());
        assertEquals("Photo Preview : 4/10", preview.getSupportActionBar().getTitle());

        // Jumping straight to index 6 without animation must move the title to 7/10.
        pager.setCurrentItem(6, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Photo Preview : 7/10", preview.getSupportActionBar().getTitle());

        // Only the shown page's image stays loadable, so a wallpaper can come from it alone.
        for (int i = 0; i < 10; i++)
        {
            if (i != 6)
            {
                AppConfig.galleryImages.set(i, "no_such_image");
            }
        }
        preview.findViewById(R.id.bottomBar).performClick();
        idleUntilToast("Wallpaper changed Successfully!");
        assertTrue(ShadowToast.showedToast("Wallpaper changed Successfully!"));
        Bitmap wallpaper = WallpaperHost.wallpaper;
        assertNotNull(wallpaper);
        Point real = new Point();
        preview.getWindowManager().getDefaultDisplay().getRealSize(real);
        // The bitmap must match the display's real size, which getRealSize gives including system
        // bars, not just the app window.
        assertEquals(real.x, wallpaper.getWidth());
        assertEquals(real.y, wallpaper.getHeight());
    }

    @Test
    public void missingImageShowsErrorsNotACrashNorAFalseSuccess() throws Exception
    {
        Intent started = tapThirdImage();
        // Breaking entry 3 before the preview is built makes the load of its first shown page
        // fail.
        AppConfig.galleryImages.set(3, "no_such_image");
        PhotoPreviewDetailActivity preview = Robolectric.buildActivity(PhotoPreviewDetailActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // The failed load shows this toast, yet the title still reflects position 3.
        assertTrue(ShadowToast.showedToast("Something went wrong, Please click back and come again!!!"));
        assertEquals("Photo Preview : 4/10", preview.getSupportActionBar().getTitle());

        preview.findViewById(R.id.bottomBar).performClick();
        idleUntilToast("Some error occured while changing wallpaper!");
        assertTrue(ShadowToast.showedToast("Some error occured while changing wallpaper!"));
        // On failure no success toast shows and setBitmap is never reached, so the shadow's field
        // stays null.
        assertFalse(ShadowToast.showedToast("Wallpaper changed Successfully!"));
        assertNull(WallpaperHost.wallpaper);
    }
}
