/*
 * Shows the Shathanamavali lyrics in a bundled font, with a bottom banner ad and action-bar
 * buttons that step the text size. The size comes from the "fontSize" preference in "chalisaApp",
 * which FullLyricsFragment uses too, so a change on either screen carries to the other.
 * onCreateView inflates the layout, takes focus so the root view gets key events, then calls
 * initViews to apply the text, size, banner and saved language. The menu handler saves the stepped
 * size before applying it through applyFontSize. Back is intercepted to show HomeFragment in the
 * content frame.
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

public class ShathanamavaliLyricsFragment extends Fragment {
    /**
     * Must run after inflation, because applyFontSize and the size buttons write to the static
     * lyricsView assigned here.
     */
    public void initViews(View rootView) {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Clears the translucent-status flag on API 21 and later, so the status bar is not
            // drawn translucent over this layout.
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }

        lyricsView = rootView.findViewById(ViewIds.shathanamavali_lyrics);
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gautami.ttf");
        lyricsView.setTypeface(font);
        lyricsView.setText(StringIds.shathanamavali_lyrics);

        SharedPreferences prefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        // 22 is the default when no size is saved. Only 18, 20, 22, 24 and 26 change the text.
        applyFontSize(prefs.getInt("fontSize", 22));

        AppConfig.init(getContext());
        // A saved "bannerAdId" overrides AppConfig.defaultBannerAdId, which is read only after
        // AppConfig.init.
        String adIdStr = prefs.getString("bannerAdId", AppConfig.defaultBannerAdId);

        lyricsContainer = rootView.findViewById(ViewIds.lyricsLayout);
        final AdView adView = new AdView(getActivity());
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adIdStr);
        // Gives this banner the fixed numeric view id 25. The banner in FullLyricsFragment gets no
        // id.
        adView.setId(25);
        // The banner stays GONE, taking no space, until onAdLoaded makes it visible.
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
        // The banner wraps its content and is pinned to the bottom of the RelativeLayout
        // container.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lyricsContainer.addView(adView, params);

        Toast.makeText(getContext(), "Scroll Up/Down to read full lyrics!", Toast.LENGTH_LONG).show();

        MainActivity mainActivity = (MainActivity) getActivity();
        // Skipped when getActivity() is null, which happens while the fragment is detached.
        if (mainActivity != null) {
            mainActivity.applySavedLanguage();
        }
    }

    /**
     * Picks the dimension resource for the step, so 20 reads font_size_20 and any value outside
     * the five steps returns unchanged. Unlike FullLyricsFragment, nothing is caught here, so a
     * resource lookup failure or a null lyricsView reaches the caller.
     */
    private void applyFontSize(int size) {
        float textSize;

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

        // getDimension yields pixels, so PX keeps the size from being scaled a second time as sp.
        lyricsView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    @Override
    public void onResume() {
        // Re-applies the saved language on every resume.
        super.onResume();
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.applySavedLanguage();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(LayoutIds.shathanamavali_layout, container, false);
        // Focus in touch mode is needed for the OnKeyListener to receive the Back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();

        initViews(rootView);
        // Enables onCreateOptionsMenu and onOptionsItemSelected for this fragment.
        setHasOptionsMenu(true);

        rootView.setOnKeyListener(new View.OnKeyListener(){
            @Override
            public boolean onKey(View v,int keyCode,KeyEvent event) {
                // Back hides every fragment, then re-attaches the tagged HomeFragment or adds a
                // new one, on the key-down alone. Returning true keeps the activity's default Back
                // handling from running.
                if (keyCode == (KeyEvent.KEYCODE_BACK)) {
                    // Key-up and repeat events are swallowed as well, so the activity never sees
                    // any part of the Back press.
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    FragmentManager fm = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    MainActivity.hideFragments(fm);

                    Fragment fragment = fm.findFragmentByTag("HomeFragment");
                    // A null result also fails instanceof, so an absent HomeFragment is added
                    // under its tag.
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
        // Clearing first leaves only the two size buttons in the action bar.
        menu.clear();
        // Ids 1 and 2 are the cases switched on in onOptionsItemSelected.
        MenuItem decreaseMI = menu.add(Menu.NONE, 1, 1, "");
        decreaseMI.setIcon(DrawableIds.font_decrease);
        decreaseMI.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        MenuItem increaseMI = menu.add(Menu.NONE, 2, 2, "");
        increaseMI.setIcon(DrawableIds.font_increase);
        increaseMI.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        SharedPreferences preferences;
        int currentFont;
        SharedPreferences.Editor editor;
        // Steps the stored size by 2 within 18 to 26. For example, 26 plus leaves it at 26, while
        // 24 minus saves and applies 22. Both cases return true.
        switch (item.getItemId()) {
            case 1: // -
                preferences = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
                currentFont = preferences.getInt("fontSize", 22);
                if(currentFont > 18) {
                    currentFont = currentFont - 2;
                    editor = preferences.edit();
                    editor.putInt("fontSize", currentFont);
                    // commit writes synchronously, so the saved size is in place before it is
                    // applied.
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
     * Static, so it points at the view from the most recent initViews call of any instance.
     */
    public static TextView lyricsView;
}
