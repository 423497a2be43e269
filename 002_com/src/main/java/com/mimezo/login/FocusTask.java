/*
 * Callback whose b() does one of two jobs, chosen by action. Action 0 focuses the adapter's
 * lastNameView when it exists. Any other action hides the keyboard from the focused view inside
 * the registration's fragment view, then calls helper.switchView. Both paths return the same
 * com.mimezo.hn.n.a value.
 */
package com.mimezo.login;

import android.view.View;

import com.mimezo.support.ViewUtils;
import com.mimezo.tasks.DelayedAction;
import com.mimezo.tasks2.SwitchRunnable;

public final class FocusTask implements com.mimezo.vn.a {
    public final int action;
    public final SignUpAdapter adapter;

    public FocusTask(SignUpAdapter signUpAdapter, int action) {
        this.action = action;
        this.adapter = signUpAdapter;
    }

    @Override
    public final Object b() {
        switch (action) {
            case 0: {
                View view = this.adapter.lastNameView;
                if (view != null) {
                    view.requestFocus();
                }
                return com.mimezo.hn.n.a;
            }
            default: {
                // resources.target must be a Registration instance, or this cast throws
                // ClassCastException.
                Registration registration = (Registration) this.adapter.resources.target;
                FragmentViews2 fragmentViews2 = (FragmentViews2) registration.viewProvider;
                // A null viewProvider skips hiding the keyboard, but the view switch below still
                // runs.
                if (fragmentViews2 != null) {
                    // findFocus can return null when nothing in the fragment view has focus, so
                    // the keyboard is only hidden when some view does.
                    View focusedView = fragmentViews2.fragmentView.findFocus();
                    if (focusedView != null) {
                        ViewUtils.hideKeyboard(focusedView);
                    }
                }
                // The first argument is true only while firstPendingCallback is set.
                registration.helper.switchView(registration.firstPendingCallback != null, new SwitchRunnable(25, registration), new DelayedAction(6, registration));
                return com.mimezo.hn.n.a;
            }
        }
    }
}
