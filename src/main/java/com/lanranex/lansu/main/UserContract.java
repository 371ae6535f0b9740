/*
 * Groups the view and presenter contracts of the user screen so that each side depends only on the
 * other's interface. The presenter gets its view and two IDataManager sources, remote and local,
 * through setters. The view exposes progress controls and a completion callback.
 */
package com.lanranex.lansu.main;

import com.lanranex.lansu.basemvp.BaseMPresenter;
import com.lanranex.lansu.basemvp.BaseVPresenter;
import com.lanranex.lansu.basemvp.BaseView;
import com.lanranex.lansu.model.main.IDataManager;
import com.lanranex.lansu.model.other.HttpUserResultBean;
import com.lanranex.lansu.model.other.Task;

public interface UserContract {

    interface UserView extends BaseView<UserMainPresenter> {
        void onCompleted(Object object);
        boolean isCache();
        void showProgressBar();
        void dismissProgressBar();
    }

    interface UserMainPresenter extends BaseVPresenter<Task, HttpUserResultBean>, BaseMPresenter {
        void setUserView(UserView userView);
        void setRemoteDataManager(IDataManager iDataManager);
        void setiLocalManage(IDataManager iDataManager);
    }

}
