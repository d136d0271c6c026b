/*
 * Cubic curves that divide time by duration and return a share of c, running from 0 at t=0 to c at
 * t=d.
 */
package com.fensarel;

public final class CubicEasing implements Easing {

    // the start offset is not applied, results begin at 0
    @Override
    public final double easeOut(double t, double b, double c, double d) {
        t /= d;
        --t;
        return c * (t*t*t + 1);
    }

    @Override
    public final double easeInOut(double t, double b, double c, double d) {
        // Time is counted in half-durations, so below 1 is the speeding-up half; t=d/4 gives 0.5
        // and returns c/16.
        t /= d / 2;
        if (t < 1)
           return c / 2*t*t*t;

        t -= 2;
        return c / 2*(t*t*t + 2);
    }
}
