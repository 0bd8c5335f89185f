/*
 * Shows a video player's overlay of title, play/pause icon and a seek bar that slides up and down,
 * and keeps it in step with the playback position. The host activity must implement ISeekControl,
 * which supplies position and duration and carries out seeks. One Handler drives three timed
 * actions: a once-a-second progress poll, a delayed fade of the status icon, and a delayed
 * slide-away of the controller bar. User seeks and player buffering events set mDragging and
 * mIsCaching, which pause the poll's updates so the bar is not overwritten.
 */
package com.drabenex.vod.tv.fragments;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Fragment;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BVideoView;
import com.drabenex.vod.tv.R;
import com.drabenex.vod.tv.util.LogUtil;
import com.drabenex.vod.tv.util.TypefaceUtils;
import com.drabenex.vod.tv.util.Utils;
import com.drabenex.vod.tv.widget.SeekView;
import com.drabenex.vod.tv.widget.TextDrawable;

public class ControllerFragment extends Fragment implements Handler.Callback {

    private static final String TAG = ControllerFragment.class.getSimpleName();
    /**
     * Accepted by changeStatus, which handles only PAUSE, PLAY and SHOW_CONTROLLER; FAST_FORWARD
     * and BACK_WARD fall to its default branch and are only logged.
     */
    public static final int STATUS_PAUSE = 0;
    public static final int STATUS_PLAY = 1;
    public static final int STATUS_FAST_FORWARD = 2;
    public static final int STATUS_BACK_WARD = 3;
    public static final int STATUS_SHOW_CONTROLLER = 4;

    private static final int MSG_HIDE_STATUS = 100;
    private static final int MSG_SET_PROCESS = 101;
    private static final int MSG_HIDE_CONTROLLER = 102;

    /**
     * Delay in milliseconds before the play icon fades out after STATUS_PLAY.
     */
    private static final int DELAYED_MSG_TIME = 2000;
    /**
     * Base fade length in milliseconds; the keyframe form of showView multiplies it by the number
     * of keyframes.
     */
    private static final int DURATION_ANIMATOR = 500;


    private static Interpolator sAccelerateDecelerateInterpolator = new AccelerateDecelerateInterpolator();
    private static Interpolator sDecelerateInterpolator = new DecelerateInterpolator();

    private View mContentView;
    private TextView mTxtTitle;
    private TextView mTxtDuration;
    private TextView mTxtCurrent;
    private ImageView mImgStatus;
    private RelativeLayout mRLayoutController;
    private ObjectAnimator mImgStatusObjectAnimator;
    private ObjectAnimator mControllerObjectAnimator;
    private BVideoView.OnInfoListener mBVideoViewOnInfoListener;

    ISeekControl mISeekControl;
    SeekView mSeekView;
    TextDrawable mPositionDrawable;

    /**
     * While true, setProgress leaves the seek bar and time labels untouched so a drag in progress
     * is not overwritten.
     */
    boolean mDragging = false;
    /**
     * Set and cleared by the player info listener around buffering; while true the progress poll
     * skips its updates.
     */
    boolean mIsCaching = false;

    /**
     * Starts true because the controller is laid out visible; BACK is consumed only while this is
     * true.
     */
    boolean mControllerShowing =true;

    public ControllerFragment() {
        super();
    }

    @Override
    public void onAttach(Activity activity) {
        LogUtil.i(TAG, "onAttach()");
        super.onAttach(activity);
        try {
            // The cast enforces the contract: the host activity must implement ISeekControl or
            // attaching fails with the rethrown exception.
            mISeekControl = (ISeekControl) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()
                    + " must implement " + TAG + ".ISeekControl");
        }

        // Starts the progress poll; setProgress reschedules itself every second from then on.
        mHandler.sendEmptyMessageDelayed(MSG_SET_PROCESS, 1000);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        // The controller auto-hides 5 seconds after the fragment resumes; onPause cancels this so
        // it cannot fire while paused.
        mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 5 * 1000);
        super.onResume();
    }

    @Override
    public void onPause() {
        mHandler.removeMessages(MSG_HIDE_CONTROLLER);
        super.onPause();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mContentView = inflater.inflate(R.layout.frag_player, container, false);
        mTxtTitle = mContentView.findViewById(R.id.txt_title);
        mTxtDuration = mContentView.findViewById(R.id.txt_duration);
        mTxtCurrent = mContentView.findViewById(R.id.txt_current_time);

        TypefaceUtils.ROBOTO_LIGHT.setTypeface(mTxtTitle);
        TypefaceUtils.ROBOTO_CONDENSED_REGULAR.setTypeface(mTxtDuration);
        TypefaceUtils.ROBOTO_CONDENSED_REGULAR.setTypeface(mTxtCurrent);

        mRLayoutController = mContentView.findViewById(R.id.rlayout_controller);
        mImgStatus = mContentView.findViewById(R.id.img_status);
        mSeekView = mContentView.findViewById(R.id.progress);

        mSeekView.setProgressGravity(SeekView.PROGRESS_GRAVITY_BOTTOM);
        mSeekView.setDrawable(new ColorDrawable(Color.WHITE), new ColorDrawable(Color.WHITE), new ColorDrawable(0xff4680fa));
        mSeekView.setOnSeekChangedListener(mOnSeekChangedListener);


        mPositionDrawable = new TextDrawable(getActivity());
        mPositionDrawable.setBackDrawable(getResources().getDrawable(R.drawable.time_bg));
        mPositionDrawable.setTextSize(16);
        mPositionDrawable.setTextColor(Color.parseColor("#202020"));
        mPositionDrawable.setTypeface(TypefaceUtils.ROBOTO_CONDENSED_REGULAR.getTypeface(mSeekView.getContext()));

        mSeekView.setThumb(mPositionDrawable);
        mSeekView.setCenterThumb(getResources().getDrawable(R.mipmap.dot));

        // BACK while the controller is showing hides it and consumes the key; any other key, or
        // BACK with the controller hidden, is passed on.
        mSeekView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && mControllerShowing) {
                    switch (keyCode) {
                        case KeyEvent.KEYCODE_BACK:
                            hideController();
                            return true;
                    }
                }
                return false;
            }
        });

        return mContentView;
    }

    @Override
    public void onDestroyView() {
        // Stops the self-rescheduling progress loop so it no longer touches views that are going
        // away.
        mHandler.removeMessages(MSG_SET_PROCESS);
        super.onDestroyView();
    }

    public void setTitle(String title) {
        if (null != mTxtTitle) {
            mTxtTitle.setText(title);
        } else {
            LogUtil.w(TAG, "null == mTxttitle");
        }
    }

    /**
     * STATUS_PLAY STATUS_PAUSE STATUS_SHOW_CONTROLLER <br/>
     * STATUS_PLAY: 开始播放 <br/>
     * STATUS_PAUSE 暂停播放 <br/>
     * STATUS_SHOW_CONTROLLER 显示控制栏
     */
    public void changeStatus(int state) {
        switch (state) {
            case STATUS_PAUSE:
                if ((null != mImgStatusObjectAnimator) && (mImgStatusObjectAnimator.isRunning())) {
                    mImgStatusObjectAnimator.cancel();
                }

                mImgStatus.setImageResource(R.mipmap.btn_stop_nor);
                // Five alpha keyframes (1, 0.05, 1, 0.05, 1) blink the pause icon twice over 5 ×
                // 500 = 2500 ms and leave it fully visible.
                mImgStatusObjectAnimator = showView(mImgStatus, 1, 0.05f, 1, 0.05f, 1);
                // Cancels any pending fade so the pause icon stays on screen for as long as
                // playback is paused.
                mHandler.removeMessages(MSG_HIDE_STATUS);
                break;
            case STATUS_PLAY:
                if ((null != mImgStatusObjectAnimator) && (mImgStatusObjectAnimator.isRunning())) {
                    mImgStatusObjectAnimator.cancel();
                }
                mImgStatus.setImageResource(R.mipmap.btn_start_nor);
                // The play icon fades in and the message sent two lines below fades it out after
                // 2000 ms; removing first keeps only one fade pending.
                mImgStatusObjectAnimator = showView(mImgStatus);
                mHandler.removeMessages(MSG_HIDE_STATUS);
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_STATUS, DELAYED_MSG_TIME);
                break;
            case STATUS_SHOW_CONTROLLER:
                LogUtil.i(TAG, "STATUS_BACK_WARD STATUS_FAST_FORWARD STATUS_SHOW_CONTROLLER");
                if ((null != mControllerObjectAnimator) && (mControllerObjectAnimator.isRunning())) {
                    mControllerObjectAnimator.cancel();
                }
                // Sliding the bar back into view restarts its 5-second auto-hide timer, so every
                // user interaction extends its visibility.
                mControllerObjectAnimator = showViewFromBottom(mRLayoutController);
                mHandler.removeMessages(MSG_HIDE_CONTROLLER);
                mHandler.sendEmptyMessageDelayed(MSG_HIDE_CONTROLLER, 5 * 1000);
                break;
            default:
                LogUtil.w(TAG, "no such state");
                break;
        }
    }

    public BVideoView.OnInfoListener getBVideoViewOnInfoListener() {
        // Created lazily once and reused, so every caller gets the same listener. It returns
        // false, leaving the info events unconsumed.
        if (null == mBVideoViewOnInfoListener) {
            mBVideoViewOnInfoListener = new BVideoView.OnInfoListener() {
                @Override
                public boolean onInfo(int what, int extra) {
                    boolean ret = false;
                    switch (what) {
                        // buffering started
                        case 701:
                            mIsCaching = true;
                            break;
                        // buffering finished
                        case 702:
                            mIsCaching = false;
                            break;
                    }
                    return ret;
                }
            };
        }
        return mBVideoViewOnInfoListener;
    }

    /**
     * Distance the controller slides down when hidden, cached from its height on the first hide;
     * if the view had not been laid out yet (height 0) it is read again on the next hide.
     */
    private int mControllerHeight = 0;

    private ObjectAnimator showViewFromBottom(View view) {
        // The flag flips at the start of the 250 ms slide, not when it ends, so BACK is handled
        // immediately.
        mControllerShowing = true;
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, 0);
        objectAnimator.setDuration(250);
        objectAnimator.setInterpolator(sDecelerateInterpolator);
        objectAnimator.start();
        return objectAnimator;
    }

    private ObjectAnimator hideViewToBottom(View view
    ) {
        if (mControllerHeight == 0) {
            mControllerHeight = view.getHeight();
        }
        mControllerShowing = false;
        // Moving the bar down by its own height places it just below its laid-out position.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.TRANSLATION_Y, mControllerHeight);
        objectAnimator.setDuration(250);
        objectAnimator.setInterpolator(sDecelerateInterpolator);
        objectAnimator.start();
        return objectAnimator;
    }

    private static ObjectAnimator showView(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 1);
        objectAnimator.setDuration(DURATION_ANIMATOR);
        objectAnimator.setInterpolator(sAccelerateDecelerateInterpolator);
        objectAnimator.start();
        return objectAnimator;
    }

    private static ObjectAnimator showView(View view, float... value) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, value);
        // Duration scales with the keyframe count, so each keyframe step gets roughly one base
        // duration.
        objectAnimator.setDuration(DURATION_ANIMATOR * value.length);
        objectAnimator.setInterpolator(sDecelerateInterpolator);
        objectAnimator.start();
        return objectAnimator;
    }

    private static ObjectAnimator hideView(View view) {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, View.ALPHA, 0);
        objectAnimator.setDuration(DURATION_ANIMATOR);
        objectAnimator.setInterpolator(sAccelerateDecelerateInterpolator);
        objectAnimator.start();
        return objectAnimator;
    }

    /**
     * Created with this fragment as its callback, so every delayed message ends up in
     * handleMessage.
     */
    private Handler mHandler = new Handler(this);

    @Override
    public boolean handleMessage(Message msg) {
        // Every message, known or not, is reported as handled.
        boolean ret = true;
        switch (msg.what) {
            case MSG_HIDE_STATUS:
                if ((null != mImgStatusObjectAnimator) && (mImgStatusObjectAnimator.isRunning())) {
                    mImgStatusObjectAnimator.cancel();
                }
                mImgStatusObjectAnimator = hideView(mImgStatus);
                break;
            case MSG_SET_PROCESS:
                setProgress();
                break;
            case MSG_HIDE_CONTROLLER:
                hideController();
                break;
            default:
                break;
        }
        return ret;
    }

    private void setProgress() {
        // Position and duration come from the host in the same units as the seek bar and are
        // treated as seconds for display: a duration of 125 becomes 125 × 1000 = 125000 ms for
        // formatMillis.
        if (!mDragging && !mIsCaching) {
            long position = mISeekControl.getPosition();
            long duration = mISeekControl.getDuration();
            if (mSeekView != null) {
                mSeekView.setMax((int) duration);
                mSeekView.setProgress((int) position);
            }
            mTxtDuration.setText(Utils.formatMillis((int) duration * 1000));
            mTxtCurrent.setText(Utils.formatMillis((int) position * 1000));
        }

        // Removing before re-posting keeps exactly one poll pending, even when onAttach and this
        // method both schedule one.
        mHandler.removeMessages(MSG_SET_PROCESS);
        mHandler.sendEmptyMessageDelayed(MSG_SET_PROCESS, 1000);
    }

    public final void hideController() {
        // Turns off the thumb that onProgressChanged switches on, so a hidden bar shows no
        // position label.
        mSeekView.setDrawThumb(false);
        // A running show animation is cancelled first so the two translations do not fight over
        // the view.
        if ((null != mControllerObjectAnimator) && (mControllerObjectAnimator.isRunning())) {
            mControllerObjectAnimator.cancel();
        }
        mControllerObjectAnimator = hideViewToBottom(mRLayoutController);
    }

    private SeekView.OnSeekChangedListener mOnSeekChangedListener = new SeekView.OnSeekChangedListener() {

        // A report whose progress equals its start progress marks the beginning of a seek and
        // freezes polling; a different value completes it by seeking and then resuming polling.
        public void onSeekChanged(SeekView bar, int progress, int startprogress, boolean increase) {
            if (progress == startprogress) {
                mDragging = true;
            } else {
                if (null != mISeekControl) {
                    // A target at or past the end is pulled back by 10: with a duration of 300, a
                    // progress of 305 seeks to 290.
                    progress = (progress >= mISeekControl.getDuration()) ? mISeekControl.getDuration() - 10 : progress;
                    mISeekControl.seekTo(progress);
                }
                mDragging = false;
            }


        }

        @Override
        public void onProgressChanged(SeekView seekBar, int progress, boolean fromuser) {
            // Only user changes reveal the controller, restarting its hide timer, and show the
            // thumb; changes made by setProgress only update the label.
            if (fromuser) {
                changeStatus(STATUS_SHOW_CONTROLLER);
                mSeekView.setDrawThumb(true);
            }
            // The thumb label shows progress as seconds, so 90 is formatted from 90000 ms.
            mPositionDrawable.setText(Utils.formatMillis(progress * 1000));
        }
    };

    /**
     * Contract the host activity must fulfil; position and duration use the same unit that seekTo
     * receives and the seek bar displays.
     */
    public interface ISeekControl {
        int getPosition();

        int getDuration();

        void seekTo(int position);
    }
}
