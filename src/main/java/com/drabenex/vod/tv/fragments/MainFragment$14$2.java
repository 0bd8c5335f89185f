/*
 * Acts as the Volley error listener for a single package's channel load. It logs the error and,
 * while the fragment still holds its loading state, sets that state to LOADING_ERROR. It reaches
 * the fragment only through the outer package-list listener passed to the constructor. The
 * constructor and onErrorResponse both read the static $change field first and, when a patch is
 * present, pass their work to _access$dispatch. access$super and the private super* forwarders let
 * patched code call the superclass methods.
 */
package com.drabenex.vod.tv.fragments;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.drabenex.vod.tv.util.LogUtil;

public class MainFragment$14$2 implements Response.ErrorListener {
	/**
	 * Null until set; once set, it reroutes the constructor and onErrorResponse of every instance
	 * to the patch.
	 */
	public static transient volatile IncrementalChange $change;
	/**
	 * The fragment is read through this listener's mFragment on each error rather than being
	 * cached here.
	 */
	public final MainFragment$14 mPackageListListener;

	public MainFragment$14$2(MainFragment$14 outer) {
		// Read once so both checks below use the same patch value.
		IncrementalChange change = $change;
		this.mPackageListListener = outer;
		MainFragment$14 bodyOuter = outer;
		// The patch may replace the outer listener in slot 1 before init$body runs;
		// mPackageListListener keeps the original.
		if ((change != null) ) {
			// Instant Run hook: the patch may replace the constructor arguments
			Object[] args = new Object[2];
			// Slot 0 holds the array itself and slot 1 the outer listener.
			args[0] = args;
			args[1] = outer;
			Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabenex/vod/tv/fragments/MainFragment$14;)Ljava/lang/Object;", args);
			bodyOuter = (MainFragment$14) args[1];
			// Throws InstantReloadException when the patch returns a constructor name whose hash
			// is not accepted.
			checkConstructor(constructorArgs);
		}

		if (change!=null) {
			// Runs the patched constructor body on this instance with the outer listener read back
			// from slot 1.
			change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/MainFragment$14$2;Lcom/drabenex/vod/tv/fragments/MainFragment$14;)V", this, bodyOuter);
		}


	}

	@Override
	public void onErrorResponse(VolleyError error) {
		IncrementalChange change = $change;
		if ((change != null)) {
			// With a patch present, neither the log nor the state change below runs here.
			change._access$dispatch("onErrorResponse.(Lcom/android/volley/VolleyError;)V", this, error);
		} else {
			// Logging happens before the null check; a null error would print as the text null
			// through string concatenation.
			LogUtil.w(MainFragment.TAG, "onErrorResponse error == " + error);
			// Skipped once the fragment is destroyed and has dropped its loading state, so an error
			// then only logs.
			if (this.mPackageListListener.mFragment.mIWebLoadingState != null) {
				// Each failing package makes this call, so several failures set the same error
				// state several times.
				this.mPackageListListener.mFragment.mIWebLoadingState.changeLoadingState(IWebLoadingState.LOADING_ERROR);
			}
		}
	}

	// Rejects constructor signatures returned by a patch that this class does not know
	private static void checkConstructor(Object[] constructorArgs) {
		try {
			String constructorName = (String) constructorArgs[0];
			// Only these two hashes are accepted; anything else falls to the default and throws.
			switch (constructorName.hashCode()) {
				case -1968665286:
				case 178953258:
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							constructorName, Integer.valueOf(constructorName.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$14$2"));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Lets a patched class call the superclass implementations of this instance
	public static Object access$super(MainFragment$14$2 instance, String methodName, Object... args) {
		try {
			Object result;
			// Dispatches by method name hash to a forwarder; void calls return null and primitive
			// results are boxed.
			switch (methodName.hashCode()) {
				case -2128160755:
					result = instance.superToString();
					break;
				case -1600833221:
					// Timeout and nanos are read as Number, so any boxed numeric type is accepted.
					instance.superWait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
					result = null;
					break;
				case -1554832987:
					instance.superFinalize();
					result = null;
					break;
				case -1166127280:
					instance.superNotify();
					result = null;
					break;
				case -1021472056:
					instance.superWait(((Number) args[0]).longValue());
					result = null;
					break;
				case -712101345:
					instance.superNotifyAll();
					result = null;
					break;
				case 201261558:
					result = instance.superGetClass();
					break;
				case 244142972:
					instance.superWait();
					result = null;
					break;
				case 1403628309:
					result = new Integer(instance.superHashCode());
					break;
				case 1814730534:
					result = new Boolean(instance.superEquals(args[0]));
					break;
				case 2025021518:
					result = instance.superClone();
					break;
				default:
					// Unknown names throw, and the catch rethrows the exception unchanged.
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$14$2"));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		// The unchecked cast is erased, so the original throwable propagates without being wrapped
		// or declared.
		throw (T) throwable;
	}

	/**
	 * Private forwarders exist because only code inside this class can make a super call for
	 * access$super.
	 */
	private String superToString() {
		return super.toString();
	}

	private void superWait(long timeout, int nanos) throws InterruptedException {
		super.wait(timeout, nanos);
	}

	private void superFinalize() throws Throwable {
		super.finalize();
	}

	private void superNotify() {
		super.notify();
	}

	private void superWait(long timeout) throws InterruptedException {
		super.wait(timeout);
	}

	private void superNotifyAll() {
		super.notifyAll();
	}

	private Class<?> superGetClass() {
		return super.getClass();
	}

	private void superWait() throws InterruptedException {
		super.wait();
	}

	private int superHashCode() {
		return super.hashCode();
	}

	private boolean superEquals(Object other) {
		return super.equals(other);
	}

	private Object superClone() throws CloneNotSupportedException {
		return super.clone();
	}
}
