/*
 * Binds each image name in the list to a grid cell, loading images/<name>.jpg from the app's
 * assets with Picasso into a recycled or newly inflated row. A ViewHolder stored as the view's tag
 * limits the ImageView lookup to the first inflation of each cell.
 */
package com.brarovio.chalisa.fragments;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.brarovio.chalisa.AppConfig;
import com.brarovio.chalisa.R;

import com.squareup.picasso.Picasso;

import java.util.List;

public class GodImageAdapter extends ArrayAdapter<String> {

    int layoutResId;
    Context context;
    LayoutInflater inflater;

    public GodImageAdapter(Context context, int layoutResourceId, List<String> imageIds) {
        super(context, layoutResourceId, imageIds);
        com.brarovio.chalisa.service.AdRequestManager.getInstance();
        this.context = context;
        this.layoutResId = layoutResourceId;
        com.brarovio.chalisa.service.AdRequestManager.getInstance();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder;
        String imageId = getItem(position);
        View view = convertView;
        if (view == null) {
            viewHolder = new ViewHolder();
            view = inflater.inflate(layoutResId, parent, false);
            viewHolder.thumbnail = view.findViewById(R.id.god_image);
        } else {
            // A recycled view already holds its ViewHolder, set as its tag when it was last
            // returned below.
            viewHolder = (ViewHolder) view.getTag();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            viewHolder.thumbnail.setClipToOutline(true);
        }
        // The height is half the screen width less 20 px; for example, an AppConfig.screenWidth of
        // 1080 gives 520.
        viewHolder.thumbnail.getLayoutParams().height = AppConfig.screenWidth / 2 - 20;
        Picasso.with(context)
                .load("file:///android_asset/images/" + imageId + ".jpg")
                .into(viewHolder.thumbnail);
        // The tag is set on every return, so any view handed back later as convertView carries its
        // holder.
        view.setTag(viewHolder);
        return view;

    }

    class ViewHolder {
        ImageView thumbnail;
    }

}
