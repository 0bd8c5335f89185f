package com.drabenex.vod.tv.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

/**
 * <p/>
 * Utils for this app.
 */
public class Utils {

    /**
     * Get the size of the display.
     *
     * @param context   The context.
     * @return  The point that represent the size of the display.
     */
    public static Point getDisplaySize(final Context context) {
        // The size is in pixels and follows the current rotation of the display.
        final WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        final Display display = wm.getDefaultDisplay();
        final Point result = new Point();
        display.getSize(result);
        return result;
    }

    public static void showToast(final Context context, final String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showToast(final Context context, final int messageId) {
        Toast.makeText(context, context.getString(messageId), Toast.LENGTH_LONG).show();
    }

    /**
     * Example: 3 dp at density 1.5 is 4.5, which Math.round turns into 5 px.
     */
    public static int convertDpToPixel(Context ctx, int dp){
        float density = ctx.getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Format milliseconds to the string that easily for human to read.
     *
     * @param millis    The count of milliseconds.
     * @return          The string that easily for human to read.
     */
    public static String formatMillis(final int millis) {
        // Example: 3723000 ms is "1:02:03", and 59000 ms is "00:59". Leftover milliseconds are
        // dropped, so 1999 gives "00:01".
        final int HOUR_AS_MILLIS = 3600000;
        final int MINUTE_AS_MILLIS = 60000;
        final int SECOND_AS_MILLIS = 1000;
        final String TIME_ELEMENT_SEPARATOR = ":";

        String result = "";

        // Hours are not zero-padded and are left out when zero. An int millis value reaches at
        // most about 596 hours.
        int hour = millis / HOUR_AS_MILLIS;
        int minute = (millis % HOUR_AS_MILLIS) / MINUTE_AS_MILLIS;
        int second = (millis % MINUTE_AS_MILLIS) / SECOND_AS_MILLIS;

        if (hour > 0) {
            result += hour + TIME_ELEMENT_SEPARATOR;
        }

        // Minutes are always padded to two digits, including when there are no hours.
        if (minute >= 0) {
            if (minute > 9) {
                result += minute + TIME_ELEMENT_SEPARATOR;
            } else {
                result += "0" + minute + TIME_ELEMENT_SEPARATOR;
            }
        }

        if (second > 9) {
            result += second;
        } else {
            result += "0" + second;
        }

        return result;
    }

    /**
     * Check whether has the specific permission.
     *
     * @param context           The context.
     * @param permissionName    The name of the specific permission.
     * @return                  True, has the specific permission; false, not.
     */
    public static boolean hasPermission(final Context context, final String permissionName) {
        // The check is for this app's own package name.
        final PackageManager pm = context.getPackageManager();
        return pm.checkPermission(permissionName, context.getPackageName()) == PackageManager.PERMISSION_GRANTED;
    }

    private Utils() {

    }
}
