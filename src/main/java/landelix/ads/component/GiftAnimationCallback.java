/*
 * Notified after the gift box's move animation has ended and the idle animations have restarted.
 */
package landelix.ads.component;

public interface GiftAnimationCallback {

	public void onGiftAnimationEnd();
	
}
