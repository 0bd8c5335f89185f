/*
 * Tests the small utility classes under hdpi, whose density of 1.5 the pixel conversions depend
 * on. setUp clears SharedPreferencesUtil's cached preferences object by reflection, so each test
 * starts without it, and a second setUp call inside a test forces a fresh load. LogUtil output is
 * read back through Robolectric's ShadowLog.
 */
package com.drabenex.vod.tv.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;

/** Utils, DisplayUtil, UrlManager, UserInformationUtil with SharedPreferencesUtil, LogUtil. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "hdpi")
public class UtilHelpersTest {

    private Context mContext;

    @Before
    public void setUp() throws Exception {
        mContext = RuntimeEnvironment.getApplication();
        Field prefs = SharedPreferencesUtil.class.getDeclaredField("sSharedPreferences");
        prefs.setAccessible(true);
        prefs.set(null, null);
    }

    @Test
    public void formatMillisWithAndWithoutHours() {
        // 3723000 ms is 1 h 2 min 3 s. 659999 ms is 10 min 59.999 s, so the fraction of a second
        // is dropped, and the hour field appears only when there are hours.
        assertEquals("1:02:03", Utils.formatMillis(3723000));
        assertEquals("10:59", Utils.formatMillis(659999));
    }

    @Test
    public void pixelConversionsAtDensityOneAndAHalf() {
        // At density 1.5, 3 dp is 4.5, which rounds to 5. 100 px is 66.7 dp, which rounds to 67.
        // 14 sp is 21 px, and 30 px is 20 sp. Each conversion rounds to the nearest whole number.
        assertEquals(5, Utils.convertDpToPixel(mContext, 3));
        assertEquals(5, DisplayUtil.dip2px(mContext, 3));
        assertEquals(67, DisplayUtil.px2dip(mContext, 100));
        assertEquals(21, DisplayUtil.sp2px(mContext, 14));
        assertEquals(20, DisplayUtil.px2sp(mContext, 30));
    }

    @Test
    public void urlManagerFillsLoginMacAndPackage() {
        // The login code and uid fill the query in that order; the channel list URL adds pack_id
        // last.
        assertEquals("http://vod.example/ipa/active.php?login=abc&uid=00:11",
                UrlManager.getLoginUrl("abc", "00:11"));
        assertEquals("http://vod.example/ipa/cats.php?login=abc&uid=00:11",
                UrlManager.getPackageUrl("abc", "00:11"));
        assertEquals("http://vod.example/ipa/ch.php?login=abc&uid=00:11&pack_id=7",
                UrlManager.getChannelListUrl("abc", "00:11", "7"));
        String test = "login=YOUR_ACTIVE_CODE&uid=00:11:24:33:12";
        // The Test variants share one fixed login and uid and differ only in the script path and
        // the pack_id.
        assertEquals("http://vod.example/ipa/active.php?" + test, UrlManager.getTestLoginUrl());
        assertEquals("http://vod.example/ipa/cats.php?" + test, UrlManager.getTestPackageUrl());
        assertEquals("http://vod.example/ipa/ch.php?" + test + "&pack_id=12",
                UrlManager.getTestChannelListUrl("12"));
    }

    @Test
    public void activeCodeAndTimeAreStored() throws Exception {
        // With nothing stored, getActiveCode falls back to ACTIVE_CODE_DEFAULT and
        // getActiveInformation returns the default passed in.
        assertEquals(UserInformationUtil.ACTIVE_CODE_DEFAULT, UserInformationUtil.getActiveCode(mContext));
        assertEquals("none", SharedPreferencesUtil.getActiveInformation(mContext, "none"));
        UserInformationUtil.setActiveCode(mContext, "3694");
        SharedPreferencesUtil.saveActiveInformation(mContext, "2026-12-17 10:00");
        setUp(); // read back from the preferences file, not the cached object
        assertEquals("3694", UserInformationUtil.getActiveCode(mContext));
        assertEquals("2026-12-17 10:00", SharedPreferencesUtil.getActiveInformation(mContext, "none"));
    }

    @Test
    public void logUtilTagsWithCallerFileAndSwitchesOff() {
        // An untagged call is tagged with the caller's file name and prefixed with file, method
        // and line in brackets; a tagged call keeps the tag it is given.
        LogUtil.i("hello");
        LogUtil.w("Tag", "there");
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("UtilHelpersTest");
        // Only the untagged call lands under this test's tag, so there is exactly one entry.
        assertEquals(1, logs.size());
        assertTrue(logs.get(0).msg, logs.get(0).msg.matches(
                " \\[UtilHelpersTest\\.java\\.logUtilTagsWithCallerFileAndSwitchesOff#\\d+\\]hello"));
        assertTrue(ShadowLog.getLogsForTag("Tag").get(0).msg.endsWith("]there"));
        // The switch is set through a static call, so the finally restores it; otherwise later
        // tests would log nothing.
        LogUtil.isDebug(false);
        try {
            LogUtil.i("hidden");
            LogUtil.e("Tag", "hidden");
        } finally {
            LogUtil.isDebug(true);
        }
        // The counts are unchanged, so both the tagged and the untagged calls were silenced.
        assertEquals(1, ShadowLog.getLogsForTag("UtilHelpersTest").size());
        assertEquals(1, ShadowLog.getLogsForTag("Tag").size());
    }
}
