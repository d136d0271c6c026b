package landelix.ads.callback;

import android.content.DialogInterface;

/** A button of a confirm dialog was pressed. */
public interface DialogCallback extends DialogInterface.OnClickListener {

	public void onPermissionResult();

	default void onClick(DialogInterface dialog, int which) {
		onPermissionResult();
	}
}
