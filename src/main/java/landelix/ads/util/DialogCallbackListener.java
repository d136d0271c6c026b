/*
 * Adapts a DialogCallback to a dialog button. Whichever button is pressed, onClick calls the
 * callback's onPermissionResult, so the callback must be non-null.
 */
package landelix.ads.util;

import android.content.DialogInterface;

import landelix.ads.callback.DialogCallback;

/** A dialog button that tells its DialogCallback. */
final class DialogCallbackListener implements DialogInterface.OnClickListener {
	private DialogCallback callback;

	DialogCallbackListener(DialogCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		callback.onPermissionResult();
	}
}
