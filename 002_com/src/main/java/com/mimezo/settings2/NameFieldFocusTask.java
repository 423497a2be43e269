package com.mimezo.settings2;

import com.mimezo.content.EditTextField;
import com.mimezo.createchat.UsernameAdapter;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * Puts the cursor at the end of the new group's or channel's name field and shows the keyboard
 * (once kind 13 of the kept-out ActionRunnable).
 */
public final class NameFieldFocusTask implements Runnable {
    public final UsernameAdapter payload;

    public NameFieldFocusTask(UsernameAdapter payload) {
        this.payload = payload;
    }

    @Override
    public final void run() {
        UsernameAdapter usernameAdapter = this.payload;
        EditTextField editTextField = usernameAdapter.usernameInput;
        // When the field is null, focus is skipped and showKeyboard receives null.
        if (editTextField != null) {
            editTextField.focusOnEnd();
        }
        EditTextField editTextField2 = usernameAdapter.usernameInput;
        AndroidUtilities.showKeyboard(editTextField2 != null ? editTextField2.editText : null);
        return;
    }
}
