package com.brarovio.chalisa;

import android.content.Context;

import com.brarovio.chalisa.fragments.HomeFragment;
import com.google.android.gms.ads.formats.UnifiedNativeAd;

import java.util.ArrayList;
import java.util.List;

/**
 * Settings of the app, filled by the launcher (com.pribevex.app.MainActivity) after
 * SplashScreen.onCreate and read by the core screens.
 */
public class AppConfig
{
    public static String adMobAppId;
    /** Where MainActivity.fetchAdIds loads the ad ids JSON from. */
    public static String adIdsUrl;
    public static String privacyPolicyHtml = "";
    public static String termsAndConditionsHtml = "";
    public static String iconSponsorsHtml;
    public static String defaultBannerAdId;
    public static String defaultInterstitialAdId;
    public static String defaultNativeAdId;
    public static String defaultExitAdId;
    public static String videoAdId;
    public static String facebookPlacementId;
    public static String analyticsTrackingId;
    public static String configVersion;
    public static boolean featureEnabled;
    public static boolean hideLanguageMenu;
    /** Playback position in ms from which HomeFragment shows its ads. */
    public static long adShowPosition;
    /** Where Stop sends the player: the end of the track, so that it completes. */
    public static long seekBackTime;
    public static int screenWidth;
    public static List<MenuEntry> menuEntries;
    public static List<String> galleryImages = new ArrayList<String>();
    public static UnifiedNativeAd exitAd;

    /**
     * Fills what only a Context gives. Values the launcher already set stay as they are.
     */
    public static void init(Context context)
    {
        if (iconSponsorsHtml == null)
        {
            iconSponsorsHtml = context.getString(R.string.icon_sponsors);
        }
    }

    public static boolean shouldShowAds(Context context)
    {
        return !HomeFragment.suppressAds;
    }
}
