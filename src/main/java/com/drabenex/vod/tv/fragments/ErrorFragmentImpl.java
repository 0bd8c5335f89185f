/*
 * Shows an error screen with a sad-cloud image, a media-load-timeout message, a translucent
 * default background and a dismiss button. onCreate logs, runs the superclass setup, sets the
 * title to the app name, then calls setErrorContent to fill in the rest. Each method first reads a
 * static $change hook; when it is set, the call is passed to it with a descriptor string and the
 * arguments, and the method's own body is skipped.
 */
package com.drabenex.vod.tv.fragments;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.android.tools.fd.runtime.IncrementalChange;
import com.drabenex.vod.tv.R;

public class ErrorFragmentImpl extends ErrorFragment {

    /**
     * Stays null unless assigned, so by default every method here runs its own body.
     */
    public static transient volatile /* synthetic */ IncrementalChange $change = null;

    private static final String TAG = "ErrorFragment";

    /**
     * Passed to setDefaultBackground, so the default background is drawn translucent.
     */
    private static final boolean TRANSLUCENT = true;

    public static final String ERROR_FRAGMENT_TAG = "ErrorFragment";

    public ErrorFragmentImpl() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("init$body.(Lcom/drabenex/vod/tv/fragments/ErrorFragmentImpl;)V", new Object[] { this });
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("onCreate.(Landroid/os/Bundle;)V", new Object[] { this, savedInstanceState });
        } else {
            Log.d(TAG, "onCreate");
            // Superclass setup runs before the title and error content are applied.
            super.onCreate(savedInstanceState);
            setTitle(getResources().getString(R.string.app_name));
            setErrorContent();
        }
    }

    public void setErrorContent() {
        IncrementalChange change = $change;
        if (change != null) {
            change._access$dispatch("setErrorContent.()V", new Object[] { this });
        } else {
            setImageDrawable(getResources().getDrawable(R.mipmap.lb_ic_sad_cloud));
            setMessage(getResources().getString(R.string.video_error_media_load_timeout));
            setDefaultBackground(TRANSLUCENT);
            setButtonText(getResources().getString(R.string.dismiss_error));
            // Dismissing the error removes this fragment.
            setButtonClickListener(new View.OnClickListener() {
                // The listener has its own hook, separate from the outer class's $change.
                public static transient volatile /* synthetic */ IncrementalChange $change;

                public void onClick(View v) {
                    IncrementalChange change = $change;
                    if (change != null) {
                        change._access$dispatch("onClick.(Landroid/view/View;)V", new Object[] { this, v });
                    } else {
                        // ErrorFragmentImpl.this names the fragment, since plain this here is the
                        // listener; commit schedules the removal rather than running it at once.
                        getFragmentManager().beginTransaction().remove(ErrorFragmentImpl.this).commit();
                    }
                }
            });
        }
    }
}
