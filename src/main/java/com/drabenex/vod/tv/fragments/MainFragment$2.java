/*
 * Turns the AuthentificationBean that a MainFragment Volley request yields into text in the
 * fragment's mUserInformations view, treating status 1 as a successful login. On success the
 * bean's message goes first into the shared static Application.sUserInformations and is then
 * shown. On any other status a fixed failure text is shown and the static value is left alone.
 * Every entry point first checks the static $change hook and hands the call to an installed patch
 * through _access$dispatch. The array-taking constructor and access$super serve that patch,
 * choosing their action by a name's hash code.
 */
package com.drabenex.vod.tv.fragments;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.android.volley.Response;
import com.drabenex.vod.tv.Application;
import com.drabenex.vod.tv.bean.AuthentificationBean;
import com.drabenex.vod.tv.util.LogUtil;

public class MainFragment$2 implements Response.Listener<AuthentificationBean> {
    /**
     * Instant Run patch hook; when set, calls are forwarded to the patched code.
     */
    public static transient volatile IncrementalChange $change;

    public final MainFragment mFragment;

    public final String mActiveCode;

    /**
     * @param fragment {@link MainFragment}
     * @param activeCode {@link String}
     */
    public MainFragment$2(final MainFragment fragment, final String activeCode) {
        // Read once into a local so the null test and both dispatch calls use the same hook even
        // if the volatile field changes.
        IncrementalChange change = $change;
        // Both final fields are set before the hook is checked, so they keep the passed values
        // whether or not a patch runs.
        this.mFragment = fragment;
        this.mActiveCode = activeCode;
        if (change != null) {
            // Slot 0 holds the array itself, and slots 1 and 2 the fragment and code. After
            // init$args the entries are read back, and those values go to init$body.
            final Object[] instanceArgs = new Object[3];
            instanceArgs[0] = instanceArgs;
            instanceArgs[1] = fragment;
            instanceArgs[2] = activeCode;
            change._access$dispatch("init$args.([Ljava/lang/Object;Lcom/drabenex/vod/tv/fragments/MainFragment;Ljava/lang/String;)Ljava/lang/Object;",
                    instanceArgs);
            final MainFragment patchedFragment = (MainFragment) instanceArgs[1];
            final String patchedActiveCode = (String) instanceArgs[2];
            change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/MainFragment$2;Lcom/drabenex/vod/tv/fragments/MainFragment;Ljava/lang/String;)V",
                    this, patchedFragment, patchedActiveCode);
        }
    }

    @Override
    public void onResponse(AuthentificationBean response) {
        IncrementalChange change = $change;
        // With a patch present, the status check and view update are left to it and nothing below
        // runs.
        if (change != null) {
            change._access$dispatch("onResponse.(Lcom/drabenex/vod/tv/bean/AuthentificationBean;)V", this, response);
            return;
        }
        // Only a status of exactly 1 counts as success; for example, 0 or 2 both take the failure
        // branch. A null response would throw NullPointerException here.
        if (1 == response.getStatus()) {
            LogUtil.i(MainFragment.TAG, "Login success");
            // Written to the static field before the view reads it back, so after a success the
            // displayed text and Application.sUserInformations match.
            Application.sUserInformations = response.getMsg();
            mFragment.mUserInformations.setText(Application.sUserInformations);
        } else {
            LogUtil.i(MainFragment.TAG, "Login failure");
            // Only the view changes here; a message stored by an earlier success stays in
            // Application.sUserInformations.
            mFragment.mUserInformations.setText("Login failure");
        }
    }

    /**
     * Runs the constructor a patch selected, identified by the hash of its descriptor.
     *
     * @param args   {@link Object[]}
     * @param unused {@link InstantReloadException} a dummy parameter to distinguish with the normal constructor
     */
    MainFragment$2(Object[] args, InstantReloadException unused) {
        try {
            // The hashCode of the descriptor in args[0] selects the case: one leaves both fields
            // null, the other takes the fragment from args[1] and the code from args[2]. Any other
            // descriptor throws InstantReloadException.
            String name = (String) args[0];
            switch (name.hashCode()) {
                case -1968665286:
                    mFragment = null;
                    mActiveCode = null;
                    break;
                case -1459287218:
                    mFragment = (MainFragment) args[1];
                    mActiveCode = (String) args[2];
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$2"));
            }
        } catch (Throwable undeclared) {
            // Checked and unchecked throwables alike pass through rethrow$ unchanged, so no throws
            // clause is needed.
            throw rethrow$(undeclared);
        }
    }

    /**
     * Gives a patch access to this instance's inherited Object methods through the private super$
     * helpers. Numeric arguments come boxed as Number, and void methods return null.
     */
    public static Object access$super(MainFragment$2 instance, String name, Object... args) {
        try {
            Object result;
            switch (name.hashCode()) {
                case -2128160755:
                    result = instance.super$toString();
                    break;
                case -1600833221:
                    instance.super$wait(((Number) args[0]).longValue(), ((Number) args[1]).intValue());
                    result = null;
                    break;
                case -1554832987:
                    instance.super$finalize();
                    result = null;
                    break;
                case -1166127280:
                    instance.super$notify();
                    result = null;
                    break;
                case -1021472056:
                    instance.super$wait(((Number) args[0]).longValue());
                    result = null;
                    break;
                case -712101345:
                    instance.super$notifyAll();
                    result = null;
                    break;
                case 201261558:
                    result = instance.super$getClass();
                    break;
                case 244142972:
                    instance.super$wait();
                    result = null;
                    break;
                case 1403628309:
                    {
                        int hashCode = instance.super$hashCode();
                        result = new Integer(hashCode);
                        break;
                    }
                case 1814730534:
                    {
                        boolean equals = instance.super$equals(args[0]);
                        result = new Boolean(equals);
                        break;
                    }
                case 2025021518:
                    result = instance.super$clone();
                    break;
                default:
                    throw new InstantReloadException(String.format("String switch could not find '%s' with hashcode %s in %s",
                            name, Integer.valueOf(name.hashCode()), "com/drabenex/vod/tv/fragments/MainFragment$2"));
            }
            return result;
        } catch (Throwable undeclared) {
            throw rethrow$(undeclared);
        }
    }

    /**
     * Throws its argument as it is, because the cast to T is erased. The declared RuntimeException
     * is never returned; it exists so callers can write throw rethrow$(...) and end the path for
     * the compiler.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Runs Object's own toString; this helper and the others below are called only from
     * access$super within this class.
     */
    private String super$toString() {
        return super.toString();
    }

    private void super$wait(long millis, int nanos) throws InterruptedException {
        super.wait(millis, nanos);
    }

    private void super$finalize() throws Throwable {
        super.finalize();
    }

    private void super$notify() {
        super.notify();
    }

    private void super$wait(long millis) throws InterruptedException {
        super.wait(millis);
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
