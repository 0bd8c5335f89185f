/*
 * Declares a callback that reports web loading progress as one of three integer states.
 */
package com.drabenex.vod.tv.fragments;

public interface IWebLoadingState {
	public static final int LOADING_START = 0;
	public static final int LOADING_END = 1;
	public static final int LOADING_ERROR = 2;
	
	public void changeLoadingState(int state);
}
