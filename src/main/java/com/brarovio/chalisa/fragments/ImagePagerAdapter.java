/*
 * Supplies one new ImageFragment per image name to a pager. A null list gives zero pages, and the
 * list is indexed by page position.
 */
package com.brarovio.chalisa.fragments;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import java.util.List;

public class ImagePagerAdapter extends FragmentStatePagerAdapter {

    private List<String> imageNames;

    public ImagePagerAdapter(FragmentManager fm, List<String> namesOfImage) {
        super(fm);
        imageNames = namesOfImage;
    }

    @Override
    public int getCount() {
        return imageNames != null ? imageNames.size() : 0;
    }

    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount(), so the list is non-null whenever
        // this runs.
        return ImageFragment.newInstance(imageNames.get(position));
    }
}
