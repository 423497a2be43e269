/*
 * Tells its SignUpAdapter which sign-up field to focus next, chosen by the index the adapter gave
 * it when it wired up a field's done action.
 */
package com.mimezo.auth;

import com.mimezo.callbacks2.Action;

/**
 * Moves the focus on to the form field that follows the one this action is attached to.
 */
public final class FocusFieldAction implements Action {
    public final int cellIndex;
    public final SignUpAdapter owner;

    public FocusFieldAction(SignUpAdapter signUpAdapter, int index) {
        this.cellIndex = index;
        this.owner = signUpAdapter;
    }

    @Override
    public final Object run() {
        // The adapter passes 0 from first name, 2 from last name, 1 from email and 3 from
        // password, so focus moves first name, last name, email, password, confirm; any other
        // index also goes to confirm password.
        switch (this.cellIndex) {
            case 0:
                this.owner.focusField(FormCell.LastNameEditText);
                break;
            case 1:
                this.owner.focusField(FormCell.PasswordEditText);
                break;
            case 2:
                this.owner.focusField(FormCell.EmailEditText);
                break;
            default:
                this.owner.focusField(FormCell.ConfirmPasswordEditText);
                break;
        }
        return com.mimezo.hn.n.a;
    }
}
