/*
 * A scroll-change listener whose mode picks which static reflective Field it reads on each scroll:
 * ProgressHost.anchorField in mode 0, PopupHelper.anchorField in any other mode.
 */
package com.mimezo.tasks;

import android.view.ViewTreeObserver;

import java.lang.reflect.Field;

public final class ScrollChangeListener implements ViewTreeObserver.OnScrollChangedListener {
    public final int mode;

    public ScrollChangeListener(int i1) {
        this.mode = i1;
    }

    @Override
    public final void onScrollChanged() {
        // Only reads the reflective field; no further action is taken.
        switch (mode) {
            case 0: {
                Field field = ProgressHost.anchorField;
                return;
            }
            default: {
                Field field = com.mimezo.navigation.PopupHelper.anchorField;
                return;
            }
        }
    }
}
