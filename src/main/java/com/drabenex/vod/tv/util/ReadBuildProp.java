/*
 * Reads Android system properties by running getprop and scanning its output for a line containing
 * the wanted name. The text after the first colon becomes the value, with brackets and spaces
 * stripped. isCustomerName and getProductName both read the product-name property through
 * getPropertyByName. An empty name, no matching line or an IOException yields an empty string.
 */
package com.drabenex.vod.tv.util;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

public class ReadBuildProp {
    public static final String CUSTOMER_NAME_EU095 = "EU095";
    private final static String TAG = ReadBuildProp.class.getSimpleName();
    private final static String CMD_GET_PROPERTY = "getprop";
    //系统属性：产品名称
    private static final String PROP_SEN5_PRODUCT_NAME = "ro.sen5.product.name";

    public static boolean isCustomerName(String name){

        // A substring test, so a product name that only contains the given name also counts as a
        // match.
        return getPropertyByName(PROP_SEN5_PRODUCT_NAME).contains(name);
    }

    /**
     * 获取系统属性中的产品名称，获取不到时返回空字符串
     */
    public static String getProductName(){
        return getPropertyByName(PROP_SEN5_PRODUCT_NAME);
    }

    /**
     * Starts a new getprop process on every call. For an output line "[ro.sen5.product.name]:
     * [EU095]", splitting on ":" gives " [EU095]", which is cleaned to "EU095". The first line
     * that contains the name and has a non-empty part after the colon ends the scan.
     */
    public static String getPropertyByName(String property_name){
        if(TextUtils.isEmpty(property_name)){
            return "";
        }
        Runtime runtime = Runtime.getRuntime();
        InputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        String result = "";

        try {
            Process proc = runtime.exec(CMD_GET_PROPERTY);
            inputStream = proc.getInputStream();
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            String strLine;
            while ((strLine = bufferedReader.readLine()) != null) {
                strLine = strLine.trim();
               if(strLine.contains(property_name)){
                   String[] byteStrings = strLine.split(":");
                   if(!TextUtils.isEmpty(byteStrings[1])){
                      result = byteStrings[1].replace("[","").replace("]","").replace(" ","");
                      break;
                   }
               }
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Closes from the outermost reader inward; closeIO skips any that were never opened.
            closeIO(bufferedReader);
            closeIO(inputStreamReader);
            closeIO(inputStream);
        }
        return result;
    }
    private static void closeIO(Closeable closeable){
        if(closeable != null){
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
