/*
 * Click listener that runs its StateTransitionRunnable on every click. Each of the three index
 * branches makes the same run call, so the index passed to the constructor does not change what a
 * click does.
 */
package com.mimezo.groupcall;

import android.view.View;

import com.mimezo.groupcall5.StateTransitionRunnable;

public final class RunnableClickListener implements View.OnClickListener {
    public final int index;
    public final StateTransitionRunnable action;

    public RunnableClickListener(StateTransitionRunnable stateTransitionRunnable, int i) {
        this.index = i;
        this.action = stateTransitionRunnable;
    }

    @Override
    public final void onClick(View it) {
        switch (this.index) {
            case 0:
                this.action.run();
                return;
            case 1:
                this.action.run();
                return;
            default:
                this.action.run();
                return;
        }
    }
}
