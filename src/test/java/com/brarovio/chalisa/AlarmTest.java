/*
 * Robolectric tests for setting and cancelling the daily alarm from the drawer, the auto-start
 * prompt, and what AlarmReceiver does when the alarm fires or the device boots. tapAlarm drives
 * the UI through the third drawer item. The tests then inspect the shadow AlarmManager, started
 * intents, toasts and preferences. assertDailyAlarmAt is the shared check that exactly one
 * repeating RTC_WAKEUP alarm is due at the next occurrence of a time.
 */
package com.brarovio.chalisa;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.provider.Settings;
import android.view.Menu;
import android.widget.ImageView;
import android.widget.TimePicker;

import com.brarovio.chalisa.fragments.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowPendingIntent;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Calendar;

/** J10 set / cancel alarm, J11 auto-start screen, J12 alarm fires / boot. */
@RunWith(RobolectricTestRunner.class)
public class AlarmTest
{
    /**
     * The action fireAlarm sends straight to AlarmReceiver.
     */
    private static final String ALARM_ACTION = "com.chalisa.alarm.ALARM_ACTION";

    private Application app;
    private SharedPreferences prefs;

    @Before
    public void setUp()
    {
        AppStart.freshProcess();
        app = AppStart.app();
        prefs = AppStart.prefs();
        prefs.edit().putBoolean("isFirstTimeOpening", false).commit();
    }

    @Test
    public void j10SetAndCancelFromTheDrawer() throws Exception
    {
        MainActivity main = AppStart.launch();
        // Taken before the tap, so the checked trigger time must fall after it and within one day
        // of it.
        long now = System.currentTimeMillis();

        tapAlarm(main, 7, 5);

        ShadowPendingIntent operation = shadowOf(assertDailyAlarmAt(7, 5, now).operation);
        assertTrue(operation.isBroadcast());
        // AlarmManager.cancel removes only an alarm whose PendingIntent matches, so this request
        // code and action are what any cancel path must reproduce.
        assertEquals(111, operation.getRequestCode());
        Intent fired = operation.getSavedIntent();
        assertEquals(ALARM_ACTION, fired.getAction());
        assertEquals(AlarmReceiver.class.getName(), fired.getComponent().getClassName());
        assertEquals(7, prefs.getInt("hour", -1));
        assertEquals(5, prefs.getInt("minute", -1));
        assertTrue(prefs.getBoolean("isAlarmOn", false));
        assertEquals("Alarm set for 07:05 AM everyday", ShadowToast.getTextOfLatestToast());
        assertEquals("Home", main.getSupportActionBar().getTitle());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("HomeFragment").isVisible());

        // Negative values skip the picker, so this tap acts on the alarm already set and turns it
        // off.
        tapAlarm(main, -1, -1);

        assertTrue(alarms().getScheduledAlarms().isEmpty());
        assertFalse(prefs.getBoolean("isAlarmOn", true));
        assertFalse(prefs.contains("hour"));
        assertFalse(prefs.contains("minute"));
        assertEquals("Alarm Turned off.", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void j10ToastUsesTheTwelveHourClock() throws Exception
    {
        MainActivity main = AppStart.launch();
        // These cover the 12-hour edges: 0:30 gives 12:30 AM, 12:00 gives 12:00 PM, and 13:45
        // gives 01:45 PM with a leading zero.
        int[][] times = {{0, 30}, {12, 0}, {13, 45}};
        String[] texts = {"12:30 AM", "12:00 PM", "01:45 PM"};
        for (int i = 0; i < times.length; i++)
        {
            tapAlarm(main, times[i][0], times[i][1]);
            assertEquals("Alarm set for " + texts[i] + " everyday", ShadowToast.getTextOfLatestToast());
            // Turns the alarm off again so the next loop tap sets rather than cancels.
            tapAlarm(main, -1, -1);
        }
    }

    @Test
    public void j11XiaomiAsksForAutoStartOnce() throws Exception
    {
        ShadowBuild.setManufacturer("Xiaomi");
        ComponentName makerScreen = new ComponentName("com.miui.securitycenter",
                "com.miui.permcenter.autostart.AutoStartManagementActivity");
        // Registering the screen lets resolveActivity find it, so autoStartIntent keeps that
        // component instead of falling back.
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(makerScreen);
        MainActivity main = AppStart.launch();

        tapAlarm(main, 7, 5);

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(AutoStartPermissionActivity.class.getName(), started.getComponent().getClassName());
        AutoStartPermissionActivity screen = autoStartScreen(started);
        ImageView tutorial = screen.findViewById(R.id.tutorial_image);
        assertEquals(R.drawable.auto_start_tutorial, shadowOf(tutorial.getDrawable()).getCreatedFromResId());
        screen.findViewById(R.id.enable_auto_start).performClick();
        assertEquals(makerScreen, shadowOf(screen).getNextStartedActivity().getComponent());
        assertTrue(prefs.getBoolean("isAutoStart", false));
        assertTrue(screen.isFinishing());

        tapAlarm(main, -1, -1);
        // With isAutoStart now true, setting a new alarm starts no activity.
        tapAlarm(main, 8, 0);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** No maker's screen installed: app details. */
    @Test
    public void j11WithoutTheMakersScreenOpensAppDetails() throws Exception
    {
        // This maker's screen is not registered here, so resolveActivity returns null and the app
        // details fallback is used.
        ShadowBuild.setManufacturer("honor");
        MainActivity main = AppStart.launch();
        tapAlarm(main, 7, 5);
        Intent started = shadowOf(app).getNextStartedActivity();

        AutoStartPermissionActivity screen = autoStartScreen(started);
        screen.findViewById(R.id.enable_auto_start).performClick();
        Intent settings = shadowOf(screen).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Cleared so the assertion below shows that never_ask_again itself writes the flag.
        prefs.edit().putBoolean("isAutoStart", false).commit();
        screen = autoStartScreen(started);
        screen.findViewById(R.id.never_ask_again).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());
        assertTrue(prefs.getBoolean("isAutoStart", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void j12AlarmOpensTheRunningAppAndPlays() throws Exception
    {
        AppStart.launch();

        // The app is already running, so the splash hands over into that process.
        MainActivity main = fireAlarm();

        assertHomePlays(main);
    }

    /** No launcher filled AppConfig: MainActivity builds its own menu. */
    @Test
    public void j12AlarmOpensTheAppInAFreshProcessAndPlays() throws Exception
    {
        // Nothing launched the app first, so AppConfig.menuEntries is still null when
        // SplashScreen.onStart sets isInitialSetup.
        MainActivity main = fireAlarm();

        assertTrue(HomeFragment.isInitialSetup);
        Menu menu = MainActivity.navigationView.getMenu();
        // The self-built menu has nine items, with Set Alarm third and Share App last.
        assertEquals(9, menu.size());
        assertEquals("Set Alarm", menu.getItem(2).getTitle());
        assertEquals("Share App", menu.getItem(8).getTitle());
        assertHomePlays(main);
    }

    @Test
    public void j12AlarmInACallOpensNothing()
    {
        ((AudioManager) app.getSystemService(Context.AUDIO_SERVICE)).setMode(AudioManager.MODE_IN_CALL);

        // In-call audio mode must keep the receiver from starting any activity.
        new AlarmReceiver().onReceive(app, new Intent(ALARM_ACTION));

        assertNull(shadowOf(app).getNextStartedActivity());
    }

    /** Boot registers the saved alarm again, the one the alarm screen cancels. */
    @Test
    public void j12BootRegistersTheSavedAlarmAgain() throws Exception
    {
        Intent boot = new Intent(Intent.ACTION_BOOT_COMPLETED);
        // A saved time with isAlarmOn false must schedule nothing.
        prefs.edit().putBoolean("isAlarmOn", false).putInt("hour", 6).putInt("minute", 30).commit();
        new AlarmReceiver().onReceive(app, boot);
        assertTrue(alarms().getScheduledAlarms().isEmpty());

        prefs.edit().putBoolean("isAlarmOn", true).commit();
        long now = System.currentTimeMillis();
        new AlarmReceiver().onReceive(app, boot);
        assertDailyAlarmAt(6, 30, now);

        // Cancelling from the drawer must remove the alarm that boot registered, which shows both
        // build a matching PendingIntent.
        MainActivity main = AppStart.launch();
        tapAlarm(main, -1, -1);
        assertTrue(alarms().getScheduledAlarms().isEmpty());
    }

    /** Opens Set Alarm, picks hour:minute unless negative, taps. */
    private static void tapAlarm(MainActivity main, int hour, int minute)
    {
        // Index 2 is Set Alarm. The title check below fails fast if the menu order changes.
        main.onNavigationItemSelected(MainActivity.navigationView.getMenu().getItem(2));
        // Runs the pending fragment work, so the alarm screen's views exist before findViewById.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Set Alarm", main.getSupportActionBar().getTitle());
        if (hour >= 0)
        {
            TimePicker picker = main.findViewById(R.id.timePicker);
            picker.setHour(hour);
            picker.setMinute(minute);
        }
        main.findViewById(R.id.txtViewSetAlarm).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AutoStartPermissionActivity autoStartScreen(Intent started)
    {
        // setup takes the activity through create, start and resume with the given intent, so
        // onCreate has wired both buttons.
        return Robolectric.buildActivity(AutoStartPermissionActivity.class, started).setup().get();
    }

    private MainActivity fireAlarm()
    {
        new AlarmReceiver().onReceive(app, new Intent(ALARM_ACTION));
        Intent splash = shadowOf(app).getNextStartedActivity();
        assertEquals(SplashScreen.class.getName(), splash.getComponent().getClassName());
        // A receiver has no task of its own, so the activity it starts needs
        // FLAG_ACTIVITY_NEW_TASK.
        assertTrue((splash.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        Robolectric.buildActivity(SplashScreen.class, splash).setup();
        return AppStart.handOver();
    }

    private static void assertHomePlays(MainActivity main) throws Exception
    {
        assertTrue(HomeFragment.playing);
        // mediaPlayer is private, so reflection reads it to confirm that playback really started.
        Field player = HomeFragment.class.getDeclaredField("mediaPlayer");
        player.setAccessible(true);
        assertTrue(((MediaPlayer) player.get(main.getSupportFragmentManager().findFragmentByTag("HomeFragment"))).isPlaying());
    }

    private ShadowAlarmManager alarms()
    {
        return shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
    }

    /** The one alarm: daily, RTC_WAKEUP, at the next hour:minute after now (today or tomorrow). */
    private ShadowAlarmManager.ScheduledAlarm assertDailyAlarmAt(int hour, int minute, long now)
    {
        // Exactly one alarm, so setting again or re-registering at boot must replace an alarm, not
        // add one.
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().getScheduledAlarms().get(0);
        assertEquals(AlarmManager.RTC_WAKEUP, alarm.type);
        assertEquals(AlarmManager.INTERVAL_DAY, alarm.interval);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(alarm.triggerAtTime);
        assertEquals(hour, at.get(Calendar.HOUR_OF_DAY));
        assertEquals(minute, at.get(Calendar.MINUTE));
        // Example: at 08:00 with 07:05 asked, the trigger is tomorrow 07:05, 23 h 5 min ahead. At
        // 06:00 it is today, 1 h 5 min ahead.
        assertTrue(alarm.triggerAtTime > now && alarm.triggerAtTime <= now + AlarmManager.INTERVAL_DAY);
        return alarm;
    }
}
