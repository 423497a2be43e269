/*
 * Every callback method passes its arguments to wrappedCallback and returns that callback's
 * result. Menu creation, preparation, item clicks and teardown therefore behave exactly as in the
 * wrapped callback. textView is only kept alongside it.
 */
package com.mimezo.n0;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/** The text view's action-mode callback, handed on unchanged; TextViewUtils wraps it on API 26 and 27. */
public final class WrappedActionModeCallback implements ActionMode.Callback {
    public final ActionMode.Callback wrappedCallback;
    public final TextView textView;

    public WrappedActionModeCallback(ActionMode.Callback wrappedCallback, TextView textView) {
        this.wrappedCallback = wrappedCallback;
        this.textView = textView;
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        // A false result here makes the system abort the action mode, just as it would with the
        // wrapped callback alone.
        return wrappedCallback.onCreateActionMode(mode, menu);
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        return wrappedCallback.onPrepareActionMode(mode, menu);
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        return wrappedCallback.onActionItemClicked(mode, item);
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        wrappedCallback.onDestroyActionMode(mode);
    }
}
