/*
 * Shows the illustrated verses in a ChalisaView and routes touches to it. The view gets presses
 * through onDown, drags through onScroll and releases directly from onTouchEvent. The toolbar's
 * previous and next arrows fake a tap near the left or right edge. The screen also loads a banner
 * and an interstitial ad, using unit ids from the "chalisaApp" preferences or AppConfig defaults.
 * isActive follows onStart/onStop, so ads are only shown while the screen is visible, and the back
 * and up paths show a loaded interstitial before finishing.
 */
package com.brarovio.chalisa;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.brarovio.chalisa.fragments.HomeFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CartoonChalisaActivity extends AppCompatActivity implements GestureDetector.OnGestureListener
{
    /**
     * Starts true so the checks made during onCreate pass before onStart has run; onStop clears
     * it.
     */
    private boolean isActive = true;
    /**
     * Static list shared by every instance of this activity, rebuilt on each setup.
     */
    public static List<Integer> verseIds = new ArrayList<>();

    ChalisaView chalisaView;
    InterstitialAd interstitialAd;
    RelativeLayout mainLayout;
    GestureDetector gestureDetector;

    
    /**
     * Clears first so repeated setup never duplicates entries, then appends the 52 verse drawables
     * in order, verse1 at index 0 through verse52 at index 51.
     */
    private void loadVerseIds()
    {
        verseIds.clear();
        verseIds.add(DrawableIds.verse1);
        verseIds.add(DrawableIds.verse2);
        verseIds.add(DrawableIds.verse3);
        verseIds.add(DrawableIds.verse4);
        verseIds.add(DrawableIds.verse5);
        verseIds.add(DrawableIds.verse6);
        verseIds.add(DrawableIds.verse7);
        verseIds.add(DrawableIds.verse8);
        verseIds.add(DrawableIds.verse9);
        verseIds.add(DrawableIds.verse10);
        verseIds.add(DrawableIds.verse11);
        verseIds.add(DrawableIds.verse12);
        verseIds.add(DrawableIds.verse13);
        verseIds.add(DrawableIds.verse14);
        verseIds.add(DrawableIds.verse15);
        verseIds.add(DrawableIds.verse16);
        verseIds.add(DrawableIds.verse17);
        verseIds.add(DrawableIds.verse18);
        verseIds.add(DrawableIds.verse19);
        verseIds.add(DrawableIds.verse20);
        verseIds.add(DrawableIds.verse21);
        verseIds.add(DrawableIds.verse22);
        verseIds.add(DrawableIds.verse23);
        verseIds.add(DrawableIds.verse24);
        verseIds.add(DrawableIds.verse25);
        verseIds.add(DrawableIds.verse26);
        verseIds.add(DrawableIds.verse27);
        verseIds.add(DrawableIds.verse28);
        verseIds.add(DrawableIds.verse29);
        verseIds.add(DrawableIds.verse30);
        verseIds.add(DrawableIds.verse31);
        verseIds.add(DrawableIds.verse32);
        verseIds.add(DrawableIds.verse33);
        verseIds.add(DrawableIds.verse34);
        verseIds.add(DrawableIds.verse35);
        verseIds.add(DrawableIds.verse36);
        verseIds.add(DrawableIds.verse37);
        verseIds.add(DrawableIds.verse38);
        verseIds.add(DrawableIds.verse39);
        verseIds.add(DrawableIds.verse40);
        verseIds.add(DrawableIds.verse41);
        verseIds.add(DrawableIds.verse42);
        verseIds.add(DrawableIds.verse43);
        verseIds.add(DrawableIds.verse44);
        verseIds.add(DrawableIds.verse45);
        verseIds.add(DrawableIds.verse46);
        verseIds.add(DrawableIds.verse47);
        verseIds.add(DrawableIds.verse48);
        verseIds.add(DrawableIds.verse49);
        verseIds.add(DrawableIds.verse50);
        verseIds.add(DrawableIds.verse51);
        verseIds.add(DrawableIds.verse52);
    }


    /**
     * Same rules as the receiver's version: an empty code or the current language returns early.
     * Otherwise it changes the default locale and the base context's resource configuration.
     */
    public void setLocale(String lang)
    {
        Configuration config = getBaseContext().getResources().getConfiguration();

        if ("".equals(lang) || config.locale.getLanguage().equals(lang))
        {
            return;
        }

        Locale locale = new Locale(lang);
        Locale.setDefault(locale);
        Configuration configNew = new Configuration(config);
        configNew.locale = locale;
        getBaseContext().getResources().updateConfiguration(configNew, getBaseContext().getResources().getDisplayMetrics());
    }


    /**
     * English, or an unrecognised saved name, yields an empty code and leaves the locale
     * untouched; nothing saved means Telugu.
     */
    public void applySavedLanguage()
    {
        SharedPreferences preferences = getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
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

        setLocale(code);
    }

    
    /**
     * Order matters here: setContentView must run before any findViewById. The verse list is
     * filled before ChalisaView is constructed. AppConfig.init runs before its default ad ids are
     * read as preference fallbacks.
     */
    public void setupLayout()
    {
        setContentView(LayoutIds.cartoon_chalisa_layout);
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle(StringIds.menu_cartoon_chalisa);
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(getResources().getColor(ColorIds.action_bar_color)));

        // Status bar colouring needs API 21 or later; older devices keep the theme's bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = this.getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(ColorIds.status_bar_color));
        }

        loadVerseIds();
        chalisaView = new ChalisaView(this);
        LinearLayout layout = findViewById(ViewIds.cartoon_chalisa);
        layout.addView(chalisaView);
        // This activity is both the context and the listener, so detector callbacks land in the
        // onDown/onScroll methods below.
        gestureDetector = new GestureDetector(this, this);

        AppConfig.init(this);
        SharedPreferences preferences = getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        String bannerAdId = preferences.getString("bannerAdId", AppConfig.defaultBannerAdId);
        // The key is spelled "interestitialAdId" and must match the key under which the id is
        // saved.
        String interestitialAdId = preferences.getString("interestitialAdId", AppConfig.defaultInterstitialAdId);

        mainLayout = findViewById(ViewIds.main_layout);
        // The banner starts GONE, so the bottom of the layout stays empty until onAdLoaded()
        // makes it visible.
        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(bannerAdId);
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {
                Log.e("Ad", "Ad Failed to load");
            }

            @Override
            public void onAdOpened()
            {
                Log.e("Ad", "Ad Opened");
            }

            @Override
            public void onAdLoaded()
            {
                // show the banner only once it has loaded and the screen is still visible
                if (isActive)
                {
                    adView.setVisibility(View.VISIBLE);
                }
            }
        });

        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        // Wrap-content parameters aligned to the parent bottom pin the banner under the content in
        // the RelativeLayout.
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);

        mainLayout.addView(adView, adParams);
        // All listener callbacks are empty, so closing or failing the interstitial has no effect
        // on this screen.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(interestitialAdId);
        interstitialAd.setAdListener(new AdListener()
        {
            @Override
            public void onAdClosed()
            {
            }

            @Override
            public void onAdOpened()
            {
            }

            @Override
            public void onAdLeftApplication()
            {
            }

            @Override
            public void onAdFailedToLoad(int errorCode)
            {
            }

            @Override
            public void onAdLoaded()
            {
            }
        });

        // The interstitial reuses the banner's AdRequest. It is only requested while the screen
        // counts as active.
        if (isActive)
        {
            interstitialAd.loadAd(request);
        }

        applySavedLanguage();
    }
    

    @Override
    public void onBackPressed()
    {
        // The interstitial appears only when ads are not suppressed, one is loaded and the screen
        // is visible. finish() runs in every case.
        if (HomeFragment.suppressAds == false)
        {
            if (interstitialAd.isLoaded())
            {
                if (isActive)
                {
                    interstitialAd.show();
                }
            }
        }

        // Runs right after show() without waiting for the ad to close, and also when no ad was
        // shown.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setupLayout();
    }



    /**
     * Item ids 1 and 2 are the ones handled in onOptionsItemSelected. Clearing first keeps the two
     * arrows from being added twice when the menu is rebuilt.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.clear();
        menu.add(Menu.NONE, 1, 1, "").setIcon(getResources().getDrawable(DrawableIds.previous_arrow)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        menu.add(Menu.NONE, 2, 2, "").setIcon(getResources().getDrawable(DrawableIds.next_arrow)).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return  true;
    }

    @Override
    public boolean onDown(MotionEvent event)
    {
        // Returning true marks the press as handled so the detector goes on to report scrolls for
        // this gesture.
        chalisaView.touchDown(event.getX(), event.getY());
        return true;
    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY)
    {
        // Releases never reach the detector because onTouchEvent handles ACTION_UP itself.
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e)
    {

    }

    /**
     * Tap positions come from the full display metrics, not the view size. Example: on a 1080x1920
     * display, previous taps at (100, 960) and next at (980, 960).
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int screenHeight = dm.heightPixels;
        int screenWidth = dm.widthPixels;

        switch (item.getItemId())
        {
            // The up arrow follows the same ad-then-finish path as onBackPressed.
            case android.R.id.home:
                if (HomeFragment.suppressAds == false)
                {
                    if (interstitialAd.isLoaded())
                    {
                        if (isActive)
                        {
                            interstitialAd.show();
                        }
                    }
                }
                finish();
                return true;
            // previous/next arrows simulate a tap near the left or right edge of the view
            case 1:
                chalisaView.touchDown(100, screenHeight / 2);
                chalisaView.touchUp(100, screenHeight / 2);
                return true;
            case 2:
                chalisaView.touchDown(screenWidth - 100, screenHeight / 2);
                chalisaView.touchUp(screenWidth - 100, screenHeight / 2);
                return true;


            default:
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY)
    {
        // Passes the current finger position from e2, not the scroll distance.
        chalisaView.touchMove(e2.getX(), e2.getY());
        return true;
    }


    @Override
    public void onShowPress(MotionEvent e)
    {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e)
    {
        return false;
    }


    @Override
    public void onStart()
    {
        super.onStart();
        isActive = true;
    }

    @Override
    public void onStop()
    {
        // Cleared before super so an ad that loads after the screen stops stays hidden.
        isActive = false;
        super.onStop();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        // A release goes straight to touchUp. Every other action is given to the detector, which
        // turns it into onDown or onScroll calls.
        if(event.getAction() == MotionEvent.ACTION_UP)
        {
            this.chalisaView.touchUp(event.getX(), event.getY());
            return true;
        }
        else {
            return gestureDetector.onTouchEvent(event);
        }
    }
}
