package com.brarovio.chalisa;

import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

import com.brarovio.chalisa.fragments.HomeFragment;

/**
 * Start screen: hands over to MainActivity and finishes. The launcher subclass fills AppConfig
 * after onCreate, so the hand-over waits for onStart.
 */
public class SplashScreen extends AppCompatActivity
{
    @Override
    protected void onStart()
    {
        super.onStart();
        // Opened without the launcher (the alarm in a fresh process), MainActivity builds its own
        // menu.
        HomeFragment.isInitialSetup = AppConfig.menuEntries == null;
        startActivity(new Intent(this, MainActivity.class));
        finish();
    }
}
