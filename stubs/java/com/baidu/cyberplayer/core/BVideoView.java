package com.baidu.cyberplayer.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the Baidu CyberPlayer SDK's video view (com.baidu.cyberplayer.core.BVideoView), a
 * native renderer that is not rebuilt here. It decodes nothing and draws nothing: it plays by the
 * clock. Every stream is given the nominal length {@link #NOMINAL_DURATION} (600 s, "10:00") and a
 * nominal size of 1280x720.
 * <p>
 * start() opens the path: an empty or missing path reports an error, otherwise the stream reports
 * prepared {@link #PREPARE_MILLIS} later and plays from 0. Positions and durations are in seconds.
 * pause()/resume()/seekTo() move the clock; at the end, and on stopPlayback() of an opened stream,
 * it reports completion. All reports are posted to the main thread, as the SDK delivers them to its
 * listeners on the UI thread. Nothing buffers, so the info and buffer-cache listeners are kept but
 * never called.
 */
public class BVideoView extends View {

    /** Nominal length of every stream, in seconds. */
    public static final int NOMINAL_DURATION = 600;
    /** Time from start() to the prepared report, in ms. */
    public static final int PREPARE_MILLIS = 300;

    public interface OnPreparedListener {
        void onPrepared();
    }

    public interface OnCompletionListener {
        void onCompletion();
    }

    public interface OnErrorListener {
        boolean onError(int what, int extra);
    }

    public interface OnInfoListener {
        boolean onInfo(int what, int extra);
    }

    public interface OnPlayingBufferCacheListener {
        void onPlayingBufferCache(int percent);
    }

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    private OnPreparedListener mOnPreparedListener;
    private OnCompletionListener mOnCompletionListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;
    private OnPlayingBufferCacheListener mOnPlayingBufferCacheListener;

    private String mPath;
    private boolean mOpened;
    private boolean mPrepared;
    private boolean mPaused;
    /** Clock time (ms) at which position 0 played; while paused, the position (ms) instead. */
    private long mBase;

    private final Runnable mPrepare = new Runnable() {
        @Override
        public void run() {
            OnPreparedListener listener;
            synchronized (BVideoView.this) {
                if (!mOpened) {
                    return;
                }
                mPrepared = true;
                mBase = SystemClock.uptimeMillis();
                scheduleEnd(0);
                listener = mOnPreparedListener;
            }
            if (null != listener) {
                listener.onPrepared();
            }
        }
    };

    private final Runnable mEnd = new Runnable() {
        @Override
        public void run() {
            synchronized (BVideoView.this) {
                close();
            }
            reportCompletion();
        }
    };

    public BVideoView(Context context) {
        super(context);
    }

    public BVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }

    public void setOnPlayingBufferCacheListener(OnPlayingBufferCacheListener listener) {
        mOnPlayingBufferCacheListener = listener;
    }

    public synchronized void setVideoPath(String path) {
        mPath = path;
    }

    public synchronized void start() {
        if (TextUtils.isEmpty(mPath)) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    OnErrorListener listener = mOnErrorListener;
                    if (null != listener) {
                        listener.onError(1, 0);
                    }
                }
            });
            return;
        }
        close();
        mOpened = true;
        mMainHandler.postDelayed(mPrepare, PREPARE_MILLIS);
    }

    public synchronized boolean isPlaying() {
        return mOpened && !mPaused;
    }

    public synchronized void pause() {
        if (mPrepared && !mPaused) {
            mBase = positionMillis();
            mPaused = true;
            mMainHandler.removeCallbacks(mEnd);
        }
    }

    public synchronized void resume() {
        if (mPrepared && mPaused) {
            mPaused = false;
            long position = mBase;
            mBase = SystemClock.uptimeMillis() - position;
            scheduleEnd(position);
        }
    }

    /** Moves to the position in seconds (kept within the stream). */
    public synchronized void seekTo(int position) {
        if (!mPrepared) {
            return;
        }
        long millis = Math.max(0, Math.min(NOMINAL_DURATION, position)) * 1000L;
        if (mPaused) {
            mBase = millis;
        } else {
            mBase = SystemClock.uptimeMillis() - millis;
            scheduleEnd(millis);
        }
    }

    public void stopPlayback() {
        boolean opened;
        synchronized (this) {
            opened = mOpened;
            close();
        }
        if (opened) {
            mMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    reportCompletion();
                }
            });
        }
    }

    /** Position in seconds. */
    public synchronized int getCurrentPosition() {
        return mPrepared ? (int) (positionMillis() / 1000) : 0;
    }

    /** Duration in seconds, known once prepared. */
    public synchronized int getDuration() {
        return mPrepared ? NOMINAL_DURATION : 0;
    }

    public synchronized int getVideoWidth() {
        return mPrepared ? 1280 : 0;
    }

    public synchronized int getVideoHeight() {
        return mPrepared ? 720 : 0;
    }

    private long positionMillis() {
        if (mPaused) {
            return mBase;
        }
        return Math.min(NOMINAL_DURATION * 1000L, SystemClock.uptimeMillis() - mBase);
    }

    private void scheduleEnd(long positionMillis) {
        mMainHandler.removeCallbacks(mEnd);
        mMainHandler.postDelayed(mEnd, NOMINAL_DURATION * 1000L - positionMillis);
    }

    private void close() {
        mMainHandler.removeCallbacks(mPrepare);
        mMainHandler.removeCallbacks(mEnd);
        mOpened = false;
        mPrepared = false;
        mPaused = false;
    }

    private void reportCompletion() {
        OnCompletionListener listener = mOnCompletionListener;
        if (null != listener) {
            listener.onCompletion();
        }
    }
}
