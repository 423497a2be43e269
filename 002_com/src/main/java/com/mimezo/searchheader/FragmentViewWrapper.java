/*
 * Wraps a FrameLayout as a ViewProvider, with equality and hashing taken from the wrapped view.
 * Two wrappers around the same layout are equal, so they can stand for each other in sets or as
 * map keys.
 */
package com.mimezo.searchheader;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class FragmentViewWrapper implements ViewProvider {
    public final FrameLayout fragmentView;

    public FragmentViewWrapper(FrameLayout fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FragmentViewWrapper) || !this.fragmentView.equals(((FragmentViewWrapper) obj).fragmentView)) {
                return false;
            }
            return true;
        }
        return true;
    }

    @Override // com.mimezo.fragments.ViewProvider
    public final View getView() {
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        // Uses the view's hash so equal wrappers always hash alike.
        return this.fragmentView.hashCode();
    }

    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ")";
    }
}
