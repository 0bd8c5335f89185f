/*
 * Persists the activation code and the activation time as strings in the app-private preferences
 * file "config". Each public pair of save and get methods delegates to one shared helper under its
 * own fixed key, so the two values are stored independently. The SharedPreferences handle is
 * cached statically from the Context passed on the first call and then reused for all later calls.
 * Reads return the caller's default when the key has never been written.
 */
package com.drabenex.vod.tv.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences存取数据Tool
 *
 *
 */
public class SharedPreferencesUtil {
    //SharedPreferences名称
    private static final String SHARED_PREFERENCES_NAME = "config" ;
    /**
     * 用户机顶盒激活码
     */
    private static final String CONFIG_USER_ACTIVE_CODE = "config_user_ative_code";

    /**
     * 用户激活时间点
     */
    private static final String INFORMATION_USER_ACTIVE_TIME = "information_user_active_time";


    /**
     * Set on first use by any helper and never reset, so the Context passed on later calls only
     * matters until this is filled.
     */
    private static SharedPreferences sSharedPreferences;

    /***
     *
     * 存储用户STBCode
     * @param context
     * @param stbCode
     */
    public static void saveActiveCode(Context context , String stbCode){

        saveString(context , CONFIG_USER_ACTIVE_CODE , stbCode);
    }

    public static String getActiveCode(Context context, String defString){

        return getString(context , CONFIG_USER_ACTIVE_CODE , defString);
    }

    public static void saveActiveInformation(Context context , String time){

        saveString(context , INFORMATION_USER_ACTIVE_TIME , time);
    }

    public static String getActiveInformation(Context context, String defString){

        return getString(context , INFORMATION_USER_ACTIVE_TIME , defString);
    }

    /**
     * 存储String
     * @param context
     * @param key
     * @param value
     */
    private static void saveString(Context context , String key , String value){
        if(sSharedPreferences == null){
            sSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME , Context.MODE_PRIVATE);
        }
        // commit writes synchronously on the calling thread; its boolean success result is not
        // checked here.
        sSharedPreferences.edit().putString(key , value).commit();
    }

    private static String getString(Context context ,String key ,String defValue){
        if(sSharedPreferences == null){
            sSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME , Context.MODE_PRIVATE);
        }
        // Returns defValue when no value is stored under the key.
        return sSharedPreferences.getString(key , defValue);
    }

    /***
     * 存储int
     * @param context
     * @param key
     * @param value
     */
    private static void saveInt(Context context , String key , int value){
        if(sSharedPreferences == null){
            sSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME , Context.MODE_PRIVATE);
        }
        // Same cached handle and synchronous commit as saveString, writing an int under the given
        // key.
        sSharedPreferences.edit().putInt(key , value).commit();
    }

    private static int getInt(Context context ,String key ,int defValue){
        if(sSharedPreferences == null){
            sSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_NAME , Context.MODE_PRIVATE);
        }
        return sSharedPreferences.getInt(key , defValue);
    }
}
