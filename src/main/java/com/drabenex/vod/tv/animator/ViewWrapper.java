/*
 * Exposes a View's layout-params width and height as int getter and setter pairs so an animator
 * can drive them by name, with each setter writing the value and then asking for a new layout.
 * Every public method first reads the shared static $change. While it is null, the method does its
 * plain work. While it is set, the call goes to that object's _access$dispatch with a signature
 * string and the arguments boxed in an array. access$super, init$0, init$1 and the super$ helpers
 * let that dispatcher reach Object's own methods and the constructor steps.
 */
package com.drabenex.vod.tv.animator;

import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class ViewWrapper {
    /**
     * The view whose layout params are read and written; only init$0 assigns it, and only when no
     * $change is present.
     */
    private View mTarget;

    public ViewWrapper(View target) {
        init$0(target);
    }

    /**
     * Animator要操作的View必须且提供方法 getXXX，setXXX  否则因为XXX属性没有修改方法所以不会产生动画效果
     * 目标对象的属性可以是宽高，背景颜色，位置，透明度等
     */
    public int getWidth() {
        // Read once into a local so the null check and the dispatch use the same value even if the
        // volatile field changes between them.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return ((Number) incrementalChange._access$dispatch("getWidth.()I", new Object[]{this})).intValue();
        }
        // Returns the width requested in the layout params, not the measured width, so for a view
        // sized by a layout constant it is negative (MATCH_PARENT is -1, WRAP_CONTENT is -2); a
        // view with no layout params yet makes getLayoutParams() return null and this line throw.
        return mTarget.getLayoutParams().width;
    }

    /**
     * 如果是操作宽高，要在setXXX调用完成后实时改变View宽高。
     */
    public void setWidth(int width) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The int is boxed because the dispatcher takes an Object array; returning right after
            // keeps the local layout code from also running.
            incrementalChange._access$dispatch("setWidth.(I)V", new Object[]{this, new Integer(width)});
            return;
        }
        mTarget.getLayoutParams().width = width;
        // Changing the params object alone does not resize the view; requestLayout schedules a new
        // measure and layout pass, so each animation frame shows the new width.
        mTarget.requestLayout();
    }

    public void setHeight(int height) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("setHeight.(I)V", new Object[]{this, new Integer(height)});
            return;
        }
        mTarget.getLayoutParams().height = height;
        // As in setWidth, without requestLayout the new height would only show after some other
        // layout pass.
        mTarget.requestLayout();
    }

    public int getHeight() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return ((Number) incrementalChange._access$dispatch("getHeight.()I", new Object[]{this})).intValue();
        }
        return mTarget.getLayoutParams().height;
    }

    /**
     * Shared by all instances: volatile so a value set on one thread is seen by calls on others,
     * and transient so Java serialization leaves it out.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Builds an instance from an argument array whose first entry is a signature string, handing
     * both to init$1.
     */
    ViewWrapper(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    /**
     * Routes a call to one of Object's methods, chosen by the hash of its signature.
     */
    public static Object access$super(ViewWrapper wrapper, String signature, Object... args) {
        try {
            Object result;
            // Each case matches String.hashCode() of the signature; a signature with no matching
            // case throws InstantReloadException naming the signature and its hash, methods
            // without a result yield null, and int and boolean results are boxed.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = wrapper.super$toString();
                    break;
                case -1600833221:
                    wrapper.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    wrapper.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    wrapper.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    wrapper.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    wrapper.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = wrapper.super$getClass();
                    break;
                case 244142972:
                    wrapper.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = wrapper.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = wrapper.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = wrapper.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/sen5/vod/tv/animator/ViewWrapper"));
            }
            return result;
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    private void init$0(View target) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The first element holds the array itself and the second the target; the dispatcher's
            // init$args step returns a new argument array, and target is then re-read from args[1]
            // in case the dispatcher replaced it.
            Object[] args = new Object[2];
            args[0] = args;
            args[1] = target;
            Object[] initArgs = (Object[]) incrementalChange._access$dispatch(
                    "init$args.([Ljava/lang/Object;Landroid/view/View;)Ljava/lang/Object;", args);
            target = (View) args[1];
            // init$1 picks a constructor body by the signature in initArgs[0], which may re-enter
            // init$0 with the view from initArgs[1].
            init$1(initArgs, null);
        }
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/drabenex/vod/tv/animator/ViewWrapper;Landroid/view/View;)V",
                    new Object[]{this, target});
        } else {
            // Reached only with no dispatcher; with one, the init$body dispatch receives this and
            // target instead, and mTarget is not assigned here.
            mTarget = target;
        }
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        try {
            String signature = (String) args[0];
            // -1968665286 does nothing, -1117831964 runs init$0 with args[1] cast to View, and any
            // other hash throws.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case -1117831964:
                    init$0((View) args[1]);
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/sen5/vod/tv/animator/ViewWrapper"));
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so any checked throwable leaves without being
        // declared; the RuntimeException return type lets callers write throw rethrow$(...) so the
        // language sees that path end.
        throw (T) thrown;
    }

    /**
     * These helpers call Object's own implementations, which gives the static access$super a way
     * to reach them on a given instance.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long timeout, int nanos) throws InterruptedException {
        super.wait(timeout, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long timeout) throws InterruptedException {
        super.wait(timeout);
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

    private boolean super$equals(Object other) {
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
