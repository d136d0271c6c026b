package landelix.ads.dialog;

/**
 * Layout selectors for RatingExitDialog; any value besides 1 or 2 selects the type 3 layout.
 */
public final class DialogType {
	public static final int TYPE_1 = 1;
	public static final int TYPE_2 = 2;
	private static int TYPE_3 =3;
	/** The share dialog of a saved photo. */
	public static final int MESSAGE = ShareType.IMAGE;

	protected DialogType() {
	};

}
