/*
 * Screen for filing a return or refund on one order. The order's items, amount, number and
 * sub-order id come in through the launching intent. Return reasons are fetched from the server
 * into a drop-down popup, and up to three photos are gathered from the camera or album into the
 * shared Bimp lists. A background loader turns queued paths into bitmaps and refreshes the photo
 * grid, and the grid adapter uploads each bitmap it has not yet sent, collecting the returned
 * URLs. submitReturn checks the form, posts it with those URLs and, on success, opens
 * ReturnAllActivity.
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
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanranex.lansu.utils.CloseUtils;
import com.lanranex.lansu.utils.FileUtils;

import com.google.gson.Gson;
import com.squareup.okhttp.Request;
import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.bean.CommonBean;
import com.lanranex.lansu.bean.IconBean;
import com.lanranex.lansu.bean.ReturnsReasonBean;
import com.lanranex.lansu.bean.ShoppingGoodsBean;
import com.lanranex.lansu.imageloader.LoaderManager;
import com.lanranex.lansu.manager.OkHttpClientManager;
import com.lanranex.lansu.utils.Bimp;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SDCardUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.view.base.BaseActivity;
import com.lanranex.lansu.widget.NoSlippageListView;
import com.lanranex.lansu.widget.popup.PictureSelectPopup;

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
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 退货详情
 */
public class ReturnOfGoodsActivity extends BaseActivity implements View.OnClickListener{

    private ImageView mBack;
    private TextView mComplete;
    private TextView mPopup_tv;
    private RelativeLayout mRl_popup;
    /**
     * One PopupWindow is shared by the reason drop-down and the return-policy sheet; each click
     * handler swaps in its own content view before showing it.
     */
    private PopupWindow  mPopup;
    /**
     * Content view for the reason drop-down, inflated once in findViews; mLv inside it gets its
     * adapter only after the reasons request succeeds.
     */
    private View mPop;
    private ListView mLv;

    private LinearLayout mOut_money;
    private LinearLayout mOut_all;

    private EditText mEt_returnMoney;
    private EditText mEt_name;
    private EditText mEt_number;
    private EditText mEt_explain;

    private LinearLayout mLl_popup;
    private NoSlippageListView mListView;
    private RadioGroup mRg;

    //商品订单的Bean集合
    private List<ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity> mRecord;

    //编码，退货原因
    private List<ReturnsReasonBean.DataEntity.ReturnsReasonsEntity> mData;

    /**
     * Order amount from the intent, shown on every goods row rather than a per-item price.
     */
    private String mMoney;
    /**
     * Order number from the intent, shown on each goods row and forwarded to ReturnAllActivity as
     * refundsSN.
     */
    private String mSn;

    /**
     * Return type picked in the radio group: 0 for return of goods (the default, since
     * backgoods_rg_all is checked at start) and 1 for money only; submitReturn sends "returns" for
     * 0 and an empty type for 1.
     */
    private int selector;
    /**
     * Sub-order id from the intent, sent to the server as the "id" of the return request.
     */
    private String mSnId;

    @Override
    protected int getContentViewResId() {
        return R.layout.activity_backgoods;
    }

    @Override
    protected boolean isAdaptSystemBar() {
        return false;
    }

    /**
     * Binds the views and builds the photo grid's adapter; initData later attaches that adapter
     * and uses mGv_phtos, so it depends on this method having run first.
     */
    @Override
    protected void findViews() {
        mBack = (ImageView) findViewById(R.id.iv_base_back);
        TextView title = (TextView) findViewById(R.id.tv_base_title);
        mComplete = (TextView) findViewById(R.id.tv_base_complete);

        mRl_popup = (RelativeLayout) findViewById(R.id.backgoods_rl_popup);
        mPopup_tv = (TextView) findViewById(R.id.backgoods_rl_popup_tv);
        mOut_money = (LinearLayout) findViewById(R.id.backgoods_out_money);
        mOut_all = (LinearLayout) findViewById(R.id.backgoods_out_all);

        mLl_popup = (LinearLayout) findViewById(R.id.rog_ll_popup);

        findViewById(R.id.rog_bt).setOnClickListener(this);

        mEt_returnMoney = (EditText) findViewById(R.id.rog_et_returnMoney);
        mEt_name = (EditText) findViewById(R.id.rog_et_name);
        mEt_number = (EditText) findViewById(R.id.rog_et_number);
        mEt_explain = (EditText) findViewById(R.id.rog_et_explain);

        mListView = (NoSlippageListView) findViewById(R.id.rog_lv);

        mRg = (RadioGroup) findViewById(R.id.backgoods_rg);

        mComplete.setVisibility(View.VISIBLE);
        mComplete.setText("退货政策");
        title.setText(getResources().getString(R.string.apply_backmoney));

        initPopup();

        // Checking the "all" option here makes the form start with the return-of-goods section and
        // selector 0.
        mRg.check(R.id.backgoods_rg_all);
        mPop = View.inflate(this, R.layout.popup_backgoods, null);
        mLv = (ListView) mPop.findViewById(R.id.popup_backgoods_lv);

        mGv_phtos = (GridView) findViewById(R.id.noScrollgridview);
        mGv_phtos.setSelector(new ColorDrawable(Color.TRANSPARENT));
        adapter = new GridAdapter(this);
        // Starts the background loader so any paths already queued in Bimp.drr become bitmaps
        // before the grid is shown.
        adapter.update();

        initEvent();
    }

//PopupWindow初始化
    private void initPopup() {
        // Focusable plus outside-touchable with a non-null background lets a tap outside or the
        // back key dismiss whichever content the popup is showing.
        mPopup = new PopupWindow();
        mPopup.setFocusable(true);
        mPopup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//消除边框
        mPopup.setOutsideTouchable(true);//点击外部，pop消失
    }

    @Override
    protected void onResume() {
        // Re-runs the loader each time the screen comes back, which is how a photo added by the
        // camera result or by PhotoAlbumActivity becomes a bitmap in the grid.
        adapter.update();
        super.onResume();
    }

    @Override
    protected void initData() {
        //图片URL存储集合
        iconUrlList = new ArrayList<>();
        // iconUrlList must exist before the grid binds, because GridAdapter.getView reads its size
        // to decide whether to upload.
        mGv_phtos.setAdapter(adapter);

        Intent data = getIntent();
        // Unchecked cast of the serialized item list passed under "orderForm"; it may be null,
        // which LvAdapter treats as an empty list.
        mRecord = (List<ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity>) data.getSerializableExtra("orderForm");
        mMoney = data.getStringExtra("money");
        mSn = data.getStringExtra("sn");
        mSnId = data.getStringExtra("snId");
        LoggerUtils.i("Itent传递过来的子订单id"+mSnId);

        mListView.setAdapter(new LvAdapter());

        // Loads the return reasons asynchronously; until this succeeds mData stays null and the
        // drop-down list has no adapter, so the reason popup opens empty.
        OkHttpClientManager.getAsyn("http://203.0.113.10//app/member/order/getReturnsReason.jhtml", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtils.showShort("获取退款原因失败，请检查网络");
            }

            @Override
            public void onResponse(String response) {
                LoggerUtils.i("退款原因"+response);
                if(response!=null){
                    ReturnsReasonBean causeBean = new Gson().fromJson(response, ReturnsReasonBean.class);
                    // Only a message type of "success" fills mData; any other type leaves the
                    // reasons list unset with no message to the user.
                    if("success".equals(causeBean.getMessage().getType())){
                        mData = causeBean.getData().getReturnsReasons();
                        mLv.setAdapter(new PopupAdapter());
                    }

                }
            }
        });
    }

    private GridAdapter adapter;

    /**
     * Server URLs of uploaded photos, in upload order, capped at three; sent as the "local" field
     * in submitReturn.
     */
    private ArrayList<String> iconUrlList;
    /**
     * Compresses the bitmap to PNG at quality 100 and posts the raw PNG bytes as the body of a
     * POST on a new thread. On a success reply it reads the URL from the JSON data field and
     * appends it to iconUrlList while the list holds fewer than three entries.
     */
    private void postPhotoToService(Bitmap bitmap) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();//输出流
        bitmap.compress(Bitmap.CompressFormat.PNG,100,output);
        try {
            output.flush();
            output.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // The byte array is taken after the stream is closed; ByteArrayOutputStream keeps its
        // contents after close, so the buffer is complete.
        byte[] buffer = output.toByteArray();
        byte[] encode = Base64.encode(buffer,Base64.DEFAULT);
        String photo = new String(encode);
        LoggerUtils.i("ReturnOfGoodsActivity_即将上传的大小"+photo.length());

        String s = (String) SPUtils.get(App.getContext(), "iconUri", "");

        // Network access runs off the main thread, so the URL is added to iconUrlList later,
        // whenever the response arrives.
        new Thread(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                DataOutputStream dataOut = null;
                BufferedReader bufferedReader = null;
                try{
                    //Post请求URL地址
                    String urlStr = "http://203.0.113.10//app/file/upload.jhtml";
                    //转化为URL类型
                    URL url = new URL(urlStr);
                    //打开连接
                    connection = (HttpURLConnection)url.openConnection();
                    connection.setDoOutput(true);//输出设置
                    connection.setRequestMethod("POST");
                    connection.connect();//连接
                    //定义传输流
                    dataOut =  new DataOutputStream(connection.getOutputStream());
                    dataOut.write(buffer);//发送png
                    //刷新至输出流
                    dataOut.flush();
                    StringBuffer answer = new StringBuffer();
                    // Reads the whole response line by line into one string before parsing;
                    // getInputStream throws IOException on an error status, which is handled
                    // below.
                    bufferedReader = new BufferedReader(new InputStreamReader(connection.getInputStream()));
                    String line = null;
                    while((line = bufferedReader.readLine())!= null){
                        answer.append(line);
                    }
                    //服务器响应信息
                    String jsonStr = answer.toString();
                    LoggerUtils.i("申请退款给照片jsonStr"+jsonStr);
                    //JSON解析
                    IconBean mJsonBean = JsonUtils.parserJson(jsonStr, IconBean.class);
                    // Null checks guard against a body that does not parse into IconBean or lacks
                    // a message object.
                    if (mJsonBean != null && mJsonBean.getMessage() != null
                            && "success".equals(mJsonBean.getMessage().getType())) {
                        String iconUrl =  mJsonBean.getData();
                        if(iconUrlList.size()<3){
                            iconUrlList.add(iconUrl);
                        }
                        LoggerUtils.i("申请退款给照片url" + iconUrl + ",集合长度" + iconUrlList.size());
                    }
                } catch (MalformedURLException e) {
                    LoggerUtils.i("头像异常1" + e.toString());
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.showShort("图片上传失败,网络异常");
                } finally {
                    // Streams and the connection are released on every path, including after an
                    // exception.
                    CloseUtils.closeIO(dataOut, bufferedReader);
                    if (connection != null) connection.disconnect();
                }
            }
        }).start();
    }


    /**
     * 显示选择图片的PopupWindow
     */
    private PictureSelectPopup mPopUp;

    /**
     * 选择图片的点击监听事件
     */
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        // Handles the three buttons of the picture popup, and each of them dismisses it: camera
        // capture, the in-app album (PhotoAlbumActivity), or cancel.
        public void onClick(View v) {
            switch (v.getId()) {
                //  Photo 点击图标 执行拍照动作
                case R.id.bt_select_takephoto:
                    photo();
                    mPopUp.dismiss();
                    break;
                //  图库
                case R.id.bt_select_photo:
                    Intent intent=new Intent(ReturnOfGoodsActivity.this, PhotoAlbumActivity.class);
                    startActivity(intent);
                    mPopUp.dismiss();
                    break;
                //  取消
                case R.id.bt_select_cancel:
                    mPopUp.dismiss();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Drains the queue of photo paths in Bimp.drr on a worker thread, using Bimp.max as the index
     * of the next path not yet loaded. Each pass resizes the image, appends it to Bimp.bmp, saves
     * it, advances Bimp.max and asks the handler to refresh the grid.
     */
    public void loading() {
        new Thread(new Runnable() {
            public void run() {
                while (true) {
                    // Exit condition: every queued path has been loaded, so one last refresh is
                    // sent and the loop ends; with an empty queue and max 0 this happens on the
                    // first pass.
                    if (Bimp.max == Bimp.drr.size()) {
                        Message message = new Message();
                        message.what = 1;
                        handler.sendMessage(message);
                        break;
                    } else {
                        try {
                            LoggerUtils.i("Bimp.max"+ Bimp.max);
                            LoggerUtils.i("Bimp.drr"+ Bimp.drr.size());
                            String path = Bimp.drr.get(Bimp.max);
                            System.out.println(path);
                            Bitmap bm = Bimp.revitionImageSize(path);
                            Bimp.bmp.add(bm);
                            // The saved file name is the part between the last slash and the last
                            // dot, so "/sdcard/temp_123_image.jpg" is saved as "temp_123_image".
                            String newStr = path.substring(
                                    path.lastIndexOf("/") + 1,
                                    path.lastIndexOf("."));
                            FileUtils.saveBitmap(bm, "" + newStr);
                            // Advancing max only after a successful load keeps drr and bmp aligned
                            // index for index.
                            Bimp.max += 1;
                            Message message = new Message();
                            message.what = 1;
                            handler.sendMessage(message);
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A failed read stops the loader and leaves max at the failed path, so
                            // the next update() retries the same path first.
                            break;
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Runs on the main thread, so the worker's message 1 can safely refresh the grid; the refresh
     * re-binds cells, and that binding triggers uploads of new bitmaps.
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
     * GridView 适配器操作
     */
    private  GridView mGv_phtos;

    /**
     * Wires clicks for the reason field, back, policy, photo area and grid, plus the return-type
     * switch and reason selection.
     */
    protected void initEvent() {
        mRl_popup.setOnClickListener(this);
        mBack.setOnClickListener(this);
        mComplete.setOnClickListener(this);
        mLl_popup.setOnClickListener(this);

        mGv_phtos.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position,long id) {
                // The extra cell after the last bitmap is the add button; any other cell opens
                // PhotoActivity with its index for preview.
                if(position == Bimp.bmp.size()){ //末尾动态添加图标
                    startPopupWindowPhoto();
                }else{
                    Intent intent = new Intent(ReturnOfGoodsActivity.this,
                            PhotoActivity.class);
                    intent.putExtra("ID", position);
                    startActivity(intent);
                }
            }
        });

        // Switching type shows the matching section, hides the other and records the choice in
        // selector for submitReturn.
        mRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    case  R.id.backgoods_rg_all:
                        mOut_all.setVisibility(View.VISIBLE);
                        mOut_money.setVisibility(View.GONE);
                        selector = 0;
                        break;

                    case  R.id.backgoods_rg_money:
                        mOut_money.setVisibility(View.VISIBLE);
                        mOut_all.setVisibility(View.GONE);
                        selector = 1;
                        break;
                }
            }
        });
        // Picking a reason shows its name in the field, which clears the "请选择" check in
        // submitReturn, and stores its id for the request.
        mLv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mPopup_tv.setText(mData.get(position).getName());
                mRefundsMethodId = mData.get(position).getId();
                mPopup.dismiss();
            }
        });
    }

    /**
     * Dispatches clicks for every view registered in findViews and initEvent.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.backgoods_rl_popup://原因
                mPopup.setContentView(mPop);
                mPopup.setWidth(mRl_popup.getWidth());
                // The drop-down is as wide as the reason field and two thirds as tall, e.g. a 900
                // px field gives a 900 by 600 px list.
                mPopup.setHeight((int)(mRl_popup.getWidth()/1.5));
                mPopup.showAsDropDown(mRl_popup);

                break;

            case R.id.rog_ll_popup://添加图片
                startPopupWindowPhoto();
                break;

            case R.id.rog_bt://提交退货
                submitReturn();
                break;

            case R.id.iv_base_back:
                finish();
                break;

            case R.id.tv_base_complete:
                // The policy sheet is inflated fresh on each open, and its close button dismisses
                // the shared popup.
                View v1 = View.inflate(this, R.layout.policypopup, null);
                v1.findViewById(R.id.x).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mPopup.dismiss();
                    }
                });
                // Replaces the reason list in the shared popup and fills the screen, so the next
                // reason click must set its own content and size again, as it does.
                mPopup.setContentView(v1);
                mPopup.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
                mPopup.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
                mPopup.showAtLocation(v, Gravity.CENTER, 0, 0);
                break;
        }
    }

    /**
     * //弹出图片处理选择的提示框
     */

    public  void startPopupWindowPhoto(){
        // Builds a new picture popup on each call; the back button only supplies a window to
        // attach it to, and the popup sits at the screen bottom.
        mPopUp = new PictureSelectPopup(this, itemsOnClick);
        mPopUp.showAtLocation((View) findViewById(R.id.iv_base_back),
                Gravity.BOTTOM, 0, 0);
    }

    /**
     * 拍照相关
     */
    private static final int TAKE_PICTURE = 0x000000;
    /**
     * Request code that links photo() to its branch in onActivityResult.
     */
    private static final int CODE_CAMERA_REQUEST = 0xa1;
    private String path = "";

    /**
     * Opens the camera with an output file at the root of external storage named
     * temp_<millis>_image.jpg, and keeps its path in the field so onActivityResult can queue it.
     */
    public void photo() {
        if (SDCardUtils.isSDCardEnable()) {
            Intent openCameraIntent = new Intent(
                    MediaStore.ACTION_IMAGE_CAPTURE);
            File file = new File(Environment.getExternalStorageDirectory(),
                    "temp_" + String.valueOf(System.currentTimeMillis())
                            + "_image.jpg");
            LoggerUtils.i("file.toString"+file.toString());
            path = file.getPath();
            Uri imageUri = Uri.fromFile(file);
            // With EXTRA_OUTPUT the camera writes the full image to that file, so the result
            // intent is not read.
            openCameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(openCameraIntent, CODE_CAMERA_REQUEST);
        } else {
            Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG)
                    .show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled capture is ignored completely, so its path is never queued and the parent
        // method is not called.
        if (resultCode != RESULT_CANCELED) {
            switch (requestCode) {
                //相机返回
                case CODE_CAMERA_REQUEST:
                    if (SDCardUtils.isSDCardEnable()) {
                        LoggerUtils.i("拿到图片了");
                            // Only three paths are queued, matching the grid's three-photo limit;
                            // a fourth capture is dropped, and the path is turned into a bitmap by
                            // the loader on onResume.
                            if (Bimp.drr.size()<3) {
                                LoggerUtils.i("Bimp.drr.size()"+Bimp.drr.size());
                                Bimp.drr.add(path);
                                LoggerUtils.i("Bimp.drr.size()"+Bimp.drr.size());
                            }
                    } else {
                        Toast.makeText(getApplication(), "没有SDCard!", Toast.LENGTH_LONG).show();
                    }
                    break;
                default:
                    break;
            }
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * The Bimp lists are static and shared with the album and preview screens, so they are emptied
     * here for the next return form to start with no photos.
     */
    @Override
    protected void onDestroy() {
        Bimp.drr.clear();
        Bimp.bmp.clear();
        super.onDestroy();
    }

    /**
     * 切记一定得把这分字符串转成JSon类型json格式数据提提交之前
     */
    private void submitReturn() {
//      退款金额
        String money = mEt_returnMoney.getText().toString();
        if(TextUtils.isEmpty(money)){
            ToastUtils.showShort("请输入退款金额");
            return;
        }

//      退货原因
        String cause = mPopup_tv.getText().toString();
        // The reason field still showing its placeholder "请选择" means nothing was picked from the
        // drop-down.
        if("请选择".equals(cause)){
            ToastUtils.showShort("请选择退货原因");
            return;

        }

//      联系人姓名
        String name = mEt_name.getText().toString();
        if(TextUtils.isEmpty(name)){
            ToastUtils.showShort("请输入联系人姓名");
            return;
        }

//      联系人号码
        String number = mEt_number.getText().toString();
        if(TextUtils.isEmpty(number)){
            ToastUtils.showShort("请输入联系人电话");
            return;
        }

        Map<String,String> map = new HashMap<>();
        // Type is "returns" for return of goods and an empty string for a money-only refund.
        map.put("type",selector==0?"returns": "");
        map.put("id", mSnId);
        map.put("refundAmount",money);
        map.put("description", TextUtils.isEmpty(mEt_explain.getText())?"":""+mEt_explain.getText().toString());
        // The reason is sent as the numeric id of the chosen reason, turned into text.
        map.put("reason",mRefundsMethodId+"");

        // Only URLs whose uploads have already come back are sent; a photo still uploading at
        // submit time is not included.
        if(iconUrlList.size() != 0){
            try {
                String imageUrlToJson = getImageUrlToJson(iconUrlList);
                LoggerUtils.i("提交退货申请前准备的图片URL"+imageUrlToJson);
                map.put("local",imageUrlToJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        LoggerUtils.i("上传退货信息" + map.toString());
        // On a reply, the server message is always shown as a toast; on success the returned data
        // is forwarded as refundsId with the type and order number, and this screen closes.
        OkHttpClientManager.postAsyn("http://203.0.113.10//app/member/order/return.jhtml", new OkHttpClientManager.ResultCallback<String>() {
            @Override
            public void onError(Request request, Exception e) {
                LoggerUtils.i("上传退货异常"+e.getLocalizedMessage());
                ToastUtils.showShort("提交失败，请检查网络");
            }

            @Override
            public void onResponse(String response) {

                if(response!=null){
                    LoggerUtils.i("上传退货json"+response);
                    CommonBean checkLogin = new Gson().fromJson(response, CommonBean.class);
                    ToastUtils.showShort(checkLogin.getMessage().getContent());
                    if("success".equals(checkLogin.getMessage().getType())){
                        Intent i = new Intent(ReturnOfGoodsActivity.this, ReturnAllActivity.class);
                        i.putExtra("ReturnSelector",selector);
                        i.putExtra("refundsId",checkLogin.getData());
                        i.putExtra("refundsSN",mSn);
                        startActivity(i);
                        finish();
                    }
                }
            }
        }, map);
    }
/**
 * 图片URL集合转成JSON
 * @param iconUrlList
 * @return JSONObject.toString()
 * @throws JSONException
 */
    private String getImageUrlToJson(ArrayList<String> iconUrlList) throws JSONException {
        // Wraps the URL list in an object under "local", e.g. two URLs give {"local":["u1","u2"]},
        // and that text is itself put in the "local" form field.
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("local", new JSONArray(iconUrlList));
        return jsonObj.toString();
    }


    /**
     * 商品信息的操作
     */
    private class LvAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // A null item list from the intent gives an empty list instead of an error.
            return mRecord == null ? 0 : mRecord.size();
        }

        @Override
        public ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity getItem(int position) {
            return mRecord == null ? null : mRecord.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if(convertView == null){
                holder = new ViewHolder();
                convertView = View.inflate(ReturnOfGoodsActivity.this,R.layout.rog_lv_itme,null);
                holder.iv_icon = (ImageView) convertView.findViewById(R.id.rog_lv_iv_icon);
                holder.tv_money = (TextView) convertView.findViewById(R.id.rog_lv_tv_money);
                holder.tv_name = (TextView) convertView.findViewById(R.id.rog_lv_tv_name);
                holder.tv_number = (TextView) convertView.findViewById(R.id.rog_lv_tv_number);
                holder.tv_quantity = (TextView) convertView.findViewById(R.id.rog_lv_tv_quantity);
                convertView.setTag(holder);
            }else{
                holder = (ViewHolder) convertView.getTag();
            }
            ShoppingGoodsBean.DataEntity.CartEntity.CartItemsEntity data = getItem(position);

            LoaderManager.load(holder.iv_icon,data.getThumbnail(), App.getContext());
            // Amount and number are order-level values, so every row shows the same ones; only
            // thumbnail, name and quantity differ per item.
            holder.tv_money.setText("￥ "+mMoney);
            holder.tv_name.setText(data.getFullName());
            holder.tv_number.setText(mSn);
            holder.tv_quantity.setText(data.getQuantity()+"");

            return convertView;
        }

        /**
         * Caches row views in the convertView tag so recycled rows skip findViewById.
         */
        private class ViewHolder {
            ImageView iv_icon;
            TextView tv_name;
            TextView tv_number;
            TextView tv_money;
            TextView tv_quantity;
        }
    }

/**
 * 原因的listView的操作
 */
    private class PopupAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Zero rows until the reasons request has filled mData.
            return mData == null ? 0 : mData.size();
        }

        @Override
        public ReturnsReasonBean.DataEntity.ReturnsReasonsEntity getItem(int position) {
            return mData == null ? null : mData.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView tv;
            if(convertView == null){
                // Uses the platform one-line row and stores its TextView as the tag so recycled
                // rows can reuse it.
                convertView = View.inflate(ReturnOfGoodsActivity.this, android.R.layout.simple_list_item_1,null);
                tv = (TextView) convertView.findViewById(android.R.id.text1);
                convertView.setTag(tv);
            }else{
                tv = (TextView) convertView.getTag();
            }
            ReturnsReasonBean.DataEntity.ReturnsReasonsEntity data = getItem(position);
            tv.setText(data.getName());
            return convertView;
        }
    }

    /**
     * 退货原因id号
     */
    private int mRefundsMethodId;

    /**
     * gv的适配器
     */
    public class GridAdapter extends BaseAdapter {
        private LayoutInflater inflater;
        private int selectedPosition = -1;
        private boolean shape;
        /**
         * Bitmaps already handed to postPhotoToService; checked in getView so re-binding a cell
         * does not upload the same bitmap again.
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

        /**
         * Refreshing the grid means running the loader, which sends its own change notices through
         * the handler.
         */
        public void update() {
            loading();
        }

        @Override
        public int getCount() {
            // One cell per loaded bitmap plus one add cell: two photos give three cells, with
            // positions 0 and 1 as photos and 2 as the add button.
            return (Bimp.bmp.size() + 1);
        }

        @Override
        public Object getItem(int arg0) {
            return null;
        }

        @Override
        public long getItemId(int arg0) {
            return 0;
        }

        public void setSelectedPosition(int position) {
            selectedPosition = position;
        }

        public int getSelectedPosition() {
            return selectedPosition;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.item_published_grida,parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView.findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            if (position == Bimp.bmp.size()) {
                holder.image.setImageBitmap(BitmapFactory.decodeResource(
                        getResources(), R.mipmap.icon_addpic_focused));
                // With three photos the add cell is at position 3 and is hidden, so no more photos
                // can be added from the grid.
                if (position == 3) {
                    holder.image.setVisibility(View.GONE);
                }
            } else {
                holder.image.setImageBitmap(Bimp.bmp.get(position));
                // A bitmap is uploaded the first time its cell is bound, and only while fewer than
                // three URLs have come back.
                if(iconUrlList.size()<3 && !postedBitmaps.contains(Bimp.bmp.get(position))){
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
}
