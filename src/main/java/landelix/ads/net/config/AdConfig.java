package landelix.ads.net.config;

/**
 * The ad server's endpoints and the request keys. The server is a setting: system property
 * "ads.server" (a base URL), by default this machine; setServer points the endpoints elsewhere.
 */
public final class AdConfig {

	public static String URL_LOG_GG, URL_INSTALL, URL_FETCH_CONFIG, URL_RECOMMEND, URL_CODE_DATA;
	public static final String URL_INSTALL_PARAMS = "?v=1";
	public static final String ACTION_LOG_GG = "log_gg";

	public static final String KEY_SOURCE = "source", KEY_DEVICE_ID = "device_id", KEY_ADVERTISING_ID = "ads_id",
			KEY_DEVICE_NAME = "device_name", KEY_OS_VERSION = "os_version", KEY_APP_VERSION = "app_version",
			KEY_INSTALLER = "installer", KEY_PACKAGE_NAME = "package_name", KEY_REFERRER = "referrer",
			KEY_RESERVED_FIRST = "reserved_1", KEY_RESERVED_SECOND = "reserved_2", KEY_TIMESTAMP = "time",
			KEY_SDK_VERSION = "sdk_ver";

	static {
		setServer(System.getProperty("ads.server", "http://127.0.0.1:8089/"));
	}

	public static void setServer(String base) {
		URL_LOG_GG = base + "log";
		URL_INSTALL = base + "install";
		URL_FETCH_CONFIG = base + "config";
		URL_RECOMMEND = base + "recommend";
		URL_CODE_DATA = base + "code";
	}
}
