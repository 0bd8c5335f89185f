/*
 * Fixed-width string helpers and a hex-text decoder: getStringAfterLeng keeps the trailing
 * characters of a string or hands a short one to appendStrLen for left zero-padding, and
 * hexStr2ByteArray turns pairs of hex digits into bytes, returning an empty array when the input
 * cannot be read.
 */
package com.drabenex.vod.tv.util;

import android.text.TextUtils;
import android.util.Log;

public class UtilsDefault {
    private static final String TAG = UtilsDefault.class.getSimpleName();


    //输入一个字符串，取字符串后面固定长度的串，如果不够，则补零
    public static String getStringAfterLeng(String str, int pur_len){
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        int str_len = str.length();
        // Example: "12345" with pur_len 3 gives "345"; "7" with pur_len 3 goes to appendStrLen and
        // gives "007".
        if (str_len >= pur_len) {
            str = str.substring(str_len - pur_len, str_len);
        } else {
            str = appendStrLen(str, pur_len);
        }
        return str;
    }

    public static String appendStrLen(String str, int pur_len) {
        // Null or empty input becomes "" first, so pur_len 2 yields "00"; input already at least
        // pur_len long comes back unchanged, not truncated.
        if (TextUtils.isEmpty(str)) {
            str = "";
        }
        int str_len = str.length();
        if (str_len >= pur_len) {
            ;
        } else {
            StringBuffer sb = new StringBuffer();
            int sub_len = pur_len - str.length();
            for (int i = 0; i < sub_len; i++) {
                sb.append("0");
            }
            sb.append(str);
            str = sb.toString();
        }
        return str;
    }

    public static byte[] hexStr2ByteArray(String hexString){
        byte[] array = {};
        try {
            String tmp = hexString.toLowerCase();
            int len = tmp.length();
            // An odd length drops the last digit because len / 2 rounds down, e.g. "abc" yields
            // the single byte 0xAB.
            array = new byte[len / 2];
            int tmpInt = 0;
            byte h = 0;
            byte l = 0;
            for (int i = 0; i < array.length; i++) {
                h = (byte) (Character.digit(tmp.charAt(tmpInt++), 16) & 0xff);
                l = (byte) (Character.digit(tmp.charAt(tmpInt++), 16) & 0xff);
                // The high digit is shifted left by four and ORed with the low one, so "1f"
                // becomes 0x1F.
                array[i] = (byte) (h << 4 | l);
            }
        } catch (Exception e) {
            Log.e(TAG, "read key error:" + e);
            // A null hexString fails inside the try and ends here with an empty array.
            return "".getBytes();
        }
        return array;
    }

}
