/*
 * Opens the player for a clicked grid item. onItemClick takes the Movie at the clicked position
 * from the fragment's grid adapter. It starts PlayerActivity with that Movie attached to the
 * intent under the key "Movie". When the adapter yields null for the position, a warning is logged
 * under the fragment's tag and nothing is started. The listener keeps only the fragment reference,
 * and a set $change hook takes over each call.
 */
package com.drabenex.vod.tv.fragments;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabenex.vod.tv.PlayerActivity;
import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.util.LogUtil;

public class MainFragment$12 implements AdapterView.OnItemClickListener {
    /**
     * Static, so one patch applies to every instance. When non-null, it takes over both
     * construction and onItemClick.
     */
    public static transient volatile IncrementalChange $change;
    /**
     * The adapter is read through this reference at each click, so the click uses whichever
     * adapter the fragment holds at that moment.
     */
    public final MainFragment mFragment;


    public MainFragment$12(MainFragment fragment)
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
            change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/MainFragment$12;Lcom/drabenex/vod/tv/fragments/MainFragment;)V", new Object[] { this, patchedFragment });
            return;
        }

    }
    /**
     * position indexes the adapter directly; the view and id parameters are not read.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id)
    {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onItemClick.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[] { this, parent, view, new Integer(position), new Long(id) });
            return;
        }

        // Clicks are ignored without a log entry until the grid's adapter exists.
        if (mFragment.mListGridViewAdapter != null)
        {
            // getItem alone decides the result for a position, and a null result leads to the
            // warning branch below.
            Movie movie = mFragment.mListGridViewAdapter.getItem(position);
            if (movie != null)
            {
                // The intent names PlayerActivity explicitly and uses the fragment's activity as
                // its context.
                Intent intent = new Intent(mFragment.getActivity(), PlayerActivity.class);
                // putExtra accepts an object like this only through its Serializable or Parcelable
                // overloads, so Movie must be one of those. Any reader of the extra has to use the
                // same "Movie" key.
                intent.putExtra("Movie", movie);
                mFragment.startActivity(intent);
            }
            else
            {
                // The warning goes out under the fragment's TAG, and no activity is started.
                LogUtil.w(MainFragment.TAG, "onItemClick bean =null");
            }
        }
    }

    /**
     * Calls Object's version of a method on o, picked by the hash of signature s. Results come
     * back boxed and void methods return null. An unmatched s throws InstantReloadException naming
     * s, its hash and this class.
     */
    public static Object access$super(MainFragment$12 o, String s, Object... os)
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
                            s, Integer.valueOf(s.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$12"));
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
