/*
 * Opens the lyrics and text screens through the drawer and checks each one's text, typeface,
 * font-size buttons and back navigation to Home. start launches through the launcher and appends
 * named entries to AppConfig.menuEntries before handOver, so they appear in the drawer from
 * FIRST_ADDED onward. The font size lives in the fontSize preference, default 22, and is applied
 * as the dimen font_size_N; assertFont checks both the preference and the view. checkTextScreen is
 * shared by every text screen, while the Meaning entry instead shows a placeholder with no view.
 */
package com.brarovio.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.Menu;
import android.widget.TextView;

import com.brarovio.chalisa.fragments.FullLyricsFragment;
import com.brarovio.chalisa.fragments.HomeFragment;
import com.brarovio.chalisa.fragments.LyricsFragment;
import com.brarovio.chalisa.fragments.PlaceholderFragment;
import com.brarovio.chalisa.fragments.ShathanamavaliLyricsFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J13 Lyrics and J14 the other text screens: text, font − / + and back to Home. */
@RunWith(RobolectricTestRunner.class)
public class TextScreensTest
{
    /**
     * Drawer position of Lyrics among the nine built-in entries.
     */
    private static final int LYRICS = 4;
    /**
     * The nine built-in entries take positions 0 to 8, so the first added entry lands at 9.
     */
    private static final int FIRST_ADDED = 9;

    /**
     * Set by launch or start before any helper uses it.
     */
    private MainActivity main;

    @Before
    public void setUp() throws Exception
    {
        AppStart.freshProcess();
        // The first-time flag is cleared so no language list covers the screens.
        AppStart.prefs().edit().putBoolean("isFirstTimeOpening", false).commit();
    }

    /** Starts as a launcher that adds the named entries after Share App. */
    private void start(String... addedEntries) throws Exception
    {
        // Entries are added after the launcher starts and before handOver returns the main screen,
        // so its drawer lists them.
        AppStart.startLauncher(AppStart.NO_SERVER_URL);
        for (String name : addedEntries)
        {
            MenuEntry entry = new MenuEntry();
            entry.setName(name);
            AppConfig.menuEntries.add(entry);
        }
        main = AppStart.handOver();
    }

    private Fragment open(int index)
    {
        // Selects by menu position, then idles so the fragment transaction has run before the
        // content frame is read.
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().getItem(index));
        shadowOf(Looper.getMainLooper()).idle();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private void press(int itemId, int times)
    {
        for (int i = 0; i < times; i++)
        {
            // clickMenuItem returns true only when the activity handles the item, so an unhandled
            // press fails at once.
            assertTrue(shadowOf(main).clickMenuItem(itemId));
        }
    }

    private float dimen(int size)
    {
        // getIdentifier returns 0 when no font_size_N dimen exists, and getDimension then throws,
        // so only sizes with a dimen can be checked.
        int id = main.getResources().getIdentifier("font_size_" + size, "dimen", main.getPackageName());
        return main.getResources().getDimension(id);
    }

    private void assertFont(int size, TextView text)
    {
        // 22 is the size a screen shows when nothing was stored.
        assertEquals(size, AppStart.prefs().getInt("fontSize", 22));
        assertEquals(dimen(size), text.getTextSize(), 0.01f);
    }

    /** The screen's text in the asset font at 22, font − / + and back to Home. */
    private void checkTextScreen(Fragment screen, int textViewId, int textId, String title)
    {
        assertEquals(title, main.getSupportActionBar().getTitle());
        TextView text = (TextView) screen.getView().findViewById(textViewId);
        assertEquals(main.getString(textId), text.getText().toString());
        assertEquals("fonts/gautami.ttf", shadowOf(text.getTypeface()).getFontDescription().getFamilyName());
        assertFont(22, text);

        // The menu is rebuilt and the looper idled so the options menu exists before it is read.
        main.invalidateOptionsMenu();
        shadowOf(Looper.getMainLooper()).idle();
        Menu menu = shadowOf(main).getOptionsMenu();
        assertEquals(2, menu.size());
        assertNotNull(menu.findItem(1).getIcon());
        assertNotNull(menu.findItem(2).getIcon());
        // Item 1 lowers and item 2 raises the size by 2: one press of 1 takes 22 to 20, two
        // presses of 2 take 20 to 24.
        press(1, 1);
        assertFont(20, text);
        press(2, 2);
        assertFont(24, text);

        // Back on the screen's view detaches it and shows the existing HomeFragment again.
        screen.getView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Home", main.getSupportActionBar().getTitle());
        assertTrue(screen.isDetached());
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HomeFragment");
        assertTrue(home instanceof HomeFragment);
        assertTrue(home.isVisible());
    }

    @Test
    public void lyricsShowFullLyrics() throws Exception
    {
        main = AppStart.launch();
        Fragment screen = open(LYRICS);
        assertTrue(screen instanceof FullLyricsFragment);
        checkTextScreen(screen, R.id.full_lyrics, R.string.full_lyrics, "Lyrics");
    }

    @Test
    public void shathaNamavaliShowsItsText() throws Exception
    {
        start("ShathaNamavali");
        Fragment screen = open(FIRST_ADDED);
        assertTrue(screen instanceof ShathanamavaliLyricsFragment);
        checkTextScreen(screen, R.id.shathanamavali_lyrics, R.string.shathanamavali_lyrics, "ShathaNamavali");
    }

    @Test
    public void dhandakamShowsItsText() throws Exception
    {
        start("Dhandakam");
        Fragment screen = open(FIRST_ADDED);
        assertTrue(screen instanceof LyricsFragment);
        checkTextScreen(screen, R.id.dhandakam_lyrics, R.string.dhandakam_lyrics, "Dhandakam");
    }

    @Test
    public void meaningShowsTheEmptyPlaceholder() throws Exception
    {
        // Meaning maps to a placeholder that is added with no view while Home is hidden, not
        // removed.
        start("Meaning");
        Fragment screen = open(FIRST_ADDED);
        assertTrue(screen instanceof PlaceholderFragment);
        assertTrue(screen.isAdded());
        assertNull(screen.getView());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isHidden());
    }

    /** At 26 + and at 18 − change neither the stored size nor the text, on every font screen. */
    @Test
    public void fontSizeStopsAt18And26() throws Exception
    {
        // Stored before start, so every screen opens at the upper limit.
        AppStart.prefs().edit().putInt("fontSize", 26).commit();
        start("ShathaNamavali", "Dhandakam");
        // Pairs of drawer position and text view id; FIRST_ADDED + 1 is the second added entry,
        // Dhandakam.
        int[][] screens = {{LYRICS, R.id.full_lyrics}, {FIRST_ADDED, R.id.shathanamavali_lyrics}, {FIRST_ADDED + 1, R.id.dhandakam_lyrics}};
        for (int[] screen : screens)
        {
            TextView text = (TextView) open(screen[0]).getView().findViewById(screen[1]);
            // At 26 a plus leaves 26; four minuses go 24, 22, 20, 18; another minus stays at 18;
            // four pluses restore 26, so the next screen also opens at 26.
            assertFont(26, text);
            press(2, 1);
            assertFont(26, text);
            press(1, 4);
            assertFont(18, text);
            press(1, 1);
            assertFont(18, text);
            press(2, 4);
        }
    }
}
