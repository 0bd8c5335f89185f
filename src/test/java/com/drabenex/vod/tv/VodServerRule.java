package com.drabenex.vod.tv;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabenex.vod.tv.fragments.MainFragment;
import com.drabenex.vod.tv.server.VodServer;
import com.drabenex.vod.tv.util.LoadMovieUtil;
import com.drabenex.vod.tv.util.MovieMapManager;
import com.drabenex.vod.tv.util.SharedPreferencesUtil;

import org.junit.rules.ExternalResource;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * Test support: gives each test fresh app statics and the VOD server stand-in, reached through the
 * JVM's proxy settings as the README's start does.
 */
public class VodServerRule extends ExternalResource {

    private VodServer mServer;

    @Override
    protected void before() throws Throwable {
        resetStatic(LoadMovieUtil.class, "sLoadMovieUtil", null);
        resetStatic(MovieMapManager.class, "mMovieMapManager", null);
        resetStatic(SharedPreferencesUtil.class, "sSharedPreferences", null);
        resetStatic(MainFragment.class, "sGridViewPosition", new int[] {-1, -1});
        Application.sUserInformations = null;
        LoadMovieUtil.getInstance().init(RuntimeEnvironment.getApplication());
        mServer = new VodServer(Paths.get(VodServer.DEFAULT_DATA));
        int port = mServer.start(0);
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    @Override
    protected void after() {
        stopServer();
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
    }

    /** Makes the server unreachable: requests are refused at the proxy's port. */
    public void stopServer() {
        if (mServer != null) {
            mServer.stop();
            mServer = null;
        }
    }

    /**
     * Points the proxy at a socket that takes requests and never answers them; closing it drops
     * them.
     */
    public static ServerSocket holdRequests() throws IOException {
        ServerSocket proxy = new ServerSocket(0);
        System.setProperty("http.proxyPort", String.valueOf(proxy.getLocalPort()));
        return proxy;
    }

    /**
     * Runs the main looper (where Volley delivers), its clock moving with real time, until the
     * condition holds, 10 s at most.
     */
    public static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("condition not met in 10 s");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper as waitFor does, for that many milliseconds of real time. */
    public static void idleFor(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() > end);
    }

    private static void resetStatic(Class<?> type, String name, Object value) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }
}
