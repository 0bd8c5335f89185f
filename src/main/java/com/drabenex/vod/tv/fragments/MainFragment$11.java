/*
 * Drives the selection visuals of the fragment's grid. When an item is selected while the grid has
 * focus, the listener records the position and view on the grid. It then moves or creates the
 * focus frame over the item's poster, hides that item's shade, and enlarges its poster while
 * restoring the previous one. The listener remembers the last shade and poster it changed so the
 * next event can undo them. onNothingSelected calls the same helpers with null to undo them
 * without picking a new item.
 */
package com.drabenex.vod.tv.fragments;

import android.animation.AnimatorSet;
import android.view.View;
import android.widget.AdapterView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabenex.vod.tv.adapter.ListGridViewAdapter;
import com.drabenex.vod.tv.animator.Effects;
import com.drabenex.vod.tv.widget.PageScrollGridViewHelper;

public class MainFragment$11 implements AdapterView.OnItemSelectedListener {
    public static transient volatile IncrementalChange $change;
    public final MainFragment mFragment;

    /**
     * The shade hidden for the current item. The next call to onItemSelectedShade makes it visible
     * again.
     */
    private View mLastShade;

    /**
     * The poster currently enlarged to 1.2, or null when nothing is enlarged.
     */
    private View mLastPoster;

    /**
     * When non-null, this set is stopped before the previous poster is scaled back.
     */
    private AnimatorSet mLastAniamtorSet;

    public MainFragment$11(MainFragment fragment)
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
            change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/MainFragment$11;Lcom/drabenex/vod/tv/fragments/MainFragment;)V", new Object[] { this, patchedFragment });
            return;

        }
        else
        {

            // Nothing to restore yet, so the first selection only hides a shade and enlarges a
            // poster.
            mLastShade = null;

            mLastPoster = null;

            mLastAniamtorSet = null;

        }
    }
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id)
    {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onItemSelected.(Landroid/widget/AdapterView;Landroid/view/View;IJ)V", new Object[] { this, parent, view, new Integer(position), new Long(id) });
            return;
        }

        // Selections reported with no view, or while the grid lacks focus, change no visuals. The
        // tag must be a ViewHolder or null, because any other tag type fails the cast.
        if ((view != null) && (parent.isFocused()))
        {
            ListGridViewAdapter.ViewHolder viewHolder = (ListGridViewAdapter.ViewHolder)view.getTag();
            if (viewHolder != null)
            {
                // Stored on the grid before the visuals change. A view whose tag is null skips
                // this too, so the stored values stay with the last item that had a holder.
                mFragment.mGridView.setLastSelectdItemPosition(position);
                mFragment.mGridView.setLastSelectView(view);
                onItemSeltecdFocusView(viewHolder);
                onItemSelectedShade(viewHolder);
                onItemSelectedPoster(viewHolder);
            }
        }
    }
    public void onNothingSelected(AdapterView<?> parent)
    {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onNothingSelected.(Landroid/widget/AdapterView;)V", new Object[] { this, parent });
            return;
        }

        // Unlike onItemSeltecdFocusView, this path checks the helper for null, and it hides the
        // frame only if the frame is showing.
        if ((mFragment.mPageScrollGridViewHelper != null) && (mFragment.mPageScrollGridViewHelper.isFocusShowing()))
        {
            mFragment.mPageScrollGridViewHelper.hideFocus();
        }
        // Null restores the last shade and poster without choosing new ones. Afterwards mLastShade
        // keeps its value while mLastPoster is cleared.
        onItemSelectedShade(null);

        onItemSelectedPoster(null);

    }
    private void onItemSeltecdFocusView(ListGridViewAdapter.ViewHolder viewHolder)
    {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onItemSeltecdFocusView.(Lcom/drabenex/vod/tv/adapter/ListGridViewAdapter$ViewHolder;)V", new Object[] { this, viewHolder });
            return;
        }

        // This method needs the focus helper to be non-null, since it is used without a check. An
        // existing frame slides to the new poster, animating when it is already showing and
        // jumping when hidden, so a hidden frame jumps straight there. If no frame exists, one is
        // created over the decor view on the first selection.
        if ((mFragment.mPageScrollGridViewHelper.hasFocusView()) && (mFragment.mGridView.isFocused()))
        {
            mFragment.mPageScrollGridViewHelper.moveFocusView(viewHolder.fLayoutPoster, mFragment.mPageScrollGridViewHelper.isFocusShowing() ? PageScrollGridViewHelper.DURATION : 0);
        }else if (mFragment.mGridView.isFocused())
        {
            mFragment.mPageScrollGridViewHelper.initFocusView(mFragment.mGridView.getContext(), mFragment.getDecorView(), viewHolder.fLayoutPoster, false);
        }
    }
    private void onItemSelectedShade(ListGridViewAdapter.ViewHolder viewHolder)
    {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onItemSelectedShade.(Lcom/drabenex/vod/tv/adapter/ListGridViewAdapter$ViewHolder;)V", new Object[] { this, viewHolder });
            return;
        }

        if (mLastShade != null) {
            // The previous item's shade is shown again. After a null call mLastShade is kept, so
            // the next call simply sets it visible once more.
            mLastShade.setVisibility(View.VISIBLE);
        }
        // A holder without a shade leaves mLastShade on the earlier item, which the step above has
        // just made visible.
        if ((viewHolder != null) && (viewHolder.fLayoutShape != null))
        {
            // The shade is hidden but still takes up its layout space.
            viewHolder.fLayoutShape.setVisibility(View.INVISIBLE);

            mLastShade = viewHolder.fLayoutShape;
        }
    }
    private void onItemSelectedPoster(ListGridViewAdapter.ViewHolder viewHolder)
    {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onItemSelectedPoster.(Lcom/drabenex/vod/tv/adapter/ListGridViewAdapter$ViewHolder;)V", new Object[] { this, viewHolder });
            return;
        }

        // Example: selecting A scales A up to 1.2. Selecting B then scales A back to 1.0 and B up
        // to 1.2, leaving mLastPoster as B. onNothingSelected then returns B to 1.0 and clears
        // mLastPoster.
        if (mLastPoster != null)
        {
            if (mLastAniamtorSet != null)
            {
                // Listeners are removed first, so end(), which jumps the set to its final values,
                // does not run their end callbacks.
                mLastAniamtorSet.removeAllListeners();
                mLastAniamtorSet.end();
                mLastAniamtorSet.cancel();
            }

            // The previous poster is returned to 1.0 on both axes, using the same 250 argument as
            // the scale-up below.
            Effects.smoothScale(mLastPoster, 250, 1.0F, 1.0F);
        }
        if (viewHolder == null)
        {
            mLastPoster = null;
        }
        else
        {
            // Only imgPoster is scaled. The focus frame tracks fLayoutPoster instead, and the
            // shade is fLayoutShape.
            Effects.smoothScale(viewHolder.imgPoster, 250, 1.2F, 1.2F);

            mLastPoster = viewHolder.imgPoster;
        }
    }

    /**
     * Calls Object's version of a method on o, picked by the hash of signature s. Results come
     * back boxed and void methods return null. An unmatched s throws InstantReloadException naming
     * s, its hash and this class.
     */
    public static Object access$super(MainFragment$11 o, String s, Object... os)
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
                            s, Integer.valueOf(s.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$11"));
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
