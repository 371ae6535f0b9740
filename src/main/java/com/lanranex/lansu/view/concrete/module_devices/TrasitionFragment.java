/*
 * Registers a scanned device code and then leaves the screen. onFindView reads the code that
 * ScanFragment stored under SCANFRAGMENT_KEY. It builds a ModelExcutor with this fragment as the
 * callback and asks it to add the device, and the executor answers through result or exception.
 * Every outcome that reaches a handler closes the host activity, and the success path also opens
 * BonovActivity.
 */
package com.lanranex.lansu.view.concrete.module_devices;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.lanranex.lansu.R;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.model.other.Message;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.ToastUtils;
import com.lanranex.lansu.utils.UiUtils;
import com.lanranex.lansu.view.base.BaseFragment;
import com.lanranex.lansu.view.concrete.control_panel.BonovActivity;

public class TrasitionFragment extends BaseFragment implements ModelExcutor.CallbackModel {

    private ModelExcutor mModelExcutor;

    public static final TrasitionFragment getInstance(Bundle bundle) {
        TrasitionFragment mTrasitionFragment = new TrasitionFragment();
        if (bundle != null) {
            mTrasitionFragment.setArguments(bundle);
        }
        return mTrasitionFragment;
    }

    @Override
    protected int resourceRootViewId() {
        return R.layout.fragment_trasition;
    }

    @Override
    protected void onFindView(View view) {
        String key = getArguments().getString(ScanFragment.SCANFRAGMENT_KEY);
        mModelExcutor=new ModelExcutor(this);
        // An empty or missing code sends no request, so no callback arrives and the screen stays
        // open.
        if(!TextUtils.isEmpty(key)){
            toSaveDevice(key);
        }
    }

    private void toSaveDevice(String barCode) {
        mModelExcutor.excuteAddDevice(barCode,0);
    }

    /**
     * Shows a toast saying the device is not accepted, then closes the host if there still is one.
     */
    private void saveDeviceFail() {
        ToastUtils.showShort("该设备不属于青禾平台");
        if(activity!=null){
            activity.finish();
        }
    }

    private void saveDeviceSucess() {
        if(activity!=null){
            activity.finish();
            activity.startActivity(new Intent(activity, BonovActivity.class));
        }
    }

    @Override
    protected void init(View view) {

    }

    @Override
    public void result(int action, DataBlock dataBlock) {
        // A null block is ignored. Success leads to saveDeviceSucess, and so does any error whose
        // content is not "none model". Only "none model" leads to saveDeviceFail, and other
        // message types do nothing. Each action runs on the main thread 1500 ms later.
        if(dataBlock!=null){
            LoggerUtils.i("JsonData:" + JsonUtils.toJson(dataBlock));
            Message mMessage = dataBlock.getMessage();
            if (mMessage.getType() == Message.Type.success) {
                UiUtils.deliverToMainThread(()->{
                    saveDeviceSucess();
                },1500);
            } else if (mMessage.getType() == Message.Type.error) {
                if("none model".equals(mMessage.getContent())){
                    UiUtils.deliverToMainThread(()->{
                        saveDeviceFail();
                    },1500);
                }else{
                    UiUtils.deliverToMainThread(()->{
                        saveDeviceSucess();
                    },1500);
                }
            }
        }
    }

    @Override
    public void exception(Throwable throwable) {
        // Exceptions are printed and the screen is closed; ComSubscriber.onError shows the message.
        throwable.printStackTrace();
        if(activity!=null){
            activity.finish();
        }
    }

}
