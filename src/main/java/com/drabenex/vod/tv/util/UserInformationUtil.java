/*
 * Supplies device and user identity values. The MAC address is fetched from UtilsKey on every
 * call, the activation code is read from and written to SharedPreferencesUtil, and the serial
 * number is cached in a static field once it is looked up or set.
 */
package com.drabenex.vod.tv.util;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;

/**
 * <p/>
 * Some information about user.
 */
public class UserInformationUtil {

    private static final String TAG = UserInformationUtil.class.getSimpleName();

    private static String sMacAdress = null;

    /**
     * Null means not yet resolved; setSerialNumber can fill it beforehand so the lookup in
     * getSerialNumber is skipped.
     */
    private static String sSerialNumber = null;

    public static final String TEST_MAC_ADDRESS = "00:11:24:33:12";
    public static final String TEST_MACHINE_MAC_ADDRESS = "D4:CF:F9:FF:D5:F1";

    public static  final String TEST_ACTIVE_CODE = "YOUR_ACTIVE_CODE";

    /**
     * Default active code.
     */
    public final static String ACTIVE_CODE_DEFAULT = "";

    public final static String CHEAT_CODE = "3694";

    /**
     * UtilsKey.getEthernetMacAddr runs twice, once for the log line and once for the returned
     * value.
     */
    public static String getMacAddress() {
        LogUtil.i(TAG, "MacAddress() == " + UtilsKey.getEthernetMacAddr());
        return UtilsKey.getEthernetMacAddr();
    }
    /**
     * ACTIVE_CODE_DEFAULT is passed as the fallback for when no code has been saved.
     */
    public static String getActiveCode(final Context context) {
        return SharedPreferencesUtil.getActiveCode(context, ACTIVE_CODE_DEFAULT);
    }

    public static void setActiveCode(final Context context, final String activeResponse) {
        LogUtil.i(TAG, "active code == " + activeResponse);
        SharedPreferencesUtil.saveActiveCode(context, activeResponse);
    }

    public static void setSerialNumber(final String serialNumber) {
        sSerialNumber = serialNumber;
    }


    private static String getSerialNumber() {
        if (sSerialNumber != null) {
            return sSerialNumber;
        }

        // Reads the ro.serialno system property by reflection. Any failure, such as a missing
        // class or method, falls back to Build.SERIAL. If the property call returns null, the
        // cache stays null and the lookup repeats on the next call.
        try {
            Class<?> c = Class.forName("android.os.SystemProperties");
            Method get = c.getMethod("get", String.class);
            // get is static, so the Class object passed as receiver is ignored by invoke.
            sSerialNumber = (String) get.invoke(c, "ro.serialno");
        } catch (Exception e) {
            e.printStackTrace();
            sSerialNumber = Build.SERIAL;
        }

        return sSerialNumber;
    }

    /**
     * Walks each network interface and each of its addresses in enumeration order and returns the
     * first non-loopback host address, whether IPv4 or IPv6.
     */
    private static String getLocalIpAddress() {
        try {
            for (Enumeration<NetworkInterface> en = NetworkInterface.getNetworkInterfaces();en.hasMoreElements();) {
                NetworkInterface intf = en.nextElement();
                for (Enumeration<InetAddress> enumIpAddr = intf.getInetAddresses();enumIpAddr.hasMoreElements();)
                {
                    InetAddress inetAddress = enumIpAddr.nextElement();
                    if (!inetAddress.isLoopbackAddress()) {
                        String ipAddress=inetAddress.getHostAddress().toString();
                        return ipAddress;
                    }
                }
            }
        } catch (SocketException ex) {
            // The exception is only logged, and control falls through to the fixed return value
            // below.
            LogUtil.e("Preference IpAddress", ex.toString());
        }
        // No non-loopback address found: fall back to the test MAC string.
        return "00:11:24:33:12";
    }

    private UserInformationUtil() {

    }

}
