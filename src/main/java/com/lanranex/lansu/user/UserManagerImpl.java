/*
 * Holds one PersonUser loaded from shared preferences. initUser reads the is_login flag and, when
 * it is set, the profile fields; restart runs initUser again. getUser returns a clone of the held
 * user. toLogout writes the flag off and the username as "-1", then reloads. toLogin opens
 * MemberFragmentActivity in a new task with any given extras.
 */
package com.lanranex.lansu.user;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.lanranex.lansu.utils.SPUtils;
import com.lanranex.lansu.view.concrete.module_member.MemberFragmentActivity;

public class UserManagerImpl implements UserManager<User> {

    private final User mUser;

    private Context mContext;

    private boolean isLogin;

    public UserManagerImpl(Context applicationContext) {
        // Only the application context is kept, and toLogin starts its activity from it.
        mContext=applicationContext.getApplicationContext();

        mUser = new PersonUser();

        this.initUser();
    }

    private void initUser() {

        try {

        // When the flag is false, the login branch is skipped and the profile fields keep whatever
        // values they already had.
        isLogin = (boolean) SPUtils.get(mContext, "is_login", false);

        mUser.setSignIn(isLogin);

        if (isLogin) {

            mUser.setMobile((String) SPUtils.get(mContext,"username" ,"-1"));

                String s = SPUtils.getString("gender", "-1");
                // Stored "male" and "female" map to the Chinese labels; any other value, including
                // the "-1" default, becomes "-1".
                s=s.equals("male")?"男":(s.equals("female")?"女":"-1");

            mUser.setGender(s);

            mUser.setCompany(SPUtils.getString("company","-1"));

            mUser.setBirth(SPUtils.getString("birth","-1"));

            mUser.setNickName(SPUtils.getString("nickName","-1"));

            mUser.setSignature(SPUtils.getString("signature","-1"));

            mUser.setProfession(SPUtils.getString("profession","-1"));

            mUser.setAddress(SPUtils.getString("address","-1"));

            // A non-numeric stored age throws here; the catch below swallows it, so the age keeps
            // its earlier value and every field set above stays set.
            mUser.setAge(Integer.parseInt(SPUtils.getString("age","-1")));

        }

    }catch (Exception e){e.printStackTrace();}
    }


    @Override
    public boolean isLogin() {
        return isLogin;
    }

    @Override
    public User getUser(String string) {
        User mUser1 = null;
        try {
            // If cloning throws CloneNotSupportedException, the trace is printed and null is
            // returned.
            mUser1 = (User) this.mUser.clone();

        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return mUser1;
    }

    @Override
    public void toLogout() {
        // as the settings' log-out does: the flag off, the username "-1", then the user re-read
        SPUtils.put(mContext, "is_login", false);
        SPUtils.put(mContext, "username", "-1");
        this.restart();
    }

    @Override
    public void toLogin(Bundle bundle) {
     try {

         Intent mIntent = new Intent(mContext, MemberFragmentActivity.class);

         if (bundle!= null) {
             mIntent.putExtras(bundle);

         }
         // Starting an activity from an application context requires FLAG_ACTIVITY_NEW_TASK.
         mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

         mContext.startActivity(mIntent);

     }catch (Exception e){e.printStackTrace();}


    }

    @Override
    public void restart() {
        this.initUser();
    }
}
