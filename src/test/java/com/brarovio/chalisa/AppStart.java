package com.brarovio.chalisa;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.android.volley.RequestQueue;
import com.brarovio.chalisa.fragments.HomeFragment;
import com.brarovio.chalisa.service.AdRequestManager;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The host's part of a start: Robolectric launches the manifest's launcher activity and then the
 * activity it hands over to, as Android would.
 */
public final class AppStart
{
    public static final int TRACK_MS = 513950;
    public static final int BELL_MS = 1500;
    /** Nothing listens here: the ad ids fetch fails fast and stays on this machine. */
    public static final String NO_SERVER_URL = "http://127.0.0.1:9/ad_ids.json";

    private AppStart()
    {
    }

    public static Application app()
    {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs()
    {
        return app().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
    }

    /**
     * A fresh process: the app's static state as after a start, and the media lengths the host
     * reads from the raw files (the bell is the short one).
     */
    public static void freshProcess()
    {
        HomeFragment.playing = false;
        HomeFragment.resumePlayback = false;
        HomeFragment.isLanguageLocked = false;
        HomeFragment.suppressAds = false;
        HomeFragment.isInitialSetup = false;
        AppConfig.menuEntries = null;
        AppConfig.exitAd = null;
        AppConfig.iconSponsorsHtml = null;
        RequestQueue queue = AdRequestManager.getRequestQueue();
        if (queue != null)
        {
            queue.stop();
            AdRequestManager.getInstance().setRequestQueue(null);
        }
        addMediaInfo(R.raw.chalisa, TRACK_MS);
        addMediaInfo(R.raw.ghantasound, BELL_MS);
    }

    /** MediaPlayer.create(context, id) reads this data source under Robolectric. */
    private static void addMediaInfo(int rawId, int duration)
    {
        DataSource source = DataSource.toDataSource("android.resource://" + app().getPackageName() + "/" + rawId);
        ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(duration, 0));
    }

    /**
     * Launches the manifest's launcher activity, which fills AppConfig; the ad ids come from
     * adIdsUrl. AppConfig may be changed before handOver, as another launcher would set it.
     */
    @SuppressWarnings("unchecked")
    public static void startLauncher(String adIdsUrl) throws Exception
    {
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        Class<? extends Activity> launcher = (Class<? extends Activity>) Class.forName(launch.getComponent().getClassName());
        Robolectric.buildActivity(launcher, launch).setup();
        AppConfig.adIdsUrl = adIdsUrl;
    }

    /** Starts from the launcher; returns the main screen. */
    public static MainActivity launch(String adIdsUrl) throws Exception
    {
        startLauncher(adIdsUrl);
        return handOver();
    }

    public static MainActivity launch() throws Exception
    {
        return launch(NO_SERVER_URL);
    }

    /** Builds the activity the last started one handed over to. */
    public static MainActivity handOver()
    {
        Intent next = shadowOf(app()).getNextStartedActivity();
        if (!MainActivity.class.getName().equals(next.getComponent().getClassName()))
        {
            throw new AssertionError("handed over to " + next.getComponent());
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }
}
