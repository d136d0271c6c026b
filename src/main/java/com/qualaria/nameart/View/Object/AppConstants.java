package com.qualaria.nameart.View.Object;

/**
 * The content server's address and the API id/key slots sent with list requests. The address is a
 * setting: the system property "content.server", else the content server on this machine.
 */
public final class AppConstants {
    public static String serverAddress = System.getProperty("content.server", "http://127.0.0.1:8765");
    public static String API_ID = "";
    public static String API_KEY = "";
}
