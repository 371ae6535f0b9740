/*
 * Multi-select grid over one album's picture paths. initData reads the paths from the intent extra
 * and binds GridAdapter; taps toggle paths in mSelected, and 完成 appends them to the shared
 * Bimp.drr before finishing. The cap MAX applies to Bimp.drr and mSelected together, and the
 * counter on 完成 shows that same sum. Thumbnails are decoded on demand and kept in an LRU cache
 * keyed by path.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.graphics.Bitmap;
import android.util.LruCache;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanranex.lansu.R;
import com.lanranex.lansu.utils.Bimp;
import com.lanranex.lansu.view.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Picture grid of one album (the file paths passed as "imagelist"). Tapping a picture marks or
 * unmarks it; 完成 adds the marked paths to Bimp.drr, which the screen below decodes on resume.
 */
public class ImageGridActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Same cap as the camera path of the screens that show the picked photos.
     */
    private static final int MAX = 3;
    private final List<String> mPaths = new ArrayList<>();
    /**
     * Holds the paths marked during this visit only; they reach Bimp.drr only through 完成, so the
     * back arrow discards them.
     */
    private final List<String> mSelected = new ArrayList<>();
    /**
     * The cache counts entries, not bytes, because sizeOf is not overridden: up to 60 thumbnails
     * are kept, and the least recently used are dropped first.
     */
    private final LruCache<String, Bitmap> mThumbnails = new LruCache<>(60);
    private GridView mGridView;
    private TextView tv_title;
    private TextView tv_complete;
    private GridAdapter mAdapter;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_image_grid;
    }

    @Override
    protected void findViews() {
        mGridView = (GridView) findViewById(R.id.image_grid_gridView);
        tv_title = (TextView) findViewById(R.id.tv_base_title);
        tv_complete = (TextView) findViewById(R.id.tv_base_complete);
        findViewById(R.id.iv_base_back).setOnClickListener(this);
        tv_complete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("选择图片");
        List<?> images = (List<?>) getIntent().getSerializableExtra(PhotoAlbumActivity.EXTRA_IMAGE_LIST);
        if (images != null) {
            // Each element is cast to String, so the extra is expected to be a list of paths.
            for (Object path : images) mPaths.add((String) path);
        }
        mGridView.setAdapter(mAdapter = new GridAdapter());
        mGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = mPaths.get(position);
                // A marked path is unmarked even when the cap has been reached, so the user can
                // swap one pick for another.
                if (mSelected.contains(path)) {
                    mSelected.remove(path);
                } else if (Bimp.drr.contains(path)) {
                    return;
                } else if (Bimp.drr.size() + mSelected.size() >= MAX) {
                    Toast.makeText(ImageGridActivity.this, "最多选择" + MAX + "张图片", Toast.LENGTH_SHORT).show();
                } else {
                    mSelected.add(path);
                }
                mAdapter.notifyDataSetChanged();
                showCount();
            }
        });
        showCount();
    }

    private void showCount() {
        tv_complete.setText("完成(" + (Bimp.drr.size() + mSelected.size()) + "/" + MAX + ")");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.tv_base_complete:
                // Selected paths are appended, in tap order, after the ones already in Bimp.drr.
                Bimp.drr.addAll(mSelected);
                finish();
                break;
        }
    }

    private class GridAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mPaths.size();
        }

        @Override
        public String getItem(int position) {
            return mPaths.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_image_grid, parent, false);
            }
            String path = getItem(position);
            Bitmap thumbnail = mThumbnails.get(path);
            if (thumbnail == null) {
                // A null decode result is not cached, so decoding that path is tried again on the
                // next bind.
                thumbnail = Bimp.decode(path, 200);
                if (thumbnail != null) mThumbnails.put(path, thumbnail);
            }
            ((ImageView) convertView.findViewById(R.id.image_grid_imageView)).setImageBitmap(thumbnail);
            // Recycled views keep their old check state, so visibility is set both ways on every
            // bind.
            convertView.findViewById(R.id.image_grid_check).setVisibility(mSelected.contains(path) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
