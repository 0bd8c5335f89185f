package com.drabenex.vod.tv.widget.HList;

import android.content.Context;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputMethodManager;

/**
 * Wraps an input connection, but forwards key events and fullscreen reports to the object from
 * access$1100, not the wrapped target.
 */
public class AbsListView$3 extends InputConnectionWrapper {
    public final AbsListView owner;

    public AbsListView$3(AbsListView enclosing, InputConnection x0, boolean x1) {
        super(x0, x1);
        this.owner = enclosing;
    }

    @Override
    public boolean reportFullscreenMode(boolean enabled) {
        return AbsListView.access$1100(this.owner)
                .reportFullscreenMode(enabled);
    }

    @Override
    public boolean performEditorAction(int editorAction) {
        // Only Done is handled: it hides the soft keyboard and returns true. Every other action
        // returns false.
        if (editorAction == EditorInfo.IME_ACTION_DONE) {
            InputMethodManager imm = (InputMethodManager) this.owner
                    .getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            // If there is no input method service, nothing is hidden, but Done still counts as
            // handled.
            if (imm != null) {
                imm.hideSoftInputFromWindow(this.owner.getWindowToken(), 0);
            }

            return true;
        }
        return false;
    }

    @Override
    public boolean sendKeyEvent(KeyEvent event) {
        return AbsListView.access$1100(this.owner).sendKeyEvent(event);
    }
}
