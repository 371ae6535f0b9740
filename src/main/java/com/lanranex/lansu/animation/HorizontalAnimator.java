/*
 * Fragment animator that sets the h_fragment_enter and h_fragment_exit animations; the other
 * animations keep whatever the superclass constructor set.
 */
package com.lanranex.lansu.animation;

import android.os.Parcelable;

import com.lanranex.lansu.R;

import me.yokeyword.fragmentation.anim.FragmentAnimator;

public class HorizontalAnimator extends FragmentAnimator implements Parcelable {

    public HorizontalAnimator() {
        super();
        enter          = R.anim.h_fragment_enter;

        exit           = R.anim.h_fragment_exit;
    }


}
