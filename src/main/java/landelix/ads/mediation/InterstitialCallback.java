/*
 * InterstitialManager calls onAdFallback for source 3 and calls onAdUnavailable when Unity is not
 * ready.
 */
package landelix.ads.mediation;

public interface InterstitialCallback {
    void onAdFallback();

    void onAdUnavailable();
}
