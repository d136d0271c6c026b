/*
 * Contract for curves that map a time within a duration to an eased value.
 */
package com.fensarel;

public interface Easing {
    double easeOut(double time, double start, double end, double duration);
    double easeInOut(double time, double start, double end, double duration);
}
