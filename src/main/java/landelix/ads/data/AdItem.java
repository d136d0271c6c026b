package landelix.ads.data;

/**
 * 
 * Detail information of ads items use for recommend ads dialog
 * 
 */
public final class AdItem {
	public String packageName;
	public String name;
	public String description;
	public String iconUrl;
	/**
	 * Rating defaults to 0 when the field is never assigned.
	 */
	public float rating;

}
