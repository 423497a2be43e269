/*
 * Lets a child redraw also redraw its ModeFrameLayout owner, but only while the global
 * forwardInvalidate switch is on.
 */
package com.mimezo.ui2;

import android.content.Context;

import com.mimezo.tasks.ChildView;
import com.mimezo.tasks.ModeFrameLayout;
import com.mimezo.tasks2.AndroidUtilities;

/** Also invalidates the owner view whenever AndroidUtilities.forwardInvalidate is set. */
public final class InvalidateForwardingView extends ChildView {
    public final ModeFrameLayout owner;

    public InvalidateForwardingView(ModeFrameLayout owner, Context context) {
        super(context);
        this.owner = owner;
    }

    @Override
    public final void invalidate() {
        super.invalidate();
        // The flag is read on every call, so switching it affects the very next invalidate.
        if (AndroidUtilities.forwardInvalidate) {
            owner.invalidate();
        }
    }
}
