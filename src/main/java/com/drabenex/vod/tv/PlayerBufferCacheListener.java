/*
 * Receives buffering-progress callbacks from the video view for PlayerActivity and discards the
 * reported percentage without changing any activity state.
 */
package com.drabenex.vod.tv;

import com.baidu.cyberplayer.core.BVideoView;

public class PlayerBufferCacheListener implements BVideoView.OnPlayingBufferCacheListener {
	private final PlayerActivity playerActivity;
	public PlayerBufferCacheListener(PlayerActivity activity) {
		this.playerActivity = activity;
	}

	@Override
	public void onPlayingBufferCache(int percent) {
		// Buffering progress is ignored
	}
}
