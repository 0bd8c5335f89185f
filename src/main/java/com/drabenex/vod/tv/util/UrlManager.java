/*
 * Builds request addresses for the login, category and channel-list endpoints by filling
 * positional format patterns with an activation code, a device MAC address and, for channels, an
 * id. The getTest methods fill the same patterns with fixed code and MAC values. All methods are
 * static and keep no state.
 */
package com.drabenex.vod.tv.util;

/**
 * <p/>
 * Maintain all URL that needed to use.
 */
public class UrlManager {

    /**
     * %1$s takes the activation code and %2$s the MAC address; String.format inserts them as
     * given, with no URL encoding, and writes a null argument as the text null.
     */
    private static final String FORMATTER_LOGIN_URL = "http://vod.example/ipa/active.php?login=%1$s&uid=%2$s";

    private static final String FORMATTER_CATEGORIES_URL = "http://vod.example/ipa/cats.php?login=%1$s&uid=%2$s";
    private static final String TEST_CATEGORIES_URL = "";

    /**
     * %3$s sets pack_id, so getChannelListUrl("A", "M", "7") ends its query with
     * login=A&uid=M&pack_id=7.
     */
    private static final String FORMATTER_CHANNEL_URL = "http://vod.example/ipa/ch.php?login=%1$s&uid=%2$s&pack_id=%3$s";

    private static final String TAG = UrlManager.class.getSimpleName();

    public static String getLoginUrl(final String activeCode, final String macAddress) {
        final String result = String.format(FORMATTER_LOGIN_URL, activeCode, macAddress);
        return result;
    }

    public static String getPackageUrl(final String activeCode, final String macAddress) {
        final String result = String.format(FORMATTER_CATEGORIES_URL, activeCode, macAddress);
        return result;
    }

    /**
     * The categoryId argument fills the pack_id parameter.
     */
    public static String getChannelListUrl(final String activeCode, final String macAddress,
                                           final String categoryId) {
        final String result = String.format(FORMATTER_CHANNEL_URL, activeCode, macAddress, categoryId);
        return result;
    }

    public static String getTestLoginUrl() {
        return String.format(FORMATTER_LOGIN_URL, "YOUR_ACTIVE_CODE", "00:11:24:33:12");
    }

    public static String getTestPackageUrl() {
        return String.format(FORMATTER_CATEGORIES_URL, "YOUR_ACTIVE_CODE", "00:11:24:33:12");
    }

    public static String getTestChannelListUrl(final String packageId) {
        return String.format(FORMATTER_CHANNEL_URL, "YOUR_ACTIVE_CODE", "00:11:24:33:12", packageId);
    }


    public UrlManager() {
    }
}
