/*
 * Once the video view reports it is prepared, records the prepared status, asks the activity to
 * hide its controller with argument 0, and logs the video's height and width.
 */
package com.drabenex.vod.tv;

import com.baidu.cyberplayer.core.BVideoView;
import com.drabenex.vod.tv.util.LogUtil;

public class PlayerPreparedListener implements BVideoView.OnPreparedListener {
	private final PlayerActivity playerActivity;
	public PlayerPreparedListener(PlayerActivity activity) {
		this.playerActivity = activity;
	}

	@Override
	public void onPrepared() {
		LogUtil.i(PlayerActivity.TAG, "onPrepared");
		playerActivity.mPlayerStatus = PlayerActivity.PLAYER_STATUS.PLAYER_PREPARED;
		playerActivity.hideController(0);
		// These dimensions are read only for the log line below.
		int videoh = playerActivity.mbVideoView.getVideoHeight();
		int videow = playerActivity.mbVideoView.getVideoWidth();
		LogUtil.e("video H:"+videoh+"   video W:" + videow);
	}

}
