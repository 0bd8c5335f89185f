/*
 * Reads and writes named keys through a sysfs node interface, and reads network identifiers.
 * getKey writes the key name to the name node and only on success reads the read node, optionally
 * decoding its hex text through UtilsDefault.hexStr2ByteArray; setKey writes "1" to the attach
 * node before writing the value. writeSysfs and readSysfs do the file I/O and report failure as
 * FAILED or an empty string instead of throwing, so callers test for those values.
 * getEthernetMacAddr falls back to the eth0 address file when the key comes back empty.
 */
package com.drabenex.vod.tv.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

public class UtilsKey {
    private static final String TAG = UtilsKey.class.getSimpleName();
    private static final boolean DEBUG = true;

    public static final int FAILED = -1;
    public static final int SUCCEEDED = 0;
    public static final String NULL_STRING = "";
    public static final String PATH_KEY_NAME = "/sys/class/unifykeys/name";
    public static final String PATH_KEY_READ = "/sys/class/unifykeys/read";
    public static final String PATH_KEY_WRITE = "/sys/class/unifykeys/write";
    private static final String PATH_ATTACH = "/sys/class/unifykeys/attach";
    private static final String PATH_EMAC = "/sys/class/net/eth0/address";
    private static final String EMAC = "mac";
    private static final String SN = "SERIALNO";

    /**
     * The read follows a successful name write, which is the order this lookup relies on; with hex
     * true the text is decoded two digits per byte into a String, e.g. "4142" becomes "AB".
     */
    private static String getKey(String keyName, boolean hex) {
        if (writeSysfs(PATH_KEY_NAME, keyName) == SUCCEEDED) {
            String res = readSysfs(PATH_KEY_READ);
            if (DEBUG)
                Log.i(TAG, "getOtp in = " + res);
            if (hex) {
                res = new String(UtilsDefault.hexStr2ByteArray(res));
            }
            return res;
        } else {
            return NULL_STRING;
        }
    }

    /**
     * Returns FAILED when the attach write fails, otherwise whatever writing value to path
     * returns.
     */
    public static int setKey(String path, String value) {
        if (DEBUG)
            Log.i(TAG, "setKey in: path =" + path + "  value =" + value);
        if (writeSysfs(PATH_ATTACH, "1") == SUCCEEDED) {
            return writeSysfs(path, value);
        } else
            return FAILED;
    }


    public static String getEthernetMacAddr(){
        String mac_result = getKey(EMAC, false);
        // getKey returns "" rather than null on failure, so an empty string is the fallback
        // trigger.
        if (mac_result.length() == 0) {
            //如果未获取到值，从此文件获取
            mac_result = readSysfs(PATH_EMAC);
        }
        if (DEBUG)
            Log.i(TAG, "getEthernetMacAddr in:" + mac_result);
        return mac_result;
    }

    public static String getSerialNumber(){
        // hex is true here, so the serial key's hex text is decoded into characters before it is
        // returned.
        String sn_result = getKey(SN, true);
        if (sn_result.length() == 0) {
            sn_result = NULL_STRING;
        }
        if (DEBUG)
            Log.i(TAG, "getSerialNumber in = " + sn_result);
        return sn_result;
    }

    public static String getWifiMac(Context appContext) {
        WifiManager wifi = (WifiManager) appContext.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        // Returns "" only when there is no connection info; the MAC string itself is passed
        // through as WifiInfo gives it.
        if (info!=null) {
            return info.getMacAddress();
        } else {
            return NULL_STRING;
        }
    }

    public static int writeSysfs(String path, String value) {
        if (DEBUG)
            Log.i(TAG, "writeSysfs path:" + path + " value:" + value);
        // Failing early on a missing path keeps FileWriter from creating a new file there.
        if (!new File(path).exists()) {
            Log.e(TAG, "File not found: " + path);
            return FAILED;
        }

        try {
            // Closing in finally flushes the 64-character buffer; an IOException from either write
            // or close returns FAILED.
            BufferedWriter bw = new BufferedWriter(new FileWriter(path), 64);
            try {
                bw.write(value);
            } finally {
                bw.close();
            }
        } catch (IOException e) {
            Log.e(TAG, "IO Exception when write: " +path, e);
            return FAILED;
        }
        return SUCCEEDED;
    }

    public static String readSysfs(String path) {
        if (!new File(path).exists()) {
            Log.e(TAG, "File not found: " + path);
            return NULL_STRING;
        }

        String line = NULL_STRING;
        StringBuilder value = new StringBuilder();
        if (DEBUG)
            Log.i(TAG, "readSysfs path:" + path);
        try {
            FileReader fr = new FileReader(path);
            BufferedReader bw = new BufferedReader(fr);
            try {
                // Lines are joined without separators, so a node holding "ab" and "cd" on two
                // lines reads as "abcd".
                while ((line = bw.readLine()) != null) {
                    if (line != null) {
                        value.append(line);
                    }
                }
            } finally {
                bw.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return NULL_STRING;
        } catch (IOException e) {
            e.printStackTrace();
            return NULL_STRING;
        }
        return (value != null) ? value.toString() : NULL_STRING;
    }

}
