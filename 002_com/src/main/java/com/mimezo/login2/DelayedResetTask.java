/*
 * Clears the error highlight on a code input's fields after a delay, then runs an optional
 * completion action. A kind-0 task only posts a kind-1 copy of itself to run 150 ms later. That
 * copy springs each field's errorSpring back to 0 and then calls onDone.
 */
package com.mimezo.login2;

import java.util.Iterator;

import com.mimezo.callbacks2.Action;
import com.mimezo.support.AppUtils;

// Resets the error spring on all code fields after a delay (kind=0 schedules, otherwise runs), then calls onDone
public final class DelayedResetTask implements Runnable {
    public final int kind;
    public final CodeInputView container;
    public final Action onDone;

    public DelayedResetTask(CodeInputView codeInputView, Action action, int i) {
        this.kind = i;
        this.container = codeInputView;
        this.onDone = action;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AppUtils.postDelayed(new DelayedResetTask(this.container, this.onDone, 1), 150L);
                return;
            default:
                Iterator it = this.container.fields.iterator();
                while (it.hasNext()) {
                    CodeNumberFieldView.animateSpring(((CodeNumberFieldView) it.next()).errorSpring, 0.0f);
                }
                // onDone may be null, in which case the fields are still reset and nothing else
                // runs.
                Action action = this.onDone;
                if (action != null) {
                    action.run();
                    return;
                }
                return;
        }
    }
}
