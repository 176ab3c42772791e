package com.brarovio.chalisa;

import android.content.Context;

import com.android.volley.toolbox.Volley;
import com.brarovio.chalisa.service.AdRequestManager;

/**
 * Sets up what MainActivity needs before it fetches the ad ids.
 */
public class AppInitializer
{
    public static void initDependencies(Context context)
    {
        AdRequestManager.getInstance();
    }

    /**
     * Gives the manager its request queue once; later starts of MainActivity reuse it.
     */
    public static void initServices(Context context)
    {
        if (AdRequestManager.getRequestQueue() == null)
        {
            AdRequestManager.getInstance().setRequestQueue(Volley.newRequestQueue(context.getApplicationContext()));
        }
    }
}
