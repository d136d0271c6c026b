package landelix.ads.dialog;

/** What ShareDialog previews and shares. */
public final class ShareType {
	public static final int IMAGE = 1;
	public static final int AUDIO = 2;
	public static final int VIDEO = 3;
	public static final int TEXT = 4;
}
