/*
 * Base RxJava subscriber that shows a toast for socket timeouts and connection failures; any other
 * error is only printed, and completion does nothing.
 */
package com.lanranex.lansu.observable;

import android.content.Context;
import android.widget.Toast;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import rx.Subscriber;

public abstract class CommSubscriber<T> extends Subscriber<T> {
    private Context mContext;
    public CommSubscriber(Context context) {
        // Stores the application context instead of the given one, so a long-lived subscriber does
        // not hold onto a screen's context.
        mContext=context.getApplicationContext();
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable excep) {
        excep.printStackTrace();

        if (excep instanceof SocketTimeoutException) {
            Toast.makeText(mContext, "超时", Toast.LENGTH_SHORT).show();
        } else if (excep instanceof ConnectException) {
            Toast.makeText(mContext, "连接异常", Toast.LENGTH_SHORT).show();
        }

    }

}
