/*
 * Square-root easing, symmetric about 0.5: fast start, slow middle, fast end; input 0.125 gives
 * sqrt(0.25)*0.5 = 0.25.
 */
package com.lanranex.lansu.animation;

import android.view.animation.Interpolator;

public class HIntepolater implements Interpolator {
    private static double POW = 0.5;

    @Override
    public float getInterpolation(float input) {

        return input < 0.5 ?
                ((float) Math.pow(input * 2, POW)) * 0.5f :
                (float) Math.pow((1 - input) * 2, POW) * -0.5f + 1;
    }
}
