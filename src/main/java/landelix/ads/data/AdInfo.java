/*
 * Mutable bean for one ad: an id, title, link, icon link and an integer priority. Each value is
 * read and written through its own getter and setter with no checks, so null strings and any int
 * value are accepted as given.
 */
package landelix.ads.data;

public final class AdInfo {
	private String adId;
	private String title;
	private String url;
	private String iconUrl;
	private int priority;

	public final String getAdId() {
		return this.adId;
	}

	public final void setAdId(String adId) {
		this.adId = adId;
	}

	public final String getTitle() {
		return title;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final String getUrl() {
		return url;
	}

	public final void setUrl(String url) {
		this.url = url;
	}

	public final String getIconUrl() {
		return iconUrl;
	}

	public final void setIconUrl(String iconUrl) {
		this.iconUrl = iconUrl;
	}

	public final int getPriority() {
		return priority;
	}

	public final void setPriority(int priority) {
		this.priority = priority;
	}
}
