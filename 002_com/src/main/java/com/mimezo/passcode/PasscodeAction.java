/*
 * Action that performs one of several passcode-screen operations, chosen by type. Types 0 and 3
 * show the input cursor, 1 shows the forgot-passcode warning, 4 pushes another fragment, and any
 * other type clears a visible error. Every branch returns Unit.INSTANCE except type 2, which
 * returns a new PasscodeAdapter for the screen. The adapter assigns type 5 as the PIN view's
 * onChange, so the default branch runs on every code edit.
 */
package com.mimezo.passcode;

import com.mimezo.callbacks2.Action;
import com.mimezo.ui.ActionBar.AlertDialog;
import com.mimezo.core2.Unit;
import com.mimezo.messenger.R;
import com.mimezo.passcode2.LockState;
import com.mimezo.support.AppUtils;

public final class PasscodeAction implements Action {
    public final int type;
    public final PasscodeFragment screen;

    public PasscodeAction(PasscodeFragment passcodeFragment, int i) {
        this.type = i;
        this.screen = passcodeFragment;
    }

    @Override
    public final Object run() {
        PasscodeFragment passcodeFragment;
        switch (this.type) {
            case 0:
                // Types 0 and 3 behave identically, delegating to the adapter, which acts only in
                // PinCode mode.
                this.screen.getPresenter().setPasscodeCursorVisible(true);
                return Unit.INSTANCE;
            case 1:
                passcodeFragment = this.screen;
                // Builds a warning dialog from string resources with only an OK button and no
                // listener attached.
                AlertDialog alertDialogBuilder = new AlertDialog(0, passcodeFragment.getParentActivity(), null);
                alertDialogBuilder.title = passcodeFragment.getStringRes(R.string.Warning);
                alertDialogBuilder.message = passcodeFragment.getStringRes(R.string.ForgotPasscodeInfo);
                alertDialogBuilder.positiveButtonText = passcodeFragment.getStringRes(R.string.OK);
                alertDialogBuilder.positiveButtonListener = null;
                alertDialogBuilder.show();
                return Unit.INSTANCE;
            case 2:
                // Unlike the other branches, this returns a freshly built adapter bound to the
                // screen rather than Unit.
                return new PasscodeAdapter(this.screen);
            case 3:
                this.screen.getPresenter().setPasscodeCursorVisible(true);
                return Unit.INSTANCE;
            case 4:
                PushFragment pushFragment = new PushFragment(0);
                this.screen.presentFragment(pushFragment, true);
                return Unit.INSTANCE;
            default:
                passcodeFragment = this.screen;
                PasscodeStateTask hideErrorTask = passcodeFragment.hideErrorTask;
                PasscodeViews passcodeViews = (PasscodeViews) passcodeFragment.viewProvider;
                // A missing views holder yields null, which never equals Error, so nothing runs
                // before the views exist. When Error is showing, the scheduled hide is cancelled
                // and then run immediately, so the error clears as soon as the user edits the code
                // instead of waiting for the timer.
                if ((passcodeViews != null ? passcodeViews.bottomView.state : null) == LockState.Error) {
                    AppUtils.cancelCallbacks(hideErrorTask);
                    hideErrorTask.run();
                }
                return Unit.INSTANCE;
        }
    }
}
