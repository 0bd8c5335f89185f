/*
 * Holds one process-wide Volley request queue and uses it to send three kinds of requests: a login
 * with an activation code, a package list, and a channel list for one package. Callers get the
 * shared instance and call init once with a Context before any request. They call deInit to stop
 * the queue. Each request method compares the stored or given activation code with the test code
 * to pick its URL from UrlManager. Results reach the caller only through the listeners passed in;
 * nothing is returned directly.
 */
package com.drabenex.vod.tv.util;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.ChannelListRequest;
import com.android.volley.toolbox.LoginRequest;
import com.android.volley.toolbox.PackageListRequest;
import com.android.volley.toolbox.Volley;
import com.drabenex.vod.tv.bean.AuthentificationBean;
import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.bean.PackageListBean;

import java.util.List;

public class LoadMovieUtil {

    private static final String TAG = LoadMovieUtil.class.getSimpleName();

    /**
     * volatile, so a thread that sees a non-null value in the unsynchronized first check also sees
     * a fully constructed instance.
     */
    private static volatile LoadMovieUtil sLoadMovieUtil;

    /**
     * Holds the application context, so the long-lived singleton keeps no shorter-lived Context
     * such as an Activity; the load methods read the stored activation code through it.
     */
    private Context mContext;
    private RequestQueue mRequestQueue;

    /**
     * The lock is taken only while no instance exists, and the second check inside it stops two
     * racing threads from each creating one.
     */
    public static LoadMovieUtil getInstance() {
        if (sLoadMovieUtil == null) {
            synchronized (LoadMovieUtil.class) {
                if (sLoadMovieUtil == null) {
                    sLoadMovieUtil = new LoadMovieUtil();
                }
            }
        }
        return sLoadMovieUtil;
    }

    private LoadMovieUtil() {
    }

    public void init(Context context) {
        // Only the first call with a non-null context builds the queue; later calls keep the
        // existing queue and context and just log a warning, until deInit clears them.
        if (mRequestQueue == null && context != null) {
            mContext = context.getApplicationContext();
            mRequestQueue = Volley.newRequestQueue(context);
        } else if (context == null){
            LogUtil.w(TAG, "init failure null == context");
        } else {
            LogUtil.w(TAG, "LoadMovieUtil is already init");
        }
    }

    // The test activation code "3694" is served from the test URLs.
    public void loadChannels(PackageListBean.PackagesBean packagesBean,
                             Response.Listener<List<Movie>> listener, Response.ErrorListener errorListener) {
        // Before init or after deInit mRequestQueue is null, so the add below throws a
        // NullPointerException.
        if ("3694".equals(UserInformationUtil.getActiveCode(mContext))) {
            LogUtil.i(TAG, "loadChannels url --> " + UrlManager.getTestChannelListUrl(packagesBean.getId()));
            ChannelListRequest channelListRequest = new ChannelListRequest(packagesBean, UrlManager.getTestChannelListUrl(packagesBean.getId()), listener, errorListener);
            mRequestQueue.add(channelListRequest);
        } else {
            LogUtil.i(TAG, "loadChannels url --> " + UrlManager.getChannelListUrl(UserInformationUtil.getActiveCode(mContext), UserInformationUtil.getMacAddress(), packagesBean.getId()));
            ChannelListRequest channelListRequest = new ChannelListRequest(packagesBean, UrlManager.getChannelListUrl(UserInformationUtil.getActiveCode(mContext), UserInformationUtil.getMacAddress(), packagesBean.getId()), listener, errorListener);
            mRequestQueue.add(channelListRequest);
        }
    }

    public void loadMovieFromWeb(Response.Listener<PackageListBean> listener,
                              Response.ErrorListener errorListener) {
        // The normal URL is built from the stored code and the device MAC address; the test URL
        // takes neither.
        if ("3694".equals(UserInformationUtil.getActiveCode(mContext))) {
            LogUtil.i(TAG, "loadMovieFromWeb url --> " + UrlManager.getTestPackageUrl());
            PackageListRequest packageListRequest = new PackageListRequest(UrlManager.getTestPackageUrl(), listener, errorListener);
            mRequestQueue.add(packageListRequest);
        } else {
            LogUtil.i(TAG, "loadMovieFromWeb url --> " + UrlManager.getPackageUrl(UserInformationUtil.getActiveCode(mContext), UserInformationUtil.getMacAddress()));
            PackageListRequest packageListRequest = new PackageListRequest(UrlManager.getPackageUrl(UserInformationUtil.getActiveCode(mContext), UserInformationUtil.getMacAddress()), listener, errorListener);
            mRequestQueue.add(packageListRequest);
        }
    }

    public void login(String activeCode, Response.Listener<AuthentificationBean> listener, Response.ErrorListener errorListener) {
        // Unlike the other two requests, the code here comes from the argument, not from stored
        // user data.
        if ("3694".equals(activeCode)) {
            LogUtil.i(TAG, "login url --> " + UrlManager.getTestLoginUrl());
            LoginRequest loginRequest = new LoginRequest(UrlManager.getTestLoginUrl(), listener, errorListener);
            mRequestQueue.add(loginRequest);
        } else {
            LogUtil.i(TAG, "login url --> " + UrlManager.getLoginUrl(activeCode, UserInformationUtil.getMacAddress()));
            LoginRequest loginRequest = new LoginRequest(UrlManager.getLoginUrl(activeCode, UserInformationUtil.getMacAddress()), listener, errorListener);
            mRequestQueue.add(loginRequest);
        }
    }

    /**
     * The queue is stopped and dropped, so a later init builds a new one.
     */
    public void deInit() {
        mContext = null;
        // The null check lets deInit run twice, or before init, without failing; requests still
        // queued when stop runs are not dispatched.
        if (mRequestQueue != null) {
            mRequestQueue.stop();
            mRequestQueue = null;
        }
    }
}
