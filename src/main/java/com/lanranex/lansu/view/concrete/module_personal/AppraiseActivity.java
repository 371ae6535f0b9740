/*
 * A review screen where the user scores an order item on three rating bars, writes text and
 * attaches up to three camera photos before submitting. Photos flow through the shared static
 * lists in Bimp: the camera result appends a file path to Bimp.drr, onResume calls the adapter's
 * update(), a worker thread decodes the next path into Bimp.bmp, and the UI handler then refreshes
 * the grid. While drawing a photo cell, getView hands each new bitmap to postPhotoToService, which
 * uploads it and stores the returned URL in iconUrlList. submit() sends the three ratings, the
 * text and those URLs; onDestroy empties the shared lists.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.bean.IconBean;
import com.lanranex.lansu.imageloader.LoaderManager;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.CloseUtils;
import com.lanranex.lansu.utils.Bimp;
import com.lanranex.lansu.utils.ImageUtils;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SDCardUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseActivity;
import com.lanranex.lansu.widget.WheelDialog;
import com.lanranex.lansu.widget.popup.PictureSelectPopup;

import io.techery.properratingbar.ProperRatingBar;
import io.techery.properratingbar.RatingListener;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class AppraiseActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code passed to the camera in photo() and matched again in onActivityResult.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private GridAdapter adapter;
    private GridView mGv_phtos;
    private ImageView mIv_icon;
    private ImageView mBack;
    private EditText mEt_content;
    private LinearLayout mLl_popup;
    private PopupWindow mPopup;
    private PictureSelectPopup mPopUp;
    /**
     * Read from the launching intent's "goodsID" extra and sent as "tradeId" on submit.
     */
    private String mGoodsID;
    private ProperRatingBar mProperRatingBar1;
    private ProperRatingBar mProperRatingBar2;
    private ProperRatingBar mProperRatingBar3;
    /**
     * Image URLs returned by the upload endpoint; additions stop at three, and submit maps them to
     * image1..image3.
     */
    ArrayList<String> iconUrlList;
    /**
     * One progress dialog shared by photo uploads and the final submit, so a later show() reuses
     * the same dialog.
     */
    WheelDialog mWheelDialog;
    private TextView mProperRatingBar_tv1;
    private TextView mProperRatingBar_tv2;
    private TextView mProperRatingBar_tv3;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_appraise;
    }

    @Override
    protected void findViews() {
        mBack = (ImageView) findViewById(R.id.iv_base_back);
        ((TextView) findViewById(R.id.tv_base_title)).setText("评论");
        mProperRatingBar1 = (ProperRatingBar) findViewById(R.id.ProperRatingBar1);
        mProperRatingBar2 = (ProperRatingBar) findViewById(R.id.ProperRatingBar2);
        mProperRatingBar3 = (ProperRatingBar) findViewById(R.id.ProperRatingBar3);
        mProperRatingBar_tv1 = (TextView) findViewById(R.id.ProperRatingBar_tv1);
        mProperRatingBar_tv2 = (TextView) findViewById(R.id.ProperRatingBar_tv2);
        mProperRatingBar_tv3 = (TextView) findViewById(R.id.ProperRatingBar_tv3);
        mIv_icon = (ImageView) findViewById(R.id.appreise_iv_icon);
        mEt_content = (EditText) findViewById(R.id.appreise_et_content);
        mLl_popup = (LinearLayout) findViewById(R.id.appreise_ll_popup);
        // Each bar gets its own listener, which mirrors the picked rating into the matching label.
        mProperRatingBar1.setListener(ratingListener1);
        mProperRatingBar2.setListener(ratingListener2);
        mProperRatingBar3.setListener(ratingListener3);
        //图片集合view
        mGv_phtos = (GridView) findViewById(R.id.noScrollgridview);
        mGv_phtos.setSelector(new ColorDrawable(Color.TRANSPARENT));
        // Calling update() here starts the first decode pass, but the grid only draws once
        // initData attaches this adapter.
        adapter = new GridAdapter(this);
        adapter.update();
        initPopup();
        // The shared progress dialog is built before any upload or submit can show it.
        mWheelDialog = new WheelDialog.Builder(this).onCreate();
        findViewById(R.id.appreise_bt_submit).setOnClickListener(this);
        findViewById(R.id.appreise_bt_clean).setOnClickListener(this);
        // initEvent later replaces this listener with the activity's onClick, whose iv_base_back
        // case also calls finish().
        mBack.setOnClickListener(view -> finish());
    }


    @Override
    protected void initData() {
        // initEvent runs first, so the grid click handler and the back listener are set before the
        // grid gets data.
        initEvent();
        iconUrlList = new ArrayList<>();
        // The adapter is attached only after iconUrlList exists, because getView reads that list
        // when it draws a photo cell.
        mGv_phtos.setAdapter(adapter);
        Intent i = getIntent();
        mGoodsID = i.getStringExtra("goodsID");
        String goodsPicture = i.getStringExtra("goodsPicture");
        // The product image URL comes from the "goodsPicture" extra and only fills the header
        // icon.
        LoaderManager.load(mIv_icon, goodsPicture, App.getContext());
    }


    //初始化popup
    private void initPopup() {
        View v = View.inflate(this, R.layout.appreise_popup, null);
        LinearLayout popup_dismiss = (LinearLayout) v.findViewById(R.id.ll_popup_dismiss);
        Button popup_album = (Button) v.findViewById(R.id.appraise_popup_album);
        Button popup_picture = (Button) v.findViewById(R.id.appraise_popup_picture);
        Button appraise_popup_dismiss = (Button) v.findViewById(R.id.appraise_popup_dismiss);
        // A full-screen, focusable popup; a background drawable is what lets outside touches
        // dismiss a PopupWindow on older platform versions.
        mPopup = new PopupWindow(v, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        mPopup.setFocusable(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        //设置点击窗口外边窗口消失
        mPopup.setOutsideTouchable(true);
        // Only the two dismiss IDs have a case, so a tap on the album or picture button falls
        // through without action.
        View.OnClickListener click = new View.OnClickListener() {
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.ll_popup_dismiss:
                        mPopup.dismiss();
                        break;
                    case R.id.appraise_popup_dismiss:
                        mPopup.dismiss();
                        break;
                }
            }
        };
        popup_dismiss.setOnClickListener(click);
        popup_album.setOnClickListener(click);
        popup_picture.setOnClickListener(click);
        appraise_popup_dismiss.setOnClickListener(click);
    }

    @Override
    protected void onResume() {
        // onActivityResult runs before onResume, so a freshly captured photo path is already
        // queued when this decode pass starts.
        adapter.update();
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_base_back:
                finish();
                break;
            case R.id.appreise_bt_clean:
                // Clearing empties the text and sets all three bars back to 1.
                mEt_content.setText("");
                mProperRatingBar1.setRating(1);
                mProperRatingBar2.setRating(1);
                mProperRatingBar3.setRating(1);
                break;
            case R.id.appreise_bt_submit:
                // Only the text is required; ratings and photos may be left as they are.
                if (isEmpty()) {
                    ToastUtils.showShort("亲,请确认评价信息...");
                } else {
                    submit();
                }
                break;
        }
    }

    private boolean isEmpty() {
        // TextUtils.isEmpty checks only for null or zero length, so text made of spaces counts as
        // content.
        return TextUtils.isEmpty(mEt_content.getText().toString());
    }


    /**
     * 刷新图片列表
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    adapter.notifyDataSetChanged();
                    break;
            }
            super.handleMessage(msg);
        }
    };

    /**
     * Shows the dialog, encodes the bitmap as PNG bytes and uploads them on a new thread; on a
     * "success" reply the returned URL is added to iconUrlList on the UI thread.
     */
    private void postPhotoToService(Bitmap bitmap) {
        mWheelDialog.setMessage("uploading ... ");
        mWheelDialog.show();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 does not change the output.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        try {
            out.flush();
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Declared final because the worker thread below captures it.
        final byte[] buffer = out.toByteArray();
        byte[] encode = Base64.encode(buffer, Base64.DEFAULT);
        String s = new String(encode);
        String iconUri = (String) SPUtils.get(App.getContext(), "iconUri", "");
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                DataOutputStream writer = null;
                BufferedReader reader = null;
                try {
                    String urlStr = "http://203.0.113.10//app/file/upload.jhtml";
                    URL url = new URL(urlStr);
                    //得到hhptpconnection对象，得到连接
                    connection = (HttpURLConnection) url.openConnection();
                    //设置连接属性  请求动作都是“post”
                    connection.setDoOutput(true);
                    connection.setRequestMethod("POST");
                    //得到输出流对象
                    connection.connect();
                    writer = new DataOutputStream(connection.getOutputStream());
                    // The request body is the raw PNG bytes.
                    writer.write(buffer);
                    writer.flush();
                    //收集反馈信息
                    StringBuffer answer = new StringBuffer();
                    reader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line;
                    // readLine drops line terminators, so a multi-line reply is joined into one
                    // string before JSON parsing.
                    while ((line = reader.readLine()) != null) {
                        answer.append(line);
                    }
                    writer.close();
                    reader.close();
                    //关闭HTTPConnection对象
                    connection.disconnect();
                    String jsonStr = answer.toString();
                    LoggerUtils.i("申请退款给照片jsonStr" + jsonStr);
                    IconBean mJsonBean = JsonUtils.parserJson(jsonStr, IconBean.class);
                    // Dialog and list changes are posted to the handler because they must happen
                    // on the UI thread.
                    handler.post(() -> mWheelDialog.dismiss());
                    if (mJsonBean != null && mJsonBean.getMessage() != null
                            && "success".equals(mJsonBean.getMessage().getType())) {
                        String iconUrl = mJsonBean.getData();
                        // iconUrlList is only changed on the UI thread, where getView and submit
                        // read it; the size check keeps it at no more than three.
                        handler.post(() -> {
                            if (iconUrlList.size() < 3) {
                                iconUrlList.add(iconUrl);
                            }
                        });
                    }
                } catch (MalformedURLException e) {
                    handler.post(() -> mWheelDialog.dismiss());
                    e.printStackTrace();
                } catch (IOException e) {
                    // An I/O failure both closes the dialog and shows a toast, while a malformed
                    // URL only closes the dialog.
                    handler.post(() -> {
                        mWheelDialog.dismiss();
                        ToastUtils.showShort("图片上传失败");
                    });
                    e.printStackTrace();
                } finally {
                    // Runs on success and on failure, so the streams and connection are released
                    // on every path through the try.
                    CloseUtils.closeIO(writer, reader);
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        }).start();
    }

    /**
     * Decodes at most one queued photo per call: Bimp.max counts the paths already decoded, so
     * when it equals Bimp.drr.size() the grid is just refreshed.
     */
    public void loading() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                // Lowest priority so that decoding large camera images competes less with the UI
                // thread.
                Thread.currentThread().setPriority(Thread.MIN_PRIORITY);
                android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_LOWEST);
                if (Bimp.max == Bimp.drr.size()) {
                    Message message = new Message();
                    message.what = 1;
                    handler.sendMessage(message);
                } else {
                    try {
                        LoggerUtils.i("Bimp.max:" + Bimp.max);
                        LoggerUtils.i("Bimp.drr:" + Bimp.drr.size());
                        // A path is read only when drr has entries; any exception before Bimp.max
                        // is incremented leaves max unchanged, so the next update() retries the
                        // same path.
                        if (Bimp.drr.size() != 0) {
                            String path = Bimp.drr.get(Bimp.max);
                            System.out.println(path);
                            Bitmap bm = Bimp.revitionImageSize(path);
                            Bimp.bmp.add(bm);
                            // The saved copy is named after the file name without its folder or
                            // extension, e.g. "/sdcard/temp_5_image.jpg" gives "temp_5_image".
                            String newStr = path.substring(
                                    path.lastIndexOf("/") + 1,
                                    path.lastIndexOf("."));
                            ImageUtils.save(bm, newStr, Bitmap.CompressFormat.PNG);
                            Bimp.max += 1;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }).start();
    }

    public void initEvent() {
        mLl_popup.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mGv_phtos.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> arg0,
                                    View arg1, int arg2, long arg3) {
                // Only the trailing "add" cell, whose position equals the number of bitmaps, opens
                // the picker; taps on photos do nothing.
                if (arg2 == Bimp.bmp.size()) {
                    startPopupWindowPhoto();
                }
            }
        });
    }

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    /**
     * ============================拍照设置============================
     **/
    private String path = "";

    /**
     * Shows every decoded bitmap in Bimp.bmp plus one trailing "add" cell; for example two bitmaps
     * give three cells, positions 0 and 1 as photos and 2 as the add button.
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;
        /**
         * Bitmaps already handed to the uploader, so repeated getView calls during redraws do not
         * post the same bitmap again.
         */
        private final ArrayList<Bitmap> postedBitmaps = new ArrayList<>();

        public GridAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public boolean isShape() {
            return shape;
        }

        public void setShape(boolean shape) {
            this.shape = shape;
        }

        public void update() {
            // Decoding happens on a worker thread, so the grid changes only later, when the
            // handler receives message 1.
            loading();
        }

        public int getCount() {
            // The extra cell is the add button.
            return (Bimp.bmp.size() + 1);
        }

        public Object getItem(int arg0) {
            return null;
        }

        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // At position 3 the grid already holds three photos, so the add cell is hidden and no
            // fourth picture can be requested.
            if (position == Bimp.bmp.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.icon_addpic_focused));
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.image.setImageBitmap(Bimp.bmp.get(position));
                // The bitmap is marked before its upload finishes, so an upload that fails is not
                // started again for that bitmap.
                if (iconUrlList.size() < 3 && !postedBitmaps.contains(Bimp.bmp.get(position))) {
                    postedBitmaps.add(Bimp.bmp.get(position));
                    postPhotoToService(Bimp.bmp.get(position));
                }
            }
            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }

    }


    /**
     * Needs external storage: the camera writes the full image to a new file named
     * "temp_<millis>_image.jpg" through EXTRA_OUTPUT, and its path is kept for onActivityResult.
     */
    public void photo() {
        if (SDCardUtils.isSDCardEnable()) {
            Intent openCameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);

            File file = new File(Environment.getExternalStorageDirectory(),
                    "temp_" + String.valueOf(System.currentTimeMillis()) + "_image.jpg");
            path = file.getPath();
            Uri imageUri = Uri.fromFile(file);
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(openCameraIntent, CODE_CAMERA_REQUEST);
        } else {
            Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG)
                    .show();
        }

    }

    /**
     * 弹出选择图片popup
     */
    public void startPopupWindowPhoto() {
        // The back button view only supplies a window to attach to; Gravity.BOTTOM places the
        // picker at the bottom of the screen.
        mPopUp = new PictureSelectPopup(this, itemsOnClick);
        mPopUp.showAtLocation((View) findViewById(R.id.iv_base_back), Gravity.BOTTOM, 0, 0);
    }

    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        public void onClick(View v) {
            switch (v.getId()) {
                // The camera is launched before the picker is dismissed; cancel falls through to
                // the default break.
                case R.id.bt_select_takephoto:
                    photo();
                    mPopUp.dismiss();
                    break;
                case R.id.bt_select_cancel:
                    mPopUp.dismiss();
                default:
                    break;
            }
        }
    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 0 is Activity.RESULT_CANCELED, so a cancelled capture leaves the queue unchanged.
        if (resultCode != 0) {
            switch (requestCode) {
                case CODE_CAMERA_REQUEST:
                    if (SDCardUtils.isSDCardEnable()) {
                        // At most three paths are queued; decoding waits until onResume calls
                        // update().
                        if (Bimp.drr.size() < 3) {
                            LoggerUtils.i("Bimp.drr.size()" + Bimp.drr.size());
                            Bimp.drr.add(path);
                            LoggerUtils.i("Bimp.drr.size()" + Bimp.drr.size());
                        }
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    }
                    break;

            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * 提交
     */
    private void submit() {

        // Ratings are turned into strings by appending "", and each bar maps to a fixed key: bar 3
        // is "score", bar 1 "describe", bar 2 "assistant".
        Map<String, String> map = new HashMap<>();
        map.put("tradeId", mGoodsID);
        map.put("score", mProperRatingBar3.getRating() + "");
        map.put("describe", mProperRatingBar1.getRating() + "");
        map.put("assistant", mProperRatingBar2.getRating() + "");
        map.put("content", mEt_content.getText().toString());
        // With no uploaded images, all three keys are sent empty; otherwise only as many keys as
        // URLs, e.g. two URLs give image1 and image2 and no image3 key.
        if (iconUrlList.size() == 0) {
            map.put("image1", "");
            map.put("image2", "");
            map.put("image3", "");
        } else {
            for (int x = 0; x < iconUrlList.size(); x++) {
                map.put("image" + (x + 1), iconUrlList.get(x));
            }
        }
        mWheelDialog.setMessage("评价中...");
        mWheelDialog.show();
        // postAsyn takes the form map and reports back through the callbacks, which close the
        // dialog on both error and response.
        OkHttpClientManager.postAsyn("http://203.0.113.10//app/review/save.jhtml", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                LoggerUtils.i("提交评价Error   :" + e.getLocalizedMessage());
                if (mWheelDialog != null) {
                    mWheelDialog.dismiss();
                }
            }

            @Override
            public void onResponse(String response) {
                if (mWheelDialog != null) {
                    mWheelDialog.dismiss();
                }
                LoggerUtils.i("提交评价json:  " + response);
                // A reply containing an HTML closing tag is not JSON, so it is shown raw instead
                // of being parsed.
                if (response.contains("</html>")) {
                    ToastUtils.showShort("数据解析失败,返回数据为:" + response);
                } else {
                    CommonBean checkLogin = new Gson().fromJson(response, CommonBean.class);
                    // On success the user goes to MyOrderActivity with index 1 and this screen
                    // finishes; otherwise the server's message content is shown.
                    if ("success".equals(checkLogin.getMessage().getType())) {
                        ToastUtils.showShort(checkLogin.getMessage().getContent());
                        Intent intent = new Intent(AppraiseActivity.this, MyOrderActivity.class);
                        intent.putExtra("index", 1);
                        startActivity(intent);
                        finish();
                    } else {
                        ToastUtils.showShort(checkLogin.getMessage().getContent());
                    }
                }

            }
        }, map);
    }

    @Override
    protected void onDestroy() {
        // The lists are static and outlive this activity, so they are emptied for the next review
        // screen.
        Bimp.drr.clear();
        Bimp.bmp.clear();
        super.onDestroy();
    }

    /**
     * Each listener writes the picked rating followed by "分" into its own label.
     */
    private RatingListener ratingListener1 = new RatingListener() {
        @Override
        public void onRatePicked(ProperRatingBar properRatingBar) {
            mProperRatingBar_tv1.setText(properRatingBar.getRating() + "分");
        }
    };
    private RatingListener ratingListener2 = new RatingListener() {
        @Override
        public void onRatePicked(ProperRatingBar properRatingBar) {
            mProperRatingBar_tv2.setText(properRatingBar.getRating() + "分");
        }
    };
    private RatingListener ratingListener3 = new RatingListener() {
        @Override
        public void onRatePicked(ProperRatingBar properRatingBar) {
            mProperRatingBar_tv3.setText(properRatingBar.getRating() + "分");
        }
    };

}
