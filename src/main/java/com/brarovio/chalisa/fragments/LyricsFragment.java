/*
 * Shows a fixed lyrics text in an asset font, with a banner ad at the bottom and two action-bar
 * icons that step the font size. The size is kept in the "fontSize" preference, 22 by default, and
 * moves in steps of 2 between 18 and 26. onOptionsItemSelected saves each change, and
 * applyFontSize maps the value to a dimension resource. onCreateView builds the views, turns on
 * the options menu and sends the back key home; onResume applies the saved language again.
 */
package com.brarovio.chalisa.fragments;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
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

import com.brarovio.chalisa.AppConfig;
import com.brarovio.chalisa.MainActivity;
import com.brarovio.chalisa.R;

public class LyricsFragment extends Fragment {
    /**
     * Static and set in initViews; applyFontSize writes to it, so initViews must run before any
     * size change.
     */
    public static TextView lyricsText;
    RelativeLayout lyricsLayout;

    public void initViews(View rootView) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        lyricsText = rootView.findViewById(R.id.dhandakam_lyrics);
        // The font is loaded from assets/fonts/gautami.ttf each time the view is created.
        Typeface mFont = Typeface.createFromAsset(getActivity().getAssets(), "fonts/gautami.ttf");
        lyricsText.setTypeface(mFont);
        lyricsText.setText(R.string.dhandakam_lyrics);
        SharedPreferences prefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        // 22 is used when no size has been saved yet, the same default as in
        // onOptionsItemSelected.
        int fontSize = prefs.getInt("fontSize", 22);
        applyFontSize(fontSize);

        //Get Ad
        AppConfig.init(getContext());
        String adId = prefs.getString("bannerAdId", AppConfig.defaultBannerAdId);
        lyricsLayout = rootView.findViewById(R.id.lyricsLayout);

        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getActivity());
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(adId);
        // Kept GONE, taking no space, until the listener's onAdLoaded() callback makes it visible.
        adView.setVisibility(View.GONE);
        // Failures and openings are only logged; a failed load leaves the banner hidden.
        adView.setAdListener(new com.google.android.gms.ads.AdListener(){
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("Ad", "Ad Failed to load");
            }

            @Override
            public void onAdLoaded() {
                adView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                Log.e("Ad", "Ad Opened");
            }
        });
        com.google.android.gms.ads.AdRequest adRequest = new com.google.android.gms.ads.AdRequest.Builder().build();
        adView.loadAd(adRequest);

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Show the banner at the bottom of the lyrics
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        lyricsLayout.addView(adView, params);
        Toast.makeText(getContext(), "Scroll Up/Down to read full lyrics!", Toast.LENGTH_LONG).show();
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.applySavedLanguage();
        }
    }

    /**
     * Only 18, 20, 22, 24 and 26 map to a dimension; any other value leaves the current text size
     * unchanged. The dimension is returned in pixels, hence COMPLEX_UNIT_PX.
     */
    private void applyFontSize(int fontSize) {
        if (fontSize == 18) {
            lyricsText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.font_size_18));
        } else if (fontSize == 20) {
            lyricsText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.font_size_20));
        } else if (fontSize == 22) {
            lyricsText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.font_size_22));
        } else if (fontSize == 24) {
            lyricsText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.font_size_24));
        } else if (fontSize == 26) {
            lyricsText.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX,
                    getResources().getDimension(R.dimen.font_size_26));
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clearing first leaves only the two icons below in the menu. Their ids, Menu.FIRST and
        // Menu.FIRST + 1, are 1 and 2, which the cases in onOptionsItemSelected match.
        menu.clear();
        MenuItem it = menu.add(0, Menu.FIRST, Menu.FIRST, "").setIcon(R.drawable.font_decrease);
        it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        it = menu.add(0, Menu.FIRST + 1, Menu.FIRST + 1, "").setIcon(R.drawable.font_increase);
        it.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        super.onCreateOptionsMenu(menu, inflater);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Id 1 shrinks and id 2 enlarges by 2, so 22 becomes 20 or 24. A shrink at 18 or an
        // enlarge at 26 changes nothing but still consumes the tap.
        switch (item.getItemId()) {
            case 1:
                SharedPreferences prefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
                int fontSize = prefs.getInt("fontSize", 22);
                if (fontSize > 18) {
                    fontSize -= 2;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putInt("fontSize", fontSize);
                    // commit saves synchronously before the new size is applied to the text.
                    editor.commit();
                    applyFontSize(fontSize);
                }
                return true;
            case 2:
                SharedPreferences pref = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
                fontSize = pref.getInt("fontSize", 22);
                if (fontSize < 26) {
                    fontSize += 2;
                    SharedPreferences.Editor editor = pref.edit();
                    editor.putInt("fontSize", fontSize);
                    editor.commit();
                    applyFontSize(fontSize);
                }
                return true;
        }
        // Any other item goes to the default handling.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dhandakam_layout, container, false);
        // The root view needs focus for its key listener to receive the back key.
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
        initViews(rootView);
        // Without this call, onCreateOptionsMenu is not called for this fragment and the size
        // icons never appear.
        setHasOptionsMenu(true);

        //Back button functionality
        rootView.setOnKeyListener( new View.OnKeyListener() {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event ) {
                // Same back handling as the other screens. Both the down and up events are
                // consumed; only the down navigates.
                if( keyCode == KeyEvent.KEYCODE_BACK ) {
                    if (event.getAction() != KeyEvent.ACTION_DOWN) {
                        return true;
                    }
                    android.support.v4.app.FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
                    MainActivity.hideFragments(fragmentManager);
                    Fragment fragment = fragmentManager.findFragmentByTag("HomeFragment");
                    if (fragment instanceof HomeFragment) {
                        transaction.attach(fragment);
                    } else {
                        fragment = new HomeFragment();
                        transaction.add(R.id.content_frame, fragment, "HomeFragment");
                    }
                    MainActivity.instance.getSupportActionBar().setTitle(getString(R.string.menu_home));
                    transaction.show(fragment);
                    transaction.commit();
                    return true;
                }
                return false;
            }
        });
        return rootView;
    }

    @Override
    public void onResume() {
        // The saved language is applied on every resume, besides the call made in initViews when
        // the view is built.
        super.onResume();
        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.applySavedLanguage();
        }
    }
}
