package com.drabenex.vod.tv;

public class Application extends android.app.Application {

	/**
	 * User information text of the last successful login; MainFragment skips its login while it
	 * is set.
	 */
	public static String sUserInformations;
}
