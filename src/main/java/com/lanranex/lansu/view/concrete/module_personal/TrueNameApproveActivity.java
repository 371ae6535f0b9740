/*
 * Collects a name, an ID number and photos of the front and back of an ID card, uploads each
 * photo, and then saves all four values to the server. Tapping a card image opens a dialog to take
 * or pick a photo, and onActivityResult scales the result into whichever view switchImage points
 * to. Each side's upload button posts that bitmap's PNG bytes on a background thread, and on
 * success stores the returned path and sets that side's state flag. Saving needs both flags, both
 * paths and both text fields, and a successful save clears the flags, flags user info for refresh
 * and closes the screen.
 */
package com.lanranex.lansu.view.concrete.module_personal;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.bean.IconBean;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.CloseUtils;
import com.lanranex.lansu.utils.DisplayUtil;
import com.lanranex.lansu.utils.ImageUtils;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseActivity;
import com.lanranex.lansu.widget.CustomDialog;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class TrueNameApproveActivity extends BaseActivity implements View.OnClickListener{
    @Bind(R.id.iv_base_back)
    ImageView mIv_back;
    @Bind(R.id.tv_base_title)
    TextView mTv_title;
    @Bind(R.id.iv_shenfenlogo_zheng_approve)
    ImageView mIv_logo_zheng;
    @Bind(R.id.bt_shenfenlogo_zheng_approve)
    Button mBt_logo_zheng;
    @Bind(R.id.iv_shenfenlogo_fan_approve)
    ImageView mIv_logo_fan;
    @Bind(R.id.bt_shenfenlogo_fan_approve)
    Button mBt_logo_fan;
    @Bind(R.id.et_name_approve)
    EditText mEt_name;
    @Bind(R.id.et_shenfen_approve)
    EditText mEt_shenfen;
    @Bind(R.id.bt_keep_approve)
    Button mBt_keep;
    /**
     * The scaled photo currently picked for each side, written by keepPicked and read by that
     * side's upload button.
     */
    private Bitmap mBt_zheng;
    private Bitmap mBt_fan;
    IconBean mJsonBean;
    private String mNumber_shenfenzheng;
    private String mName;
    private Bitmap mCompressBitmap;
    /**
     * A side's flag is true only after its upload succeeded, and it drops back to false when a new
     * photo is picked for that side or after a successful save.
     */
    boolean mFanLogoState;
    boolean mZhengLogoState;
    /**
     * These hold the data value the upload server returns for each side, and they are sent as
     * pathFront and pathBack.
     */
    String mZhengLogoUrl;
    String mFanLogoUrl;
    @Override
    protected int getContentViewResId() {
        return R.layout.activity_truename_approve;
    }

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    @Override
    protected void findViews() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        ButterKnife.unbind(this);
        super.onDestroy();
    }

    @Override
    protected void initData() {
        mTv_title.setText("实名认证");
        // Both flags start false, so saving is refused until both sides have been uploaded in this
        // session.
        mZhengLogoState=false;
        mFanLogoState=false;
        initEvent();
    }

    protected void initEvent() {
        mIv_back.setOnClickListener(this);
        mIv_logo_zheng.setOnClickListener(this);
        mIv_logo_fan.setOnClickListener(this);
        mBt_logo_zheng.setOnClickListener(this);
        mBt_logo_fan.setOnClickListener(this);
        mBt_keep.setOnClickListener(this);
    }

    /**
     * The result is inverted: true means the bitmap is missing or has zero size, and a toast is
     * shown. False means it can be uploaded, so callers only upload when this returns false.
     */
    private boolean checkLogo(Bitmap bt_zheng) {
        boolean flag=true;
        if (bt_zheng==null){
            ToastUtils.showShort("请选择照片");
        }else if (ImageUtils.getBitmapSize(bt_zheng)==0){
            ToastUtils.showShort("请选择照片");
        }else {
            flag=false;
        }
        return flag;
    }
    /**
     * These request codes let onActivityResult tell which picker returned a result.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private static final int CODE_GALLERY_REQUEST = 0xa0;
    private static final int CODE_RESULT_REQUEST = 0xa2;
    private boolean isUpdateHeadImg = false;
    private Bitmap bitmap = null;
    /**
     * onClick sets this before the picker dialog opens, and it decides which side a returned photo
     * belongs to.
     */
    private ImageView switchImage;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled picker changes nothing, and in that case the superclass callback is skipped
        // too.
        if (resultCode != Activity.RESULT_CANCELED) {
            switch (requestCode) {
                case CODE_GALLERY_REQUEST:
                    Uri uri = data.getData();
                    Bitmap mBitmap;
                    try {
                        // If the gallery image cannot be read, a toast is shown and the break
                        // leaves the switch. The displayed photo and the stored bitmap stay as
                        // they were.
                        mBitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
                    } catch (IOException e) {
                        ToastUtils.showShort("请选择照片");
                        break;
                    }
                    // Both gallery and camera results are shrunk through ImageUtils before they
                    // are displayed and kept.
                    mCompressBitmap = ImageUtils.compressByScale(mBitmap, 4, 4);
                    switchImage.setImageBitmap(mCompressBitmap);
                    // keepPicked reads mCompressBitmap, so it must run after that field is
                    // assigned.
                    keepPicked();
                    isUpdateHeadImg = true;
                    break;
                case CODE_CAMERA_REQUEST:
                    Bundle extras = data.getExtras();
                    // When no output location is given, the camera intent returns its picture as a
                    // bitmap in the "data" extra.
                    bitmap = (Bitmap) extras.getParcelable("data");
                    mCompressBitmap = ImageUtils.compressByScale(bitmap, 4, 4);
                    switchImage.setImageBitmap(mCompressBitmap);
                    keepPicked();
                    isUpdateHeadImg = true;
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /** The picked photo becomes its side's picture, which has to be uploaded again before saving. */
    private void keepPicked() {
        // The check compares references: only the front image view counts as the front, and any
        // other value is treated as the back.
        if (switchImage == mIv_logo_zheng) {
            mBt_zheng = mCompressBitmap;
            mZhengLogoState = false;
        } else {
            mBt_fan = mCompressBitmap;
            mFanLogoState = false;
        }
    }

    String photo;
    /**
     * The switchLogo value picks the side: 0 stores the result as the front, 1 as the back, and
     * any other value stores nothing on success.
     */
    private void upShengFengLogo(final Bitmap bitmap,final int switchLogo) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);//100表示不进行压缩,并把压缩后的数据存放到stream中
        try {
            out.flush();//清空流中的数据,out.flush()  清空流中的数据，通知OutputStream写出所有已缓冲的数据，到IO流中
            out.close();//关闭流
        } catch (IOException e) {
            e.printStackTrace();
        }
        final byte[] buffer = out.toByteArray();//获得字节数组
        byte[] encode = Base64.encode(buffer, Base64.DEFAULT);
        // The photo field holds the Base64 text of the same PNG bytes that are in buffer.
        photo = new String(encode);

        // The HTTP exchange runs on a new thread because Android does not allow network calls on
        // the main thread. Any toast is therefore posted back to the main looper.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    String path="http://203.0.113.10//app/file/upload.jhtml";
                    URL url = new URL(path);//获得路径
                    HttpURLConnection con = (HttpURLConnection) url.openConnection();//打开连接
                    DataOutputStream outputStream = null;
                    BufferedReader reader = null;
                    StringBuffer answer = new StringBuffer();
                    try {
                        //此处的设置代表要在请求中附上数据
                        con.setDoOutput(true);
                        con.setRequestMethod("POST");
                        con.connect();//发起请求
                        //将图片数据添加到流中，然后发送给服务器
                        outputStream = new DataOutputStream(con.getOutputStream());
                        // The request body is the raw PNG byte array in buffer.
                        outputStream.write(buffer);
                        outputStream.flush();
                        //接收服务器返回的Json数据
                        reader = new BufferedReader(new InputStreamReader(con.getInputStream()));
                        String line;
                        while ((line = reader.readLine()) != null) {
                            answer.append(line);
                        }
                    } finally {
                        CloseUtils.closeIO(outputStream, reader);
                        con.disconnect();
                    }
                    // 服务器返回数据
                    String jsonStr = answer.toString();
                    mJsonBean= JsonUtils.parserJson(jsonStr, IconBean.class);
                    // A reply that fails to parse, or has no message, becomes an IOException
                    // carrying the body, so it ends in the network-failure toast.
                    if (mJsonBean == null || mJsonBean.getMessage() == null) {
                        throw new IOException(jsonStr);
                    }
                    if ("success".equals(mJsonBean.getMessage().getType())) {
                        // The state fields are written from this background thread, and the save
                        // check in onClick reads them on the main thread.
                        if (switchLogo==0){
                            mZhengLogoUrl=mJsonBean.getData();
                            mZhengLogoState=true;
                        }else if (switchLogo==1){
                            mFanLogoUrl=mJsonBean.getData();
                            mFanLogoState=true;
                        }
                    }
                    else {
                        // When the server rejects the upload, its message content is shown and the
                        // side's flag stays unchanged.
                        new Handler(Looper.getMainLooper()).post(new Runnable(){
                            @Override
                            public void run() {
                                ToastUtils.showShort(mJsonBean.getMessage().getContent());
                            }
                        });
                    }
                } catch (MalformedURLException e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable(){
                        @Override
                        public void run() {
                            ToastUtils.showShort("图片上传失败,网络异常");
                        }
                    });
                } catch (IOException e) {
                    new Handler(Looper.getMainLooper()).post(new Runnable(){
                        @Override
                        public void run() {
                            ToastUtils.showShort("图片上传失败,网络异常");
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * The two text fields are read again with surrounding spaces trimmed, then sent together with
     * both stored photo paths as a form post.
     */
    private void upData() {
        mName = mEt_name.getText().toString().trim();
        mNumber_shenfenzheng = mEt_shenfen.getText().toString().trim();
        Map<String, String> map = new HashMap<>();
        map.put("name", mName);
        map.put("idCard", mNumber_shenfenzheng);
        map.put("pathFront", mZhengLogoUrl);
        map.put("pathBack", mFanLogoUrl);
        String url = "http://203.0.113.10//app/member/idcard/save.jhtml";
        // The post is asynchronous, so this method returns before either callback runs.
        OkHttpClientManager.postAsyn(url, new OkHttpClientManager.ResultCallback<CommonBean>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShort("上传情况:" + request.toString());
            }
            @Override
            public void onResponse(CommonBean response) {
                // On success the flags are cleared, the "updateUserInfo" preference is set to true
                // and the screen closes. Any other message type shows the server's content and
                // leaves the screen open so the user can retry.
                if ("success".equals(response.getMessage().getType())) {
                    mZhengLogoState=false;
                    mFanLogoState=false;
                    SPUtils.put(App.getContext(), "updateUserInfo", true);
                    ToastUtils.showShort("上传情况:" + response.getMessage().getContent());
                    finish();
                }else {
                    ToastUtils.showShort("上传情况:" + response.getMessage().getContent());
                }
            }
        }, map);
    }

    public void selectPicture(Activity activity) {
        // The dialog is three quarters of the screen width, for example 810 px on a 1080 px wide
        // screen, and its height wraps its content.
        final CustomDialog dialog = new CustomDialog(activity, R.layout.dialog_picture, DisplayUtil.getScreenWidth(activity) * 3 / 4, ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView txvTakePhoto = (TextView) dialog.findViewById(R.id.txv_take_photo);
        TextView txvAlbum = (TextView) dialog.findViewById(R.id.txv_album);
        TextView txvCancel = (TextView) dialog.findViewById(R.id.txv_cancel);
        txvTakePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent takeIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // Each option starts its picker and dismisses the dialog, and the result arrives
                // later in onActivityResult under its request code.
                startActivityForResult(takeIntent, CODE_CAMERA_REQUEST);
                dialog.dismiss();
            }
        });
        txvAlbum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                choseHeadImageFromGallery();
                dialog.dismiss();
            }
        });
        txvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void choseHeadImageFromGallery() {
        Intent intentFromGallery = new Intent();
        intentFromGallery.setType("image/*");
        intentFromGallery.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(intentFromGallery, CODE_GALLERY_REQUEST);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping an image first records which side is being chosen, then opens the picker
            // dialog.
            case R.id.iv_shenfenlogo_zheng_approve://身份证正面
                switchImage=mIv_logo_zheng;
                selectPicture(this);
                break;
            case R.id.bt_shenfenlogo_zheng_approve:
                // An upload button sends only the bitmap already picked for its own side.
                if (!checkLogo(mBt_zheng)){
                    upShengFengLogo(mBt_zheng,0);
                }
                break;
            case R.id.iv_shenfenlogo_fan_approve://身份证反面
                switchImage=mIv_logo_fan;
                selectPicture(this);
                break;
            case R.id.bt_shenfenlogo_fan_approve:
                if (!checkLogo(mBt_fan)){
                    upShengFengLogo(mBt_fan,1);
                }
                break;
            case R.id.bt_keep_approve:
                // The checks run in a fixed order: both uploads finished, then both paths
                // non-empty, then both text fields filled. The first check that fails shows its
                // toast.
                if (mZhengLogoState&&mFanLogoState){
                    mName = mEt_name.getText().toString().trim();
                    mNumber_shenfenzheng = mEt_shenfen.getText().toString().trim();
                    if (!TextUtils.isEmpty(mFanLogoUrl)&&!TextUtils.isEmpty(mZhengLogoUrl)){
                        if (!mName.isEmpty()&&!mNumber_shenfenzheng.isEmpty()) {
                            upData();
                        }else {
                            ToastUtils.showShort("请填写名字或者身份证号码");
                        }
                    }else {
                        ToastUtils.showShort("请先上传身份证照片");
                    }
                }else {
                    ToastUtils.showShort("请确认是否提交了照片");
                }
                break;
            case R.id.iv_base_back:
                finish();
                break;
            default:
                break;
        }
    }
}
