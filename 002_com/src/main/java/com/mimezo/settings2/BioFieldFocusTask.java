/*
 * Runnable that moves focus to the bio editor's text field and then opens the keyboard on it. The
 * fragment's view holder and its field are looked up again for each of the two steps, so a step is
 * skipped while the holder, field or EditText is still null.
 */
package com.mimezo.settings2;

import android.view.View;
import android.widget.EditText;

import com.mimezo.chatui.EditBioFragment;
import com.mimezo.chatui.ItemHolder;
import com.mimezo.content.EditTextField;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * Focuses the bio editor's field and shows the keyboard (once kind 23 of the kept-out
 * ActionRunnable).
 */
public final class BioFieldFocusTask implements Runnable {
    public final EditBioFragment payload;

    public BioFieldFocusTask(EditBioFragment payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        EditBioFragment editBioFragment = this.payload;
        // viewProvider is cast to ItemHolder; a null provider skips the step.
        ItemHolder itemHolder = (ItemHolder) editBioFragment.viewProvider;
        if (itemHolder != null) {
            EditTextField input = itemHolder.inputField;
            if (input != null) {
                View editView = input.editText;
                if (editView != null) {
                    editView.requestFocus();
                }
            }
        }
        // The keyboard is shown only after the focus request, so it opens on the field that now
        // holds focus.
        ItemHolder itemHolder2 = (ItemHolder) editBioFragment.viewProvider;
        if (itemHolder2 != null) {
            EditTextField input2 = itemHolder2.inputField;
            if (input2 != null) {
                EditText editText2 = input2.editText;
                if (editText2 != null) {
                    AndroidUtilities.showKeyboard(editText2);
                }
            }
        }
        return;
    }
}
