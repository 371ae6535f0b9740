/*
 * Sends helmet session start and end times to a fixed HTTP service through Retrofit, applying
 * TransformerThreadSchedulers for threading, and returns the RxJava Subscription. The start call
 * reduces the response data to its code entry and, when the message type is success, saves that
 * code in shared preferences under start_time_code. The end call takes a code and an end time and
 * only logs the response. Errors are left to ComSubscriber, since neither subscriber overrides
 * onError.
 */
package com.lanranex.lansu.view.concrete.control_panel;

import com.lanranex.lansu.app.App;
import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.main.ComSubscriber;
import com.lanranex.lansu.model.other.DataBlock;
import com.lanranex.lansu.model.other.Message;
import com.lanranex.lansu.utils.JsonUtils;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.utils.TransformerThreadSchedulers;

import rx.Subscription;
import rx.functions.Func1;

public class BonovHelmetDataNetImpl implements BonovHelmetDataNet {


    @Override
    public Subscription insertStartDate(String mobile, String startTime, String userId, String uniqueId) {
        return HttpRetrofit
                .configService(ApiService.class, "http://helmet-api.example/")
                .insertDataStartTime(mobile, startTime, userId, uniqueId)
                .compose(TransformerThreadSchedulers.get())
                .map(new Func1<DataBlock, DataBlock>() {
                    @Override
                    public DataBlock call(DataBlock dataBlock) {
                        // The data payload is serialized back to JSON and parsed as a map so that
                        // only its code entry is kept. For example, data {code: 42, other: x}
                        // becomes 42.
                        String json = JsonUtils.toJson(dataBlock.getData());
                        dataBlock.setData(JsonUtils.mapJson(json).get("code"));
                        return dataBlock ;
                    }
                })
                .subscribe(new ComSubscriber<DataBlock>() {
                    @Override
                    public void onNext(DataBlock dataBlock) {
                        LoggerUtils.i("startResult:" + JsonUtils.toJson(dataBlock));
                        // The value is saved as a string by concatenating it with an empty string,
                        // so a null data value is saved as the text null.
                        if (dataBlock.getMessage().getType() == Message.Type.success) SPUtils.put(App.getContext() ,"start_time_code" , ""+ dataBlock.getData());
                    }
                });
    }

    @Override
    public Subscription insertEndDate(String code, String endTime) {
        return HttpRetrofit
                .configService(ApiService.class, "http://helmet-api.example/")
                .insertDataEndTime(code, endTime)
                .compose(TransformerThreadSchedulers.get())
                .subscribe(new ComSubscriber<DataBlock>() {
                    @Override
                    public void onNext(DataBlock dataBlock) {
                        LoggerUtils.i("endResult:" + JsonUtils.toJson(dataBlock));
                    }
                });
    }

}
