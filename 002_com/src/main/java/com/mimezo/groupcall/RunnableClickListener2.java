/*
 * A click listener that runs the wrapped Runnable on every click.
 */
package com.mimezo.groupcall;

import android.view.View;

public final class RunnableClickListener2 implements View.OnClickListener {
    public final int kind;
    public final Runnable action;


    public RunnableClickListener2(Runnable action, int kind) {
        this.kind = kind;
        this.action = action;
    }


    @Override
    public final void onClick(View view) {
        // Every kind value, listed or not, falls into the same branch, so kind never changes what
        // happens.
        switch (kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            default:
                action.run();
                break;
        }
    }
}
