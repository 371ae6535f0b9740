/*
 * Runs a user data Task through an Excutor, reading either remote data alone or local data with a
 * remote fallback, and reports the outcome to the view. setUserView registers this presenter with
 * the view. Results come back through onExcuteResult, which closes the progress bar that
 * dispatchTask opened. The Task's execute flag stops a task from being dispatched twice.
 */
package com.lanranex.lansu.presenter;

import android.util.Log;

import com.lanranex.lansu.main.UserContract;
import com.lanranex.lansu.model.main.Excutor;
import com.lanranex.lansu.model.main.IDataManager;
import com.lanranex.lansu.model.main.UserExcutor;
import com.lanranex.lansu.model.other.HttpUserResultBean;
import com.lanranex.lansu.model.other.Task;

import rx.Observable;
import rx.functions.Action1;
import rx.functions.Func1;

public class UserPresenter implements UserContract.UserMainPresenter, Excutor.ExcutorCallBack {
    /**
     * Must be set before dispatchTask: a forced refresh queries only the remote manager, and any
     * other task queries both.
     */
    private IDataManager<Task, HttpUserResultBean> iLocalManager, remoteDataManager;
    private UserContract.UserView mUserView;
    private Excutor mExcutor;
    public UserPresenter() {
        mExcutor = new UserExcutor(this);
    }

    @Override
    public void setiLocalManage(IDataManager iLocalManager) {
        this.iLocalManager = iLocalManager;
    }

    @Override
    public void setRemoteDataManager(IDataManager remoteDataManager) {
        this.remoteDataManager = remoteDataManager;
    }

    @Override
    public void setUserView(UserContract.UserView mUserView) {
        this.mUserView = mUserView;
        mUserView.setPresenter(this);
    }

    @Override
    public void onResult(HttpUserResultBean httpUserResultBean) {

    }

    @Override
    public void cancelTask(Task task) {
        if (task.isExcute()) {
            mExcutor.cancel();
        }
    }

    @Override
    public void dispatchTask(Task task) {
        // A task already marked as executing is ignored, so repeated dispatches do not start a
        // second query.
        if (!task.isExcute()) {
            boolean isForce = task.isForceRefresh();
            boolean isCache = task.isCache();
            Observable<HttpUserResultBean> mResultObservable;
            if (isForce) {
                mResultObservable = remoteDataManager.query(task);
            } else {
                // concat subscribes to the remote query only after the local one completes. filter
                // drops null results, and first() takes the earliest remaining one and then
                // unsubscribes, so a non-null local result skips the remote call. If neither
                // source yields one, first() emits NoSuchElementException.
                mResultObservable = Observable.concat(iLocalManager.query(task), remoteDataManager.query(task))
                        .filter(new Func1<HttpUserResultBean, Boolean>() {
                            @Override
                            public Boolean call(HttpUserResultBean config) {
                                return config != null;
                            }
                        })
                        .doOnNext(new Action1<HttpUserResultBean>() {
                            @Override
                            public void call(HttpUserResultBean config) {
                                if (isCache) {
                                    Log.i("Infoss","cache in here");
                                }
                            }
                        })
                        .first();
            }
            if (mUserView != null) {
                mUserView.showProgressBar();
            }
            mExcutor.excute(mResultObservable);
            task.setExcute(true);
        }
    }

    @Override
    public void onExcuteResult(Object result) {
        if (mUserView != null) {
            mUserView.dismissProgressBar();
        }
        if (result != null && mUserView != null)  mUserView.onCompleted(result);
    }
}
