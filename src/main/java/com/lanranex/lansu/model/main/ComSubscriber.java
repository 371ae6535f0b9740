/*
 * Base RxJava subscriber that logs completion and turns common network failures into short toasts,
 * leaving onNext to subclasses. Errors of any other type are only printed and logged.
 */
package com.lanranex.lansu.model.main;

import android.widget.Toast;

import com.lanranex.lansu.app.App;
import com.lanranex.lansu.utils.LoggerUtils;
import com.lanranex.lansu.utils.ToastUtils;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import retrofit2.adapter.rxjava.HttpException;

import rx.Subscriber;

public abstract class ComSubscriber <T> extends Subscriber<T> {

    @Override
    public void onCompleted() {
        LoggerUtils.i("onCompleted");
    }

    @Override
    public void onError(Throwable excep) {
        excep.printStackTrace();
        LoggerUtils.i("onError:"+excep.getMessage()+"  exception:"+excep);
        // Only timeouts, refused connections, unresolved hosts and HTTP status errors produce a
        // message for the user.
        if (excep instanceof SocketTimeoutException) {
            Toast.makeText(App.getContext(), "超时", Toast.LENGTH_SHORT).show();
        } else if (excep instanceof ConnectException) {
            Toast.makeText(App.getContext(), "连接超时", Toast.LENGTH_SHORT).show();
        }
        else if(excep instanceof UnknownHostException){
            Toast.makeText(App.getContext(), "请检查网络连接", Toast.LENGTH_SHORT).show();
        }
        else if(excep instanceof HttpException){
            ToastUtils.showShort("请求出错");
        }
    }

}
