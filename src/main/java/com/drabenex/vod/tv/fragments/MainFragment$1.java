/*
 * Runs a focus step for the enclosing fragment: on run it first makes the grid focusable, then
 * asks the fragment to give the grid focus. Every method checks the static $change hook first.
 * When a patch is installed, the method hands the call to it and skips its own body. access$super
 * and the private super$ methods let a patch reach Object's own methods on an instance of this
 * class.
 */
package com.drabenex.vod.tv.fragments;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Runnable bound to the enclosing MainFragment. When run, it makes the grid focusable and gives it
 * the focus.
 */
public class MainFragment$1 implements Runnable {
    /**
     * Shared by all instances. While it is null, each method runs its own body; once it is set,
     * the constructor and run forward to it instead. Because it is volatile, a value set on one
     * thread is seen on the next read from any other thread.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Assigned before the hook is consulted, so it holds the given fragment even when a patch
     * takes over construction.
     */
    public final MainFragment mFragment;


    public MainFragment$1(MainFragment fragment)
    {

        IncrementalChange change = $change;
        mFragment = fragment;
        MainFragment patchedFragment = fragment;
        // Instant Run hook: a hot-swapped patch may take over construction
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabenex/vod/tv/fragments/MainFragment;)Ljava/lang/Object;",
                    args);
            // The patch may replace the fragment in slot 1, and the replaced value, not the
            // original, is what init$body receives below.
            patchedFragment = (MainFragment) args[1];

        }
        if (change != null)
        {
            change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/MainFragment$1;Lcom/drabenex/vod/tv/fragments/MainFragment;)V",
                    new Object[] { this, patchedFragment });
            return;
        }

    }
    /**
     * Focusable is set first so that the focus call that follows acts on a grid that can take
     * focus.
     */
    public void run()
    {
        IncrementalChange change = $change;
        if (change != null)
        {
            change._access$dispatch("run.()V", new Object[]{this});
            return;
        }

        mFragment.setGridViewFocusable(true);
        mFragment.gainGridViewFocus();
    }

    /**
     * Calls Object's version of a method on o, chosen by the hash of the signature string s. Void
     * methods yield null and primitive results come back boxed. Arguments are unboxed from os
     * through Number, so any numeric wrapper works for the wait timeouts. An unmatched s throws
     * InstantReloadException naming s, its hash and this class.
     */
    public static Object access$super(MainFragment$1 o, String s, Object... os)
    {
        try {
            Object result;
            switch (s.hashCode()) {
                case -2128160755:
                    result = o.super$toString();
                    break;
                case -1600833221:
                    o.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    o.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    o.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    o.super$wait(((Number) os[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    o.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = o.super$getClass();
                    break;
                case 244142972:
                    o.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    result = new Integer(o.super$hashCode());
                    break;
                case 1814730534:
                    result = new Boolean(o.super$equals(os[0]));
                    break;
                case 2025021518:
                    result = o.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            s, Integer.valueOf(s.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$1"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Whatever the call threw, checked exceptions included, leaves this method unchanged
            // rather than wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast to T is erased, so thrown is thrown as it is. The RuntimeException return type
        // only lets callers write throw rethrow$(e) so that Java treats the path as ended.
        throw (T) thrown;
    }

    /**
     * Each super$ method calls Object's implementation directly, which gives access$super a route
     * around any override a patch installs.
     */
    private String super$toString()
    {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException
    {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable
    {
        super.finalize();
    }

    private void super$notify()
    {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException
    {
        super.wait(timeout);
    }

    private void super$notifyAll()
    {
        super.notifyAll();
    }

    private Class super$getClass()
    {
        return super.getClass();
    }

    private void super$wait() throws InterruptedException
    {
        super.wait();
    }

    private int super$hashCode()
    {
        return super.hashCode();
    }

    private boolean super$equals(Object other)
    {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException
    {
        return super.clone();
    }
}
