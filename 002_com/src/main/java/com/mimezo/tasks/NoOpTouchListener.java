/*
 * Supplies a touch listener that swallows every touch event on the view it is set on, whatever
 * kind it was built with.
 */
package com.mimezo.tasks;

import android.view.MotionEvent;
import android.view.View;

public final class NoOpTouchListener implements View.OnTouchListener {
    /**
     * Only read as the switch selector in onTouch, and since every branch returns the same value,
     * changing it changes nothing observable.
     */
    public final int kind;

    public NoOpTouchListener(int kind) {
        this.kind = kind;
    }

    // Every kind consumes the touch without acting on it.
    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        // Kinds 17 and 18 share one body, and the default branch catches negatives and anything
        // above 24, so no int value escapes. Returning true tells Android the listener handled the
        // event, so the view's own onTouchEvent, and with it click and long-click handling, is
        // skipped.
        switch (kind) {
            case 0: {
                return true;
            }
            case 1: {
                return true;
            }
            case 2: {
                return true;
            }
            case 3: {
                return true;
            }
            case 4: {
                return true;
            }
            case 5: {
                return true;
            }
            case 6: {
                return true;
            }
            case 7: {
                return true;
            }
            case 8: {
                return true;
            }
            case 9: {
                return true;
            }
            case 10: {
                return true;
            }
            case 11: {
                return true;
            }
            case 12: {
                return true;
            }
            case 13: {
                return true;
            }
            case 14: {
                return true;
            }
            case 15: {
                return true;
            }
            case 16: {
                return true;
            }
            case 18:
            case 17: {
                return true;
            }
            case 19: {
                return true;
            }
            case 20: {
                return true;
            }
            case 21: {
                return true;
            }
            case 22: {
                return true;
            }
            case 23: {
                return true;
            }
            case 24: {
                return true;
            }
            default: {
                return true;
            }
        }
    }
}
