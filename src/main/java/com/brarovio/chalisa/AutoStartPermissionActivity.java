/*
 * Offers to open the device maker's auto-start settings and stores the user's answer in a private
 * preference flag. The enable button builds its target with autoStartIntent, starts it and then
 * calls neverAskAgain. The other button only calls neverAskAgain. Both paths write the same flag
 * and finish the activity.
 */
package com.brarovio.chalisa;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

/**
 * Asks the user to allow auto-start, which some makers' systems need before the alarm can fire.
 * Either button stores "isAutoStart" so the screen is not shown again.
 */
public class AutoStartPermissionActivity extends AppCompatActivity
{
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.auto_start_permission_layout);

        findViewById(R.id.enable_auto_start).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                // The settings screen is started before neverAskAgain finishes this activity, and
                // the flag is written whether or not the user then changes anything there.
                startActivity(autoStartIntent());
                neverAskAgain();
            }
        });
        findViewById(R.id.never_ask_again).setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                neverAskAgain();
            }
        });
    }

    /**
     * The maker's auto-start screen, or this app's details settings when there is none.
     */
    Intent autoStartIntent()
    {
        Intent intent = new Intent();
        // Each branch compares case-insensitively, so a manufacturer value that differs only in
        // case still matches. An unlisted maker leaves the intent without a component.
        String manufacturer = Build.MANUFACTURER;
        if ("xiaomi".equalsIgnoreCase(manufacturer))
        {
            intent.setComponent(new ComponentName("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity"));
        }
        else if ("letv".equalsIgnoreCase(manufacturer))
        {
            intent.setComponent(new ComponentName("com.letv.android.letvsafe", "com.letv.android.letvsafe.AutobootManageActivity"));
        }
        else if ("honor".equalsIgnoreCase(manufacturer))
        {
            intent.setComponent(new ComponentName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity"));
        }
        else if ("oppo".equalsIgnoreCase(manufacturer))
        {
            intent.setComponent(new ComponentName("com.coloros.safecenter", "com.coloros.safecenter.permission.startup.StartupAppListActivity"));
        }
        else if ("vivo".equalsIgnoreCase(manufacturer))
        {
            intent.setComponent(new ComponentName("com.vivo.permissionmanager", "com.vivo.permissionmanager.activity.BgStartUpManagerActivity"));
        }
        // The fallback covers an unlisted maker (no component) and also a listed maker whose
        // screen is not installed, which resolveActivity reports as null.
        if (intent.getComponent() == null
                || getPackageManager().resolveActivity(intent, 0) == null)
        {
            intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + getPackageName()));
        }
        return intent;
    }

    private void neverAskAgain()
    {
        // commit writes synchronously, so the flag is stored before finish closes the screen.
        getSharedPreferences("chalisaApp", Context.MODE_PRIVATE).edit().putBoolean("isAutoStart", true).commit();
        finish();
    }
}
