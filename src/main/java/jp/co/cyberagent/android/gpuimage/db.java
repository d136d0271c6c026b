/*
 * Holds two package-visible ints, both set by the constructor.
 */
package jp.co.cyberagent.android.gpuimage;

public final class db {
    int a;
    int b;

    public db(int a, int b) {
        this.a = a;
        this.b = b;
    }
}
