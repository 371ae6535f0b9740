/*
 * Gives every Animation.AnimationListener callback an empty body, so a subclass defines only the
 * ones it reacts to.
 */
package com.lanranex.lansu.animation;

import android.view.animation.Animation;

/**
 * AnimationListener 的空实现, 子类只覆盖需要的回调.
 */
public abstract class AnimListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
