// Stand-in for the photo-filters library's geometry Point (short name a.a_2): one knot of a tone curve.
package com.zomato.photofilters.a;

public class a_2 {
    public float x, y;

    public a_2(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
