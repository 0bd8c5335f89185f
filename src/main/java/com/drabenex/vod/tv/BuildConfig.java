package com.drabenex.vod.tv;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public final class BuildConfig {
  public static transient volatile IncrementalChange $change;

  /**
   * Whether we are in debug mode
   */
  public static final boolean DEBUG = Boolean.parseBoolean("true");

  public static final String APPLICATION_ID = "com.drabenex.vod.tv";

  public static final String BUILD_TYPE = "debug";

  public static final String FLAVOR = "";

  public static final String VERSION_NAME = "1.0.0";

  public static final int VERSION_CODE = 1;

  public BuildConfig() {
    construct();
  }

  BuildConfig(Object[] access$dispatch, InstantReloadException instantReloadException) {
    constructWithArgs(access$dispatch, instantReloadException);
  }

  /**
   * Invokes one of Object's methods on the given instance, selected by the hash code of its name.
   */
  public static Object access$super(BuildConfig config, String s, Object... os) {
    try {
      Object o;
      switch (s.hashCode()) {
        case -2128160755:
          o = config.super$toString();
          break;
        case -1600833221:
          config.super$wait(((Number) os[0]).longValue(), ((Number) os[1]).intValue());
          o = null;
          break;
        case -1554832987:
          config.super$finalize();
          o = null;
          break;
        case -1166127280:
          config.super$notify();
          o = null;
          break;
        case -1021472056:
          config.super$wait(((Number) os[0]).longValue());
          o = null;
          break;
        case -712101345:
          config.super$notifyAll();
          o = null;
          break;
        case 201261558:
          o = config.super$getClass();
          break;
        case 244142972:
          config.super$wait();
          o = null;
          break;
        case 1403628309: {
          int hashCode = config.super$hashCode();
          o = new Integer(hashCode);
          break;
        }
        case 1814730534: {
          boolean equals = config.super$equals(os[0]);
          o = new Boolean(equals);
          break;
        }
        case 2025021518:
          o = config.super$clone();
          break;
        default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{s, Integer.valueOf(s.hashCode()), "com/sen5/vod/tv/BuildConfig"}));
      }
      return o;
    } catch (Throwable undeclared$) {
      throw rethrow$(undeclared$);
    }
  }

  private void construct() {
    IncrementalChange incrementalChange = $change;
    if (incrementalChange != null) {
      // The argument array holds a reference to itself
      Object[] args = new Object[1];
      args[0] = args;
      constructWithArgs((Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
    } else {
    }
    if (incrementalChange != null) {
      incrementalChange._access$dispatch("init$body.(Lcom/drabenex/vod/tv/BuildConfig;)V", new Object[]{this});
    }
  }

  private void constructWithArgs(Object[] $callopt, InstantReloadException e) {
    String str = (String) $callopt[0];
    switch (str.hashCode()) {
      case -1968665286:
          break;
      case -376992298:
          construct();
          return;
      default:
          throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s", new Object[]{str, Integer.valueOf(str.hashCode()), "com/sen5/vod/tv/BuildConfig"}));
    }
  }

  /**
   * Rethrows any throwable without declaring it.
   */
  private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private String super$toString() {
    return super.toString();
  }

  private void super$wait(long p0, int p1) throws InterruptedException {
    super.wait(p0, p1);
  }

  private void super$finalize() throws Throwable {
    super.finalize();
  }

  private void super$notify() {
    super.notify();
  }

  private void super$wait(long p0) throws InterruptedException {
    super.wait(p0);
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

  private boolean super$equals(Object p0) {
    return super.equals(p0);
  }

  private Object super$clone() throws CloneNotSupportedException {
    return super.clone();
  }
}
