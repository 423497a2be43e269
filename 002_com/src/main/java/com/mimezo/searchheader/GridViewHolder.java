/*
 * Wraps the root FrameLayout of a fragment's view for handing out through ViewProvider. Equality
 * and hashCode follow the wrapped view alone, so two holders of the same view are interchangeable.
 */
package com.mimezo.searchheader;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class GridViewHolder implements ViewProvider {

    public final FrameLayout view;

    public GridViewHolder(FrameLayout fragmentView) {
        this.view = fragmentView;
    }

    @Override
    public final boolean equals(Object other) {

        if (this != other) {
            return other instanceof GridViewHolder && this.view.equals(((GridViewHolder) other).view);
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
