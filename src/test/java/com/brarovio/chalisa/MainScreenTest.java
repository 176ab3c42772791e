package com.brarovio.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.Menu;

import com.brarovio.chalisa.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** J1 start and the drawer's own entries. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
    @Before
    public void setUp() throws Exception
    {
        AppStart.freshProcess();
        AppStart.prefs().edit().putBoolean("isFirstTimeOpening", false).commit();
    }

    @Test
    public void startShowsHomeWithTheLaunchersDrawer() throws Exception
    {
        MainActivity main = AppStart.launch();

        assertEquals("Home", main.getSupportActionBar().getTitle());
        Fragment content = main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        assertTrue(content instanceof HomeFragment);
        String[] titles = {"Home", "Gallery", "Set Alarm", "Language", "Lyrics", "More Apps", "Rate App", "About App", "Share App"};
        Menu menu = MainActivity.navigationView.getMenu();
        assertEquals(titles.length, menu.size());
        for (int i = 0; i < titles.length; i++)
        {
            assertEquals(titles[i], menu.getItem(i).getTitle());
            assertNotNull(titles[i], menu.getItem(i).getIcon());
        }
    }
}
