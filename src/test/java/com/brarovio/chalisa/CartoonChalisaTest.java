/*
 * Drives the cartoon pages screen under Robolectric: setUp starts the app through AppStart, adds a
 * "ChalisaCartoon" menu entry before the hand-over, picks navigation menu item 9 and builds the
 * activity from the intent that started. No GL thread runs here, so the test calls the renderer's
 * surface and frame callbacks itself and idles the main looper after each frame. Assertions read
 * the renderer's current page and draw command, the page flip's animation and texture state, and
 * the shadow canvas's record of the bitmaps and text drawn.
 */
package com.brarovio.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.view.MotionEvent;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowCanvas;

/** J15: the cartoon pages, turned by the arrows and by a swipe; the GL host's frames are driven here. */
@RunWith(RobolectricTestRunner.class)
public class CartoonChalisaTest
{
    /**
     * Item ids passed to onOptionsItemSelected as the previous and next arrows.
     */
    private static final int PREVIOUS = 1;
    private static final int NEXT = 2;

    private CartoonChalisaActivity cartoon;
    private ChalisaView view;
    private int width;
    private int height;

    @Before
    public void setUp() throws Exception
    {
        AppStart.freshProcess();
        AppStart.prefs().edit().putBoolean("isFirstTimeOpening", false).commit();
        AppStart.startLauncher(AppStart.NO_SERVER_URL);
        MenuEntry entry = new MenuEntry();
        entry.setName("ChalisaCartoon");
        // Added after startLauncher has filled AppConfig and before handOver builds MainActivity,
        // so the main screen is created with this entry in AppConfig.menuEntries.
        AppConfig.menuEntries.add(entry);
        MainActivity main = AppStart.handOver();
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().getItem(9));
        shadowOf(Looper.getMainLooper()).idle();
        Intent started = shadowOf(main).getNextStartedActivity();
        assertEquals(CartoonChalisaActivity.class.getName(), started.getComponent().getClassName());

        cartoon = Robolectric.buildActivity(CartoonChalisaActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        DisplayMetrics dm = new DisplayMetrics();
        cartoon.getWindowManager().getDefaultDisplay().getMetrics(dm);
        width = dm.widthPixels;
        height = dm.heightPixels;
        view = cartoon.chalisaView;
        // Null GL arguments are passed because no GL context exists; the renderer gets the
        // screen's pixel size, the same width and height the touch helper uses for its
        // coordinates.
        view.renderer.onSurfaceCreated(null, null);
        view.renderer.onSurfaceChanged(null, width, height);
        // One frame draws the first page, so each test begins at rest on page 1.
        frames(1);
    }

    /** What the GL host does: draw a frame, then the main thread handles its report. */
    private void frames(int count)
    {
        for (int i = 0; i < count; i++)
        {
            view.renderer.onDrawFrame(null);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private void arrow(int itemId)
    {
        assertTrue(cartoon.onOptionsItemSelected(new RoboMenuItem(itemId)));
        // Six frames after each press give the flip time to finish before any assertion reads the
        // resting state.
        frames(6);
    }

    private void assertAtRest(int page)
    {
        assertEquals(page, view.renderer.currentPage);
        assertEquals(BasePageRenderer.DRAW_FULL_PAGE, view.renderer.drawCommand);
        assertFalse(view.pageFlip.animating());
        assertTrue(view.pageFlip.getFirstPage().isFirstTextureSet());
    }

    /**
     * At rest on the page, whose picture and label were the last drawn: the picture decoded from
     * the resource named for the page.
     */
    private void assertShows(int page)
    {
        assertAtRest(page);
        ShadowCanvas canvas = shadowOf(view.renderer.canvas);
        String drawn = canvas.getDescription();
        // The canvas description holds one draw per line; the text after the last newline is the
        // latest bitmap, named by its drawable resource, e.g. verse2 for page 2.
        String lastPicture = drawn.substring(drawn.lastIndexOf('\n') + 1);
        assertTrue(lastPicture, lastPicture.startsWith("Bitmap for resource:" + cartoon.getPackageName() + ":drawable/verse" + page + " at"));
        // The last text drawn is the page label, e.g. "2/52" for page 2.
        assertEquals(page + "/52", canvas.getDrawnTextEvent(canvas.getTextHistoryCount() - 1).text);
    }

    private void touch(int action, float x)
    {
        // Every touch sits at mid-height and only x changes, so a sequence of these is a
        // horizontal drag.
        MotionEvent event = MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, height / 2f, 0);
        cartoon.onTouchEvent(event);
        event.recycle();
    }

    @Test
    public void opensOnPage1AndTurnsByArrowsAndSwipe()
    {
        assertEquals(52, CartoonChalisaActivity.verseIds.size());
        assertEquals(DrawableIds.verse1, (int) CartoonChalisaActivity.verseIds.get(0));
        assertEquals("verse1", cartoon.getResources().getResourceEntryName(DrawableIds.verse1));
        assertShows(1);

        arrow(NEXT);
        assertShows(2);
        arrow(PREVIOUS);
        assertShows(1);

        // Drag from 40 px inside the right edge to 40 px from the left, drawing a frame while the
        // finger is still down, then release; six frames later page 2 is at rest, as after the
        // next arrow.
        touch(MotionEvent.ACTION_DOWN, width - 40);
        touch(MotionEvent.ACTION_MOVE, width / 2f);
        touch(MotionEvent.ACTION_MOVE, 40);
        frames(1);
        touch(MotionEvent.ACTION_UP, 40);
        frames(6);
        assertAtRest(2);

        // The home item is handled and finishes the activity.
        assertTrue(cartoon.onOptionsItemSelected(new RoboMenuItem(android.R.id.home)));
        assertTrue(cartoon.isFinishing());
    }

    /** Every page shows its own verse; previous on page 1 and next on page 52 change nothing. */
    @Test
    public void pagesStopAt1And52()
    {
        // Previous on page 1 leaves page 1 showing.
        arrow(PREVIOUS);
        assertShows(1);
        for (int page = 2; page <= 52; page++)
        {
            arrow(NEXT);
            assertShows(page);
        }
        // Pages count from 1, so index 6 of verseIds holds page 7.
        assertEquals(DrawableIds.verse7, (int) CartoonChalisaActivity.verseIds.get(6));
        // Next on the last page keeps page 52, and no finger stays recorded as down afterwards.
        arrow(NEXT);
        assertShows(52);
        assertFalse(view.pageFlip.isFingerDown());

        cartoon.onBackPressed();
        assertTrue(cartoon.isFinishing());
    }
}
