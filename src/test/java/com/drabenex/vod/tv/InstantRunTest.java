/*
 * Tests, under Robolectric, the static $change hook of AuthentificationBean and ErrorFragment.
 * With a RecordingChange installed, each call goes to the patch with its signature string and the
 * receiver followed by the arguments, and the patch's answer replaces the method's own result;
 * with no patch the own bodies run. access$super is checked to reach Object's toString, hashCode,
 * equals and getClass by signature and to throw on an unknown one.
 */
package com.drabenex.vod.tv;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.android.tools.fd.runtime.IncrementalChange;
import com.android.tools.fd.runtime.InstantReloadException;
import com.drabenex.vod.tv.bean.AuthentificationBean;
import com.drabenex.vod.tv.fragments.ErrorFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The Instant Run dispatch of AuthentificationBean (_access$dispatch) and ErrorFragment. */
@RunWith(RobolectricTestRunner.class)
public class InstantRunTest {

    /** A patch that records each forwarded call and answers with a fixed result. */
    static class RecordingChange implements IncrementalChange {
        /**
         * One entry per forwarded call, in call order; an index in args matches the same index in
         * signatures.
         */
        final List<String> signatures = new ArrayList<>();
        final List<Object[]> args = new ArrayList<>();
        /**
         * Returned for every call, whatever the signature.
         */
        final Object result;

        RecordingChange(Object result) {
            this.result = result;
        }

        @Override
        public Object access$dispatch(String signature, Object... args) {
            // Prefixes the signature and passes it on, so the recorded signature shows which entry
            // point the patched class used: ErrorFragment's carry the prefix, the bean's do not.
            return _access$dispatch("access$dispatch " + signature, args);
        }

        @Override
        public Object _access$dispatch(String signature, Object... args) {
            signatures.add(signature);
            this.args.add(args);
            return result;
        }
    }

    @After
    public void tearDown() {
        // $change is static, so it is cleared after each test to keep a patch from reaching the
        // next one.
        AuthentificationBean.$change = null;
        ErrorFragment.$change = null;
    }

    @Test
    public void callsAreForwardedToChangeWithSignature() {
        AuthentificationBean bean = new AuthentificationBean();
        RecordingChange beanChange = new RecordingChange(7);
        AuthentificationBean.$change = beanChange;
        // The getter answers with the patch's 7 instead of the bean's own status.
        assertEquals(7, bean.getStatus());
        bean.setMsg("patched");
        assertEquals(List.of("getStatus.()I", "setMsg.(Ljava/lang/String;)V"), beanChange.signatures);
        // The receiver comes first, then the call's arguments; index 1 is the setMsg call.
        assertArrayEquals(new Object[]{bean, "patched"}, beanChange.args.get(1));

        ErrorFragment fragment = new ErrorFragment();
        RecordingChange fragmentChange = new RecordingChange("patched title");
        ErrorFragment.$change = fragmentChange;
        fragment.setTitle("own title");
        // getTitle also goes to the patch, so its fixed result comes back rather than the title
        // just passed to setTitle.
        assertEquals("patched title", fragment.getTitle());
        assertEquals(List.of("access$dispatch setTitle.(Ljava/lang/String;)V",
                "access$dispatch getTitle.()Ljava/lang/String;"), fragmentChange.signatures);
        assertArrayEquals(new Object[]{fragment, "own title"}, fragmentChange.args.get(0));
    }

    @Test
    public void ownBodiesRunWithoutChange() {
        AuthentificationBean bean = new AuthentificationBean();
        // A fresh bean starts at STATUS_ERROR.
        assertEquals(AuthentificationBean.STATUS_ERROR, bean.getStatus());
        bean.setStatus(AuthentificationBean.STATUS_SUCCESS);
        bean.setMsg("ok");
        // STATUS_SUCCESS shows as 1 in toString.
        assertEquals("AuthentificationBean{status=1, msg='ok'}", bean.toString());

        ErrorFragment fragment = new ErrorFragment();
        assertNull(fragment.getTitle());
        fragment.setTitle("Error");
        assertEquals("Error", fragment.getTitle());
    }

    @Test
    public void accessSuperReachesObjectMethodsAndRejectsUnknown() {
        AuthentificationBean bean = new AuthentificationBean();
        // The form Object.toString gives: class name, an at sign, then the identity hash in hex.
        String objectToString = AuthentificationBean.class.getName() + "@"
                + Integer.toHexString(System.identityHashCode(bean));
        assertEquals(objectToString, AuthentificationBean.access$super(bean, "toString.()Ljava/lang/String;"));
        assertEquals(System.identityHashCode(bean), AuthentificationBean.access$super(bean, "hashCode.()I"));
        assertEquals(true, AuthentificationBean.access$super(bean, "equals.(Ljava/lang/Object;)Z", bean));
        assertSame(AuthentificationBean.class, AuthentificationBean.access$super(bean, "getClass.()Ljava/lang/Class;"));
        try {
            // An unknown signature throws InstantReloadException whose message names that
            // signature.
            AuthentificationBean.access$super(bean, "unknown.()V");
            fail();
        } catch (InstantReloadException e) {
            assertTrue(e.getMessage().contains("unknown.()V"));
        }
    }
}
