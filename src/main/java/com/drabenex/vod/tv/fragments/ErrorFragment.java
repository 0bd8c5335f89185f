/*
 * Holds the content of an error screen (title with badge, image, message, one action button and a
 * background) and pushes it into views inflated from a layout. Each setter stores its value in a
 * field and calls a matching update method. That method writes to its view only once the view has
 * been found, so setters work both before and after onCreateView. onCreateView looks up each view,
 * runs every update method to apply values set earlier, then sets top margins from font metrics so
 * the message and button sit at fixed baseline distances. Every method first checks the static
 * $change field and, when it is non-null, hands the call to it by signature string instead of
 * running its own body.
 */
package com.drabenex.vod.tv.fragments;

import android.app.Fragment;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.tools.fd.runtime.IncrementalChange;
import com.drabenex.vod.tv.R;

/**
 * Shows error text and an optional image.
 */
public class ErrorFragment extends Fragment {
    /**
     * When non-null, each method passes its signature and arguments to this object and skips its
     * own body; being static, it applies to every instance at once.
     */
    public static transient volatile IncrementalChange $change;
    private Drawable mBadgeDrawable;
    private String mTitle;
    /**
     * Starts true, so until a background setter runs, the translucent error color is used.
     */
    private boolean mIsBackgroundTranslucent = true;
    private Drawable mBackgroundDrawable;
    private Drawable mDrawable;
    private CharSequence mMessage;
    private String mButtonText;
    private View.OnClickListener mButtonClickListener;

    /**
     * These view references stay null until onCreateView runs, which is why every update method
     * tests its view for null first.
     */
    private View mErrorFrame;
    private ImageView mImageView;
    private TextView mTextView;
    private Button mButton;
    private TextView mTxtTitle;

    public void setBadgeDrawable(Drawable drawable) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch(
                    "setBadgeDrawable.(Landroid/graphics/drawable/Drawable;)V",
                    new Object[]{this, drawable}
            );
        } else {
            mBadgeDrawable = drawable;
            // The badge is drawn as the title view's left compound drawable, so the title view is
            // refreshed rather than a separate image.
            updateTitle();
        }
    }

    public Drawable getBadgeDrawable() {
        IncrementalChange change = $change;
        return change != null
                ? (Drawable) change.access$dispatch("getBadgeDrawable.()Landroid/graphics/drawable/Drawable;", new Object[]{this})
                : mBadgeDrawable;
    }

    public void setTitle(String title) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("setTitle.(Ljava/lang/String;)V",
                    new Object[]{this, title});
        } else {
            mTitle = title;
            updateTitle();
        }
    }

    public String getTitle() {
        IncrementalChange change = $change;
        return change != null
                ? (String) change.access$dispatch("getTitle.()Ljava/lang/String;", new Object[]{this})
                : mTitle;
    }

    public void setDefaultBackground(boolean isTranslucent) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("setDefaultBackground.(Z)V",
                    new Object[]{this, Boolean.valueOf(isTranslucent)});
        } else {
            // Clearing the drawable makes updateBackground fall back to a color picked by the
            // translucency flag set next.
            mBackgroundDrawable = null;
            mIsBackgroundTranslucent = isTranslucent;
            updateBackground();
            updateMessage();
        }
    }

    public boolean isBackgroundTranslucent() {
        IncrementalChange change = $change;
        return change != null
                ? ((Boolean) change.access$dispatch("isBackgroundTranslucent.()Z", new Object[]{this})).booleanValue()
                : mIsBackgroundTranslucent;
    }

    public void setBackgroundDrawable(Drawable drawable) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("setBackgroundDrawable.(Landroid/graphics/drawable/Drawable;)V",
                    new Object[]{this, drawable});
        } else {
            mBackgroundDrawable = drawable;
            // A null drawable leaves the previous translucency flag unchanged, and the background
            // then falls back to the matching color.
            if (mBackgroundDrawable != null) {
                int opaqueFlag = drawable.getOpacity();
                // Only TRANSLUCENT or TRANSPARENT opacity counts as translucent; an OPAQUE or
                // UNKNOWN drawable sets the flag false.
                mIsBackgroundTranslucent = (opaqueFlag == PixelFormat.TRANSLUCENT
                        || opaqueFlag == PixelFormat.TRANSPARENT);
            }
            updateBackground();
            updateMessage();
        }
    }

    public Drawable getBackgroundDrawable() {
        IncrementalChange change = $change;
        return change != null
                ? (Drawable) change.access$dispatch("getBackgroundDrawable.()Landroid/graphics/drawable/Drawable;", new Object[]{this})
                : mBackgroundDrawable;
    }

    public void setImageDrawable(Drawable drawable) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("setImageDrawable.(Landroid/graphics/drawable/Drawable;)V",
                    new Object[]{this, drawable});
        } else {
            mDrawable = drawable;
            // Passing null hides the image view entirely (GONE), not just blanks it.
            updateImageDrawable();
        }
    }

    public Drawable getImageDrawable() {
        IncrementalChange change = $change;
        return change != null
                ? (Drawable) change.access$dispatch("getImageDrawable.()Landroid/graphics/drawable/Drawable;", new Object[]{this})
                : mDrawable;
    }

    public void setMessage(CharSequence message) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("setMessage.(Ljava/lang/CharSequence;)V",
                    new Object[]{this, message});
        } else {
            mMessage = message;
            // A null or empty message hides the message view with GONE, so it takes no space in
            // the layout.
            updateMessage();
        }
    }

    public CharSequence getMessage() {
        IncrementalChange change = $change;
        return change != null
                ? (CharSequence) change.access$dispatch("getMessage.()Ljava/lang/CharSequence;", new Object[]{this})
                : mMessage;
    }

    public void setButtonText(String text) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("setButtonText.(Ljava/lang/String;)V",
                    new Object[]{this, text});
        } else {
            mButtonText = text;
            // The button is shown only while its text is non-empty; a null or empty text hides it
            // whatever listener is set.
            updateButton();
        }
    }

    public String getButtonText() {
        IncrementalChange change = $change;
        return change != null
                ? (String) change.access$dispatch("getButtonText.()Ljava/lang/String;", new Object[]{this})
                : mButtonText;
    }

    public void setButtonClickListener(View.OnClickListener onClickListener) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("setButtonClickListener.(Landroid/view/View$OnClickListener;)V",
                    new Object[]{this, onClickListener});
        } else {
            // A listener set without button text leaves the button hidden until text arrives.
            mButtonClickListener = onClickListener;
            updateButton();
        }
    }

    public View.OnClickListener getButtonClickListener() {
        IncrementalChange change = $change;
        return change != null
                ? (View.OnClickListener) change.access$dispatch("getButtonClickListener.()Landroid/view/View$OnClickListener;", new Object[]{this})
                : mButtonClickListener;
    }

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        IncrementalChange change = $change;
        if (change != null) {
            return (View) change.access$dispatch(
                    "onCreateView.(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;",
                    new Object[]{this, inflater, container, savedInstanceState}
            );
        } else {
            // attachToRoot is false because the framework adds the returned view to the container
            // itself.
            View v = inflater.inflate(R.layout.lb_error_fragment, container, false);

            mErrorFrame = v.findViewById(R.id.error_frame);
            // Each lookup is followed at once by its update, so values set before the view existed
            // are applied now.
            updateBackground();

            mImageView = v.findViewById(R.id.image);
            updateImageDrawable();

            mTextView = v.findViewById(R.id.message);
            updateMessage();

            mButton = v.findViewById(R.id.button);
            updateButton();

            mTxtTitle = v.findViewById(R.id.txt_title);
            updateTitle();

            // Place the message baseline below the image.
            Paint.FontMetricsInt fontMetricsInt = getFontMetricsInt(mTextView);
            // The container must be non-null here, since its resources supply both baseline
            // margins.
            int margin = container.getResources()
                    .getDimensionPixelSize(R.dimen.lb_error_under_image_baseline_margin);
            // Ascent is negative, so this subtracts the text's height above its baseline. For
            // example, a margin of 30 px and an ascent of -20 gives a top margin of 10, placing
            // the message baseline about 30 px below the image, ignoring view padding.
            setTopMargin(mTextView, margin + fontMetricsInt.ascent);

            // Place the button baseline below the message.
            margin = container.getResources()
                    .getDimensionPixelSize(R.dimen.lb_error_under_message_baseline_margin);
            // Descent is positive and measures how far the message's bottom edge lies below its
            // baseline. For example, a margin of 40 and a descent of 5 gives 35, so the button
            // sits about 40 px under the message baseline. The message's metrics are used, not the
            // button's.
            setTopMargin(mButton, margin - fontMetricsInt.descent);
            return v;
        }
    }

    private void updateBackground() {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("updateBackground.()V", new Object[]{this});
        } else {
            // Before onCreateView there is no frame yet; the stored values are applied when
            // onCreateView calls this again.
            if (mErrorFrame != null) {
                if (mBackgroundDrawable != null) {
                    // A custom drawable takes precedence; the color branch runs only when no
                    // drawable is set.
                    mErrorFrame.setBackground(mBackgroundDrawable);
                } else {
                    int color = mErrorFrame.getResources()
                            .getColor(mIsBackgroundTranslucent
                                    ? R.color.lb_error_background_color_translucent
                                    : R.color.lb_error_background_color_opaque);
                    mErrorFrame.setBackgroundColor(color);
                }
            }
        }
    }

    private void updateTitle() {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("updateTitle.()V", new Object[]{this});
        } else {
            if (mTxtTitle != null) {
                mTxtTitle.setText(mTitle);
                // Only the left side gets the badge; the other three sides are set to null on
                // every update, and a null badge clears the left one too.
                mTxtTitle.setCompoundDrawablesWithIntrinsicBounds(mBadgeDrawable, null, null, null);
            }
        }
    }

    private void updateMessage() {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("updateMessage.()V", new Object[]{this});
        } else {
            if (mTextView != null) {
                mTextView.setText(mMessage);
                mTextView.setVisibility(TextUtils.isEmpty(mMessage) ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void updateImageDrawable() {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("updateImageDrawable.()V", new Object[]{this});
        } else {
            if (mImageView != null) {
                mImageView.setImageDrawable(mDrawable);
                mImageView.setVisibility(mDrawable == null ? View.GONE : View.VISIBLE);
            }
        }
    }

    private void updateButton() {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("updateButton.()V", new Object[]{this});
        } else {
            if (mButton != null) {
                mButton.setText(mButtonText);
                mButton.setOnClickListener(mButtonClickListener);
                // Visibility depends on the text alone, so a listener without text never makes the
                // button visible.
                mButton.setVisibility(TextUtils.isEmpty(mButtonText) ? View.GONE : View.VISIBLE);
                // Focus is requested on every update, so changing the button's text or listener
                // moves focus to the button.
                mButton.requestFocus();
            }
        }
    }

    @Override

    public void onStart() {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch("onStart.()V", new Object[]{this});
        } else {
            super.onStart();
            // This needs onCreateView to have set mErrorFrame. It runs after the button's focus
            // requests, so when the fragment starts, the frame is asked to take focus.
            mErrorFrame.requestFocus();
        }
    }

    private static Paint.FontMetricsInt getFontMetricsInt(TextView textView) {
        IncrementalChange change = $change;
        if (change != null) {
            return (Paint.FontMetricsInt) change.access$dispatch(
                    "getFontMetricsInt.(Landroid/widget/TextView;)Landroid/graphics/Paint$FontMetricsInt;",
                    new Object[]{textView}
            );
        } else {
            // A standalone Paint copies the text view's size and typeface, so the metrics match
            // the message text without waiting for layout.
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setTextSize(textView.getTextSize());
            paint.setTypeface(textView.getTypeface());
            return paint.getFontMetricsInt();
        }
    }

    private static void setTopMargin(TextView textView, int topMargin) {
        IncrementalChange change = $change;
        if (change != null) {
            change.access$dispatch(
                    "setTopMargin.(Landroid/widget/TextView;I)V",
                    new Object[]{textView, Integer.valueOf(topMargin)}
            );
        } else {
            // The cast needs the text view's layout params to be MarginLayoutParams; any other
            // type would throw ClassCastException.
            ViewGroup.MarginLayoutParams lp =
                    (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            lp.topMargin = topMargin;
            // Setting the params again is what makes the view pick up the changed margin in its
            // next layout.
            textView.setLayoutParams(lp);
        }
    }
}
