/*
 * An immutable record of one title request: text, string resource id and an optional callback.
 * Equality covers all three fields, and TitleOverlayView keeps the latest record so it can be
 * replayed later.
 */
package com.mimezo.overlay;

import kotlin.jvm.internal.Intrinsics;

public final class OverlayTitle {

    public final String title;
    public final int titleId;
    public final Runnable action;

    public OverlayTitle(String title, int titleId, Runnable action) {
        this.title = title;
        this.titleId = titleId;
        this.action = action;
    }

    /**
     * Actions compare through their own equals, which for a plain Runnable means the same
     * instance.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OverlayTitle)) {
            return false;
        }
        OverlayTitle overlaytitle = (OverlayTitle) obj;
        if (!Intrinsics.areEqual(title, overlaytitle.title)) {
            return false;
        }
        if (titleId != overlaytitle.titleId) {
            return false;
        }
        if (!Intrinsics.areEqual(action, overlaytitle.action)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Assumes title is non-null, which holds for records built by TitleOverlayView.setTitle,
        // since it turns null into "". Example: title "", titleId 5 and no action give
        // (0*31+5)*31+0 = 155.
        int n = (title.hashCode() * 31 + titleId) * 31;
        Runnable runnable = action;
        int n1;
        if (runnable == null) {
            n1 = 0;
        } else {
            n1 = runnable.hashCode();
        }
        return n + n1;
    }

    @Override
    public final String toString() {
        return (new StringBuilder())
                .append("OverlayTitle(title=")
                .append(title)
                .append(", titleId=")
                .append(titleId)
                .append(", action=")
                .append(action)
                .append(")")
                .toString();
    }
}
