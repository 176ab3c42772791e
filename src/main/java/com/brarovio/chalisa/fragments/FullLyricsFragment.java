/*
 * Shows the full lyrics in a bundled font, with a banner ad pinned to the bottom of the layout and
 * two action-bar buttons that step the text size. onCreateView inflates the layout, gives the root
 * view focus so it receives key events, and calls initViews, which applies the size stored under
 * "fontSize" in the "chalisaApp" preferences (22 when nothing is stored). The menu handler reads,
 * changes and writes that same preference, then calls applyFontSize, so the choice persists.
 * ShathanamavaliLyricsFragment uses the same key, so both screens share one size. Back is
 * intercepted to swap in HomeFragment instead of leaving the activity.
 */
package com.brarovio.chalisa.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brarovio.chalisa.AppConfig;
import com.brarovio.chalisa.DimenIds;
import com.brarovio.chalisa.DrawableIds;
import com.brarovio.chalisa.LayoutIds;
import com.brarovio.chalisa.MainActivity;
import com.brarovio.chalisa.StringIds;
import com.brarovio.chalisa.ViewIds;

public class FullLyricsFragment extends Fragment {
    /**
     * Must run after the layout is inflated, because it assigns the static lyricsView that
     * applyFontSize writes to.
     */
    public void initViews(View rootView) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // On API 21 and later the translucent-status flag is cleared, so the status bar is no
            // longer drawn translucent over this screen.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        lyricsView = rootView.findViewById(ViewIds.full_lyrics);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gautami.ttf");
        lyricsView.setTypeface(font);
        lyricsView.setText(StringIds.full_lyrics);

        SharedPreferences prefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        // Stored sizes run from 18 to 26 in steps of 2. Any other stored value leaves the layout's
        // own text size in place.
        applyFontSize(prefs.getInt("fontSize", 22));

        AppConfig.init(getContext());
        // A stored "bannerAdId" takes precedence, and AppConfig.defaultBannerAdId is used only
        // when none is saved. The default is read only after AppConfig.init has run.
        String adIdStr = prefs.getString("bannerAdId", AppConfig.defaultBannerAdId);

        lyricsContainer = rootView.findViewById(ViewIds.lyricsLayout);
        final AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adIdStr);
        // The banner starts GONE, so it takes no space until onAdLoaded makes it visible. A failed
        // load leaves it hidden.
        adView.setVisibility(View.GONE);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                Log.e("Ad","Ad Opened");
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                Log.e("Ad","Ad Failed to load");
            }
        });
        AdRequest request = new AdRequest.Builder().build();
        adView.loadAd(request);
        // The banner wraps its content and sits at the bottom of the RelativeLayout container,
        // above the lyrics.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lyricsContainer.addView(adView, params);

        Toast.makeText(getContext(), "Scroll Up/Down to read full lyrics!", Toast.LENGTH_LONG).show();

        MainActivity mainActivity = (MainActivity) getActivity();
        // getActivity() is null when the fragment is detached, so the language is re-applied only
        // while it is attached.
        if (mainActivity != null) {
            mainActivity.applySavedLanguage();
        }
    }

    /**
     * Maps a stored step to its dimension resource and applies it in pixels. For example, 24 reads
     * font_size_24 and sets that pixel value, while 23 returns with no change. Any exception, such
     * as a missing resource or a null lyricsView, is swallowed and the text keeps its current
     * size.
     */
    private void applyFontSize(int size) {
        float textSize;

        try {
            if(size == 18) {
                textSize = getResources().getDimension(DimenIds.font_size_18);
            } else if(size == 20) {
                textSize = getResources().getDimension(DimenIds.font_size_20);
            } else if(size == 22) {
                textSize = getResources().getDimension(DimenIds.font_size_22);
            } else if(size == 24) {
                textSize = getResources().getDimension(DimenIds.font_size_24);
            } else if(size == 26) {
                textSize = getResources().getDimension(DimenIds.font_size_26);
            } else {
                return;
            }
            // getDimension already returns pixels, so the unit must be PX. The default sp unit
            // would scale the value a second time.
            lyricsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        } catch(Exception ex) {
            // fail silently
        }
    }

    @Override
    public void onResume() {
        // Re-applies the saved language each time the fragment resumes, not only when its view is
        // first built.
        super.onResume();
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.applySavedLanguage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.lyrics_layout, container, false);
        // The root view must be focusable in touch mode and hold focus, or the OnKeyListener below
        // never receives the Back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        initViews(rootView);
        // Without this flag, onCreateOptionsMenu is never called for this fragment.
        setHasOptionsMenu(true);

        rootView.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v,int keyCode,KeyEvent event) {
                // Back returns to HomeFragment. Every fragment is hidden, then the tagged
                // HomeFragment is re-attached if it exists or added otherwise, on the key-down
                // alone. Returning true consumes the key, so the activity's own Back handling does
                // not run.
                if (keyCode == (KeyEvent.KEYCODE_BACK)) {
                    // Key-up and repeat events are consumed too, so no part of the Back press
                    // reaches the activity.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    MainActivity.hideFragments(fm);

                    Fragment fragment = fm.findFragmentByTag("HomeFragment");
                    // instanceof is also false for null, so a missing tag leads to adding a fresh
                    // HomeFragment.
                    if (fragment instanceof HomeFragment ) {
                        transaction.attach(fragment);
                    } else {
                        fragment = new HomeFragment();
                        transaction.add(ViewIds.content_frame, fragment, "HomeFragment");
                    }
                    MainActivity.instance.getSupportActionBar().setTitle(getString(StringIds.menu_home));
                    transaction.show(fragment);
                    transaction.commit();

                    return true;
                }
                return false;}});
        return rootView;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing the menu removes items added by the activity or other fragments, leaving only
        // the two size buttons.
        menu.clear();
        // Item ids 1 and 2 are the values matched in onOptionsItemSelected. The empty titles leave
        // the buttons as icons only.
        MenuItem decreaseMI = menu.add(Menu.NONE, 1, 1, "");
        decreaseMI.setIcon(DrawableIds.font_decrease);
        decreaseMI.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem increaseMI = menu.add(Menu.NONE, 2, 2, "");
        increaseMI.setIcon(DrawableIds.font_increase);
        increaseMI.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    /**
     * Each press moves the stored size by 2 within 18 to 26. For example, 22 minus becomes 20,
     * which is saved and applied. At 18, minus changes nothing but still returns true, so the
     * event counts as handled.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences preferences;
        int currentFont;
        SharedPreferences.Editor editor;
        switch (item.getItemId()) {
            case 1: // -
                preferences = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
                currentFont = preferences.getInt("fontSize", 22);
                if(currentFont > 18) {
                    currentFont = currentFont - 2;
                    editor = preferences.edit();
                    editor.putInt("fontSize", currentFont);
                    // commit writes synchronously, so the new size is stored before it is applied
                    // and before another screen reads it.
                    editor.commit();
                    applyFontSize(currentFont);
                }
                return true;

            case 2: // +
                preferences = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
                currentFont = preferences.getInt("fontSize", 22);
                if(currentFont < 26) {
                    currentFont = currentFont + 2;
                    editor = preferences.edit();
                    editor.putInt("fontSize", currentFont);
                    editor.commit();
                    applyFontSize(currentFont);
                }
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    RelativeLayout lyricsContainer;
    /**
     * Static, so it holds the view from whichever instance last ran initViews.
     */
    public static TextView lyricsView;
}
