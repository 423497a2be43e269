/*
 * Holds a fragment's root FrameLayout so it can be returned through ViewProvider. Two holders are
 * equal, and hash alike, exactly when the views they hold are equal.
 */
package com.mimezo.searchheader;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class ListHolder implements ViewProvider {

    public final FrameLayout view;

    public ListHolder(FrameLayout fragmentView) {
        this.view = fragmentView;
    }

    @Override
    public final boolean equals(Object other) {

        if (this != other) {
            return other instanceof ListHolder && this.view.equals(((ListHolder) other).view);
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
