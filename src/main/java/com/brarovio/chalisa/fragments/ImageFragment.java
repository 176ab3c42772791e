/*
 * Displays one bundled JPEG asset full-screen on a black background. ImagePagerAdapter creates it
 * through newInstance with the image's base name. The name is saved in the instance state under
 * "image" and read back in onCreate, so a recreated fragment still knows which file to load. When
 * the asset cannot be opened or decoding runs out of memory, a toast appears instead of the image.
 */
package com.brarovio.chalisa.fragments;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import com.brarovio.chalisa.ColorIds;

import java.io.BufferedInputStream;
import java.io.IOException;

public class ImageFragment extends Fragment {

    private String imageName;

    /**
     * A name such as "x" resolves to "images/x.jpg". try-with-resources closes the stream once
     * decoding finishes.
     */
    public static Drawable loadImageDrawable(Context context, String name) throws IOException {
        AssetManager assets = context.getResources().getAssets();
        try (BufferedInputStream in = new BufferedInputStream(assets.open("images/" + name + ".jpg"))) {
            // decodeStream returns null for data it cannot decode. In that case the drawable is
            // built around a null bitmap and no exception is raised.
            Bitmap imageBitmap = BitmapFactory.decodeStream(in);
            return new BitmapDrawable(context.getResources(), imageBitmap);
        }
    }

    /**
     * The name is set directly on the field, not in fragment arguments, so it survives recreation
     * only through onSaveInstanceState.
     */
    public static ImageFragment newInstance(String name) {
        ImageFragment f = new ImageFragment();
        f.imageName = name;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Restore data after screen rotation
        if (savedInstanceState != null && savedInstanceState.containsKey("image")) {
            // The value is stored with putString. Reading it with getSerializable works because
            // String is Serializable.
            imageName = (String) savedInstanceState.getSerializable("image");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frameLayout = new FrameLayout(getActivity());
        frameLayout.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.FILL_VERTICAL));
        frameLayout.setBackgroundColor(getResources().getColor(ColorIds.black));
        ImageView mPhotoView = new ImageView(getActivity().getApplicationContext());
        mPhotoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        try {
            mPhotoView.setImageDrawable(loadImageDrawable(getContext(), imageName));
            // The image view is added only on success. On failure, an empty black frame is
            // returned.
            frameLayout.addView(mPhotoView);
        } catch (OutOfMemoryError | IOException e) {
            Toast.makeText(getContext(), "Something went wrong, Please click back and come again!!!", Toast.LENGTH_LONG).show();
        }

        return frameLayout;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putString("image", imageName);
    }
}
