/*
 * Fills the album cells of the photo picker. getView reuses or inflates an item_image_bucket cell,
 * then sets its cover, folder name and picture count from the bucket at that position. The cover
 * is the bucket's first path decoded through Bimp, and the folder name is that file's parent
 * directory.
 */
package com.lanranex.lansu.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.bean.ImageBucket;
import com.lanranex.lansu.utils.Bimp;

import java.io.File;
import java.util.List;

/**
 * Album grid: one cell per bucket, with its first picture, its folder name and its picture count.
 * A bucket's imageList holds the file paths of its pictures.
 */
public class ImageBucketAdapter extends BaseAdapter {
    private final Activity mActivity;
    private final List<ImageBucket> mDataList;

    public ImageBucketAdapter(Activity activity, List<ImageBucket> dataList) {
        mActivity = activity;
        mDataList = dataList;
    }

    @Override
    public int getCount() {
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public ImageBucket getItem(int position) {
        return mDataList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a fresh cell is inflated, and only when no recycled convertView arrives; parent
        // supplies layout params, but the cell is not attached to it.
        if (convertView == null) {
            convertView = mActivity.getLayoutInflater().inflate(R.layout.item_image_bucket, parent, false);
        }
        ImageView image = (ImageView) convertView.findViewById(R.id.image_bucket_imageView);
        TextView name = (TextView) convertView.findViewById(R.id.image_bucket_name_textView);
        TextView count = (TextView) convertView.findViewById(R.id.image_bucket_count_textView);
        List<String> images = getItem(position).imageList;
        // A null or empty imageList counts as zero pictures, so the cell shows an empty name, "0张"
        // and no image instead of throwing.
        int size = images == null ? 0 : images.size();
        String first = size == 0 ? null : images.get(0);
        // Example: "/sdcard/DCIM/Camera/a.jpg" gives the folder name "Camera"; a bare "a.jpg" has
        // no parent, so the name is empty.
        File folder = first == null ? null : new File(first).getParentFile();
        name.setText(folder == null ? "" : folder.getName());
        count.setText(size + "张");
        // The bitmap is set even when it is null, so a recycled cell never keeps the previous
        // bucket's cover.
        image.setImageBitmap(first == null ? null : Bimp.decode(first, 200));
        return convertView;
    }
}
