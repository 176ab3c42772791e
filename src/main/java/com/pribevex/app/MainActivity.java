/*
 * A SplashScreen subclass that, once the superclass onCreate has returned, fills AppConfig's
 * static settings and then publishes the side-menu entries. These include the ad-related
 * positions, policy and terms link markup, the feature flag, and the analytics and ad unit
 * identifiers, configuration version and ad-id URL. Because everything is written into shared
 * static fields, any code reading AppConfig sees these values only after this onCreate has run.
 */
package com.pribevex.app;

import android.os.Bundle;

import com.brarovio.chalisa.AppConfig;
import com.brarovio.chalisa.MenuEntry;
import com.brarovio.chalisa.SplashScreen;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends SplashScreen
{
        /**
         * Builds nine entries that carry only a name. The list order, not the creation order, is
         * what gets stored: Home, Gallery, SetAlarm, Language, Lyrics, MoreApps, RateApp,
         * AboutApp, ShareApp.
         */
        private void buildMenuItems()
        {
                MenuEntry menuHome = new MenuEntry();
                menuHome.setName("Home");

                MenuEntry menuGallery = new MenuEntry();
                menuGallery.setName("Gallery");

                MenuEntry menuAlarm = new MenuEntry();
                menuAlarm.setName("SetAlarm");

                MenuEntry menuLanguage = new MenuEntry();
                menuLanguage.setName("Language");

                MenuEntry menuAppInfo = new MenuEntry();
                menuAppInfo.setName("AboutApp");

                MenuEntry menuShare = new MenuEntry();
                menuShare.setName("ShareApp");

                MenuEntry menuOtherApps = new MenuEntry();
                menuOtherApps.setName("MoreApps");

                MenuEntry menuRate = new MenuEntry();
                menuRate.setName("RateApp");

                MenuEntry menuLyrics = new MenuEntry();
                menuLyrics.setName("Lyrics");

                List<MenuEntry> menuItems = new ArrayList<>();
                menuItems.add(menuHome);
                menuItems.add(menuGallery);
                menuItems.add(menuAlarm);
                menuItems.add(menuLanguage);
                menuItems.add(menuLyrics);
                menuItems.add(menuOtherApps);
                menuItems.add(menuRate);
                menuItems.add(menuAppInfo);
                menuItems.add(menuShare);

                // Replaces any earlier list, so a recreated activity does not append duplicates.
                AppConfig.menuEntries = menuItems;
        }



        @Override
	public void onCreate(Bundle savedInstanceState)
	{
		// These assignments happen only after SplashScreen's onCreate has finished.
		super.onCreate(savedInstanceState);
		AppConfig.adShowPosition = 507000;
		AppConfig.seekBackTime = 513950;
		AppConfig.privacyPolicyHtml = "<a href='http://site.example/privacy_policy.html'> Privacy Policy </a>";
		AppConfig.termsAndConditionsHtml = "<a href='http://site.example/terms_and_conditions.html'> Terms & Conditions </a>";		

		AppConfig.featureEnabled = false;
		AppConfig.analyticsTrackingId = "YOUR_ANALYTICS_TRACKING_ID";
		AppConfig.defaultInterstitialAdId = "YOUR_INTERSTITIAL_AD_UNIT_ID";
		AppConfig.defaultBannerAdId = "YOUR_BANNER_AD_UNIT_ID";
                AppConfig.defaultNativeAdId = "YOUR_NATIVE_AD_UNIT_ID";
                AppConfig.videoAdId = "YOUR_VIDEO_AD_UNIT_ID";
		AppConfig.adMobAppId = "YOUR_ADMOB_APP_ID";
		AppConfig.configVersion = "2";
		AppConfig.adIdsUrl = "https://site.example/app2.txt";
                AppConfig.facebookPlacementId = "YOUR_FACEBOOK_PLACEMENT_ID";

                buildMenuItems();
	}
}
