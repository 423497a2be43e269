/*
 * Passes each click to the target's handleClick. Mode 0, 1 or any other value leads to that same
 * call, and the clicked view is not read.
 */
package com.mimezo.tasks;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final int mode;
    public final ClickTarget target;

    public DelegatingClickListener(ClickTarget clickTarget, int mode) {
        this.mode = mode;
        this.target = clickTarget;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1:
            case 0:
        }
        this.target.handleClick();
    }
}
