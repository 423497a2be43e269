/*
 * Wraps the root FrameLayout of a fragment's view so it can be handed out through ViewProvider.
 * Two holders are equal, and hash alike, exactly when their wrapped views are equal.
 */
package com.mimezo.searchheader;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class ChipViewHolder implements ViewProvider {

    public final FrameLayout view;

    public ChipViewHolder(FrameLayout fragmentView) {
        this.view = fragmentView;
    }

    @Override
    public final boolean equals(Object other) {

        if (this != other) {
            return other instanceof ChipViewHolder && this.view.equals(((ChipViewHolder) other).view);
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
