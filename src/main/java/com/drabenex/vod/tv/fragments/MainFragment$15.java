/*
 * Handles the error side of a MainFragment Volley request by passing the failure on to the
 * fragment's IWebLoadingState. Every entry point first reads the static $change hook and, when a
 * patch is installed, forwards the call through _access$dispatch instead of running its own body.
 * The array-taking constructor and the static access$super serve that patch. Each picks its action
 * by the hash code of a name string and rejects an unknown name with InstantReloadException.
 */
package com.drabenex.vod.tv.fragments;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drabenex.vod.tv.util.LogUtil;

/**
 * Volley error callback for a MainFragment request. It only logs a warning and, while the fragment
 * has its loading state, moves that state to LOADING_ERROR.
 */
public class MainFragment$15 implements Response.ErrorListener {
    /**
     * Instant Run patch hook; when set, calls are forwarded to the patched code.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Read afresh on every error, so the null check in onErrorResponse sees whatever loading state
     * the fragment holds at that moment, not one from construction time.
     */
    public final MainFragment mFragment;

    /**
     * @param fragment {@link MainFragment}
     */
    public MainFragment$15(final MainFragment fragment) {
        // Copied into a local once so the null test and both dispatch calls act on the same hook
        // even if the volatile field changes meanwhile.
        IncrementalChange change = $change;
        // Assigned before the hook is consulted, so the final field holds the passed fragment
        // whether or not a patch runs.
        this.mFragment = fragment;
        if (change != null) {
            // Slot 0 holds the array itself and slot 1 the fragment. After init$args returns, slot
            // 1 is read back, and that value, not the parameter, goes to init$body.
            final Object[] instanceArgs = new Object[2];
            instanceArgs[0] = instanceArgs;
            instanceArgs[1] = fragment;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabenex/vod/tv/fragments/MainFragment;)Ljava/lang/Object;",
                    instanceArgs);
            final MainFragment patchedFragment = (MainFragment) instanceArgs[1];
            change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/MainFragment$15;Lcom/drabenex/vod/tv/fragments/MainFragment;)V",
                    this, patchedFragment);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // With a patch present, logging and the state change are left to it entirely and this
        // method returns at once.
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onErrorResponse.(Lcom/android/volley/VolleyError;)V", this, error);
            return;
        }
        LogUtil.w(MainFragment.TAG, "onErrorResponse");
        // A destroyed fragment has no loading state. Then only the warning is logged and no
        // state changes.
        if (mFragment.mIWebLoadingState != null) {
            mFragment.mIWebLoadingState.changeLoadingState(IWebLoadingState.LOADING_ERROR);
        }
    }

    /**
     * Runs the constructor a patch selected, identified by the hash of its descriptor.
     *
     * @param args   {@link Object[]}
     * @param unused {@link InstantReloadException} a dummy parameter to distinguish with the normal constructor
     */
    MainFragment$15(Object[] args, InstantReloadException unused) {
        try {
            // args[0] is the descriptor the patch picked, and its hashCode chooses a case: one
            // leaves mFragment null and the other takes it from args[1].
            String name = (String) args[0];
            switch (name.hashCode()) {
                case -1968665286:
                    mFragment = null;
                    break;
                case 251384466:
                    mFragment = (MainFragment) args[1];
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$15"));
            }
        } catch (Throwable undeclared) {
            // Any Throwable, checked or not, leaves through rethrow$ unchanged, so this
            // constructor needs no throws clause.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Lets a patch run this instance's inherited Object methods. The hashCode of name selects one
     * super$ helper, numeric arguments arrive boxed as Number and are unboxed, and void methods
     * yield null.
     */
    public static Object access$super(MainFragment$15 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        // The int and boolean results are boxed so every case can return an
                        // Object.
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$15"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Throws thrown as it is, because the cast to T is erased, so checked exceptions escape
     * undeclared. The RuntimeException return type is never actually produced; it lets callers
     * write throw rethrow$(...) so the compiler treats the call as ending the path.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Each super$ helper calls the Object implementation directly, skipping any override in this
     * class, and within this class is called only from access$super.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long millis, int nanos) throws InterruptedException {
        super.wait(millis, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long millis) throws InterruptedException {
        super.wait(millis);
    }

    private void super$notifyAll() {
        super.notifyAll();
    }

    private Class super$getClass() {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException {
        super.wait();
    }

    private int super$hashCode() {
        return super.hashCode();
    }

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
