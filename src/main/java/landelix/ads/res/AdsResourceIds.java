package landelix.ads.res;

import com.mocolara.colorsplasheffectspro.R;

/** The ad views' styleable attributes. */
public final class AdsResourceIds {
	/** IclickWebview's attributes; modeNone indexes its close mode (R.string.full_screen finishes the screen). */
	public static int[] buttonStyleable = R.styleable.IclickWebview;
	public static int modeNone = R.styleable.IclickWebview_closeMode;
}
