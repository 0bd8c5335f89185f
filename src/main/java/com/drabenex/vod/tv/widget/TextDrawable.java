/*
 * A drawable that measures its text with one paint and centres it both ways over an optional back
 * drawable stretched to the same bounds. Intrinsic size is worked out again on each call from the
 * current text, font, padding and back drawable.
 */
package com.drabenex.vod.tv.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

/**
 * Draws its text centred over a back drawable. Its intrinsic size is the text's with some padding,
 * or the back drawable's if that is larger.
 */
public class TextDrawable extends Drawable {

    private static final int PADDING_DP = 6;

    private final Context mContext;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int mPadding;
    private Drawable mBackDrawable;
    private String mText = "";

    public TextDrawable(Context context) {
        mContext = context;
        mPaint.setTextAlign(Paint.Align.CENTER);
        // Padding in pixels, fixed at construction.
        mPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, PADDING_DP,
                context.getResources().getDisplayMetrics());
    }

    public void setBackDrawable(Drawable backDrawable) {
        mBackDrawable = backDrawable;
        invalidateSelf();
    }

    /** Text size in sp. */
    public void setTextSize(float size) {
        // The size is taken in sp and stored in the paint in pixels.
        mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size,
                mContext.getResources().getDisplayMetrics()));
        invalidateSelf();
    }

    public void setTextColor(int color) {
        mPaint.setColor(color);
        invalidateSelf();
    }

    public void setTypeface(Typeface typeface) {
        mPaint.setTypeface(typeface);
        invalidateSelf();
    }

    public void setText(String text) {
        // A null text is stored as an empty one, so measuring and drawing never get null.
        mText = (null == text) ? "" : text;
        invalidateSelf();
    }

    @Override
    public int getIntrinsicWidth() {
        // Text width rounded up plus padding on both sides. Example: text 41.2 px and padding 9
        // give 42 + 18 = 60.
        int width = (int) Math.ceil(mPaint.measureText(mText)) + 2 * mPadding;
        return (null == mBackDrawable) ? width : Math.max(width, mBackDrawable.getIntrinsicWidth());
    }

    @Override
    public int getIntrinsicHeight() {
        Paint.FontMetricsInt metrics = mPaint.getFontMetricsInt();
        // Font height plus the padding once, not once per side.
        int height = metrics.descent - metrics.ascent + mPadding;
        return (null == mBackDrawable) ? height : Math.max(height, mBackDrawable.getIntrinsicHeight());
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        if (null != mBackDrawable) {
            mBackDrawable.setBounds(bounds);
            mBackDrawable.draw(canvas);
        }
        Paint.FontMetrics metrics = mPaint.getFontMetrics();
        // Puts the text's vertical middle on the centre. Example: ascent -30, descent 8, centre
        // 50: baseline is 50 - (-11) = 61.
        float baseline = bounds.exactCenterY() - (metrics.ascent + metrics.descent) / 2;
        canvas.drawText(mText, bounds.exactCenterX(), baseline, mPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
        // Alpha reaches the back drawable too.
        if (null != mBackDrawable) {
            mBackDrawable.setAlpha(alpha);
        }
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        // Only the text gets the filter; the back drawable keeps its own.
        mPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
