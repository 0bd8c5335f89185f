/*
 * When playback finishes, wakes one thread waiting on the activity's shared mMonitor, then marks
 * the player idle.
 */
package com.drabenex.vod.tv;

import com.baidu.cyberplayer.core.BVideoView;
import com.drabenex.vod.tv.util.LogUtil;

public class PlayerCompletionListener implements BVideoView.OnCompletionListener {
	private final PlayerActivity playerActivity;
	public PlayerCompletionListener(PlayerActivity activity) {
		this.playerActivity = activity;
	}

	@Override
	public void onCompletion() {
		LogUtil.i(PlayerActivity.TAG, "onCompletion notify start");
		// notify() requires holding mMonitor's lock, hence the synchronized block; it wakes at
		// most one waiting thread.
		synchronized (playerActivity.mMonitor) {
			playerActivity.mMonitor.notify();
		}
		LogUtil.i(PlayerActivity.TAG, "onCompletion notify end");
		playerActivity.mPlayerStatus = PlayerActivity.PLAYER_STATUS.PLAYER_IDLE;
	}
}
