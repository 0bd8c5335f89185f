/*
 * Runs as an animator listener: when an animation ends, it first runs the base listener's end
 * handling. Then, if it was asked to at construction, it calls gainGridViewFocus on the fragment.
 * The constructor and onAnimationEnd both read the static $change field first; when it holds a
 * patch, they pass their work to _access$dispatch with a method signature string instead of
 * running the local body. access$super lets patched code reach the superclass methods through the
 * private super* forwarders, and checkConstructor with rethrow turn unknown names into an
 * InstantReloadException.
 */
package com.drabenex.vod.tv.fragments;

import android.animation.Animator;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabenex.vod.tv.animator.Effects;

public class MainFragment$13 extends Effects.AnimatorListener {
	/**
	 * Shared by all instances and null until set; volatile, so a patch stored by another thread is
	 * seen by the next read in the constructor or onAnimationEnd.
	 */
	public static transient volatile IncrementalChange $change;
	public final MainFragment mFragment;
	/**
	 * Decides at animation end whether the grid view takes focus; final, so it is fixed by the
	 * constructor.
	 */
	public final boolean mGianFocus;

	public MainFragment$13(MainFragment fragment,boolean gianFocus) {
		super();
		// Read once into a local so both checks below see the same patch even if $change changes
		// in between.
		IncrementalChange change = $change;
		this.mFragment = fragment;
		this.mGianFocus = gianFocus;
		MainFragment bodyFragment = fragment;
		if ((change != null) ) {
			// Instant Run hook: the patch may replace the constructor arguments
			Object[] args = new Object[3];
			// Slot 0 holds the array itself, slot 1 the fragment and slot 2 the boxed flag.
			args[0] = args;
			args[1] = fragment;
			args[2] = new Boolean(gianFocus);
			Object[] constructorArgs = (Object[]) change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabenex/vod/tv/fragments/MainFragment;Z)Ljava/lang/Object;", args);
			// mFragment and mGianFocus were assigned above and keep the original values; only
			// init$body receives the values read back here.
			bodyFragment = (MainFragment) args[1];
			gianFocus = (Boolean) args[2];
			checkConstructor(constructorArgs);
		}

		if (change!=null) {
			// The patch runs the constructor body on this already built instance, with the
			// arguments read back from the array.
			change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/MainFragment$13;Lcom/drabenex/vod/tv/fragments/MainFragment;Z)V", this, bodyFragment, new Boolean(gianFocus));
		}


	}

	@Override
	public void onAnimationEnd(Animator animator) {
		IncrementalChange change = $change;
		if ((change != null) ) {
			change._access$dispatch("onAnimationEnd.(Landroid/animation/Animator;)V", this, animator);
		} else {
			// The base handling runs before any focus change, so it has finished by the time the
			// grid takes focus.
			super.onAnimationEnd(animator);
			// Example: an instance built with gianFocus false ends its animation with no focus
			// change at all.
			if (this.mGianFocus) {
				this.mFragment.gainGridViewFocus();
			}
		}
	}

	// Rejects constructor signatures returned by a patch that this class does not know
	private static void checkConstructor(Object[] constructorArgs) {
		// Only the two listed name hashes pass; any other name throws, and the catch passes that
		// exception on unchanged through rethrow.
		try {
			String constructorName = (String) constructorArgs[0];
			switch (constructorName.hashCode()) {
				case 1569724228:
				case 1994447211:
					break;
				default:
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							constructorName, Integer.valueOf(constructorName.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$13"));
			}
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Lets a patched class call the superclass implementations of this instance
	public static Object access$super(MainFragment$13 instance, String methodName, Object... args) {
		try {
			Object result;
			// Each case matches the hash of a method name and calls the matching forwarder; void
			// targets yield null and primitive results are boxed.
			switch (methodName.hashCode()) {
				case -2145066406:
					instance.superOnAnimationEnd((Animator) args[0]);
					result = null;
					break;
				case -2128160755:
					result = instance.superToString();
					break;
				case -1868320925:
					instance.superOnAnimationCancel((Animator) args[0]);
					result = null;
					break;
				case -1600833221:
					// Arguments are read as Number, so any boxed numeric type works for the
					// timeout and the nanos.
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
				case 977295137:
					instance.superOnAnimationStart((Animator) args[0]);
					result = null;
					break;
				case 1133046404:
					instance.superOnAnimationRepeat((Animator) args[0]);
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
					// An unknown name throws here, and the catch below rethrows it unchanged.
					throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
							methodName, Integer.valueOf(methodName.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$13"));
			}
			return result;
		} catch (Throwable throwable) {
			throw rethrow(throwable);
		}
	}

	// Rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
		// The cast is unchecked and erased, so the throwable leaves as it is; the RuntimeException
		// return type lets callers write throw rethrow(...) so the compiler sees the branch end.
		throw (T) throwable;
	}

	/**
	 * Forwarders like this give access$super a way to reach the superclass versions, because a
	 * super call can be made only from inside this class.
	 */
	private void superOnAnimationEnd(Animator animator) {
		super.onAnimationEnd(animator);
	}

	private String superToString() {
		return super.toString();
	}

	private void superOnAnimationCancel(Animator animator) {
		super.onAnimationCancel(animator);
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

	private void superOnAnimationStart(Animator animator) {
		super.onAnimationStart(animator);
	}

	private void superOnAnimationRepeat(Animator animator) {
		super.onAnimationRepeat(animator);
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
