/*
 * Value holder pairing an ActionBarLayout with the SystemInsetsLayout root; equality compares both
 * through equals, and toString names both.
 */
package com.mimezo.call2;

import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.components.SystemInsetsLayout;

public final class Views {
    public final ActionBarLayout actionBarLayout;
    public final SystemInsetsLayout rootLayout;

    public Views(ActionBarLayout actionBarLayout2, SystemInsetsLayout systemInsetsLayout) {
        this.actionBarLayout = actionBarLayout2;
        this.rootLayout = systemInsetsLayout;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Views)) {
            return false;
        }
        Views views = (Views) obj;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.actionBarLayout, views.actionBarLayout)) {
            return false;
        }
        if (!kotlin.jvm.internal.Intrinsics.areEqual(this.rootLayout, views.rootLayout)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Both fields must be non-null here since their hashCode is called directly; the result is
        // rootHash + actionBarHash * 31, e.g. 7 + 3 * 31 = 100.
        return this.rootLayout.hashCode() + (this.actionBarLayout.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Views(actionBarLayout=" + this.actionBarLayout + ", rootLayout=" + this.rootLayout + ")";
    }
}
