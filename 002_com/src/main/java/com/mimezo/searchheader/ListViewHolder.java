/*
 * Carries a fragment's root FrameLayout for ViewProvider callers. Equality, hashCode and getView
 * all refer to that single view, so holders wrapping equal views compare equal.
 */
package com.mimezo.searchheader;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class ListViewHolder implements ViewProvider {

    public final FrameLayout view;

    public ListViewHolder(FrameLayout fragmentView) {
        this.view = fragmentView;
    }

    @Override
    public final boolean equals(Object other) {

        if (this != other) {
            return other instanceof ListViewHolder && this.view.equals(((ListViewHolder) other).view);
        }
        return true;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final int hashCode() {
        return this.view.hashCode();
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.view + ")";
    }
}
