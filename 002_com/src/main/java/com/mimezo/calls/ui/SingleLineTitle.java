/*
 * TitleMode that wraps a single title text view. Equality is based on that view, which lets
 * ListItemView.bindTitle detect whether its mode actually changed.
 */
package com.mimezo.calls.ui;

import com.mimezo.content.StyledTextView;
import kotlin.jvm.internal.Intrinsics;

public final class SingleLineTitle implements TitleMode {
    public final StyledTextView textView;

    public SingleLineTitle(StyledTextView textView) {
        this.textView = textView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SingleLineTitle)) {
            return false;
        }
        SingleLineTitle singleLineTitle = (SingleLineTitle) obj;
        // areEqual accepts null views, so two instances that both wrap null compare equal.
        if (!Intrinsics.areEqual(this.textView, singleLineTitle.textView)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Unlike equals, this throws NullPointerException when textView is null.
        return this.textView.hashCode();
    }

    @Override
    public final String toString() {
        return "SingleLine(textView=" + this.textView + ")";
    }
}
