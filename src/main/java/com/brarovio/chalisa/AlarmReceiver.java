/*
 * Handles two broadcasts. The custom alarm action applies the saved language and, unless a call is
 * in progress, sets HomeFragment.resumePlayback and launches SplashScreen. The boot-completed
 * action rebuilds the daily repeating alarm from the saved hour, minute and on/off flag, since
 * AlarmManager alarms are cleared by a reboot. Both paths read the "chalisaApp" preferences. The
 * alarm they schedule targets this same receiver with the alarm action, so each firing comes back
 * into onReceive.
 */
package com.brarovio.chalisa;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.media.AudioManager;

import com.brarovio.chalisa.fragments.HomeFragment;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AlarmReceiver extends BroadcastReceiver
{
    /**
     * Written on every alarm broadcast and read only within that same onReceive call.
     */
    boolean inCall = false;
    /**
     * Static, so the PendingIntent and manager built on boot are shared by all instances of the
     * receiver.
     */
    static PendingIntent alarmIntent;
    static AlarmManager alarmManager;

    public static boolean isInCallMode(Context context)
    {
        return ((AudioManager)context.getSystemService(Context.AUDIO_SERVICE)).getMode() == AudioManager.MODE_IN_CALL;
    }


    /**
     * Maps the saved language name to a locale code. With nothing saved the default "Telugu" gives
     * "te". English, or any name not listed here, leaves the code empty, so setLocale changes
     * nothing.
     */
    public void applySavedLanguage(Context context)
    {
        SharedPreferences preferences = context.getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        String savedLang = preferences.getString("languageSelected", "Telugu");
        String code = "";

        if (savedLang.equals("Telugu"))
        {
            code = "te";
        }
        else
        if (savedLang.equals("Kannada"))
        {
            code = "kn";
        }
        else
        if (savedLang.equals("Tamil"))
        {
            code = "ta";
        }
        else
        if (savedLang.equals("Hindi"))
        {
            code = "hi";
        }
        else
        if (savedLang.equals("Malayalam"))
        {
            code = "ml";
        }
        else
        if (savedLang.equals("English"))
        {
            code = "";
        }

        setLocale(code, context);
    }

    /**
     * Returns early when the code is empty or is already the current language. Otherwise it sets
     * the process-wide default locale and replaces the resource configuration of the given
     * context, so later string lookups through it use that language.
     */
    public void setLocale(String lang, Context context)
    {
        Configuration config = context.getResources().getConfiguration();

        if ("".equals(lang) || config.locale.getLanguage().equals(lang))
        {
            return;
        }

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configNew = new Configuration(config);
        configNew.locale = locale;
        context.getResources().updateConfiguration(configNew, context.getResources().getDisplayMetrics());
    }


    @Override
    public void onReceive(Context context, Intent intent)
    {
        String action = intent.getAction();
        if(action.equals("com.chalisa.alarm.ALARM_ACTION"))
        {
            inCall = isInCallMode(context);
            applySavedLanguage(context);

            // A broadcast that arrives during a call still applies the language but opens nothing;
            // resumePlayback is set before SplashScreen is started.
            if (!inCall)
            {
                HomeFragment.resumePlayback = true;
                Intent i = new Intent(context, SplashScreen.class);
                // Needed because a receiver's context is not an Activity and has no task to start
                // into.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(i);
            }
        }
        if(action.equals("android.intent.action.BOOT_COMPLETED"))
        {
            Calendar calendar1 = Calendar.getInstance();
            SharedPreferences preferences = context.getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
            // Without a saved time, the current hour and minute are used as defaults.
            int hour = preferences.getInt("hour", calendar1.get(Calendar.HOUR_OF_DAY));
            int minute = preferences.getInt("minute", calendar1.get(Calendar.MINUTE));
            Boolean savedAlarm = preferences.getBoolean("isAlarmOn", false);
            if (savedAlarm == true)
            {
                Intent receiverIntent = new Intent(context, AlarmReceiver.class);
                receiverIntent.setAction("com.chalisa.alarm.ALARM_ACTION");
                alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                // Request code 111 with this same intent yields a matching PendingIntent, which
                // the cancel below relies on.
                alarmIntent = PendingIntent.getBroadcast(context, 111, receiverIntent, 0);
                calendar1.setTimeInMillis(System.currentTimeMillis());
                calendar1.set(Calendar.HOUR_OF_DAY, hour);
                calendar1.set(Calendar.MINUTE, minute);
                Date currentTime = Calendar.getInstance().getTime();
                Date alarmNewTime = calendar1.getTime();
                // Example: saved 07:30 and boot at 09:00 puts today's 07:30 in the past, so the
                // first trigger moves to 07:30 tomorrow and then repeats every INTERVAL_DAY.
                if (alarmNewTime.before(currentTime))
                {
                    calendar1.add(Calendar.DATE, 1);
                }
                // Dropping any alarm already held for the matching PendingIntent keeps a second
                // boot broadcast from stacking another schedule.
                alarmManager.cancel(alarmIntent);
                alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, calendar1.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmIntent);
            }
        }
    }

}
