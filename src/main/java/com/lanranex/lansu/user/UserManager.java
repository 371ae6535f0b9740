/*
 * Contract for login state: checking it, reading the user, logging in or out, and reloading.
 */
package com.lanranex.lansu.user;

import android.os.Bundle;

public interface  UserManager<T extends User>{

    boolean isLogin();

    User  getUser(String string);

    void toLogout();

    void toLogin(Bundle extras);

    void restart();

}
