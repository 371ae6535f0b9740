package com.lanranex.lansu.view.concrete.module_personal;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.utils.Bimp;
import com.lanranex.lansu.view.base.BaseActivity;

/**
 * Preview of one picked photo, the extra "ID" being its index in Bimp.bmp and Bimp.drr.
 * 删除 takes it out of both lists and returns.
 */
public class PhotoActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mPhotoImageView;
    private TextView tv_title;
    private TextView tv_delete;
    private int mIndex;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_photo;
    }

    @Override
    protected void findViews() {
        mPhotoImageView = (ImageView) findViewById(R.id.photo_imageView);
        tv_title = (TextView) findViewById(R.id.tv_base_title);
        tv_delete = (TextView) findViewById(R.id.tv_base_complete);
        findViewById(R.id.iv_base_back).setOnClickListener(this);
        tv_delete.setOnClickListener(this);
    }

    @Override
    protected void initData() {
        tv_title.setText("预览");
        tv_delete.setText("删除");
        mIndex = getIntent().getIntExtra("ID", 0);
        if (mIndex < Bimp.bmp.size()) {
            mPhotoImageView.setImageBitmap(Bimp.bmp.get(mIndex));
        } else if (mIndex < Bimp.drr.size()) {
            // Picked but not decoded yet by the screen that shows the photos.
            mPhotoImageView.setImageBitmap(Bimp.decode(Bimp.drr.get(mIndex), 1024));
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.tv_base_complete:
                // Bimp.max counts the paths already decoded into bmp, which come first in drr.
                if (mIndex < Bimp.bmp.size()) {
                    Bimp.bmp.remove(mIndex);
                    Bimp.max--;
                }
                if (mIndex < Bimp.drr.size()) {
                    Bimp.drr.remove(mIndex);
                }
                finish();
                break;
        }
    }
}
