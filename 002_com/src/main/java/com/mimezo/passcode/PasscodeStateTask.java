/*
 * Runnable with two behaviours chosen by type. Type 0 focuses the input for the current mode: the
 * PIN view, or the password field followed by the soft keyboard. Any other type puts the bottom
 * error layout into the lock state that fits the current variant. The fragment's hideErrorTask is
 * an instance of this class, which PasscodeAction cancels and runs directly.
 */
package com.mimezo.passcode;

import com.mimezo.content.EditTextField;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.passcode2.LockState;
import com.mimezo.passcode2.PasscodeErrorLayout;
import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.AvatarBadge;

public final class PasscodeStateTask implements Runnable {
    public final int type;
    public final PasscodeFragment screen;

    public PasscodeStateTask(PasscodeFragment passcodeFragment, int i) {
        this.type = i;
        this.screen = passcodeFragment;
    }

    @Override
    public final void run() {
        PasscodeFragment passcodeFragment;
        PasscodeErrorLayout passcodeErrorLayout;
        LockState lockState;
        PasscodeViews passcodeViews;
        switch (this.type) {
            case 0:
                PasscodeAdapter presenter = this.screen.getPresenter();
                // In PIN mode only the PIN view is focused at its end; no keyboard call is made
                // from here.
                if (presenter.fragment.viewModel.mode == InputMode.PinCode) {
                    AvatarBadge avatarBadge = presenter.pinCodeView;
                    if (avatarBadge != null) {
                        avatarBadge.focusOnEnd();
                        return;
                    }
                    return;
                }
                EditTextField editTextField = presenter.passcodePanel;
                if (editTextField != null) {
                    editTextField.focusOnEnd();
                }
                // The field is read again, and the keyboard opens on its inner editText only when
                // the field exists.
                EditTextField editTextField2 = presenter.passcodePanel;
                if (editTextField2 == null) {
                    return;
                }
                ViewUtils.showKeyboard(editTextField2.editText);
                return;
            default:
                passcodeFragment = this.screen;
                // Create (0), Update (1) and Confirm (3) clear to Nothing, while Check (2) goes
                // back to ForgotPasscode instead of staying empty.
                int ordinal = passcodeFragment.viewModel.variant.ordinal();
                if (ordinal == 0 || ordinal == 1) {
                    lockState = LockState.Nothing;
                } else if (ordinal == 2) {
                    lockState = LockState.ForgotPasscode;
                } else if (ordinal == 3) {
                    lockState = LockState.Nothing;
                } else {
                    // Thrown only for an ordinal above 3, which the enum does not declare.
                    throw new ParcelRuntimeException(6);
                }
                passcodeViews = (PasscodeViews) passcodeFragment.viewProvider;
                // Skipped when the views are not built yet or have no bottom layout.
                if (!(passcodeViews == null || (passcodeErrorLayout = passcodeViews.bottomView) == null)) passcodeErrorLayout.setState(lockState);
                return;
        }
    }
}
