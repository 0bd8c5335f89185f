/*
 * Sets up a BVideoView, attaches helper listeners for its prepared, completion, error and
 * buffering events, and lets the controller fragment receive its info events. It then starts a
 * background HandlerThread and gives the intent's Movie to a main-looper PlayerActivityHandler as
 * EVENT_READY_PLAY, while play() runs only for EVENT_PLAY messages on the background thread.
 * Remote keys either toggle pause and resume or reveal the controller. The ISeekControl methods
 * pass straight to the view, and mPlayerStatus is volatile so a write on one thread is seen by the
 * others.
 */
package com.drabenex.vod.tv;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;

import com.baidu.cyberplayer.core.BVideoView;
import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.fragments.ControllerFragment;
import com.drabenex.vod.tv.util.LogUtil;

/**
 * Plays the Movie passed under the intent key "Movie" in a BVideoView, with the ControllerFragment
 * over it. Playback is started on its own thread (mLiveHandler), which first waits on mMonitor until
 * the previous play has completed or failed.
 */
public class PlayerActivity extends Activity implements ControllerFragment.ISeekControl {
	public static final String TAG = PlayerActivity.class.getSimpleName();

	/**
	 * The play thread's handler acts only on EVENT_PLAY; EVENT_READY_PLAY goes to
	 * PlayerActivityHandler on the main looper.
	 */
	static final int EVENT_PLAY = 100;
	static final int EVENT_READY_PLAY = 101;

	public enum PLAYER_STATUS {
		PLAYER_IDLE, PLAYER_PREPARING, PLAYER_PREPARED
	}

	Movie mCurChannelsInfo;
	BVideoView mbVideoView;
	Handler mLiveHandler;
	/**
	 * play() waits on this lock whenever the status is not PLAYER_IDLE, and it wakes only when
	 * another thread calls notify on the same object.
	 */
	final Object mMonitor = new Object();
	volatile PLAYER_STATUS mPlayerStatus = PLAYER_STATUS.PLAYER_IDLE;

	private HandlerThread mHandlerThread;
	private ControllerFragment mControllerFragment;
	private final Handler mUIHandler = new Handler(Looper.getMainLooper());

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_player);
		mControllerFragment = (ControllerFragment) getFragmentManager().findFragmentById(R.id.frag_controller);
		mbVideoView = findViewById(R.id.video_view);
		mbVideoView.setOnPreparedListener(new PlayerPreparedListener(this));
		mbVideoView.setOnCompletionListener(new PlayerCompletionListener(this));
		mbVideoView.setOnErrorListener(new PlayerErrorListener(this));
		mbVideoView.setOnPlayingBufferCacheListener(new PlayerBufferCacheListener(this));
		// The controller fragment is looked up first because its info listener is needed here.
		mbVideoView.setOnInfoListener(mControllerFragment.getBVideoViewOnInfoListener());

		mHandlerThread = new HandlerThread(TAG);
		mHandlerThread.start();
		// This handler is built on the HandlerThread's looper, so play(), including its blocking
		// wait, runs off the main thread and never stalls the UI.
		mLiveHandler = new Handler(mHandlerThread.getLooper()) {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == EVENT_PLAY) {
					play((Movie) msg.obj);
				}
			}
		};

		Movie movie = (Movie) getIntent().getSerializableExtra("Movie");
		// Sent from the main thread to the main looper, so it is handled only after onCreate
		// returns.
		new PlayerActivityHandler(this, Looper.getMainLooper()).obtainMessage(EVENT_READY_PLAY, movie).sendToTarget();
	}

	/**
	 * Runs on mLiveHandler's thread.
	 */
	private void play(final Movie movie) {
		// A play still running is stopped by PlayerActivityHandler; its completion (or an error)
		// notifies mMonitor and sets PLAYER_IDLE.
		if (mPlayerStatus != PLAYER_STATUS.PLAYER_IDLE) {
			synchronized (mMonitor) {
				try {
					// Waiting releases mMonitor, so the completion or error side can take the lock
					// to notify.
					mMonitor.wait();
				} catch (InterruptedException e) {
					LogUtil.e(TAG, "play wait interrupted");
					// An interrupted wait drops this movie instead of starting it over the old
					// one.
					return;
				}
			}
		}
		LogUtil.i(TAG, "play " + movie);
		// play() runs on the background thread, so the title is set through the UI thread.
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				mControllerFragment.setTitle(movie.getName());
			}
		});
		mbVideoView.setVideoPath(movie.getUrl());
		mbVideoView.start();
		// The status is set after start(), so the next EVENT_PLAY, handled only after this method
		// returns on the same thread, finds PLAYER_PREPARING and waits.
		mPlayerStatus = PLAYER_STATUS.PLAYER_PREPARING;
	}

	/**
	 * Hides the controller after delay ms.
	 */
	public void hideController(int delay) {
		mUIHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				mControllerFragment.hideController();
			}
		}, delay);
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_DPAD_CENTER:
		case KeyEvent.KEYCODE_ENTER:
			// If the stream is playing, it pauses and the controller shows the pause state;
			// otherwise it resumes.
			if (mbVideoView.isPlaying()) {
				mbVideoView.pause();
				mControllerFragment.changeStatus(ControllerFragment.STATUS_PAUSE);
			} else {
				mbVideoView.resume();
				mControllerFragment.changeStatus(ControllerFragment.STATUS_PLAY);
			}
			return true;
		case KeyEvent.KEYCODE_DPAD_UP:
		case KeyEvent.KEYCODE_DPAD_DOWN:
		case KeyEvent.KEYCODE_DPAD_LEFT:
		case KeyEvent.KEYCODE_DPAD_RIGHT:
			// Left/right reach here only when the seek bar did not take them.
			mControllerFragment.changeStatus(ControllerFragment.STATUS_SHOW_CONTROLLER);
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	protected void onDestroy() {
		// Pending controller hides and queued EVENT_PLAY messages are removed before the view
		// stops, so none of them runs against the stopped player.
		mUIHandler.removeCallbacksAndMessages(null);
		mLiveHandler.removeMessages(EVENT_PLAY);
		mbVideoView.stopPlayback();
		mHandlerThread.quit();
		super.onDestroy();
	}

	@Override
	public int getPosition() {
		// These three let the ControllerFragment read and move playback through the video view.
		return mbVideoView.getCurrentPosition();
	}

	@Override
	public int getDuration() {
		return mbVideoView.getDuration();
	}

	@Override
	public void seekTo(int position) {
		mbVideoView.seekTo(position);
	}
}
