/*
 * Wraps a fragment's root FrameLayout as a ViewProvider, and derives equality, hash and string
 * form from that layout.
 */
package com.mimezo.groupcall5;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class FragmentViewsHolder implements ViewProvider {

    public final FrameLayout fragmentView;

    public FragmentViewsHolder(FrameLayout fragmentView) {
        this.fragmentView = fragmentView;
    }

    /**
     * Two holders are equal when they are the same instance or their layouts are equal; hashCode
     * uses the same layout, so equal holders hash alike.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this != obj && (!(obj instanceof FragmentViewsHolder) ||
                !fragmentView.equals(((FragmentViewsHolder) obj).fragmentView))) {
            return false;
        }
        return true;
    }

    @Override
    public final View getView() {
        return fragmentView;
    }

    @Override
    public final int hashCode() {
        return fragmentView.hashCode();
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + fragmentView + ")";
    }
}
