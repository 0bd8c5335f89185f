/*
 * Holds shared timing and scale constants in two nested interfaces, INTS and FLOAT, which are read
 * as static fields without creating a Constants. Around them the class carries the same $change
 * patch hooks as the other classes. The constructor runs init, which hands construction to a patch
 * when one is installed, and access$super exposes Object's methods to that patch.
 */
package com.drabenex.vod.tv.util;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class Constants
{
  /**
   * Holds the simple class name, "Constants"; no code here reads it.
   */
  private static final String TAG = Constants.class.getSimpleName();
  /**
   * While null, the constructor does nothing beyond Object's; when non-null, construction is
   * routed through the patch.
   */
  public static transient volatile IncrementalChange $change;

  public Constants()
  {
    init();
  }

  /**
   * Patch-side constructor: constructorArgs[0] identifies the constructor to run, and the marker
   * is passed on but not read.
   */
  Constants(Object[] constructorArgs, InstantReloadException marker)
  {
    initFromArgs(constructorArgs, marker);
  }

  // Lets patched code call the inherited Object methods of an instance
  public static Object access$super(Constants constants, String methodId, Object... args)
  {
    try {
      Object result;
      // Selects Object's method by the hash of methodId. Void methods yield null and primitives
      // are boxed, and an unknown id throws InstantReloadException.
      switch (methodId.hashCode()) {
        case -2128160755:
          result = constants.super$toString();
          break;
        case -1600833221:
          constants.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
          result = null;
          break;
        case -1554832987:
          constants.super$finalize();
          result = null;
          break;
        case -1166127280:
          constants.super$notify();
          result = null;
          break;
        case -1021472056:
          constants.super$wait(((Number) args[0]).longValue());
          result = null;
          break;
        case -712101345:
          constants.super$notifyAll();
          result = null;
          break;
        case 201261558:
          result = constants.super$getClass();
          break;
        case 244142972:
          constants.super$wait();
          result = null;
          break;
        case 1403628309:
          result = Integer.valueOf(constants.super$hashCode());
          break;
        case 1814730534:
          result = Boolean.valueOf(constants.super$equals(args[0]));
          break;
        case 2025021518:
          result = constants.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              methodId, Integer.valueOf(methodId.hashCode()), "com/sen5/vod/tv/util/Constants"));
      }
      return result;
    } catch (Throwable error) {
      throw rethrow$(error);
    }
  }

  private void init()
  {
    // Read once so both checks below use the same patch.
    IncrementalChange change = $change;
    if (change != null) {
      Object[] args = new Object[1];
      args[0] = args;
      // The patch returns the constructor selection, and initFromArgs runs it before the patched
      // body below.
      initFromArgs((Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    }

    // Runs the patched constructor body on this instance, after the selected constructor.
    if (change != null)
      change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/util/Constants;)V", new Object[] { this });
  }

  // Runs the constructor chosen by the patched class, identified by its signature hash
  private void initFromArgs(Object[] constructorArgs, InstantReloadException marker)
  {
    try {
      String constructorId = (String) constructorArgs[0];
      // One known hash does nothing and another reruns init. Any other id throws
      // InstantReloadException with the id and its hash, and every throwable is rethrown
      // unchecked.
      switch (constructorId.hashCode()) {
        case -1968665286:
          break;
        case 1102239850:
          init();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
              constructorId, Integer.valueOf(constructorId.hashCode()), "com/sen5/vod/tv/util/Constants"));
      }
    } catch (Throwable error) {
      throw rethrow$(error);
    }
  }

  // Rethrows any throwable without having to declare it
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T
  {
    // Never returns; the RuntimeException return type exists so callers can write throw
    // rethrow$(error).
    throw (T) thrown;
  }

  /**
   * Interface fields are implicitly public static final compile-time constants, so their values
   * are copied into each caller when it is compiled, and a change here takes effect only once
   * callers are rebuilt.
   */
  public interface INTS
  {
    public static final int USER_OPTION_DELAY = 250;
    /**
     * ANI_DURATION_NORMAL equals USER_OPTION_DELAY at 250 and sits between SHORT at 150 and LONG
     * at 500. They are separate constants, so changing one leaves the others as they are.
     */
    public static final int ANI_DURATION_NORMAL = 250;
    public static final int ANI_DURATION_SHORT = 150;
    public static final int ANI_DURATION_LONG = 500;
    public static final int FLY_DELAY = 0;
  }

  public interface FLOAT
  {
    /**
     * A float literal, inlined into callers like the INTS values.
     */
    public static final float DEFAIL_SCALE = 1.2F;
  }

  /**
   * Direct calls to Object's methods, reached only through access$super.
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
