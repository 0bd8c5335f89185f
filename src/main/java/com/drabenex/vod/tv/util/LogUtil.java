/*
 * Wraps android.util.Log and prefixes each message with the calling file, method and line, read
 * from a fresh stack trace. isDebug switches all output on or off at once. Each level has two
 * forms: one takes an explicit tag, and the other derives the tag from the caller's file name
 * without its extension.
 */
package com.drabenex.vod.tv.util;

import android.text.TextUtils;
import android.util.Log;

public class LogUtil {

    /**
     * Read by every level method; it starts true, so all output is written until isDebug(false) is
     * called.
     */
    private static boolean sIsDebug = true;

    public static void d(String id) {
        if (sIsDebug) {
            String[] tagAndLog = getLogTextAndFileName(id);
            Log.d(tagAndLog[0], tagAndLog[1]);
        }
    }

    public static void d(String tag, String id) {
        if (sIsDebug) {
            Log.d(tag, getLogText(id));
        }
    }

    public static void isDebug(boolean isDebug) {
        LogUtil.sIsDebug = isDebug;
    }

    public static void i(String id) {
        if (sIsDebug) {
            String[] tagAndLog = getLogTextAndFileName(id);
            Log.i(tagAndLog[0], tagAndLog[1]);
        }
    }

    public static void i(String tag, String id) {
        if (sIsDebug) {
            Log.i(tag, getLogText(id));
        }
    }

    public static void e(String id) {
        if (sIsDebug) {
            String[] tagAndLog = getLogTextAndFileName(id);
            Log.e(tagAndLog[0], tagAndLog[1]);
        }
    }

    public static void e(String tag, String id) {
        if (sIsDebug) {
            Log.e(tag, getLogText(id));
        }
    }

    public static void w(String id) {
        if (sIsDebug) {
            String[] tagAndLog = getLogTextAndFileName(id);
            Log.w(tagAndLog[0], tagAndLog[1]);
        }
    }

    public static void w(String tag, String id) {
        if (sIsDebug) {
            Log.w(tag, getLogText(id));
        }
    }

    public static void v(String id) {
        if (sIsDebug) {
            String[] tagAndLog = getLogTextAndFileName(id);
            Log.v(tagAndLog[0], tagAndLog[1]);
        }
    }

    public static void v(String tag, String id) {
        if (sIsDebug) {
            Log.v(tag, getLogText(id));
        }
    }

    // Index 2 of the stack trace is the caller of the public log method.
    private static String getLogText(String id) {
        StackTraceElement current = new Throwable().fillInStackTrace().getStackTrace()[2];
        return " [" + current.getFileName() + "." + current.getMethodName() + "#" + current.getLineNumber() + "]" + id;
    }

    private static String[] getLogTextAndFileName(String id) {
        StackTraceElement current = new Throwable().fillInStackTrace().getStackTrace()[2];
        String tag = current.getFileName();
        String log = " [" + current.getFileName() + "." + current.getMethodName() + "#" + current.getLineNumber() + "]" + id;
        String[] tagAndLog = new String[2];
        // getFileName can be null; TextUtils.isEmpty covers null and empty, and a name with no dot
        // also gets an empty tag.
        if (TextUtils.isEmpty(tag) || tag != null && !tag.contains(".")) {
            tagAndLog[0] = "";
            tagAndLog[1] = log;
        } else {
            // Keeps the text before the first dot, so "MainActivity.java" gives the tag
            // "MainActivity".
            tagAndLog[0] = current.getFileName().split("\\.")[0];
            tagAndLog[1] = log;
        }
        return tagAndLog;
    }


}
