/*
 * A User with no state of its own; the Parcel constructor defers to User.
 */
package com.lanranex.lansu.user;

import android.os.Parcel;

public class PersonUser extends User {

    public PersonUser() {

    }

    protected PersonUser(Parcel in) {
        super(in);
    }


}
