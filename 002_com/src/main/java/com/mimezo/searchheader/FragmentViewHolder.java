/*
 * Wraps a FrameLayout so it can be handed out as a ViewProvider. Equality and hashing delegate to
 * the wrapped view, so two holders of the same view compare equal and hash alike.
 */
package com.mimezo.searchheader;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class FragmentViewHolder implements ViewProvider {
    public final FrameLayout fragmentView;

    public FragmentViewHolder(FrameLayout fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof FragmentViewHolder) || !this.fragmentView.equals(((FragmentViewHolder) obj).fragmentView)) {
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
        // Matches equals, so holders work as hash keys keyed by their view.
        return this.fragmentView.hashCode();
    }

    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ")";
    }
}
