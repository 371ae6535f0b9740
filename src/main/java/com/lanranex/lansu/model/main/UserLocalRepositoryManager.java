/*
 * Singleton local source for user queries. query runs the base implementation, ignores its result
 * and emits one empty HttpUserResultBean.
 */
package com.lanranex.lansu.model.main;

import com.lanranex.lansu.model.other.HttpUserResultBean;
import com.lanranex.lansu.model.other.UserTask;

import rx.Observable;

public class UserLocalRepositoryManager extends LocalRepositoryManager<UserTask, HttpUserResultBean> {
    /**
     * Created eagerly and shared by every caller of getInstance.
     */
    private static final UserLocalRepositoryManager mUserLocalRepositoryManager =new UserLocalRepositoryManager();
    public static UserLocalRepositoryManager getInstance(){
        return mUserLocalRepositoryManager;
    }

    @Override
    public Observable<HttpUserResultBean> query(UserTask userTask) {
        super.query(userTask);
        return Observable.just(new HttpUserResultBean());
    }

}
