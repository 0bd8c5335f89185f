/*
 * Holds a status code and a message as a plain mutable bean, with a toString that prints both
 * fields. The status constants are 1 for success and 0 for error. The constructor sets nothing, so
 * a new bean reads as status 0, the error code, with a null message until the setters run. Every
 * public method checks the shared static $change first; when it is set, the call and its boxed
 * arguments go to that object's _access$dispatch instead of touching the fields.
 */
package com.drabenex.vod.tv.bean;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;

public class AuthentificationBean {

    public static final int STATUS_SUCCESS = 1;
    public static final int STATUS_ERROR = 0;
    private static final String TAG = AuthentificationBean.class.getSimpleName();
    /**
     * Defaults to 0, equal to STATUS_ERROR, until setStatus runs; no method checks that it is one
     * of the two constants, so any int is kept.
     */
    private int status;
    /**
     * Null until setMsg is called; setMsg stores whatever it gets, null included.
     */
    private String msg;

    public AuthentificationBean() {
        init$0();
    }

    public int getStatus() {
        // Read once into a local so the check and the dispatch see the same value even if another
        // thread changes the volatile field.
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The dispatcher returns an Object, so the result is unboxed through Number to get the
            // int back.
            return ((Number) incrementalChange._access$dispatch("getStatus.()I", new Object[]{this})).intValue();
        }
        return status;
    }

    public void setStatus(int status) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("setStatus.(I)V", new Object[]{this, new Integer(status)});
            // Returning after the dispatch keeps the field from also being written here.
            return;
        }
        this.status = status;
    }

    public String getMsg() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (String) incrementalChange._access$dispatch("getMsg.()Ljava/lang/String;", new Object[]{this});
        }
        return msg;
    }

    public void setMsg(String msg) {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("setMsg.(Ljava/lang/String;)V", new Object[]{this, msg});
            return;
        }
        this.msg = msg;
    }

    @Override
    public String toString() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            return (String) incrementalChange._access$dispatch("toString.()Ljava/lang/String;", new Object[]{this});
        }
        // For example, status 1 and msg "ok" give AuthentificationBean{status=1, msg='ok'}, and a
        // null msg prints as msg='null' with the quotes.
        return "AuthentificationBean{" +
                "status=" + status +
                ", msg='" + msg + '\'' +
                '}';
    }

    /**
     * Shared by every instance: volatile so a value set on one thread is seen by others, and
     * transient so Java serialization leaves it out.
     */
    public static transient volatile IncrementalChange $change;

    /**
     * Builds an instance from an argument array whose first entry is a signature string, handing
     * both to init$1.
     */
    AuthentificationBean(Object[] args, InstantReloadException exception) {
        init$1(args, exception);
    }

    /**
     * Routes a call to one of Object's methods, chosen by the hash of its signature.
     */
    public static Object access$super(AuthentificationBean bean, String signature, Object... args) {
        try {
            Object result;
            // Each case matches String.hashCode() of the signature and calls the matching Object
            // method; void methods yield null, int and boolean results are boxed, and an unknown
            // hash throws InstantReloadException naming the signature.
            switch (signature.hashCode()) {
                case -2128160755:
                    result = bean.super$toString();
                    break;
                case -1600833221:
                    bean.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    bean.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    bean.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    bean.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    bean.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = bean.super$getClass();
                    break;
                case 244142972:
                    bean.super$wait();
                    result = null;
                    break;
                case 1403628309: {
                    int hashCode = bean.super$hashCode();
                    result = new Integer(hashCode);
                    break;
                }
                case 1814730534: {
                    boolean equals = bean.super$equals(args[0]);
                    result = new Boolean(equals);
                    break;
                }
                case 2025021518:
                    result = bean.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/sen5/vod/tv/bean/AuthentificationBean"));
            }
            return result;
        } catch (Throwable throwable) {
            // Every throwable, checked ones included, leaves unchanged through rethrow$ instead of
            // being wrapped.
            throw rethrow$(throwable);
        }
    }

    private void init$0() {
        IncrementalChange incrementalChange = $change;
        if (incrementalChange != null) {
            // The one-element array holds itself as its only argument; the dispatcher's init$args
            // result goes straight to init$1, which picks a constructor body by its first entry.
            Object[] args = new Object[1];
            args[0] = args;
            init$1((Object[]) incrementalChange._access$dispatch("init$args.([Ljava/lang/Object;)Ljava/lang/Object;", args), null);
        }
        // Without a dispatcher the constructor does nothing, so the fields keep their defaults;
        // with one, init$body receives this to do the setup.
        if (incrementalChange != null) {
            incrementalChange._access$dispatch("init$body.(Lcom/drabenex/vod/tv/bean/AuthentificationBean;)V", new Object[]{this});
        }
    }

    private void init$1(Object[] args, InstantReloadException exception) {
        try {
            String signature = (String) args[0];
            // -1968665286 leaves the object as it is, 125634128 re-runs init$0, and other hashes
            // throw.
            switch (signature.hashCode()) {
                case -1968665286:
                    break;
                case 125634128:
                    init$0();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            signature, Integer.valueOf(signature.hashCode()), "com/sen5/vod/tv/bean/AuthentificationBean"));
            }
        } catch (Throwable throwable) {
            throw rethrow$(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased at run time, so a checked throwable passes without being
        // declared; the RuntimeException return type lets callers write throw rethrow$(...) to end
        // the path.
        throw (T) thrown;
    }

    /**
     * These helpers call Object's own implementations so the static access$super can reach them on
     * a given bean.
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
        // This class does not override equals or hashCode, so this is Object's identity
        // comparison: two beans with the same status and msg are still not equal.
        return super.equals(other);
    }

    private Object super$clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
