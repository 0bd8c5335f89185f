/*
 * Handles a playback error the same way completion is handled: logs the what and extra codes,
 * wakes one thread waiting on mMonitor, and sets the player status to idle.
 */
package com.drabenex.vod.tv;

import com.baidu.cyberplayer.core.BVideoView;
import com.drabenex.vod.tv.util.LogUtil;

public class PlayerErrorListener implements BVideoView.OnErrorListener {
	private final PlayerActivity playerActivity;
	public PlayerErrorListener(PlayerActivity activity) {
		this.playerActivity = activity;
	}
	@Override
	public boolean onError(int what, int extra) {
		LogUtil.v(PlayerActivity.TAG, "onError notify start what = " + what + "::: extra = " + extra);
		synchronized (playerActivity.mMonitor) {
			playerActivity.mMonitor.notify();
		}
		LogUtil.v(PlayerActivity.TAG, "onError notify end");
		playerActivity.mPlayerStatus = PlayerActivity.PLAYER_STATUS.PLAYER_IDLE;
		// The result is false for every pair of error codes.
		return false;
	}

}
