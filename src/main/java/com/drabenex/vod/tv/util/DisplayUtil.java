/*
 * Converts between pixels and density-independent units using the Context's display metrics.
 * px2dip and dip2px divide or multiply by density, and px2sp and sp2px do the same with
 * scaledDensity, which also carries the user's font size setting. Each conversion adds 0.5 and
 * casts to int, which rounds a positive result to the nearest whole number. The methods are static
 * and share no state except the $change patch hook; the constructor and the remaining members only
 * support that hook.
 */
package com.drabenex.vod.tv.util;

import android.content.Context;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class DisplayUtil
{
  /**
   * When non-null, each conversion returns the patch's result, unboxed from Number, instead of
   * computing it locally.
   */
  public static transient volatile IncrementalChange $change;

  public DisplayUtil()
  {
    init();
  }

  /**
   * Example: 45 px at density 2.0 gives 22.5 + 0.5 = 23.0, so 23. Without a patch, a null Context
   * fails at getResources().
   */
  public static int px2dip(Context context, float pxValue)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Number)change._access$dispatch("px2dip.(Landroid/content/Context;F)I", new Object[] { context, Float.valueOf(pxValue) })).intValue();
    }
    float scale = context.getResources().getDisplayMetrics().density;
    // The cast truncates toward zero, so a negative result moves toward zero: -3.2 + 0.5 = -2.7
    // gives -2.
    return (int)(pxValue / scale + 0.5F);
  }

  /**
   * Example: 10 dip at density 1.5 gives 15.0 + 0.5 = 15.5, so 15.
   */
  public static int dip2px(Context context, float dipValue)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Number)change._access$dispatch("dip2px.(Landroid/content/Context;F)I", new Object[] { context, Float.valueOf(dipValue) })).intValue();
    }
    float scale = context.getResources().getDisplayMetrics().density;
    return (int)(dipValue * scale + 0.5F);
  }

  public static int px2sp(Context context, float pxValue)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Number)change._access$dispatch("px2sp.(Landroid/content/Context;F)I", new Object[] { context, Float.valueOf(pxValue) })).intValue();
    }
    // Uses scaledDensity rather than density, so text sizes follow the user's font scale; at
    // scaledDensity 3.0, 42 px gives 14.0 + 0.5 = 14.5, so 14.
    float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    return (int)(pxValue / fontScale + 0.5F);
  }

  /**
   * Inverse of px2sp: 14 sp at scaledDensity 3.0 gives 42.0 + 0.5 = 42.5, so 42. A round trip can
   * drift when pixels are not a whole multiple: at 3.0, 43 px gives 14 sp, which gives back 42 px.
   */
  public static int sp2px(Context context, float spValue)
  {
    IncrementalChange change = $change;
    if (change != null) {
      return ((Number)change._access$dispatch("sp2px.(Landroid/content/Context;F)I", new Object[] { context, Float.valueOf(spValue) })).intValue();
    }
    float fontScale = context.getResources().getDisplayMetrics().scaledDensity;
    return (int)(spValue * fontScale + 0.5F);
  }

  /**
   * Patch-side constructor: constructorArgs[0] identifies the constructor to run, and the marker
   * is not read.
   */
  DisplayUtil(Object[] constructorArgs, InstantReloadException marker)
  {
    initFromArgs(constructorArgs, marker);
  }

  // Lets patched code call the inherited Object methods of an instance
  public static Object access$super(DisplayUtil util, String methodId, Object... args)
  {
    try {
      Object result;
      // Void methods yield null, primitive results are boxed, and an unknown id throws
      // InstantReloadException.
      switch (methodId.hashCode()) {
        case -2128160755:
          result = util.super$toString();
          break;
        case -1600833221:
          util.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          util.super$finalize();
          result = null;
          break;
        case -1166127280:
          util.super$notify();
          result = null;
          break;
        case -1021472056:
          util.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          util.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = util.super$getClass();
          break;
        case 244142972:
          util.super$wait();
          result = null;
          break;
        case 1403628309:
          result = Integer.valueOf(util.super$hashCode());
          break;
        case 1814730534:
          result = Boolean.valueOf(util.super$equals(args[0]));
          break;
        case 2025021518:
          result = util.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              methodId, Integer.valueOf(methodId.hashCode()), "com/sen5/vod/tv/util/DisplayUtil"));
      }
      return result;
    } catch (Throwable error) {
      throw rethrow$(error);
    }
  }

  private void init()
  {
    // Read once so both checks below act on the same patch.
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[1];
      args[0] = args;
      // The patch picks the constructor to run, and initFromArgs runs it before the patched body
      // below.
      initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }

    if (change != null)
      change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/util/DisplayUtil;)V", new Object[] { this });
  }

  // Runs the constructor chosen by the patched class, identified by its signature hash
  private void initFromArgs(Object[] constructorArgs, InstantReloadException marker)
  {
    try {
      String constructorId = (String) constructorArgs[0];
      // One known hash does nothing and another reruns init. Any other id throws
      // InstantReloadException, and every throwable leaves unchecked.
      switch (constructorId.hashCode()) {
        case -1968665286:
          break;
        case 22809471:
          init();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              constructorId, Integer.valueOf(constructorId.hashCode()), "com/sen5/vod/tv/util/DisplayUtil"));
      }
    } catch (Throwable error) {
      throw rethrow$(error);
    }
  }

  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // Never returns; the RuntimeException return type lets callers write throw rethrow$(error).
    throw (T) thrown;
  }

  /**
   * Direct calls to Object's methods, used only by access$super.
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
