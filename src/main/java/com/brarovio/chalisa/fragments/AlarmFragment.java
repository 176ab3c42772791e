/*
 * Lets the user pick a time of day and turn on or off one alarm that AlarmManager delivers as a
 * broadcast to AlarmReceiver. onCreateView builds the PendingIntent and AlarmManager and restores
 * the last saved time and on/off state from the "chalisaApp" preferences. It also keeps the static
 * hour and minute in step with the picker. A tap on either the text or the bottom bar calls
 * setAlarm or cancelAlarm depending on alarmOn. Both save the new state to the same preferences
 * and then return to the home fragment, as the back key does.
 */
package com.brarovio.chalisa.fragments;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import com.brarovio.chalisa.AlarmReceiver;
import com.brarovio.chalisa.AppConfig;
import com.brarovio.chalisa.AutoStartPermissionActivity;
import com.brarovio.chalisa.MainActivity;
import com.brarovio.chalisa.R;

import java.util.Calendar;
import java.util.Date;

public class AlarmFragment extends Fragment implements  View.OnClickListener {

    TextView alarmText;
    /**
     * Static, so the value outlives this fragment instance; onCreateView reloads it from the
     * "isAlarmOn" preference each time the view is built.
     */
    public static Boolean alarmOn = false;
    TimePicker timePicker;
    /**
     * Static copy of the picker's time, set in onCreateView and on every picker change, and read
     * by setAlarm.
     */
    public static int hour, minute;
    static AlarmManager alarmManager;
    /**
     * Static and built in onCreateView, so setAlarm and cancelAlarm need the view to have been
     * created first.
     */
    static PendingIntent alarmPendingIntent;
    RelativeLayout bottomBar;
    /**
     * Chooses in setAlarm between a daily repeating alarm and a single exact one.
     */
    Boolean repeatDaily = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.alarm_layout, container, false);
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        Intent intent = new Intent(getActivity(), AlarmReceiver.class);
        intent.setAction("com.chalisa.alarm.ALARM_ACTION");
        // Request code 111 with this action and receiver identifies the alarm. AlarmManager.cancel
        // matches any PendingIntent built the same way, which is how setAlarm and cancelAlarm
        // reach an earlier schedule.
        alarmPendingIntent = PendingIntent.getBroadcast(getActivity(), 111, intent, 0);
        alarmManager = (AlarmManager) getActivity().getSystemService(Context.ALARM_SERVICE);

        alarmText = rootView.findViewById(R.id.txtViewSetAlarm);
        timePicker = rootView.findViewById(R.id.timePicker);
        bottomBar = rootView.findViewById(R.id.bottomBar);

        alarmText.setOnClickListener(this);
        bottomBar.setOnClickListener(this);

        Calendar calendar = Calendar.getInstance();

        SharedPreferences pref = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        // The saved hour is applied unless it equals 25. With no saved key the default is the
        // current hour, so the picker shows now. The minute below follows the same pattern with
        // 100.
        if (pref.getInt("hour", calendar.get(Calendar.HOUR_OF_DAY)) != 25) {
            timePicker.setCurrentHour(pref.getInt("hour", calendar.get(Calendar.HOUR_OF_DAY)));
        }
        if (pref.getInt("minute", calendar.get(Calendar.MINUTE)) != 100) {
            timePicker.setCurrentMinute(pref.getInt("minute", calendar.get(Calendar.MINUTE)));
        }

        alarmOn = pref.getBoolean("isAlarmOn", false);

        // The label names the action a tap will take: the off text while the alarm is on, the on
        // text otherwise.
        if (alarmOn) {
            alarmText.setText(getResources().getString(R.string.alarm_text_off));
        } else {
            alarmText.setText(getResources().getString(R.string.alarm_text_on));
        }
        bottomBar.setBackgroundColor(getResources().getColor(R.color.status_bar_color));

        // Seeds the static time from the picker, since the listener below fires only on later
        // changes.
        hour = timePicker.getCurrentHour();
        minute = timePicker.getCurrentMinute();

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener(){
            @Override
            public void onTimeChanged(TimePicker timePicker, int currentHour, int currentMinute) {
                hour = currentHour;
                minute = currentMinute;
            }
        });
        //Back button functionality
        rootView.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // onKey fires for both key down and key up; both are consumed, and only the key
                // down navigates. The home fragment is re-attached if it exists, otherwise it is
                // added under the "HomeFragment" tag.
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    MainActivity.hideFragments(fragmentManager);
                    Fragment fragment = fragmentManager.findFragmentByTag("HomeFragment");
                    if (fragment instanceof HomeFragment) {
                        transaction.attach(fragment);
                    } else {
                        fragment = new HomeFragment();
                        transaction.add(R.id.content_frame, fragment, "HomeFragment");
                    }
                    MainActivity.instance.getSupportActionBar().setTitle(getString(R.string.menu_home));
                    transaction.show(fragment);
                    transaction.commit();
                    return true;
                }
                return false;
            }
        });


        AppConfig.init(getContext());

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.applySavedLanguage();
        }

        return rootView;
    }

    /**
     * Calls MainActivity.hideFragments, then attaches the existing fragment tagged "HomeFragment"
     * or adds a new one under that tag into content_frame. It then sets the home title, shows the
     * fragment and commits, the same steps as the back-key handler.
     */
    private void showHomeFragment() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        MainActivity.hideFragments(fragmentManager);
        Fragment fragment = fragmentManager.findFragmentByTag("HomeFragment");
        if (fragment instanceof HomeFragment) {
            transaction.attach(fragment);
        } else {
            fragment = new HomeFragment();
            transaction.add(R.id.content_frame, fragment, "HomeFragment");
        }
        MainActivity.instance.getSupportActionBar().setTitle(getResources().getString(R.string.menu_home));
        transaction.show(fragment);
        transaction.commit();
    }

    /**
     * Schedules the alarm for the next occurrence of hour:minute, saves it and marks it on.
     * Example: at 21:30 with 07:00 picked, today's 07:00 is before now, so one day is added and it
     * first fires tomorrow at 07:00; with 22:15 picked it fires tonight. Seconds and milliseconds
     * keep the values read from the clock.
     */
    public void setAlarm() {
        Calendar alarmTime = Calendar.getInstance();
        alarmTime.setTimeInMillis(System.currentTimeMillis());
        //compute alarm time, moved to the next day if already passed
        alarmTime.set(Calendar.HOUR_OF_DAY, hour);
        alarmTime.set(Calendar.MINUTE, minute);
        Date date = Calendar.getInstance().getTime(), startDate = alarmTime.getTime();
        if(startDate.before(date)){
            alarmTime.add(Calendar.DATE, 1);
        }
        // Drops any earlier schedule for the same PendingIntent so only one alarm stays
        // registered.
        alarmManager.cancel(alarmPendingIntent);
        alarmOn = true;
        alarmText.setText(getResources().getString(R.string.alarm_text_off));

        SharedPreferences pref = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();

        editor.putInt("hour", hour);
        editor.putInt("minute", minute);
        editor.putBoolean("isAlarmOn", alarmOn);
        // commit writes synchronously, so the saved state is in place before the screen changes.
        editor.commit();
        if (repeatDaily) {
            alarmManager.setRepeating(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, alarmPendingIntent);

            // Converts the 24-hour value to a 12-hour label: 0 becomes 12 AM, 12 stays 12 PM, 15
            // becomes 3 PM and 9 stays 9 AM.
            String amOrPm = "AM";
            int displayHour = hour;
            if (hour > 12) {
                displayHour = hour-12;
                amOrPm = "PM";
            } else if (hour == 12) {
                amOrPm = "PM";
            }
            if (displayHour == 0) {
                displayHour = 12;
            }
            Toast.makeText(getActivity(), "Alarm set for " + String.format("%02d", displayHour)
                            + ":" + String.format("%02d",minute) + " " + amOrPm
                            +" everyday",
                    Toast.LENGTH_LONG).show();
        } else {
            // For a one-time alarm, setExact is used on KitKat and later and plain set on older
            // versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                alarmManager.setExact(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), alarmPendingIntent);
            } else {
                alarmManager.set(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), alarmPendingIntent);
            }
        }
        // While the "isAutoStart" preference is false or missing, the permission screen opens, but
        // only on the manufacturers listed below, matched without regard to case.
        Boolean isAutoStart = pref.getBoolean("isAutoStart", false);
        //Open the auto-start permission screen on these manufacturers' devices
        if (!isAutoStart && (Build.MANUFACTURER.equalsIgnoreCase("xiaomi") || Build.MANUFACTURER.equalsIgnoreCase("Letv") || Build.MANUFACTURER.equalsIgnoreCase("Honor")
                || Build.MANUFACTURER.equalsIgnoreCase("oppo") || Build.MANUFACTURER.equalsIgnoreCase("vivo"))) {
            startActivity(new Intent(getActivity(), AutoStartPermissionActivity.class));
        }
        showHomeFragment();
    }

    /**
     * Cancels the alarm and removes the saved hour and minute, so the next onCreateView falls back
     * to the current time on the picker; then returns home.
     */
    public void cancelAlarm() {
        alarmManager.cancel(alarmPendingIntent);
        alarmOn = false;
        SharedPreferences pref = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = pref.edit();
        editor.putBoolean("isAlarmOn", alarmOn);
        editor.remove("hour");
        editor.remove("minute");
        editor.commit();
        alarmText.setText(getResources().getString(R.string.alarm_text_on));
        Toast.makeText(getActivity(), "Alarm Turned off.", Toast.LENGTH_SHORT).show();
        showHomeFragment();
    }

    /**
     * Both tappable views behave the same, choosing cancelAlarm or setAlarm by alarmOn.
     */
    @Override
    public void onClick(View view) {
        if (view == alarmText) {
            if (alarmOn) {
                cancelAlarm();
            } else {
                setAlarm();
            }
        }else if(view == bottomBar) {
            if (alarmOn) {
                cancelAlarm();
            } else {
                setAlarm();
            }
        }
    }
}
