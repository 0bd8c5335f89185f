/*
 * Handles taps on search results for SearchFragmentImpl. A click and a long click both take the
 * adapter item at the tapped position. If that item exists they open PlayerActivity with it under
 * the extra key "Movie", and otherwise they log a warning. The listener holds the fragment it
 * serves and reads that fragment's mResultsAdapter, activity and startActivity at tap time. Each
 * method first checks the shared static $change: when a patch is installed there, the call is
 * forwarded to it by a method descriptor string and the local body is skipped. The constructors,
 * access$super and the super$ helpers let that patch rebuild construction and reach Object's
 * methods.
 */
package com.drabenex.vod.tv.fragments;

import android.content.Intent;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabenex.vod.tv.PlayerActivity;
import com.drabenex.vod.tv.bean.Movie;
import com.drabenex.vod.tv.util.LogUtil;

public class SearchFragmentImpl$1 implements SearchFragment.OnItemClickListener {
  /**
   * Assigned before any patch dispatch in init, so it holds the given fragment even when a patch
   * takes over the rest of construction; itemClick reads it on every tap.
   */
  public SearchFragmentImpl fragment;
  /**
   * Shared by all instances: null means the local bodies run, non-null routes each call through
   * the patch. Volatile, so a patch installed from another thread is seen by the next call.
   */
  public static transient volatile IncrementalChange $change;

  public SearchFragmentImpl$1(SearchFragmentImpl fragment) {
    init(fragment);
  }

  /**
   * Used when the patch builds the instance: constructorArgs[0] identifies the constructor to run
   * and the remaining slots hold its arguments; the marker only makes this overload distinct and
   * is not read.
   */
  SearchFragmentImpl$1(Object[] constructorArgs, InstantReloadException marker) {
    initFromArgs(constructorArgs, marker);
  }

  private void init(SearchFragmentImpl fragment)
  {
    // Read once into a local, so both patch checks below act on the same patch even if $change is
    // swapped meanwhile.
    IncrementalChange change = $change;
    this.fragment = fragment;
    SearchFragmentImpl searchFragmentImpl;
    if (change != null) {
      Object[] args = new Object[2];
      args[0] = args;
      args[1] = fragment;
      // The patch receives the argument array and may replace the fragment in args[1]; the array
      // it returns is the constructor selection that initFromArgs then runs.
      Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabenex/vod/tv/fragments/SearchFragmentImpl;)Ljava/lang/Object;", args);
      searchFragmentImpl = (SearchFragmentImpl) args[1];
      initFromArgs(constructorArgs, null);
    } else {
      searchFragmentImpl = fragment;
    }
    if (change != null) {
      // Runs the patched constructor body last, with this instance and whichever fragment the
      // patch settled on.
      change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/SearchFragmentImpl$1;Lcom/drabenex/vod/tv/fragments/SearchFragmentImpl;)V", new Object[] { this, searchFragmentImpl });
    }
  }

  // Runs the constructor chosen by the patched class, identified by its signature hash
  private void initFromArgs(Object[] constructorArgs, InstantReloadException marker)
  {
    try {
      String constructorId = (String) constructorArgs[0];
      // Matches on the hash of the id string. One known hash does nothing, another reruns init
      // with constructorArgs[1] as the fragment, and any other id fails with
      // InstantReloadException naming the id and its hash.
      switch (constructorId.hashCode()) {
        case -1968665286:
          break;
        case 168278883:
          init((SearchFragmentImpl) constructorArgs[1]);
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              constructorId, Integer.valueOf(constructorId.hashCode()), "com/drabenex/vod/tv/fragments/SearchFragmentImpl$1"));
      }
    } catch (Throwable error) {
      // Any failure, including a ClassCastException from the casts above, leaves unchecked and
      // unwrapped.
      throw rethrow$(error);
    }
  }

  @Override
  public void onItemClick(View itemView, int position)
  {
    IncrementalChange change = $change;
    // When patched, the view and the boxed position go to the patch; the local path ignores the
    // view and uses only position.
    if (change != null)
      change._access$dispatch("onItemClick.(Landroid/view/View;I)V", new Object[] { this, itemView, Integer.valueOf(position) });
    else
      itemClick(position);
  }

  @Override
  public void onItemLongClick(View itemView, int position)
  {
    // Does exactly what a click does, so a long press also opens the player.
    IncrementalChange change = $change;
    if (change != null)
      change._access$dispatch("onItemLongClick.(Landroid/view/View;I)V", new Object[] { this, itemView, Integer.valueOf(position) });
    else
      itemClick(position);
  }

  private void itemClick(int position)
  {
    IncrementalChange change = $change;
    if (change != null)
    {
      change._access$dispatch("itemClick.(I)V", new Object[] { this, Integer.valueOf(position) });
    }
    else
    {
      // The position goes straight to the adapter, so what an out-of-range position yields depends
      // on getItem.
      Movie bean = this.fragment.mResultsAdapter.getItem(position);
      // A null item only logs a warning under the fragment's TAG, and no activity starts.
      if (bean != null) {
        // The intent is built from the fragment's activity at tap time, so the fragment must still
        // be attached when the tap arrives.
        Intent detailIntent = new Intent(this.fragment.getActivity(), PlayerActivity.class);
        // The key is the literal string "Movie"; whatever reads this intent has to use the same
        // key.
        detailIntent.putExtra("Movie", bean);
        this.fragment.startActivity(detailIntent);
      } else {
        LogUtil.w(SearchFragmentImpl.TAG, "onItemClick bean =null");
      }
    }
  }

  // Lets patched code call the inherited Object methods of an instance
  public static Object access$super(SearchFragmentImpl$1 listener, String methodId, Object... args)
  {
    try {
      Object result;
      // Selects Object's method by the hash of methodId. Void methods yield null, primitive
      // results are boxed, and wait's timeout and nanos arrive as Number and are unboxed. An
      // unknown hash throws InstantReloadException.
      switch (methodId.hashCode()) {
        case -2128160755:
          result = listener.super$toString();
          break;
        case -1600833221:
          listener.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          listener.super$finalize();
          result = null;
          break;
        case -1166127280:
          listener.super$notify();
          result = null;
          break;
        case -1021472056:
          listener.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          listener.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = listener.super$getClass();
          break;
        case 244142972:
          listener.super$wait();
          result = null;
          break;
        case 1403628309:
          result = Integer.valueOf(listener.super$hashCode());
          break;
        case 1814730534:
          result = Boolean.valueOf(listener.super$equals(args[0]));
          break;
        case 2025021518:
          result = listener.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              methodId, Integer.valueOf(methodId.hashCode()), "com/drabenex/vod/tv/fragments/SearchFragmentImpl$1"));
      }
      return result;
    } catch (Throwable error) {
      throw rethrow$(error);
    }
  }

  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // The unchecked cast to T lets a checked exception escape without being declared. It never
    // returns; the RuntimeException return type only lets callers write throw rethrow$(error) so
    // the compiler sees that path end.
    throw (T) thrown;
  }

  /**
   * Each super$ method calls Object's implementation directly and is reached only through
   * access$super.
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
