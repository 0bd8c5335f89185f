/*
 * Hands focus from the grid to the fragment's second-level menu. onKey reads the grid's selected
 * position and column count. When the press qualifies, it switches the fragment's left menu state
 * and then requests focus on the menu list. The listener keeps no state of its own beyond the
 * fragment reference. Like the other handlers, each call first defers to the $change hook when a
 * patch is set.
 */
package com.drabenex.vod.tv.fragments;

import android.view.KeyEvent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

/**
 * Key listener for the fragment's grid. A left press on a cell in the leftmost column is taken away
 * from the grid, and focus goes to the category menu.
 */
public class MainFragment$10 implements View.OnKeyListener {
    /**
     * Static, so one patch applies to every instance. When non-null, it takes over both
     * construction and onKey.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * Assigned before the hook runs; onKey reaches the grid and the menu list through it on every
     * press.
     */
    public final MainFragment mFragment;


    public MainFragment$10(MainFragment fragment)
    {
        IncrementalChange change = $change;
        mFragment = fragment;
        MainFragment patchedFragment = fragment;
        // Instant Run hook: a hot-swapped patch may take over construction
        if (change != null) {
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = fragment;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabenex/vod/tv/fragments/MainFragment;)Ljava/lang/Object;", args);
            patchedFragment = (MainFragment)args[1];

        }

        if (change != null)
        {
            change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/MainFragment$10;Lcom/drabenex/vod/tv/fragments/MainFragment;)V", new Object[] { this, patchedFragment });
            return;
        }
    }
    /**
     * The view and keyCode parameters are not read; the direction test uses event.getKeyCode()
     * instead. Any action other than ACTION_DOWN, including the matching release of a qualifying
     * left press, falls through to false.
     */
    public boolean onKey(View view, int keyCode, KeyEvent event)
    {
        IncrementalChange change = $change;
        if (change != null) {
            // The patch's result is unboxed from Boolean, so the patch alone decides whether the
            // key is consumed.
            return (Boolean)change._access$dispatch("onKey.(Landroid/view/View;ILandroid/view/KeyEvent;)Z", new Object[] { this, view, new Integer(keyCode), event });
        }

        // Left key on the first column moves focus out of the grid
        if ((event.getAction() == KeyEvent.ACTION_DOWN) && (KeyEvent.KEYCODE_DPAD_LEFT == event.getKeyCode()) &&
                (mFragment.mGridView.getSelectedItemPosition() % mFragment.mGridView.getNumColumns() == 0))
        {
            // Only the press is consumed, not the release. Position modulo the column count is 0
            // in the first column: with 4 columns, positions 0, 4 and 8 qualify and 5 does not.
            // With nothing selected the position is -1, and -1 % n is -1 in Java, so the test
            // fails. The menu opens before focus moves.
            mFragment.changeLeftMenuSate(MainFragment.LEFT_MENU_STATE_SECOND);
            mFragment.mListViewMenuSecond.requestFocus();
            // True tells the grid the press was handled, so the grid does not also process it.
            return true;
        }
        // False leaves the event to the grid's normal key handling. This covers every other key,
        // and also left presses from any column but the first.
        return false;
    }

    /**
     * Calls Object's version of a method on o, picked by the hash of signature s. Results come
     * back boxed and void methods return null. An unmatched s throws InstantReloadException naming
     * s, its hash and this class.
     */
    public static Object access$super(MainFragment$10 o, String s, Object... os)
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
                            s, Integer.valueOf(s.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$10"));
            }
            return result;
        } catch (Throwable undeclared$) {
            // Checked throwables leave here unchanged, not wrapped.
            throw rethrow$(undeclared$);
        }
    }

    // Rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
    {
        // The cast is erased, so thrown keeps its own type. The return type exists only so callers
        // can write throw rethrow$(e).
        throw (T) thrown;
    }

    /**
     * These wrappers call Object's implementations directly for access$super, bypassing any
     * patched override.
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
