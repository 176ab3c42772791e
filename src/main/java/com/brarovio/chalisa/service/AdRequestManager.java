package com.brarovio.chalisa.service;

import com.android.volley.RequestQueue;

/**
 * The one manager of the Volley queue the ad ids are fetched through.
 */
public class AdRequestManager
{
    private static AdRequestManager instance;
    private RequestQueue requestQueue;

    public static synchronized AdRequestManager getInstance()
    {
        if (instance == null)
        {
            instance = new AdRequestManager();
        }
        return instance;
    }

    public static RequestQueue getRequestQueue()
    {
        return getInstance().requestQueue;
    }

    public void setRequestQueue(RequestQueue requestQueue)
    {
        this.requestQueue = requestQueue;
    }
}
