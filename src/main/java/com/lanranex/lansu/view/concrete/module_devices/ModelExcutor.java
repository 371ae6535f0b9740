/*
 * Runs the add-device request for a bar code and reports back through CallbackModel. The caller
 * passes an action code, and result receives that same code together with the server's DataBlock.
 * Any error goes to exception. The callback is fixed at construction, and when it is null a reply
 * is only logged.
 */
package com.lanranex.lansu.view.concrete.module_devices;

import com.lanranex.lansu.app.App;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;

public class ModelExcutor {

    public interface CallbackModel {

        void result(int action, DataBlock dataBlock);

        void exception(Throwable e);
    }

    private CallbackModel mCallbackModel;

    public ModelExcutor(CallbackModel mCallbackModel) {
        this.mCallbackModel = mCallbackModel;
    }

    /**
     * 通过条码编号添加设备
     */
    void excuteAddDevice(String barCode, int action) {
        //请求网络添加设备
        HttpRetrofit
                .configService(ApiService.class, "http://203.0.113.10/")
                .saveDevice(App.getInstance().getUserManager(App.getContext()).getUser(null).getMobile(), "示例品牌", barCode, barCode, barCode)
                .compose(TransformerThreadSchedulers.get())
                .subscribe(new ComSubscriber<DataBlock>() {

                    // The callback is told about the failure before ComSubscriber's own onError
                    // handling runs.
                    @Override
                    public void onError(Throwable e) {
                         if (null != mCallbackModel) {
                             mCallbackModel.exception(e);
                         }
                        super.onError(e);
                    }

                    @Override
                    public void onNext(DataBlock dataBlock) {
                        LoggerUtils.i("JsonData:" + JsonUtils.toJson(dataBlock));
                        // action is handed back unchanged, so one callback can tell apart several
                        // calls made with different codes.
                        if (null != mCallbackModel) {
                            mCallbackModel.result(action, dataBlock);
                        } else {
                            LoggerUtils.i("fragment  已经回收了");
                        }
                    }
                });


    }
}
