/*
 * Wraps each user result in a HttpResultBean with code 1 and a success message, then hands it to
 * _onNext.
 */
package com.lanranex.lansu.model.main;

import com.lanranex.lansu.model.other.HttpResultBean;
import com.lanranex.lansu.model.other.HttpUserResultBean;

public abstract class UserSubscriber extends ComSubscriber<HttpUserResultBean>{
    @Override
    public void onNext(HttpUserResultBean user) {
        _onNext(new HttpResultBean(1,"sucess",user));
    }
    abstract void _onNext(HttpResultBean httpResultBean);
}
