/*
 * Acts as the Volley success listener for the package list. It logs the received bean and, for
 * each package, starts a channel load through the LoadMovieUtil singleton. Each load gets a fresh
 * MainFragment$14$1 for success and a fresh MainFragment$14$2 for errors, both built on this
 * listener. Those listeners reach the fragment through mFragment, so all packages share one
 * refresh schedule and one loading state. The constructor and onResponse both read the static
 * $change field first and, with a patch present, pass their work to _access$dispatch; access$super
 * and the super* forwarders let patched code call the superclass methods.
 */
package com.drabenex.vod.tv.fragments;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.android.volley.Response;
import com.drabenex.vod.tv.bean.PackageListBean;
import com.drabenex.vod.tv.util.LoadMovieUtil;
import com.drabenex.vod.tv.util.LogUtil;

import java.util.List;

public class MainFragment$14 implements Response.Listener<PackageListBean> {
	/**
	 * Null until set; once set, it reroutes the constructor and onResponse of every instance to
	 * the patch.
	 */
	public static transient volatile IncrementalChange $change;
	/**
	 * Read by the nested listeners on every response or error; final, so it always refers to the
	 * fragment given here.
	 */
	public final MainFragment mFragment;

	public MainFragment$14(MainFragment fragment) {
		super();
		// Read once so both checks below see the same patch value.
		IncrementalChange change = $change;
		this.mFragment = fragment;
		MainFragment bodyFragment = fragment;
		// The patch may replace the fragment in slot 1 before init$body runs; mFragment keeps the
		// original.
		if ((change != null)) {
			// Instant Run hook: the patch may replace the constructor arguments
			Object[] args = new Object[2];
			// Slot 0 holds the array itself and slot 1 the fragment.
			args[0] = args;
			args[1] = fragment;
			Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabenex/vod/tv/fragments/MainFragment;)Ljava/lang/Object;", args);
			bodyFragment = (MainFragment) args[1];
			// Throws InstantReloadException if the patch names a constructor whose hash is not
			// accepted.
			checkConstructor(constructorArgs);
		}

		if (change!=null) {
			// Runs the patched constructor body on this instance with the fragment read back from
			// slot 1.
			change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/MainFragment$14;Lcom/drabenex/vod/tv/fragments/MainFragment;)V", this, bodyFragment);
		}


	}

	@Override
	public void onResponse(PackageListBean packageListBean) {
		IncrementalChange change = $change;
		if ((change != null) ) {
			change._access$dispatch("onResponse.(Lcom/drabenex/vod/tv/bean/PackageListBean;)V", this, packageListBean);
		} else {
			// The whole bean is logged through its toString before the packages are read.
			LogUtil.i(MainFragment.TAG, "Load packagelist success :" + packageListBean.toString());
			// An empty package list starts no loads, so this listener then neither schedules a
			// category refresh nor changes the loading state.
			List<PackageListBean.PackagesBean> packageList = packageListBean.getPackages();
			for (PackageListBean.PackagesBean packagesBean : packageList) {
				// Each package gets its own success and error listener, but all success listeners
				// reschedule the fragment's single category refresh, so completion is handled once
				// after the last response.
				LoadMovieUtil.getInstance().loadChannels(packagesBean, new MainFragment$14$1(this), new MainFragment$14$2(this));
			}
		}
	}

	// Rejects constructor signatures returned by a patch that this class does not know
	private static void checkConstructor(Object[] constructorArgs) {
		// Only these two hashes pass; any other constructor name throws.
		try {
			String constructorName = (String) constructorArgs[0];
			switch (constructorName.hashCode()) {
				case -1968665286:
				case 1952124945:
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							constructorName, Integer.valueOf(constructorName.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$14"));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Lets a patched class call the superclass implementations of this instance
	public static Object access$super(MainFragment$14 instance, String methodName, Object... args) {
		try {
			Object result;
			// Matches the method name hash to a forwarder; void targets return null and primitive
			// results are boxed.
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
					// An unknown name throws here, and the catch rethrows it unchanged.
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$14"));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		// The unchecked, erased cast lets any throwable leave without being declared; the return
		// type lets callers write throw rethrow(...).
		throw (T) throwable;
	}

	/**
	 * Forwarders give access$super a way into the superclass methods, since a super call is
	 * allowed only inside this class.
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
