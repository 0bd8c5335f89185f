/*
 * Each constant builds its Typeface on the first getTypeface call and caches it. The font is read
 * through the application context's assets, so no activity is held, and any later context is
 * ignored.
 */
package com.drabenex.vod.tv.util;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

/**
 * The app's fonts, each loaded once from assets/fonts/.
 */
public enum TypefaceUtils {
    ROBOTO_LIGHT("fonts/Roboto-Light.ttf"),
    ROBOTO_CONDENSED_REGULAR("fonts/RobotoCondensed-Regular.ttf");

    private final String mAssetPath;
    private Typeface mTypeface;

    TypefaceUtils(String assetPath) {
        mAssetPath = assetPath;
    }

    public Typeface getTypeface(Context context) {
        if (mTypeface == null) {
            mTypeface = Typeface.createFromAsset(context.getApplicationContext().getAssets(), mAssetPath);
        }
        return mTypeface;
    }

    public void setTypeface(TextView textView) {
        // Uses the text view's own context only on the first call, before the font is cached.
        textView.setTypeface(getTypeface(textView.getContext()));
    }
}
