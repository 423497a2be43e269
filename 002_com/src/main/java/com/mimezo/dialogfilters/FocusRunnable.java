/*
 * Runnable that performs one of two fragment actions chosen by kind. Kind 0 focuses the title
 * field with the cursor at its end and shows the keyboard; any other kind runs
 * performDeferredAction.
 */
package com.mimezo.dialogfilters;

import android.widget.EditText;

import com.mimezo.support.ViewUtils;

public final class FocusRunnable implements Runnable {
    public final int kind;
    public final FilterEditFragment fragment;

    public FocusRunnable(final FilterEditFragment fragment, final int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                final FragmentViews viewProvider = (FragmentViews) this.fragment.viewProvider;
                // If the fragment has no view provider, kind 0 does nothing.
                if (viewProvider != null) {
                    final EditText editText = viewProvider.titleEditText.editText;
                    editText.requestFocus();
                    // The cursor goes after the last character, for example index 5 for a
                    // five-character title.
                    editText.setSelection(editText.getText().length());
                    ViewUtils.showKeyboard(editText);
                    break;
                }
                break;
            default:
                this.fragment.performDeferredAction();
                break;
        }
    }
}
