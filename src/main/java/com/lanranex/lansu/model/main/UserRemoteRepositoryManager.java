/*
 * Singleton remote source that turns a UserTask into a password-check call on the Retrofit
 * ApiService for a fixed base URL. The returned Observable is passed on unchanged, so scheduling
 * and subscribing are left to the caller.
 */
package com.lanranex.lansu.model.main;

import android.util.Log;

import com.lanranex.lansu.model.httpRetrofit.ApiService;
import com.lanranex.lansu.model.httpRetrofit.HttpRetrofit;
import com.lanranex.lansu.model.other.HttpUserResultBean;
import com.lanranex.lansu.model.other.UserTask;

import rx.Observable;

public class UserRemoteRepositoryManager extends RemoteRepositoryManager<UserTask, HttpUserResultBean> {
    private static final UserRemoteRepositoryManager mUserRemoteRepositoryManager =new UserRemoteRepositoryManager();
    public static UserRemoteRepositoryManager getInstance(){
        return mUserRemoteRepositoryManager;
    }
    @Override
    public Observable<HttpUserResultBean> query(UserTask userTask) {
        Log.i("Infoss", "remote create");
        // The task's param1 and params2 become the call's first and second arguments, in that
        // order.
        return HttpRetrofit
                .getRetrofitByUrl("http://203.0.113.10/")
                .create(ApiService.class).vetifyPassword(userTask.getParam1(), userTask.getParams2());
    }
}
