// Stand-in for SmsVerifyCatcher's OnSmsCatchListener: receives the text of an incoming SMS.
package com.stfalcon.smsverifycatcher;

public interface OnSmsCatchListener<T> {
    void onSmsCatch(T message);
}
