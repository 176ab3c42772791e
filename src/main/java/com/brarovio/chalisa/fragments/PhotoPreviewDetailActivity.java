/*
 * Shows the images listed in AppConfig.galleryImages in a swipeable ViewPager, starting at the
 * position passed in the intent, and sets the current image as the device wallpaper when the
 * bottom bar is tapped. onCreate builds the toolbar and a banner ad, then attaches the adapter and
 * a scroll listener that keeps currentPosition and the title in step with the pager. A tap reads
 * currentPosition, picks that image name and hands it to SetWallpaperTask, which loads the asset
 * off the UI thread, scales it to the screen and reports the result in a toast.
 */
package com.brarovio.chalisa.fragments;

import android.annotation.TargetApi;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.brarovio.chalisa.AppConfig;
import com.brarovio.chalisa.ColorIds;
import com.brarovio.chalisa.LayoutIds;
import com.brarovio.chalisa.MainActivity;
import com.brarovio.chalisa.ViewIds;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.util.ArrayList;
import java.util.List;

public class PhotoPreviewDetailActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Index into photoPaths of the image on screen; it comes from the "image_position" extra,
     * changes while swiping, and onClick uses it to choose the wallpaper.
     */
    private int currentPosition;
    private ViewPager pager;
    private List<String> photoPaths = new ArrayList<>();
    Toolbar toolbar = null;
    RelativeLayout bottomBar, galleryScreen;
    

    /**
     * execute must be given the asset name first and a Context second, because doInBackground
     * casts data[0] and data[1] in that order. It returns "Success" or "Failure" to onPostExecute.
     */
    private class SetWallpaperTask extends AsyncTask<Object, Void, String> {
        @Override
        @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
        protected String doInBackground(Object... data) {
            try {
                String imagePath = (String) data[0];
                Context context = (Context) data[1];
                WallpaperManager wallpaperManager = WallpaperManager.getInstance(MainActivity.getAppContext());
                Bitmap currentPhoto = null;
                // If loading fails, currentPhoto stays null and the method still goes on to
                // scaling; any exception from there falls to the outer catch and yields "Failure".
                try {
                    currentPhoto = loadAssetBitmap(context, imagePath);
                } catch (OutOfMemoryError | IOException e) {
                    // A toast needs the UI thread; this task runs off it.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(PhotoPreviewDetailActivity.this, "Something went wrong, Please click back and come again!!!", Toast.LENGTH_LONG).show();
                        }
                    });
                }

                Point point = new Point();
                Display display = PhotoPreviewDetailActivity.this.getWindowManager().getDefaultDisplay();
                // The screen size depends on the API level: 17 and up uses getRealSize, which
                // includes the system bars; below 13 uses getWidth and getHeight; between them
                // uses getSize. For example, on API 16 the first check is false and the second is
                // false, so getSize fills point.
                int currentApiVersion = Build.VERSION.SDK_INT;
                int width = 0, height = 0;
                if (currentApiVersion >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                    display.getRealSize(point);
                    width = point.x;
                    height = point.y;
                } else if (currentApiVersion < Build.VERSION_CODES.HONEYCOMB_MR2) {
                    width = display.getWidth();
                    height = display.getHeight();
                } else {
                    display.getSize(point);
                    width = point.x;
                    height = point.y;
                }

                // Scaling to exactly the screen's width and height ignores the aspect ratio, so an
                // image with other proportions is stretched. suggestDesiredDimensions is given
                // that same size before setBitmap applies the image.
                Bitmap newResizedBitmap = Bitmap.createScaledBitmap(currentPhoto, width, height, true);

                wallpaperManager.suggestDesiredDimensions(newResizedBitmap.getWidth(), newResizedBitmap.getHeight());
                wallpaperManager.setBitmap(newResizedBitmap);
                return "Success";
            } catch (MalformedURLException e) {
                e.printStackTrace();
                return "Failure";
            } catch (IOException e) {
                e.printStackTrace();
                return "Failure";
            }catch(Exception e){
                return "Failure";
            }
        }



        @Override
        protected void onPostExecute(String result) {
            if (result.equals("Success")) {
                Toast.makeText(MainActivity.getAppContext(), "Wallpaper changed Successfully!", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(MainActivity.getAppContext(), "Some error occured while changing wallpaper!", Toast.LENGTH_LONG).show();
            }
        }
    }


    /**
     * Opens images/<filename>.jpg from the assets, so the name "x" reads images/x.jpg; a missing
     * asset makes open throw IOException, and the finally block closes the stream whether decoding
     * returns or throws.
     */
    public static Bitmap loadAssetBitmap(Context context, String filename) throws IOException {
        AssetManager mgr = context.getResources().getAssets();
        InputStream in = new BufferedInputStream(mgr.open("images/"+filename+".jpg"));

        try {
            return BitmapFactory.decodeStream(in);
        } finally {
            in.close();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutIds.photo_detail_preview_layout);
        // initViews must run before setupPager, which uses the pager, photoPaths and
        // currentPosition that initViews sets.
        initViews();
        setupPager();
    }

    private void initViews() {
        pager = findViewById(ViewIds.pager);
        toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().setStatusBarColor(getResources().getColor(ColorIds.status_bar_color));
        }

        // photoPaths and the adapter both use AppConfig.galleryImages, so pager positions index
        // photoPaths directly.
        photoPaths = AppConfig.galleryImages;
        // Without extras currentPosition keeps its default of 0, so the pager opens on the first
        // image.
        if (this.getIntent().getExtras() != null) {//from adapter class
            currentPosition = this.getIntent().getExtras().getInt("image_position");
        }


        Toast.makeText(getApplicationContext(), "Swipe right/left to see more images", Toast.LENGTH_SHORT).show();

        // AppConfig.init runs before defaultBannerAdId is read as the fallback; a stored
        // "bannerAdId" preference takes precedence over it.
        AppConfig.init(this);
        SharedPreferences prefs = getSharedPreferences("chalisaApp", Context.MODE_PRIVATE);
        String adID = prefs.getString("bannerAdId", AppConfig.defaultBannerAdId);
        galleryScreen = findViewById(ViewIds.gallery_detail_screen);
        bottomBar = findViewById(ViewIds.bottomBar);
        bottomBar.setOnClickListener(this);

        // The banner starts as GONE, and only the listener's onAdLoaded() makes it visible. If it
        // never runs, the banner takes up no space.
        final AdView mAdView = new AdView(this);
        mAdView.setAdSize(AdSize.BANNER);
        mAdView.setAdUnitId(adID);
        mAdView.setVisibility(View.GONE);
        mAdView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(int i) {
                Log.e("Ad", "Ad Failed to load");
            }

            @Override
            public void onAdLoaded() {
                mAdView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                Log.e("Ad", "Ad Opened");
            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        galleryScreen.addView(mAdView, lp);
    }


    private void setupPager() {

        // With a null or empty list no adapter is set, but the page listener is still attached.
        if (photoPaths != null && photoPaths.size() > 0) {
            ImagePagerAdapter imageAdapter = new ImagePagerAdapter(getSupportFragmentManager(), AppConfig.galleryImages);
            pager.setAdapter(imageAdapter);
            pager.setCurrentItem(currentPosition);
        }

        addPageChangeListener();
    }

    private void addPageChangeListener() {
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int arg0) {
            }

            // currentPosition is tracked here because onPageSelected is empty. The title shows it
            // one-based: position 2 of 10 images gives "Photo Preview : 3/10".
            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {
                int pageNumber = position + 1;
                currentPosition = position;
                int totalPages = (photoPaths != null) ? photoPaths.size() : 0;
                getSupportActionBar().setTitle("Photo Preview : " + pageNumber + "/" + totalPages);
            }

            @Override
            public void onPageSelected(int position) {
            }

        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The toolbar's up arrow, enabled in initViews, closes this activity.
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // ViewIds.bottomBar is a blank final, so it is compared with if rather than used as a case.
        if (v.getId() == ViewIds.bottomBar) {
            // currentPosition indexes photoPaths directly, which holds only while it is the same
            // list the adapter shows. The activity itself is passed as the task's Context
            // argument.
            String imageName = photoPaths.get(currentPosition);
            SetWallpaperTask setWallpaperTask = new SetWallpaperTask();
            setWallpaperTask.execute(imageName, this);
        }
    }
}
