/*
 * Hosts the app's navigation drawer and the single fragment container that every drawer screen
 * shares. In onCreate it applies the language saved in the "chalisaApp" preferences, builds the
 * drawer menu from AppConfig.menuEntries, starts the ad SDKs, asks a remote endpoint for ad ids
 * and then checks a stored version code to offer an update. A drawer tap runs
 * onNavigationItemSelected, which first hides or detaches every tagged screen through
 * hideFragments and then adds or re-attaches the chosen one by its tag. Choosing a language in the
 * dialog writes the preference and calls setLocale, which restarts the activity only while
 * languageChanged is true. The dialog then asks for the phone-state permission, and that path
 * applies the saved language again. onStart preloads a native ad into AppConfig.exitAd, and
 * onBackPressed shows it in the exit dialog.
 */
package com.brarovio.chalisa;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.gson.Gson;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;
import com.brarovio.chalisa.fragments.AboutAppFragment;
import com.brarovio.chalisa.fragments.AlarmFragment;
import com.brarovio.chalisa.fragments.FullLyricsFragment;
import com.brarovio.chalisa.fragments.GalleryFragment;
import com.brarovio.chalisa.fragments.HomeFragment;
import com.brarovio.chalisa.fragments.LyricsFragment;
import com.brarovio.chalisa.fragments.PlaceholderFragment;
import com.brarovio.chalisa.fragments.ShathanamavaliLyricsFragment;
import com.brarovio.chalisa.service.AdIdVO;
import com.brarovio.chalisa.service.AdRequestManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Serves as its own drawer item listener, registered in setupViews. Its View.OnClickListener
 * method has an empty body.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener, NavigationView.OnNavigationItemSelectedListener
{
    /**
     * Installed as the support action bar in setupViews, so the drawer toggle draws its menu icon
     * here.
     */
    Toolbar toolbar;
    private DrawerLayout drawerLayout;
    /**
     * Static, so other classes can reach the drawer menu without an activity reference. It is
     * reassigned each time setupViews runs.
     */
    public static NavigationView navigationView;
    /**
     * Assigned in onCreate after setupViews. onNavigationItemSelected sets titles through it, so
     * it always points at the most recently created activity.
     */
    public static MainActivity instance;
    /**
     * Holds the activity itself, not the application context. Dialogs built from it, such as the
     * exit, update and permission dialogs, can therefore attach to this activity's window.
     */
    static  Context appContext;
    private static HashMap<String,Fragment> fragmentHashMap=new HashMap<String, Fragment>();
    /**
     * Filled in the same order as the drawer items are added. A menu item's id is its index here,
     * so onNavigationItemSelected can call menuItems.get(itemId); the third entry added gets id 2.
     */
    private ArrayList<MenuEntry> menuItems=new ArrayList<MenuEntry>();
    /**
     * Last locale applied by setLocale. It stays null if setLocale never changes the
     * configuration.
     */
    private Locale locale = null;
    /**
     * The language dialog sets this to true before it calls setLocale, and setLocale clears it
     * after restarting. Calls from onCreate and applySavedLanguage leave it false, so they change
     * resources without restarting.
     */
    public boolean languageChanged=false;
    /**
     * Holds whichever list dialog was built last, language or share, so its item click handler can
     * dismiss it.
     */
    AlertDialog alertDialog;
    /**
     * Built in onCreate in the order Telugu, Kannada, Tamil, Hindi, Malayalam, English. The index
     * a user picks is matched against this order in showLanguageDialog's switch and its
     * preselection.
     */
    CharSequence[] languageNames;
    /**
     * Built in onCreate in the order facebook, twitter, email, message, whatsapp, which matches
     * cases 0 to 4 of the share dialog's switch.
     */
    CharSequence[] shareOptionNames;

    /**
     * Clears the container in one transaction before another screen is shown. Home is hidden and
     * every other known tag is detached. The instanceof checks also skip tags that were never
     * added, because findFragmentByTag returns null for them. Commits run in the order they are
     * made, so this one finishes before the caller's own transaction that attaches the new screen.
     */
    public static void hideFragments (FragmentManager fragmentManager)
    {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragHome=fragmentManager.findFragmentByTag("HomeFragment");
        if(fragHome instanceof HomeFragment)
        {
            // Home is only hidden, so its view stays alive. Returning to Home therefore needs
            // show(), which onNavigationItemSelected calls.
            transaction.hide(fragHome);
        }
        Fragment fragAlarm=fragmentManager.findFragmentByTag("AlarmFragment");
        if(fragAlarm instanceof AlarmFragment)
        {
            transaction.detach(fragAlarm);
        }
        Fragment fragAbout=fragmentManager.findFragmentByTag("AboutAppFragment");
        if(fragAbout instanceof AboutAppFragment)
        {
            transaction.detach(fragAbout);
        }
        Fragment fragMeaning=fragmentManager.findFragmentByTag("LyricsMeaningFragment");
        // The "LyricsMeaningFragment" tag holds a PlaceholderFragment, the screen opened by the
        // Meaning entry. The type checked here must match the type added under that tag.
        if(fragMeaning instanceof PlaceholderFragment)
        {
            transaction.detach(fragMeaning);
        }
        Fragment fragLyrics=fragmentManager.findFragmentByTag("LyricsFragment");
        if(fragLyrics instanceof FullLyricsFragment)
        {
            transaction.detach(fragLyrics);
        }
        Fragment fragGallery=fragmentManager.findFragmentByTag("GalleryGridFragment");
        if(fragGallery instanceof GalleryFragment)
        {
            transaction.detach(fragGallery);
        }
        Fragment fragDhandakam=fragmentManager.findFragmentByTag("DhandakamFragment");
        // The "DhandakamFragment" tag holds a LyricsFragment. As with the other tags, the class
        // tested must match what onNavigationItemSelected adds under it.
        if(fragDhandakam instanceof LyricsFragment)
        {
            transaction.detach(fragDhandakam);
        }

        Fragment fragShathanamavali=fragmentManager.findFragmentByTag("ShathaNamavaliFragment");
        if(fragShathanamavali instanceof ShathanamavaliLyricsFragment)
        {
            transaction.detach(fragShathanamavali);
        }
        transaction.commit();

    }
    /**
     * Maps a menu entry's name to its drawable and applies it. A name with no branch returns
     * before setIcon, so iconId 0, which is not a valid resource id, is never passed and the item
     * just has no icon.
     */
    private void setMenuIcon(MenuEntry item,MenuItem menuItem)
    {
        int iconId=0;
        if (item.getName().equals("Home"))
        {
            iconId=R.drawable.menu_home_icon;
        }
        else if (item.getName().equals("Gallery"))
        {
            iconId=R.drawable.menu_media_icon;
        }
        else if (item.getName().equals("AboutApp"))
        {
            iconId=R.drawable.menu_about_icon;
        }
        else if (item.getName().equals("SetAlarm"))
        {
            iconId=R.drawable.menu_alarm_icon;
        }
        else if (item.getName().equals("Language"))
        {
            iconId=R.drawable.menu_language_icon;
        }
        else if (item.getName().equals("ShareApp"))
        {
            iconId=R.drawable.menu_share_icon;
        }
        else if (item.getName().equals("RateApp"))
        {
            iconId=R.drawable.menu_rateapp_icon;
        }
        else if (item.getName().equals("MoreApps"))
        {
            iconId=R.drawable.menu_moreapps_icon;
        }
        else if (item.getName().equals("Lyrics"))
        {
            iconId=R.drawable.menu_full_lyrics_icon;
        }
        else if (item.getName().equals("Meaning"))
        {
            // Meaning uses the same drawable as the Language entry.
            iconId=R.drawable.menu_language_icon;
        }
        else if (item.getName().equals("Dhandakam"))
        {
            iconId=R.drawable.menu_dhandakam_icon;
        }
        else if (item.getName().equals("ShathaNamavali"))
        {
            iconId=R.drawable.menu_shathanamavali_icon;
        }
        else if (item.getName().equals("ChalisaCartoon"))
        {
            iconId=R.drawable.menu_photo_chalisa_icon;
        }
        else
        {
            return;
        }
        menuItem.setIcon(iconId);
    }
    /**
     * Sends a GET to AppConfig.adIdsUrl on the shared Volley queue and saves the parsed AdIdVO
     * fields into the "chalisaApp" preferences. Volley delivers the response on the main thread
     * after onCreate returns, so the version check in that onCreate still reads the previously
     * stored appVersionCode. Newly fetched ids take effect the next time loadExitAd or the update
     * check reads them.
     */
    private void fetchAdIds()
    {
        RequestQueue requestQueue= AdRequestManager.getRequestQueue();
        StringRequest strReq=new StringRequest(Request.Method.GET, AppConfig.adIdsUrl,new Response.Listener<String>()
        {
            @Override
            public void onResponse(String json)
            {
                try
                {
                    Gson gson=new Gson();
                    // If the body does not match AdIdVO, or the parse result is null, the
                    // exception is caught below and the stored values stay unchanged.
                    AdIdVO adIdVO=gson.fromJson(json,AdIdVO.class);
                    //..saving the ad ids in shared preferences
                    SharedPreferences sharedPref =MainActivity.this.getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("bannerAdId",adIdVO.bannerAdId);
                    // The key is spelled "interestitialAdId". Any reader of this preference must
                    // use that exact string.
                    editor.putString("interestitialAdId",adIdVO.interstitialAdId);
                    editor.putString("nativeAdId",adIdVO.nativeAdId);
                    editor.putString("nativeExitAdId",adIdVO.nativeExitAdId);
                    // Stored as a string. onCreate and the ignore button parse it with
                    // Integer.parseInt, and the default "0" disables the update check.
                    editor.putString("appVersionCode",adIdVO.appVersionCode);
                    // commit() writes to disk synchronously before returning, so the values are in
                    // place for any later read.
                    editor.commit();

                }
                catch (Exception ex)
                {
                    //..ignoring json parsing errors
                }
            }
        },new Response.ErrorListener()
        {
            @Override
            public void onErrorResponse(VolleyError error)
            {
                // On failure nothing is written, so loadExitAd and the update check keep using the
                // earlier stored values or their defaults.
                Log.i("Failed","Failed to fetch ad ids");
            }
        });
        //..30 second timeout with a single retry
        strReq.setRetryPolicy(new DefaultRetryPolicy(30000, 1, 1f));
        requestQueue.add(strReq);

    }
    /**
     * Returns the activity stored in onCreate. It is null before the first onCreate reaches the
     * line that assigns it.
     */
    public static Context getAppContext() {
        return MainActivity.appContext;
    }
    /**
     * Must run after setContentView and after AppConfig.menuEntries has been filled, because it
     * looks up views and walks that list. It records the screen width, wires the toolbar and
     * drawer toggle, puts HomeFragment into the container and adds one drawer item per entry.
     */
    private void setupViews()
    {
        //..screen width
        try
        {
            DisplayMetrics dm=new DisplayMetrics();
            this.getWindowManager().getDefaultDisplay().getMetrics(dm);
            // Stored globally in AppConfig for other classes to read. If the metrics lookup
            // throws, the earlier value is kept.
            AppConfig.screenWidth=dm.widthPixels;
        }
        catch (Exception ex)
        {
            //..ignoring
        }

        drawerLayout=findViewById(R.id.drawer_layout);
        toolbar=findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(getString(R.string.menu_home));
        getSupportActionBar().setBackgroundDrawable(new ColorDrawable(this.getResources().getColor(R.color.action_bar_color)));
        //..removing the translucent status bar
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            Window window = getWindow();
            // On Lollipop and above this removes the translucent status bar flag, so content no
            // longer draws under the status bar.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        navigationView=findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);
        ActionBarDrawerToggle actionBarDrawerToggle=new ActionBarDrawerToggle(this,
                drawerLayout,toolbar, R.string.open, R.string.close)
        {
           public void onDrawerClosed(View view)
            {
                super.onDrawerClosed(view);
            }
            public void onDrawerOpened(View drawerView)
            {
                super.onDrawerOpened(drawerView);
            }
        };
        // The toggle's overrides only call super, so it behaves as a plain ActionBarDrawerToggle.
        drawerLayout.setDrawerListener(actionBarDrawerToggle);
        // syncState makes the toolbar's menu icon match the drawer's current open or closed state.
        actionBarDrawerToggle.syncState();
        //..putting home fragment as default
        HomeFragment fragment=new HomeFragment();
        FragmentManager fragmentManager=getSupportFragmentManager();
        // replace() empties content_frame and adds Home under the tag "HomeFragment", the tag that
        // hideFragments and the Home menu branch look up. Allowing state loss lets this commit
        // succeed even when the activity state has already been saved.
        fragmentManager.beginTransaction().replace(R.id.content_frame,fragment,"HomeFragment").commitAllowingStateLoss();
        //..adding menu items to side-bar from app config
        Menu menu=navigationView.getMenu();
        // A running counter used as both the item id and the sort order, so drawer position, item
        // id and menuItems index all agree.
        int id=0;
        for(MenuEntry item:AppConfig.menuEntries)
        {
            MenuItem menuItem=null;
            if (item.getName().equals("Home"))
            {
                // Every entry goes into group 1 with order equal to its id, so the drawer lists
                // items in the same order as AppConfig.menuEntries.
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_home));
            }
            else if (item.getName().equals("Gallery"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_gallery));
            }
            else if (item.getName().equals("SetAlarm"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_set_alarm));
            }
            else if (item.getName().equals("ShathaNamavali"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_shathaNamavali));
            }
            else if (item.getName().equals("Dhandakam"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_dhandakam));
            }
            else if (item.getName().equals("Lyrics"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_lyrics));
            }
            else if (item.getName().equals("Meaning"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.lyrics_meaning));
            }
            else if (item.getName().equals("MoreApps"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_more_apps));
            }
            else if (item.getName().equals("RateApp"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_rate_app));
            }
            else if (item.getName().equals("ShareApp"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_share_app));
            }
            else if (item.getName().equals("AboutApp"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_about_app));
            }
            else if (item.getName().equals("Language"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_language));
            }
            else if (item.getName().equals("ChalisaCartoon"))
            {
                menuItem = menu.add(1 ,id , id, getString(R.string.menu_cartoon_chalisa));
            }

            // Items are made checkable so the selected screen stays highlighted. Home starts
            // checked because setupViews just placed HomeFragment in the container.
            menuItem.setCheckable(true);
            if (item.getName().equals("Home"))
            {
                menuItem.setChecked(true);
            }
            setMenuIcon(item,menuItem);
            // Appended at the same step as the menu item, which keeps menuItems.get(id) pointing
            // at this entry.
            menuItems.add(item);
            id=id+1;
        }
    }
    /**
     * Reads the exit ad id saved by fetchAdIds and falls back to AppConfig.defaultExitAdId when
     * none is stored. It then starts an asynchronous native ad load. A successful load stores the
     * ad in the static AppConfig.exitAd for onBackPressed. A failed load leaves it null, so the
     * next onStart tries again.
     */
    private void loadExitAd()
    {
        SharedPreferences sharedPref = getSharedPreferences("chalisaApp", MODE_PRIVATE);
        String adId = sharedPref.getString("nativeExitAdId", AppConfig.defaultExitAdId);
        // onStart calls this, and onStart runs after onCreate has set appContext, so the loader
        // gets this activity as its context.
        AdLoader.Builder builder = new AdLoader.Builder(MainActivity.getAppContext(), adId);
        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener()
        {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd)
            {
                AppConfig.exitAd =unifiedNativeAd;
            }
        });
        builder.withAdListener(new com.google.android.gms.ads.AdListener()
        {
            @Override
            public void onAdFailedToLoad(int errorCode)
            {

            }
        });
        NativeAdOptions adOptions = new NativeAdOptions.Builder()
                .build();
        builder.withNativeAdOptions(adOptions);
        AdLoader adLoader = builder.build();
        adLoader.loadAd(new AdRequest.Builder().build());
    }
    /**
     * Closes the drawer and finds the tapped entry by item id. For screen entries it checks the
     * item, clears the container through hideFragments and then, in a second transaction, adds the
     * fragment under its tag or re-attaches the existing one, before setting the title. Cartoon,
     * language, share, more apps and rate open an activity or dialog instead, and the second
     * transaction then commits with no operations. Returning true keeps the item shown as
     * selected.
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem menuItem)
    {
        drawerLayout.closeDrawers();
        // Item ids were assigned as indexes in setupViews, so the id maps straight to the
        // MenuEntry at the same position.
        MenuEntry selectedItem= menuItems.get(menuItem.getItemId());
        FragmentManager fragmentManager=getSupportFragmentManager();
        // This is separate from the transaction inside hideFragments. That one commits first, so
        // detaching the old screen happens before this one attaches the new screen.
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        if(selectedItem.getName().equals("Home"))
        {
            menuItem.setChecked(true);
            MainActivity.hideFragments(fragmentManager);
            MainActivity.instance.getSupportActionBar().setTitle(getString(R.string.menu_home));
            Fragment fragHomeNew=fragmentManager.findFragmentByTag("HomeFragment");
            // The instanceof test is false for null, so a Home fragment that was never added is
            // created here.
            if(!(fragHomeNew instanceof HomeFragment))
            {
                fragHomeNew = new HomeFragment();
                transaction.add(R.id.content_frame, fragHomeNew, "HomeFragment");
            }
            else
                {
                transaction.attach(fragHomeNew);
                }
                // show() undoes the hide from hideFragments. A newly added Home is shown as well.
                transaction.show(fragHomeNew);
        }
        else if (selectedItem.getName().equals("AboutApp"))
        {
            menuItem.setChecked(true);
            MainActivity.hideFragments(fragmentManager);
            Fragment fragAboutNew=fragmentManager.findFragmentByTag("AboutAppFragment");
            // A missing tag gives null and a new fragment is added. Otherwise the one detached by
            // hideFragments is re-attached, which rebuilds its view without creating a new
            // instance.
            if(!(fragAboutNew instanceof AboutAppFragment))
            {
                transaction.add(R.id.content_frame, new AboutAppFragment(), "AboutAppFragment");
            }
            else
            {
                transaction.attach(fragAboutNew);
            }
            MainActivity.instance.getSupportActionBar().setTitle(getString(R.string.menu_about_app));
        }
        else if (selectedItem.getName().equals("Lyrics"))
        {
            menuItem.setChecked(true);
            MainActivity.hideFragments(fragmentManager);
            Fragment fragLyricsNew=fragmentManager.findFragmentByTag("LyricsFragment");
            if(!(fragLyricsNew instanceof FullLyricsFragment))
            {
                transaction.add(R.id.content_frame, new FullLyricsFragment(),"LyricsFragment");
            }
            else
            {
                transaction.attach(fragLyricsNew);
            }
            MainActivity.instance.getSupportActionBar().setTitle(getString(R.string.menu_lyrics));
        }
        else if (selectedItem.getName().equals("Meaning"))
        {
            menuItem.setChecked(true);
            MainActivity.hideFragments(fragmentManager);
            Fragment fragMeaningNew=fragmentManager.findFragmentByTag("LyricsMeaningFragment");
            if(!(fragMeaningNew instanceof PlaceholderFragment))
            {
                transaction.add(R.id.content_frame, new PlaceholderFragment(), "LyricsMeaningFragment");
            }
            else
            {
                transaction.attach(fragMeaningNew);
            }
            // Meaning sets the same title string as the Lyrics entry.
            MainActivity.instance.getSupportActionBar().setTitle(getString(R.string.menu_lyrics));
        }
        else if (selectedItem.getName().equals("ShathaNamavali"))
        {
            menuItem.setChecked(true);
            MainActivity.hideFragments(fragmentManager);
            Fragment fragShathanamavaliNew=fragmentManager.findFragmentByTag("ShathaNamavaliFragment");
            if(!(fragShathanamavaliNew instanceof ShathanamavaliLyricsFragment))
            {
                transaction.add(R.id.content_frame, new ShathanamavaliLyricsFragment(), "ShathaNamavaliFragment");
            }
            else
            {
                transaction.attach(fragShathanamavaliNew);
            }
            MainActivity.instance.getSupportActionBar().setTitle(getString(R.string.menu_shathaNamavali));
        }
        else if (selectedItem.getName().equals("Dhandakam"))
        {
            menuItem.setChecked(true);
            MainActivity.hideFragments(fragmentManager);
            Fragment fragDhandakamNew=fragmentManager.findFragmentByTag("DhandakamFragment");
            if(!(fragDhandakamNew instanceof LyricsFragment))
            {
                transaction.add(R.id.content_frame, new LyricsFragment(), "DhandakamFragment");
            }
            else
            {
                transaction.attach(fragDhandakamNew);
            }
            MainActivity.instance.getSupportActionBar().setTitle(getString(R.string.menu_dhandakam));
        }
        else if (selectedItem.getName().equals("ChalisaCartoon"))
        {
            // Opens a separate activity without calling hideFragments, so the screen in the
            // container stays as it was underneath.
            menuItem.setChecked(true);
            Intent intent;
            intent=new Intent(this,CartoonChalisaActivity.class);
            startActivity(intent);
        }
        else if (selectedItem.getName().equals("Gallery"))
        {
            menuItem.setChecked(true);
            MainActivity.hideFragments(fragmentManager);
            Fragment fragGalleryNew=fragmentManager.findFragmentByTag("GalleryGridFragment");
            if(!(fragGalleryNew instanceof GalleryFragment))
            {
                transaction.add(R.id.content_frame, new GalleryFragment(), "GalleryGridFragment");
            }
            else
            {
                transaction.attach(fragGalleryNew);
            }
            MainActivity.instance.getSupportActionBar().setTitle(getString(R.string.menu_gallery));
        }
        else if (selectedItem.getName().equals("SetAlarm"))
        {
            menuItem.setChecked(true);
            MainActivity.hideFragments(fragmentManager);
            Fragment fragAlarmNew=fragmentManager.findFragmentByTag("AlarmFragment");
            if(!(fragAlarmNew instanceof AlarmFragment))
            {
                transaction.add(R.id.content_frame, new AlarmFragment(), "AlarmFragment");
            }
            else
            {
                transaction.attach(fragAlarmNew);
            }
            MainActivity.instance.getSupportActionBar().setTitle(getString(R.string.menu_set_alarm));
        }
        else if (selectedItem.getName().equals("Language"))
        {
            // No fragment changes here. The dialog may restart the activity through setLocale.
            showLanguageDialog();
        }
        else if (selectedItem.getName().equals("ShareApp"))
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(getString(R.string.menu_share_app));
            builder.setItems(shareOptionNames, new DialogInterface.OnClickListener()
            {
                public void onClick(DialogInterface dialog, int item)
                {
                    // The index follows the order of shareOptionNames. Each branch passes
                    // ShareUtils a text built from the app's store page address and the package
                    // name of the running app.
                    switch (item)
                    {
                        case 0:
                            //..facebook
                            break;
                        case 1:
                            //..twitter
                            ShareUtils.shareWithSubject("Download this app - ","https://play.google.com/store/apps/details?id=" +getApplicationContext().getPackageName());
                            break;
                        case 2:
                            //..email
                            ShareUtils.shareToApp("", "Download this app", "https://play.google.com/store/apps/details?id=" +getApplicationContext().getPackageName());
                            break;
                        case 3:
                            //..message
                            ShareUtils.shareToMessenger("", "Download this app - " +
                                    "https://play.google.com/store/apps/details?id=" +getApplicationContext().getPackageName());
                            break;
                        case 4:
                            //..whatsapp
                            ShareUtils.shareText("Download this app - https://play.google.com/store/apps/details?id=" +getApplicationContext().getPackageName());
                            break;
                    }
                    // alertDialog is assigned at creation below, so by the time a row can be
                    // tapped it refers to this share dialog.
                    alertDialog.dismiss();
                }
            });
            alertDialog = builder.create();
            alertDialog.show();
        }
        else if (selectedItem.getName().equals("MoreApps"))
        {
            Intent intent;
            intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/developer?id=Sample Studio"));
            startActivity(intent);
        }
        else if (selectedItem.getName().equals("RateApp"))
        {
            Intent intent;
            intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName()));
            startActivity(intent);
        }
        // Commits even for entries that added nothing, in which case the transaction is empty.
        transaction.commit();
        return true;
    }
    /**
     * Returns early when lang is empty or already matches the current configuration's language.
     * For example, saved "Kannada" gives "kn", and if the configuration is already "kn" nothing
     * happens. Otherwise it sets the default locale and updates the base context's resources, so
     * strings loaded afterwards use the new language. Only when languageChanged is true does it
     * also restart the activity, so views already built show the new strings.
     */
    public void setLocale(String lang)
    {

        Configuration config = getBaseContext().getResources().getConfiguration();
        if (!"".equals(lang) && !config.locale.getLanguage().equals(lang))
        {
            locale = new Locale(lang);
            Locale.setDefault(locale);
            // A copy of the current configuration is changed, so every other setting is carried
            // over and only the locale differs.
            Configuration conf = new Configuration(config);
            conf.locale = locale;
            getBaseContext().getResources().updateConfiguration(conf, getBaseContext().getResources().getDisplayMetrics());
            if(languageChanged)
            {
                //..restarting the activity to apply the new locale
                Intent intent = getIntent();
                // overridePendingTransition(0, 0) around finish() and startActivity(), together
                // with FLAG_ACTIVITY_NO_ANIMATION, suppresses the transition animations so the
                // restart looks like an in-place refresh.
                overridePendingTransition(0, 0);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                finish();
                overridePendingTransition(0, 0);
                // Restarts with the same intent that launched this activity, so the new instance
                // starts from the same extras.
                startActivity(intent);
                // Cleared so that later setLocale calls from applySavedLanguage or onCreate in the
                // new activity do not restart again.
                languageChanged=false;
            }
        }
    }

    /**
     * Called from the exit dialog's confirm button. System.exit(0) ends the whole process rather
     * than only finishing this activity.
     */
    public void exitApp()
    {
        //..code to close app
        System.exit(0);
    }
    /**
     * Maps the stored language name to a code and passes it to setLocale, with Telugu when nothing
     * is stored. "English" and any unknown name leave langCode empty, which setLocale ignores, so
     * the current configuration stays. Called from onCreate, after the permission result and from
     * onActivityResult. With languageChanged false none of these calls restarts the activity.
     */
    public void applySavedLanguage()
    {
        //..changes locale to the language stored in sharedpref
        SharedPreferences sharedPref =MainActivity.this.getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        String languageStored = sharedPref.getString("languageSelected", "Telugu");
        String langCode="";
        if (languageStored.equals("Telugu"))
        {
            langCode="te";
        }
        else if (languageStored.equals("Kannada"))
        {
            langCode="kn";
        }
        else if (languageStored.equals("Tamil"))
        {
            langCode="ta";
        }
        else if (languageStored.equals("Hindi"))
        {
            langCode="hi";
        }
        else if (languageStored.equals("Malayalam"))
        {
            langCode="ml";
        }
        else if (languageStored.equals("English"))
        {
            //..defaulting
        }
        setLocale(langCode);
    }
    /**
     * When HomeFragment.isLanguageLocked is true it only shows a warning toast. Otherwise it shows
     * a single-choice dialog with the stored language preselected. Picking a row saves the name,
     * sets languageChanged, calls setLocale to restart, dismisses the dialog and asks for the
     * phone-state permission. Tapping OK or cancelling also leads to that permission request.
     */
    public void showLanguageDialog()
    {
        if(!HomeFragment.isLanguageLocked)
        {
            AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.this);
            final SharedPreferences sharedPref =MainActivity.this.getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
            String langInSP = sharedPref.getString("languageSelected", "Telugu");
            // Any stored name not matched below keeps index 0, so Telugu is preselected.
            int index=0;
            if (langInSP.equals("Telugu")){index=0;}
            else if (langInSP.equals("Kannada")){index=1;}
            else if (langInSP.equals("Tamil")){index=2;}
            else if (langInSP.equals("Hindi")){index=3;}
            else if (langInSP.equals("Malayalam")){index=4;}
            else if (langInSP.equals("English")){index=5;}
            builder.setTitle("Select Language");
            builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                    // positive button logic
                    dialog.dismiss();
                    requestPhonePermission();
                }
            });
            // Item indexes follow languageNames: 0 Telugu through 5 English. The case numbers
            // below must keep that order.
            builder.setSingleChoiceItems(languageNames, index, new DialogInterface.OnClickListener()
            {
                @Override
                public void onClick(DialogInterface dialog, int item)
                {
                    SharedPreferences.Editor editor = sharedPref.edit();
                    switch (item) {
                        case 0:
                            editor.putString("languageSelected", "Telugu");
                            Toast.makeText(getApplicationContext(), "Language Changed to Telugu!", Toast.LENGTH_LONG).show();
                            // Set before setLocale so that a language different from the current
                            // one makes setLocale restart the activity.
                            languageChanged=true;
                            setLocale("te");
                            break;
                        case 1:
                            editor.putString("languageSelected", "Kannada");
                            Toast.makeText(getApplicationContext(), "Language Changed to Kannada!", Toast.LENGTH_LONG).show();
                            languageChanged=true;
                            setLocale("kn");
                            break;
                        case 2:
                            editor.putString("languageSelected", "Tamil");
                            Toast.makeText(getApplicationContext(), "Language Changed to Tamil!", Toast.LENGTH_LONG).show();
                            languageChanged=true;
                            setLocale("ta");
                            break;
                        case 3:
                            editor.putString("languageSelected", "Hindi");
                            Toast.makeText(getApplicationContext(), "Language Changed to Hindi!", Toast.LENGTH_LONG).show();
                            languageChanged=true;
                            setLocale("hi");
                            break;
                        case 4:
                            editor.putString("languageSelected", "Malayalam");
                            Toast.makeText(getApplicationContext(), "Language Changed to Malayalam!", Toast.LENGTH_LONG).show();
                            languageChanged=true;
                            setLocale("ml");
                            break;
                        case 5:
                            editor.putString("languageSelected", "English");
                            Toast.makeText(getApplicationContext(), "Language Changed to English!", Toast.LENGTH_LONG).show();
                            languageChanged=true;
                            setLocale("en");
                            break;
                    }
                    // startActivity inside setLocale only queues the new activity. Its onCreate
                    // runs after this handler returns, so this synchronous commit is already
                    // stored when that onCreate reads "languageSelected".
                    editor.commit();
                    //..dismissing dialog once an item is selected
                    alertDialog.dismiss();
                    requestPhonePermission();
                }
            });
            // request permission , when dialog is cancelled
            builder.setOnCancelListener(new DialogInterface.OnCancelListener()
            {
                public void onCancel(DialogInterface dialog)
                {
                    requestPhonePermission();
                }
            });

            alertDialog= builder.create();
            alertDialog.show();
            // The first-run flag is cleared as soon as the dialog appears, so onCreate does not
            // open it again on later launches even if the user cancels.
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putBoolean("isFirstTimeOpening",false);
            editor.commit();
        }
        else
        {
            Toast.makeText(getAppContext(), getString(R.string.set_language_warning), Toast.LENGTH_LONG).show();
        }
    }
    /**
     * Builds the default drawer contents in the order Home, Gallery, SetAlarm, Language, Lyrics,
     * MoreApps, RateApp, AboutApp, ShareApp, which become drawer ids 0 to 8. setupViews iterates
     * AppConfig.menuEntries, so this must run before it whenever the list is still unset.
     */
    private void initMenuItems()
    {
        MenuEntry item1=new MenuEntry();
        item1.setName("Home");
        MenuEntry item2=new MenuEntry();
        item2.setName("Gallery");
        MenuEntry item3=new MenuEntry();
        item3.setName("SetAlarm");
        MenuEntry item4=new MenuEntry();
        item4.setName("Language");
        MenuEntry item5=new MenuEntry();
        item5.setName("AboutApp");
        MenuEntry item8=new MenuEntry();
        item8.setName("ShareApp");
        MenuEntry item9=new MenuEntry();
        item9.setName("MoreApps");
        MenuEntry item10 =new MenuEntry();
        item10.setName("RateApp");
        MenuEntry item11=new MenuEntry();
        item11.setName("Lyrics");
        List<MenuEntry> entries=new ArrayList<MenuEntry>();
        entries.add(item1);
        entries.add(item2);
        entries.add(item3);
        entries.add(item4);
        entries.add(item11);
        entries.add(item9);
        entries.add(item10);
        entries.add(item5);
        entries.add(item8);
        AppConfig.menuEntries=entries;

    }

    /**
     * Runs these steps in order. It builds the dialog labels and applies the saved locale. On
     * first launch it opens the language dialog. When HomeFragment.isInitialSetup is true it
     * prepares the menu entries, and then it builds the views. After that it publishes instance
     * and appContext, starts services and ad SDKs, fetches ad ids and finally offers an update
     * when the stored version code is newer.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.drawer_layout);


        List languageArray=new ArrayList();
        languageArray.add(getResources().getString(R.string.telugu));
        languageArray.add(getResources().getString(R.string.kannada));
        languageArray.add(getResources().getString(R.string.tamil));
        languageArray.add(getResources().getString(R.string.hindi));
        languageArray.add(getResources().getString(R.string.malayalam));
        languageArray.add(getResources().getString(R.string.english));
        // The raw lists are copied into CharSequence arrays because AlertDialog.Builder's item
        // setters take that type.
        languageNames = (CharSequence[]) languageArray.toArray(new CharSequence[languageArray.size()]);
        List shareOptionList=new ArrayList();
        shareOptionList.add(getResources().getString(R.string.social_facebook));
        shareOptionList.add(getResources().getString(R.string.social_twitter));
        shareOptionList.add(getResources().getString(R.string.social_email));
        shareOptionList.add(getResources().getString(R.string.social_message));
        shareOptionList.add(getResources().getString(R.string.social_watsapp));
        shareOptionNames = (CharSequence[]) shareOptionList.toArray(new CharSequence[shareOptionList.size()]);
        //..choosing language to display
        final SharedPreferences sharedPref =MainActivity.this.getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        String langInSP = sharedPref.getString("languageSelected", "Telugu");
        String langCode="";
        // Uses the same name-to-code mapping as applySavedLanguage. English and unknown names give
        // an empty code, which setLocale skips.
        if (langInSP.equals("Telugu"))
        {
            langCode="te";
        }
        else if (langInSP.equals("Kannada"))
        {
            langCode="kn";
        }
        else if (langInSP.equals("Tamil"))
        {
            langCode="ta";
        }
        else if (langInSP.equals("Hindi"))
        {
            langCode="hi";
        }
        else if (langInSP.equals("Malayalam"))
        {
            langCode="ml";
        }
        else if (langInSP.equals("English"))
        {
            //..defaulting
        }
        // languageChanged is still false at this point, so this only updates resources without
        // restarting.
        setLocale(langCode);
        Boolean isFirstTimeOpening =sharedPref.getBoolean("isFirstTimeOpening",true);
        // The default true means a fresh install opens the language dialog. showLanguageDialog
        // stores false once the dialog is shown.
        if(isFirstTimeOpening)
        {
            //..opens only first time after installation
            showLanguageDialog();
        }
        // initMenuItems must run before setupViews, which iterates AppConfig.menuEntries. The
        // boolean returned by shouldShowAds is not used on this line.
        if(HomeFragment.isInitialSetup)
        {
            //..initializing the menu entries
            initMenuItems();
            AppConfig.shouldShowAds(this);
        }
        setupViews();
        // These are set only after setupViews and the first-run dialog, so getAppContext() still
        // returns the previous value, or null, during those earlier steps.
        instance=this;
        appContext=this;
        //..initializing services
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1)
        {
            AppInitializer.initDependencies(this);
            AppInitializer.initServices(this);
        }
        //..initializing ad components
        try
        {
            // Any exception from ad SDK start-up is swallowed, so the activity keeps loading even
            // if ads cannot start.
            MobileAds.initialize(this,AppConfig.adMobAppId);
            AudienceNetworkAds.initialize(this);
        }
        catch (Exception ex)
        {
        }
        //..fetching ad ids dynamically from api
        if(AppConfig.shouldShowAds(this))
        {
            if(!HomeFragment.isInitialSetup)
            {
                fetchAdIds();
            }
        }
        // Applies the stored language a second time. With languageChanged false this never
        // restarts, and it does nothing when the language already matches.
        applySavedLanguage();
        //..checking for app-update
        String savedVersionCodeString=sharedPref.getString("appVersionCode","0");
        // The stored code defaults to "0", which skips the update check until fetchAdIds has saved
        // a positive value.
        int savedVersionCode=Integer.parseInt(savedVersionCodeString);
        if(savedVersionCode>0)
        {
            PackageInfo pInfo;
            int currentVersionCode=0;
            try
            {
                pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                // If the package lookup fails, currentVersionCode stays 0, so any positive stored
                // code counts as newer.
                currentVersionCode = pInfo.versionCode;
            }
            catch (PackageManager.NameNotFoundException e)
            {
                e.printStackTrace();
            }
            //..in case if user opts to ignore previous updation of current versioncode
            int lastIgnoredUpdate=sharedPref.getInt("ignoreThisVersion",0);
            // Worked case: stored 12, installed 10 and ignored 0 shows the dialog. After the user
            // taps ignore, 12 is stored as ignored, and 12 > 12 is false, so no dialog appears
            // until a higher code such as 13 is stored.
            if(savedVersionCode>currentVersionCode && savedVersionCode>lastIgnoredUpdate)
            {
                // appContext is this activity at this point, so the dialog can attach to its
                // window.
                final Dialog dialog = new Dialog(appContext);
                dialog.setContentView(R.layout.app_updater_dialogue);
                Button btnUpdate=dialog.findViewById(R.id.customDialogUpdate);
                Button btnIgnore=dialog.findViewById(R.id.customDialogIgnore);
                btnUpdate.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        Intent intent;
                        intent=new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id="+getApplicationContext().getPackageName()));
                        startActivity(intent);
                        dialog.dismiss();
                    }
                });
                btnIgnore.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        // Reads the version code from preferences again at click time instead of
                        // using savedVersionCode. A fetch that finished in between is therefore
                        // the value that gets ignored.
                        SharedPreferences sharedPref = getSharedPreferences("chalisaApp", MODE_PRIVATE);
                        String strCode=sharedPref.getString("appVersionCode","0");
                        //..maybe parse error
                        int versionCode=Integer.parseInt(strCode);
                        SharedPreferences.Editor editor=sharedPref.edit();
                        editor.putInt("ignoreThisVersion",versionCode);
                        editor.commit();
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        }

    }
    /**
     * Asks for READ_PHONE_STATE through Dexter. Both the granted and denied callbacks end by
     * reapplying the saved language. The denied path also shows an explanation built on the
     * activity returned by getAppContext().
     */
    private void requestPhonePermission()
    {
        //..asking readphone permission and mediaplayer quits playing when user wants to receive incoming calls
        Dexter.withActivity(this).withPermission(Manifest.permission.READ_PHONE_STATE).
                withListener(new PermissionListener()
                                 {
                                    @Override
                                    public void onPermissionGranted(PermissionGrantedResponse response)
                                     {
                                        //..permission is granted
                                        applySavedLanguage();
                                    }

                                    @Override
                                    public void onPermissionDenied(PermissionDeniedResponse response)
                                    {
                                        //..permission is denied
                                        AlertDialog.Builder builder = new AlertDialog.Builder(MainActivity.getAppContext());
                                        // Set the alert dialog message
                                        builder.setMessage("The permission you denied used to stop the audio automatically when phone receives a call, if you want to enable this permission you can still enable it in settings.");
                                        builder.setPositiveButton("Ok", new DialogInterface.OnClickListener()
                                        {
                                            public void onClick(DialogInterface dialog, int id)
                                            {
                                                dialog.dismiss();
                                            }
                                        });
                                        builder.setCancelable(true);
                                        builder.setNegativeButton("Cancel", null);
                                        builder.show();
                                        applySavedLanguage();
                                    }


                                    @Override public void onPermissionRationaleShouldBeShown(PermissionRequest permission, PermissionToken token)
                                    {
                                        // The rationale callback continues the request straight
                                        // away, with no separate explanation first.
                                        token.continuePermissionRequest();
                                    }
                                 }
                ).check();
    }
    /**
     * Required by View.OnClickListener. No view in this class registers the activity itself as a
     * click listener.
     */
    @Override
    public void onClick(View view)
    {

    }
    /**
     * Reapplies the saved language when another activity returns a result here, so this screen's
     * resources use the stored locale again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        applySavedLanguage();
    }

    /**
     * Replaces the default back behaviour with an exit dialog. The no button only dismisses it,
     * the ok button calls exitApp to end the process, and the rate button opens the store page
     * while leaving the dialog up.
     */
    @Override
    public void onBackPressed() {
       final Dialog dialog = new Dialog(MainActivity.getAppContext());
        dialog.setContentView(R.layout.exit_dialogue);
        dialog.setTitle(getResources().getString(R.string.close_app_warning));
        Button btnExit = dialog.findViewById(R.id.customDialogNo);
        Button btnYes = dialog.findViewById(R.id.customDialogOk);
        Button btnRate = dialog.findViewById(R.id.customDialogRate);
        btnExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        btnYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MainActivity.this.exitApp();
                dialog.dismiss();
            }
        });
        btnRate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" +
                                getApplicationContext().getPackageName()));
                startActivity(intent);
            }
        });
        // The native ad template is filled only when onStart's preload has succeeded. Otherwise it
        // is shown empty.
        TemplateView template = dialog.findViewById(R.id.my_exit_ad);
        UnifiedNativeAd exitAd = AppConfig.exitAd;
        if (exitAd != null) {
            template.setNativeAd(exitAd);
        }
        dialog.show();
    }
    @Override
    protected void onResume()
    {
        super.onResume();
    }
    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
    /**
     * AppConfig.exitAd is static and this class never clears it, so once an ad has loaded later
     * starts reuse it without a new request.
     */
    @Override
    public void onStart()
    {
        if (AppConfig.exitAd == null)
        {
            //..my exit ad
            loadExitAd();
        }
        super.onStart();
    }
    @Override
    public void onStop()
    {
        super.onStop();
    }
}
