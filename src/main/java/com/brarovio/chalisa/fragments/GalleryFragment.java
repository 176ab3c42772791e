/*
 * Shows a grid of asset images named in the shared AppConfig.galleryImages list, with a banner ad
 * at the bottom of the layout. onCreateView runs initViews for the views, banner, hint toast and
 * language. loadGalleryImages then refills the list, and refreshGallery either binds it to a
 * GodImageAdapter or shows the no-data text. Tapping a cell opens PhotoPreviewDetailActivity with
 * the cell's position, so the list order fixes the index passed on. The back key returns to the
 * home fragment.
 */
package com.brarovio.chalisa.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.brarovio.chalisa.AppConfig;
import com.brarovio.chalisa.MainActivity;
import com.brarovio.chalisa.R;

public class GalleryFragment extends Fragment {

    private GridView gridView;
    private GodImageAdapter adapter;
    private TextView noDataText;
    RelativeLayout listLayout;

    /**
     * Finds the views, starts the banner ad and shows a hint toast. It runs before refreshGallery
     * in onCreateView, which relies on gridView and noDataText being set here.
     */
    private void initViews(View rootView) {
        gridView = rootView.findViewById(R.id.gallery_grid);
        noDataText = rootView.findViewById(R.id.text_no_data);
        gridView.setVerticalScrollBarEnabled(false);
        gridView.setHorizontalScrollBarEnabled(false);

        //Get Ad
        AppConfig.init(getContext());
        // The ad unit comes from the "bannerAdId" preference, falling back to
        // AppConfig.defaultBannerAdId, which is read after AppConfig.init.
        SharedPreferences prefs = getActivity().getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        String adId = prefs.getString("bannerAdId", AppConfig.defaultBannerAdId);
        listLayout = rootView.findViewById(R.id.gallery_list_layout);

        // Kept GONE until the listener's onAdLoaded() callback makes it visible.
        final com.google.android.gms.ads.AdView adView = new com.google.android.gms.ads.AdView(getActivity());
        adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
        adView.setAdUnitId(adId);
        adView.setVisibility(View.GONE);
        // Failures and openings are only logged; the banner stays hidden unless a load succeeds.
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

        // Added in code with ALIGN_PARENT_BOTTOM so the banner sits at the bottom edge of
        // gallery_list_layout, on top of whatever else that layout holds there.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Show the banner at the bottom of the gallery
        params.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        listLayout.addView(adView, params);
        Toast.makeText(getContext(), "Tap on any photo to make it bigger!", Toast.LENGTH_LONG).show();

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.applySavedLanguage();
        }
    }

    /**
     * Clears first, so each view creation leaves exactly these ten names and no duplicates.
     * GodImageAdapter resolves each name to images/<name>.jpg in the assets.
     */
    private void loadGalleryImages() {
        AppConfig.galleryImages.clear();
        AppConfig.galleryImages.add("gallery_image1");
        AppConfig.galleryImages.add("gallery_image2");
        AppConfig.galleryImages.add("gallery_image3");
        AppConfig.galleryImages.add("gallery_image4");
        AppConfig.galleryImages.add("gallery_image5");
        AppConfig.galleryImages.add("gallery_image6");
        AppConfig.galleryImages.add("gallery_image7");
        AppConfig.galleryImages.add("gallery_image8");
        AppConfig.galleryImages.add("gallery_image9");
        AppConfig.galleryImages.add("gallery_image10");
    }

    /**
     * A non-empty list binds the grid. Otherwise an existing adapter is emptied and the no-data
     * text is shown.
     */
    private void refreshGallery() {
        if (AppConfig.galleryImages != null && AppConfig.galleryImages.size() > 0) {
            bindGrid();
        } else {
            if (adapter != null) {
                AppConfig.galleryImages.clear();
                adapter.notifyDataSetChanged();
            }
            noDataText.setVisibility(View.VISIBLE);
        }
    }

    private void bindGrid() {
        // The adapter is given the shared AppConfig.galleryImages list itself, so changes to that
        // list appear after notifyDataSetChanged.
        adapter = new GodImageAdapter(getActivity(),
                R.layout.gallery_grid_row_layout, AppConfig.galleryImages);
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener( new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // position is the index in AppConfig.galleryImages; tapping the third cell passes
                // 2, which is gallery_image3.
                Intent intent = new Intent(getActivity(), PhotoPreviewDetailActivity.class);
                // Picture index set
                intent.putExtra("image_position", position);
                // Start new Intent
                startActivity(intent);
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.gallery_grid_layout, container, false);
        initViews(rootView);
        loadGalleryImages();
        refreshGallery();

        //Back button functionality
        rootView.setFocusableInTouchMode(true);
        rootView.requestFocus();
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
}
