/*
 * Scans a barcode or QR code with the camera and passes the decoded text to the next screen. The
 * scanner view is bound in onCreateView and gets this fragment as its delegate in init. The camera
 * runs from onStart to onStop, and the scanner is released in onDestroyView before the bindings
 * are cleared. On a decode, onScanQRCodeSuccess shows the text, vibrates and stops recognition. It
 * then replaces this fragment with TrasitionFragment, which receives the text under
 * SCANFRAGMENT_KEY.
 */
package com.lanranex.lansu.view.concrete.module_devices;

import android.os.Bundle;
import android.os.Vibrator;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.qrcode.core.QRCodeView;
import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.lanranex.lansu.R;
import com.lanranex.lansu.app.App;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.view.base.BaseFragmentActivity;

/**
 * 扫描二维码/条形码的 Fragment
 */
public class ScanFragment extends BaseFragment implements QRCodeView.Delegate {

    public static final String SCANFRAGMENT_KEY ="key";
    @Bind(R.id.zxingview)
    ZXingView mQRCodeView;
    @Bind(R.id.back_toolbar)
    FrameLayout mBackToolbar;

    /**
     * Arguments are set only for a non-null bundle; otherwise the fragment has none.
     */
    public static final ScanFragment getInstance(Bundle bundle) {
        ScanFragment mScanFragment = new ScanFragment();
        if (bundle != null) {
            mScanFragment.setArguments(bundle);
        }
        return mScanFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_pc_scan;
    }

    @Override
    protected void onFindView(View view) {
    }

    @Override
    protected void init(View view) {
        mQRCodeView.setDelegate(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        //打开摄像头预览
        mQRCodeView.startCamera();
        // The scan frame is shown and recognition started only after the camera is opened, and
        // then the frame is switched to the barcode style.
        mQRCodeView.showScanRect();
        //开始识别
        mQRCodeView.startSpot();
        mQRCodeView.changeToScanBarcodeStyle();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts recognition on every resume, so scanning continues after a pause even when
        // onStart does not run again.
        mQRCodeView.startSpot();
    }

    @Override
    public void onStop() {
        //关闭摄像头预览
        mQRCodeView.stopCamera();
        super.onStop();
    }

    /**
     * 描扫成功后震动
     */
    private void vibrate() {
        BaseFragmentActivity activity = this.activity;
        Vibrator vibrator = (Vibrator) activity
                .getSystemService(App.getContext().VIBRATOR_SERVICE);
        vibrator.vibrate(200);
    }

    @Override
    public void onDestroyView() {
        // The scanner is destroyed before ButterKnife.unbind, because unbind sets mQRCodeView to
        // null.
        mQRCodeView.onDestroy();
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    @Override
    protected boolean isAdapterSystemBar() {
        return false;
    }

    @Override
    public void onScanQRCodeSuccess(String result) {
        Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
        vibrate();
        // Stops recognition so that a second result cannot start another transition while this one
        // runs.
        mQRCodeView.stopSpot();
        Bundle mBundle = new Bundle();
        mBundle.putString(SCANFRAGMENT_KEY,result);
        // Passes the decoded text to TrasitionFragment, which reads it back under the same key.
        startWithPop(TrasitionFragment.getInstance(mBundle));
    }

    @Override
    public void onScanQRCodeOpenCameraError() {
        Log.e("", "打开相机出错");
    }

    @OnClick(R.id.back_toolbar)
    public void onClick() {
        activity.finish();
    }
}
