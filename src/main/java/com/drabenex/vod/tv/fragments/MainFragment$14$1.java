package com.drabenex.vod.tv.fragments;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.android.volley.Response;
import com.drabenex.vod.tv.bean.Movie;

import java.util.List;

/**
 * Success listener for one package's channel request; every response, including an empty list,
 * reschedules the same delayed message.
 */
public class MainFragment$14$1 implements Response.Listener<List<Movie>> {
	/**
	 * Volatile so a newly installed patch is seen; read once per call into a local.
	 */
	public static transient volatile IncrementalChange $change;
	public final MainFragment$14 mPackageListListener;

	public MainFragment$14$1(MainFragment$14 outer) {
		IncrementalChange change = $change;
		this.mPackageListListener = outer;
		MainFragment$14 bodyOuter = outer;
		// Only the outer listener is passed; the patch may swap it in slot 1 before init$body
		// runs, while mPackageListListener keeps the original.
		if ((change != null) ) {
			// Instant Run hook: the patch may replace the constructor arguments
			Object[] args = new Object[2];
			args[0] = args;
			args[1] = outer;
			Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabenex/vod/tv/fragments/MainFragment$14;)Ljava/lang/Object;", args);
			bodyOuter = (MainFragment$14) args[1];
			checkConstructor(constructorArgs);
		}

		if (change!=null) {
			change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/MainFragment$14$1;Lcom/drabenex/vod/tv/fragments/MainFragment$14;)V", this, bodyOuter);
		}


	}

	@Override
	public void onResponse(List<Movie> movies) {
		IncrementalChange change = $change;
		if ((change != null)) {
			// With a patch installed, the rescheduling below is skipped entirely.
			change._access$dispatch("onResponse.(Ljava/util/List;)V", this, movies);
		} else {
			// Cancelling before resending collapses responses from many packages into one pending
			// category refresh, sent 1000 ms after the last one. Example: responses at 0, 300 and
			// 700 ms leave a single message due near 1700 ms. Skipped once the fragment is
			// destroyed and has dropped its loading state.
			if (this.mPackageListListener.mFragment.mIWebLoadingState != null) {
				this.mPackageListListener.mFragment.mHandler.removeMessages(MainFragment.MSG_REFRESH_CATEGORY_LIST);
				this.mPackageListListener.mFragment.mHandler.sendEmptyMessageDelayed(MainFragment.MSG_REFRESH_CATEGORY_LIST, 1000L);
			}
		}
	}

	// Rejects constructor signatures returned by a patch that this class does not know
	private static void checkConstructor(Object[] constructorArgs) {
		try {
			String constructorName = (String) constructorArgs[0];
			// Names whose hash matches neither case raise InstantReloadException, and a null array
			// fails as well.
			switch (constructorName.hashCode()) {
				case -1968665286:
				case -790627765:
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							constructorName, Integer.valueOf(constructorName.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$14$1"));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Lets a patched class call the superclass implementations of this instance
	public static Object access$super(MainFragment$14$1 instance, String methodName, Object... args) {
		try {
			Object result;
			// Unknown method names raise InstantReloadException. Void calls return null and
			// primitive results are boxed.
			switch (methodName.hashCode()) {
				case -2128160755:
					result = instance.superToString();
					break;
				case -1600833221:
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
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$14$1"));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		// Lets checked exceptions pass through undeclared and unwrapped.
		throw (T) throwable;
	}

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
