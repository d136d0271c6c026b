package landelix.ads.callback;

/** A button of a confirm dialog was pressed. */
public interface DialogCallback {

	public void onPermissionResult();
}
