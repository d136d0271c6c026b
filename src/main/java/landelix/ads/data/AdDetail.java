/*
 * Plain holder of an ad's package name, title, link and image link.
 */
package landelix.ads.data;

public final class AdDetail {
	public String packageName;
	public String title;
	public String url;
	public String imageUrl;
}
