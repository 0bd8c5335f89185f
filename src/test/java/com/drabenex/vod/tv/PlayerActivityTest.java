/*
 * Drives PlayerActivity, with a Movie passed in the intent extra "Movie", together with its
 * BVideoView and the ControllerFragment under Robolectric's paused loopers. The player thread's
 * looper, reached through mLiveHandler, and the main looper are run separately. runPlayerThread
 * moves the clock on and runs only the player looper, while idle runs only the main looper. This
 * lets a test stop between "play requested" and "prepared reported". The tests cover the delayed
 * start, hiding the controller, pause and resume keys, seeking with an end clamp, BACK, and
 * switching movies through message 101. tearDown destroys whatever activity the test started.
 */
package com.drabenex.vod.tv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.cyberplayer.core.BVideoView;
import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.util.Utils;
import com.drabenex.vod.tv.widget.SeekView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSystemClock;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;

/**
 * The player (issue 5): PlayerActivity with the BVideoView stand-in (600 s streams, prepared 300 ms
 * after start) and the ControllerFragment. The player thread runs for real; the stand-in reports on
 * the main looper.
 */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest {

    /**
     * Compared only with the path the player sets on the video view; nothing is fetched from these
     * addresses.
     */
    private static final String URL_A = "http://vod.example/movies/alpha.m3u8";
    private static final String URL_B = "http://vod.example/movies/beta.m3u8";

    /**
     * Kept so tearDown can destroy the activity started by the test; it stays null if a test fails
     * before start.
     */
    private ActivityController<PlayerActivity> mController;

    @After
    public void tearDown() {
        if (mController != null) {
            mController.pause().stop().destroy();
            // Runs what the destroy posted to the main looper.
            idle(0);
        }
    }

    @Test
    public void playsIntentMovieASecondAfterStartThenHidesController() throws Exception {
        PlayerActivity activity = start(movie("Alpha", URL_A));
        View controller = activity.findViewById(R.id.rlayout_controller);
        assertEquals(0f, controller.getTranslationY(), 0f);

        // After 900 ms the player thread has not yet set a path; at 1000 ms it sets URL_A and the
        // status becomes preparing.
        runPlayerThread(activity, 900);
        assertNull(path(activity));
        runPlayerThread(activity, 100);
        assertEquals(URL_A, path(activity));
        assertEquals(PlayerActivity.PLAYER_STATUS.PLAYER_PREPARING, activity.mPlayerStatus);

        // Idling past the prepare delay, plus 300 ms, lets the prepared report and the
        // controller's hide run on the main looper. A translation equal to the height means the
        // controller has slid fully off screen.
        idle(BVideoView.PREPARE_MILLIS + 300);
        assertEquals(PlayerActivity.PLAYER_STATUS.PLAYER_PREPARED, activity.mPlayerStatus);
        assertEquals("Alpha", text(activity, R.id.txt_title));
        assertTrue(controller.getHeight() > 0);
        assertEquals(controller.getHeight(), controller.getTranslationY(), 0f);
    }

    @Test
    public void controllerShowsPlayTimesAndCentreKeyPausesAndResumes() throws Exception {
        PlayerActivity activity = play(movie("Alpha", URL_A));
        ImageView status = (ImageView) activity.findViewById(R.id.img_status);
        SeekView seek = (SeekView) activity.findViewById(R.id.progress);
        // Positions are in seconds, so 3.5 s of playing yields a position of at least 3.
        idle(3500);

        // The centre key pauses playback and switches the status icon to btn_stop_nor.
        press(activity, KeyEvent.KEYCODE_DPAD_CENTER);
        int position = activity.mbVideoView.getCurrentPosition();
        assertTrue("position " + position, position >= 3);
        assertEquals(R.mipmap.btn_stop_nor, shadowOf(status.getDrawable()).getCreatedFromResId());
        idle(2000);
        // While paused the position stays the same for 2 s, and the labels and bar all read that
        // same second: the time label formats position*1000 ms, and 600 s shows as "10:00".
        assertEquals(position, activity.mbVideoView.getCurrentPosition());
        assertEquals(Utils.formatMillis(position * 1000), text(activity, R.id.txt_current_time));
        assertEquals("10:00", text(activity, R.id.txt_duration));
        assertEquals(600, seek.getMax());
        assertEquals(position, seek.getProgress());

        // Enter resumes playback, switches the icon back, and 2 s later the position has moved on
        // by at least 2.
        press(activity, KeyEvent.KEYCODE_ENTER);
        assertEquals(R.mipmap.btn_start_nor, shadowOf(status.getDrawable()).getCreatedFromResId());
        idle(2000);
        assertTrue(activity.mbVideoView.getCurrentPosition() >= position + 2);
    }

    @Test
    public void rightKeyShowsControllerAndSeeksWithEndClampThenBackHidesAndCloses() throws Exception {
        PlayerActivity activity = play(movie("Alpha", URL_A));
        View controller = activity.findViewById(R.id.rlayout_controller);
        int position = activity.mbVideoView.getCurrentPosition();
        int progress = ((SeekView) activity.findViewById(R.id.progress)).getProgress();

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT));
        // While the key is down the controller shows and polling leaves the dragged bar alone
        idle(1100);
        assertEquals(0f, controller.getTranslationY(), 0f);
        assertTrue(activity.mbVideoView.getCurrentPosition() <= position + 2);
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        // Seeks one step (a hundredth of the 600 s duration) past the bar's polled progress
        assertEquals(progress + 6, activity.mbVideoView.getCurrentPosition());

        // Held to the bar's end: ControllerFragment seeks 10 s before the end instead
        for (int repeat = 0; repeat < 100; repeat++) {
            // The last argument is the repeat count. 100 steps of 6 from the previous position run
            // the bar past its 600 maximum, so the release seeks to 600 - 10 = 590.
            activity.dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_RIGHT, repeat));
        }
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_RIGHT));
        assertEquals(590, activity.mbVideoView.getCurrentPosition());

        // The first BACK only hides the controller, which is off screen after 300 ms; the second
        // BACK finishes the activity.
        press(activity, KeyEvent.KEYCODE_BACK);
        idle(300);
        assertEquals(controller.getHeight(), controller.getTranslationY(), 0f);
        assertFalse(activity.isFinishing());
        press(activity, KeyEvent.KEYCODE_BACK);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secondPlayWaitsForStopCompletionAndErrorReturnsToIdle() throws Exception {
        PlayerActivity activity = play(movie("Alpha", URL_A));
        // A handler on the main looper that wraps the activity, so message 101 with a Movie can be
        // handled directly without going through the queue.
        PlayerActivityHandler handler = new PlayerActivityHandler(activity, Looper.getMainLooper());
        // The player looper's own thread, whose stack trace is polled below to see when it is
        // inside play().
        Thread player = activity.mLiveHandler.getLooper().getThread();

        // Alpha is stopped; its completion is posted to the main looper, not yet run
        handler.handleMessage(handler.obtainMessage(101, movie("Beta", URL_B)));
        assertFalse(activity.mbVideoView.isPlaying());
        // Moves the clock by one second so message 100 becomes due on the player looper.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // The player thread takes message 100 and waits in play() while Alpha is not yet idle
        long deadline = System.currentTimeMillis() + 5000;
        while (URL_A.equals(path(activity))
                && Arrays.stream(player.getStackTrace()).noneMatch(e -> e.getMethodName().equals("play"))) {
            assertTrue("player thread never entered play", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
        }
        // After a further 50 ms the path is still URL_A, which shows play() is blocked rather than
        // merely slow.
        Thread.sleep(50);
        assertEquals(URL_A, path(activity));

        // Running the main looper delivers Alpha's stop completion; only after that can the player
        // looper set URL_B.
        idle(0);
        shadowOf(activity.mLiveHandler.getLooper()).idle();
        assertEquals(URL_B, path(activity));
        idle(BVideoView.PREPARE_MILLIS);
        assertEquals("Beta", text(activity, R.id.txt_title));
        assertEquals(PlayerActivity.PLAYER_STATUS.PLAYER_PREPARED, activity.mPlayerStatus);

        // A movie without a url: the stand-in reports an error instead of preparing
        handler.handleMessage(handler.obtainMessage(101, movie("Gamma", "")));
        idle(0);
        // After a second the player thread has started Gamma and the status is preparing; the next
        // main idle delivers the error and the status returns to idle.
        runPlayerThread(activity, 1000);
        assertEquals(PlayerActivity.PLAYER_STATUS.PLAYER_PREPARING, activity.mPlayerStatus);
        idle(0);
        assertEquals(PlayerActivity.PLAYER_STATUS.PLAYER_IDLE, activity.mPlayerStatus);
    }

    private PlayerActivity start(Movie movie) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("Movie", movie);
        // setup takes the activity through resume; the controller is kept for tearDown.
        mController = Robolectric.buildActivity(PlayerActivity.class, intent).setup();
        return mController.get();
    }

    /** Starts the activity and runs it until the movie is prepared and the controller has polled. */
    private PlayerActivity play(Movie movie) {
        PlayerActivity activity = start(movie);
        // One second for the player thread to start play, then 1.5 s of the main looper for the
        // prepared report and the controller's first poll.
        runPlayerThread(activity, 1000);
        idle(1500);
        assertEquals(PlayerActivity.PLAYER_STATUS.PLAYER_PREPARED, activity.mPlayerStatus);
        return activity;
    }

    /** Moves the clock on (main looper not run) and lets the player thread run what is due. */
    private static void runPlayerThread(PlayerActivity activity, long millis) {
        // Only the clock moves here; work posted to the main looper waits until idle is called.
        ShadowSystemClock.advanceBy(Duration.ofMillis(millis));
        shadowOf(activity.mLiveHandler.getLooper()).idle();
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void press(PlayerActivity activity, int keyCode) {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    private static String text(PlayerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static Movie movie(String name, String url) {
        Movie movie = new Movie();
        movie.setName(name);
        movie.setUrl(url);
        return movie;
    }

    /** The path last set on the video view (the stand-in has no getter, like the SDK's view). */
    private static String path(PlayerActivity activity) throws ReflectiveOperationException {
        // The path is read from the private field mPath by reflection.
        Field field = BVideoView.class.getDeclaredField("mPath");
        field.setAccessible(true);
        return (String) field.get(activity.mbVideoView);
    }
}
