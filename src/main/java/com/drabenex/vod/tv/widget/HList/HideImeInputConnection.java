/*
 * Wraps an input connection for an HAbsListView. Fullscreen reports and key events go to the list
 * view's own input connection wrapper rather than to the wrapped target. The done editor action
 * hides the soft keyboard for the list view's window.
 */
package com.drabenex.vod.tv.widget.HList;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;

class HideImeInputConnection extends InputConnectionWrapper {

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        return mListView.getInputConnectionWrapper().reportFullscreenMode(enabled);
    }

    @Override
    public boolean performEditorAction(int actionCode) {
        // The "done" action hides the soft keyboard.
        if (actionCode == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) mListView.getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(mListView.getWindowToken(), 0);
            }

            // Returns true even when no InputMethodManager was found, so done counts as handled
            // either way.
            return true;
        }

        // Every other action code returns false without being passed to the wrapped connection.
        return false;
    }

    private final HAbsListView mListView;

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        return mListView.getInputConnectionWrapper().sendKeyEvent(event);
    }

    /**
     * The mutable flag goes to InputConnectionWrapper, and targetView supplies the context, the
     * window token and the connection that key events use.
     */
    public HideImeInputConnection(HAbsListView targetView, InputConnection target, boolean mutable) {
        super(target, mutable);
        mListView = targetView;
    }
}
