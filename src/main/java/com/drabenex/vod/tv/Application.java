package com.drabenex.vod.tv;

import com.drabenex.vod.tv.util.LoadMovieUtil;

public class Application extends android.app.Application {

	/**
	 * User information text of the last successful login; MainFragment skips its login while it
	 * is set.
	 */
	public static String sUserInformations;

	@Override
	public void onCreate() {
		super.onCreate();
		LoadMovieUtil.getInstance().init(this);
	}
}
