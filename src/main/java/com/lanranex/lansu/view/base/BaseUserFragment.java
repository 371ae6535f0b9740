/*
 * Gives BaseFragment screens that implement UserContract.UserView a lazily built progress dialog
 * and a hand-off of the presenter to subclasses.
 */
package com.lanranex.lansu.view.base;

import com.lanranex.lansu.main.UserContract;
import com.lanranex.lansu.widget.WheelDialog;

public abstract class BaseUserFragment extends BaseFragment implements UserContract.UserView{

    private WheelDialog mWheelDialog;
    @Override
    public void showProgressBar() {
        // Built once, on first use, with the host activity set in onViewCreated. Later calls reuse
        // the same dialog and show it only when it is hidden.
        if (mWheelDialog == null){
            mWheelDialog = new WheelDialog
                    .Builder(activity)
                    .setOnSelfRotate(false)
                    .setSpeed(200)
                    .onCreate();
        }
        if (!mWheelDialog.isShowing()) mWheelDialog.onShow();
    }

    @Override
    public void dismissProgressBar() {
        // Does nothing when the dialog was never built.
        if (mWheelDialog != null){
            if (mWheelDialog.isShowing()) mWheelDialog.dismiss();
        }
    }

    @Override
    public void setPresenter(UserContract.UserMainPresenter suMainPresenter) {
         configPresenter(suMainPresenter);
    }

    protected abstract void configPresenter(UserContract.UserMainPresenter suMainPresenter);
}
