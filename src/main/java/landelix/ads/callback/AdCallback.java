/*
 * Receives the outcome of an ad load: one method for success and one for failure.
 */
package landelix.ads.callback;

public interface AdCallback {

	public void onAdLoaded();

	public void onAdFailed();
}
