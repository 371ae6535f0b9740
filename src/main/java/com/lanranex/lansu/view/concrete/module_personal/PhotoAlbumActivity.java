/*
 * Lists local image buckets in a grid and hands the chosen bucket's images on to
 * ImageGridActivity. The base activity first calls findViews, which sets the layout and creates
 * the AlbumHelper. It then calls initData, which loads the bucket list from that helper and builds
 * the adapter. Clicking a bucket starts the image grid and closes this screen.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.adapter.ImageBucketAdapter;
import com.lanranex.lansu.bean.ImageBucket;
import com.lanranex.lansu.utils.AlbumHelper;
import com.lanranex.lansu.view.base.BaseActivity;

import java.io.Serializable;
import java.util.List;

public class PhotoAlbumActivity extends BaseActivity implements View.OnClickListener {
	private ImageView iv_back;
	private TextView tv_title;
	List<ImageBucket> dataList;
	GridView gridView;
	ImageBucketAdapter adapter;// 自定义的适配器
	AlbumHelper helper;
	public static final String EXTRA_IMAGE_LIST = "imagelist";

	/**
	 * Static bitmap decoded in initData from icon_addpic_focused. Because it is static, it stays
	 * reachable after this activity finishes.
	 */
	public static Bitmap bimap;

	protected void initView() {
		setContentView(R.layout.activity_image_bucket);
		tv_title = (TextView) findViewById(R.id.tv_base_title);
		iv_back = (ImageView) findViewById(R.id.iv_base_back);
		// The helper is initialised with the application context rather than this activity.
		helper = AlbumHelper.getHelper();
		helper.init(getApplicationContext());

	}
	@Override
	protected int getContentViewResId() {
		return R.layout.activity_image_bucket;
	}

	@Override
	protected void findViews() {
		// initView must run first because it assigns iv_back, which is dereferenced on the next
		// line.
		initView();
		iv_back.setOnClickListener(this);
	}

	@Override
	protected void initData() {
		tv_title.setText("相册");

		// Relies on helper having been set by findViews; if initData ran first, this line would
		// throw a NullPointerException.
		dataList = helper.getImagesBucketList(true);
		bimap = BitmapFactory.decodeResource(getResources(),
				R.mipmap.icon_addpic_focused);
		gridView = (GridView) findViewById(R.id.gridview);
		adapter = new ImageBucketAdapter(PhotoAlbumActivity.this, dataList);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
									long id) {
				adapter.notifyDataSetChanged();
				//把这个dataList传到别的activity中去，在Acitivity当中来遍历
				Intent intent = new Intent(PhotoAlbumActivity.this,
						ImageGridActivity.class);

				// Puts the clicked bucket's imageList into the intent under EXTRA_IMAGE_LIST. The
				// cast throws ClassCastException if that list's runtime type is not Serializable.
				intent.putExtra(EXTRA_IMAGE_LIST,
						(Serializable) dataList.get(position).imageList);

				startActivity(intent);
				// Finishing removes the album screen from the back stack, so returning from the
				// image grid does not land here.
				finish();
			}
		});

	}

	@Override
	public void onClick(View v) {
	}

}
