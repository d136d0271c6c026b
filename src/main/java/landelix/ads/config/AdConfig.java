/*
 * Holds process-wide mutable ad settings: two key strings and an enabled flag that starts as
 * false.
 */
package landelix.ads.config;

public final class AdConfig {

	public static String primaryKey = "YOUR_PRIMARY_KEY";
	public static String secondaryKey = "YOUR_SECONDARY_KEY";

	public static boolean enabled = false;

}
