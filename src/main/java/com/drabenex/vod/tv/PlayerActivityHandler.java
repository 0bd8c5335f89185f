package com.drabenex.vod.tv;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.util.LogUtil;

/**
 * Handles EVENT_READY_PLAY by storing its Movie, stopping any current playback, then scheduling
 * EVENT_PLAY on mLiveHandler one second later.
 */
public class PlayerActivityHandler extends Handler {
	private final PlayerActivity playerActivity;
	public PlayerActivityHandler(PlayerActivity activity, Looper mainLooper) {
		super(mainLooper);
		this.playerActivity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		Message message;
		switch (msg.what) {
		case PlayerActivity.EVENT_READY_PLAY:
			final Movie channelInfo = (Movie) msg.obj;
			// The movie is recorded before the null check, so mCurChannelsInfo changes even when
			// no video view exists.
			playerActivity.mCurChannelsInfo = channelInfo;
			LogUtil.i(PlayerActivity.TAG, "EVENT_READY_PLAY ChannelsInfo == " + channelInfo);
			if (null == playerActivity.mbVideoView) {
				LogUtil.e(PlayerActivity.TAG, "null == mbVideoView");
				return;
			}
			if (playerActivity.mbVideoView.isPlaying()) {
				playerActivity.mbVideoView.stopPlayback();
			}
			// Replace any pending delayed start with a new one for this movie
			playerActivity.mLiveHandler.removeMessages(PlayerActivity.EVENT_PLAY);
			message = playerActivity.mLiveHandler.obtainMessage(PlayerActivity.EVENT_PLAY, channelInfo);
			playerActivity.mLiveHandler.sendMessageDelayed(message, 1000);
			break;
		default:
			break;
		}
	}
}
