/*
 * Tests the Home screen of MainActivity: each test writes preferences first, then start() launches
 * through AppStart and takes HomeFragment from the content frame. Helpers click views or options
 * items by id and then run the main looper, and advance moves the looper clock so playback, timed
 * work and screen updates happen without real waiting. The fragment's private track and bell
 * MediaPlayer fields are read by reflection, and their shadow states, with the lengths
 * AppStart.freshProcess registered, carry most assertions. Calling start() twice in one test acts
 * as a restart that must keep whatever the preferences saved.
 */
package com.brarovio.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.AppOpsManager;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Process;
import android.os.Vibrator;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.brarovio.chalisa.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/** J3-J8: the Home screen's player, repeat, bell, options menu and call handling. */
@RunWith(RobolectricTestRunner.class)
public class HomePlayerTest
{
    private MainActivity main;
    private HomeFragment home;

    @Before
    public void setUp() throws Exception
    {
        AppStart.freshProcess();
        AppStart.prefs().edit().putBoolean("isFirstTimeOpening", false).commit();
    }

    private void start() throws Exception
    {
        // Each call builds a new MainActivity and fragment, so a second call checks what survives
        // through preferences.
        main = AppStart.launch();
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private <T extends View> T view(int id)
    {
        return home.getView().findViewById(id);
    }

    private String text(int id)
    {
        return ((TextView) view(id)).getText().toString();
    }

    private void click(int id)
    {
        view(id).performClick();
        // Runs what the click posted without moving the clock.
        advance(0);
    }

    private static void advance(long ms)
    {
        // idleFor moves the main looper clock by the given time and runs every task due within it;
        // the shadow players' positions follow this clock.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private MediaPlayer player()
    {
        // The fragment's private player field, reached by reflection because the test has no other
        // handle on it.
        return ReflectionHelpers.getField(home, "mediaPlayer");
    }

    private State state()
    {
        return shadowOf(player()).getState();
    }

    private int playIcon()
    {
        // The drawable reports the resource id it was created from, which tells the play and pause
        // icons apart.
        return shadowOf(((ImageView) view(R.id.playAndPause)).getDrawable()).getCreatedFromResId();
    }

    private void menu(int id)
    {
        home.onOptionsItemSelected(new RoboMenuItem(id));
        advance(0);
    }

    private String menuTitle(int id)
    {
        return shadowOf(main).getOptionsMenu().findItem(id).getTitle().toString();
    }

    private static void confirm()
    {
        // Presses the positive button of the latest dialog and runs what that posts.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        advance(0);
    }

    private void assertLyricSize(int dimen)
    {
        assertEquals(main.getResources().getDimension(dimen), ((TextView) view(R.id.lyrics)).getTextSize(), 0.01);
    }

    private static String ringtone()
    {
        // Concatenating with an empty string turns a null default ringtone into the text "null"
        // instead of throwing.
        return "" + RingtoneManager.getActualDefaultRingtoneUri(AppStart.app(), RingtoneManager.TYPE_RINGTONE);
    }

    @Test
    public void playShowsTheLyricOfThePositionAndPauseKeepsIt() throws Exception
    {
        start();
        click(R.id.playAndPause);
        // TRACK_MS is 513950 ms, 8 minutes 33.95 seconds, shown as 08:33 with the part second
        // dropped.
        assertEquals("08:33", text(R.id.endTimeField));
        assertEquals(R.drawable.player_pause, playIcon());
        player().seekTo(14000);
        // Half a second of looper time lets the screen catch up with the seek: 14000 ms shows
        // 00:14 and the sloka2 text.
        advance(500);
        assertEquals(main.getString(R.string.sloka2), text(R.id.lyrics));
        assertEquals("00:14", text(R.id.startTimeField));
        int progress = ((SeekBar) view(R.id.seekBar)).getProgress();
        // The seek bar may lag the player but never lead it: at least the seek target, at most the
        // current position.
        assertTrue(progress >= 14000 && progress <= player().getCurrentPosition());
        player().seekTo(498000);
        advance(500);
        // 498000 ms, near the end of the track, maps to the sloka42 text.
        assertEquals(main.getString(R.string.sloka42), text(R.id.lyrics));

        click(R.id.playAndPause);
        int kept = player().getCurrentPosition();
        advance(5000);
        // While paused the position must not move over five seconds of looper time.
        assertEquals(kept, player().getCurrentPosition());
        assertEquals(R.drawable.player_play, playIcon());

        click(R.id.playAndPause);
        // From about 498.5 s, 20 s more passes the 513.95 s end, so playback completes and the
        // screen resets to sloka1, 00:00 and the play icon.
        advance(20000);
        assertEquals(State.PLAYBACK_COMPLETED, state());
        assertEquals(main.getString(R.string.sloka1), text(R.id.lyrics));
        assertEquals("00:00", text(R.id.startTimeField));
        assertEquals(R.drawable.player_play, playIcon());
    }

    @Test
    public void stopEndsPlaybackWithRepeatsLeft() throws Exception
    {
        AppStart.prefs().edit().putInt("repeatCount", 2).commit();
        start();
        // Stop starts disabled until the first play.
        assertFalse("Stop waits for the first play", view(R.id.stopButton).isEnabled());
        click(R.id.playAndPause);
        advance(3000);
        click(R.id.stopButton);
        // Stop moves the player to its full length, so it completes instead of running the repeat
        // left; the indicator then still reads pass 1 of 2.
        assertEquals(AppStart.TRACK_MS, player().getCurrentPosition());
        advance(20000);
        assertEquals(State.PLAYBACK_COMPLETED, state());
        assertEquals("00:00", text(R.id.startTimeField));
        assertEquals("Repeat : 1/2", text(R.id.repeatIndicator));
    }

    @Test
    public void playAfterStoppingWhilePausedPlaysFromTheStart() throws Exception
    {
        start();
        click(R.id.playAndPause);
        advance(3000);
        click(R.id.playAndPause);
        click(R.id.stopButton);
        click(R.id.playAndPause);
        advance(1000);
        assertEquals(State.STARTED, state());
        // Stopping while paused makes the next play start from the beginning, so one second later
        // the position is under 5000 ms.
        assertTrue(player().getCurrentPosition() < 5000);
    }

    @Test
    public void repeatPickerStoresThePickedRowAndShowsItAgain() throws Exception
    {
        start();
        click(R.id.repeatChalisa);
        WheelView wheel = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.number_picker);
        int row = ReflectionHelpers.getField(wheel, "rowHeight");
        // Rows are rowHeight apart and the first holds 1, so scrolling four rows lands on 5, which
        // is saved as repeatCount once the wheel settles.
        wheel.scrollTo(0, row * 4);
        advance(1000);
        assertEquals(5, AppStart.prefs().getInt("repeatCount", 0));

        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        click(R.id.repeatChalisa);
        wheel = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.number_picker);
        advance(1000);
        // Reopened, the wheel scrolls back to the stored value's row and marks it.
        assertEquals(row * 4, wheel.getScrollY());
        assertEquals("5", highlighted(wheel));
        // Left between two rows, the wheel snaps to the nearer one.
        wheel.scrollTo(0, row * 2 + row / 3);
        advance(1000);
        // With a row height of 90, the offset is 210, 30 past row 2 and 60 short of row 3, so the
        // wheel settles on row 2, the value 3, and saves it.
        assertEquals("3", highlighted(wheel));
        assertEquals(3, AppStart.prefs().getInt("repeatCount", 0));
    }

    private static String highlighted(WheelView wheel)
    {
        ViewGroup rows = (ViewGroup) wheel.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++)
        {
            TextView row = (TextView) rows.getChildAt(i);
            // The row whose text colour equals this constant is the one the wheel marks; null is
            // returned when no row has it.
            if (row.getCurrentTextColor() == 0xFF0288CE)
            {
                return row.getText().toString();
            }
        }
        return null;
    }

    @Test
    public void playRunsTheStoredNumberOfTimes() throws Exception
    {
        AppStart.prefs().edit().putInt("repeatCount", 2).commit();
        start();
        click(R.id.playAndPause);
        // The indicator shows the first of two passes as soon as play starts.
        assertEquals("Repeat : 1/2", text(R.id.repeatIndicator));
        // One track length plus a second lands inside the second pass, so the player is still
        // playing.
        advance(AppStart.TRACK_MS + 1000);
        assertEquals(State.STARTED, state());
        assertEquals("Repeat : 2/2", text(R.id.repeatIndicator));
        // a pause in the last pass resumes that pass, not a new count
        click(R.id.playAndPause);
        click(R.id.playAndPause);
        assertEquals("Repeat : 2/2", text(R.id.repeatIndicator));
        advance(AppStart.TRACK_MS + 1000);
        // When the last pass ends the player completes and the shared playing flag is cleared.
        assertEquals(State.PLAYBACK_COMPLETED, state());
        assertFalse(HomeFragment.playing);
    }

    @Test
    public void bellRingsOnceAndVibratesOnlyWhileVibrationIsOn() throws Exception
    {
        start();
        Vibrator vibrator = main.getSystemService(Vibrator.class);
        // Options item 7 toggles bell vibration; after one press the title offers to turn it on,
        // so vibration is now off and the bell press below must not vibrate.
        menu(7);
        assertEquals("Turn On Bell Vibration", menuTitle(7));
        click(R.id.ganta);
        MediaPlayer bell = ReflectionHelpers.getField(home, "bellPlayer");
        assertEquals(State.STARTED, shadowOf(bell).getState());
        // The bell button stays disabled while the bell sounds and is enabled again once BELL_MS,
        // the bell's registered length, has passed.
        assertFalse(view(R.id.ganta).isEnabled());
        assertFalse(shadowOf(vibrator).isVibrating());
        advance(AppStart.BELL_MS);
        assertTrue(view(R.id.ganta).isEnabled());

        menu(7);
        assertEquals("Turn Off Bell Vibration", menuTitle(7));
        click(R.id.ganta);
        assertTrue(shadowOf(vibrator).isVibrating());
        // With vibration back on, a bell press vibrates for 500 ms.
        assertEquals(500, shadowOf(vibrator).getMilliseconds());
    }

    @Test
    public void fontSizeStepsWithinItsBoundsAndPersists() throws Exception
    {
        start();
        for (int i = 0; i < 3; i++)
        {
            // Options item 2 steps the font size one way and item 3 the other; the stored size
            // must end at 18 after three presses and at 26 after five more the other way.
            menu(2);
        }
        assertEquals(18, AppStart.prefs().getInt("fontSize", 0));
        assertLyricSize(R.dimen.font_size_18);
        for (int i = 0; i < 5; i++)
        {
            menu(3);
        }
        assertEquals(26, AppStart.prefs().getInt("fontSize", 0));
        // A new start must apply the stored size to the lyrics.
        start();
        assertLyricSize(R.dimen.font_size_26);
    }

    @Test
    public void hiddenLyricsStayHiddenAfterARestart() throws Exception
    {
        start();
        // Item 5 toggles the lyrics; hidden means INVISIBLE, which keeps their space in the
        // layout.
        menu(5);
        assertEquals(View.INVISIBLE, view(R.id.lyrics).getVisibility());
        start();
        assertEquals(View.INVISIBLE, view(R.id.lyrics).getVisibility());
        assertEquals("Show Lyrics", menuTitle(5));
        menu(5);
        assertEquals(View.VISIBLE, view(R.id.lyrics).getVisibility());
        assertEquals("Hide Lyrics", menuTitle(5));
        // No size was changed in this test, so shown again the lyrics use the font_size_22
        // dimension.
        assertLyricSize(R.dimen.font_size_22);
    }

    @Test
    public void ringtoneIsSetAndTheOldOneRestored() throws Exception
    {
        String old = "content://media/internal/audio/media/7";
        Settings.System.putString(AppStart.app().getContentResolver(), Settings.System.RINGTONE, old);
        start();
        // Item 4 with confirmation sets the app's raw track as the ringtone and saves the previous
        // URI under existingRingtonePath; the second round puts that saved value back.
        menu(4);
        confirm();
        assertEquals("android.resource://com.pribevex.app/raw/chalisa", ringtone());
        assertEquals(old, AppStart.prefs().getString("existingRingtonePath", null));
        assertEquals("Ringtone changed Successfully!", ShadowToast.getTextOfLatestToast());
        assertEquals("Remove RingTone", menuTitle(4));

        menu(4);
        confirm();
        assertEquals(old, ringtone());
        assertEquals("Ringtone changed to Default!", ShadowToast.getTextOfLatestToast());
        assertEquals("Set RingTone", menuTitle(4));
    }

    @Test
    public void aRingtoneCanBeSetOnAPhoneWithoutOne() throws Exception
    {
        // A phone with no ringtone set at all must still accept the app's track.
        Settings.System.putString(AppStart.app().getContentResolver(), Settings.System.RINGTONE, null);
        start();
        menu(4);
        confirm();
        assertEquals("android.resource://com.pribevex.app/raw/chalisa", ringtone());
        assertEquals("Remove RingTone", menuTitle(4));
    }

    @Test
    public void aRecreatedScreenReleasesTheOldPlayerAndPlaysAnew() throws Exception
    {
        start();
        click(R.id.playAndPause);
        MediaPlayer old = player();
        main.recreate();
        advance(0);
        // Recreating the activity must release the old player, which leaves its shadow in the END
        // state.
        assertEquals(State.END, shadowOf(old).getState());
        // The recreated activity is reached through MainActivity.instance, and the new fragment's
        // player must start on a play press.
        main = MainActivity.instance;
        home = (HomeFragment) main.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        click(R.id.playAndPause);
        assertEquals(State.STARTED, state());
    }

    @Test
    public void withoutWriteSettingsItAsksForThemAndRateOpensTheStore() throws Exception
    {
        start();
        // MODE_ERRORED for write settings makes the ringtone item ask for the permission instead
        // of changing anything.
        shadowOf(main.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), main.getPackageName(), AppOpsManager.MODE_ERRORED);
        menu(4);
        assertEquals("Settings Permission Needed!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());
        confirm();
        Intent settings = shadowOf(main).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, settings.getAction());
        // The settings intent names this app's own package in a package: URI, and no ringtone is
        // recorded as applied.
        assertEquals("package:com.pribevex.app", settings.getDataString());
        assertFalse(AppStart.prefs().getBoolean("isRingToneApplied", false));

        // Item 1 with confirmation opens the app's store page through a VIEW intent.
        menu(1);
        confirm();
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.pribevex.app", store.getDataString());
    }

    @Test
    public void callPausesPlayback() throws Exception
    {
        start();
        TelephonyManager phone = main.getSystemService(TelephonyManager.class);
        // A call already ringing before the first play does not block that play, and the phone
        // returning to idle keeps it going.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        click(R.id.playAndPause);
        assertEquals("a call before any play", State.STARTED, state());
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_IDLE);
        advance(1000);
        assertEquals(State.STARTED, state());

        // A ring during playback pauses the player, clears the shared playing flag and shows the
        // play icon.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_RINGING);
        advance(0);
        assertEquals(State.PAUSED, state());
        assertFalse(HomeFragment.playing);
        assertEquals(R.drawable.player_play, playIcon());
        click(R.id.playAndPause);
        // After a play press during the ringing, an off-hook call leaves the player paused.
        shadowOf(phone).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        advance(0);
        assertEquals(State.PAUSED, state());
    }
}
