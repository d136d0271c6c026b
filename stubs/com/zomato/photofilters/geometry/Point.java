// Stand-in for the photo-filters library's geometry Point: one knot of a tone curve.
package com.zomato.photofilters.geometry;

public class Point {
    public float X, Y;

    public Point(float x, float y) {
        this.X = x;
        this.Y = y;
    }
}
