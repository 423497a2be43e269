/*
 * Immutable ViewProvider that wraps a fragment's root FrameLayout; getView returns it, and
 * equality, hash and string form all derive from that single layout.
 */
package com.mimezo.login;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;

public final class FragmentViews2 implements ViewProvider {
    public final FrameLayout fragmentView;

    public FragmentViews2(FrameLayout fragmentView) {
        this.fragmentView = fragmentView;
    }

    /**
     * Two holders are equal when their layouts are equal by the layout's own equals. The hash
     * comes from the same layout, so equal holders share a hash.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof FragmentViews2)) {
            return false;
        }
        FragmentViews2 that = (FragmentViews2) other;
        if (!this.fragmentView.equals(that.fragmentView)) {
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
        return "Views(fragmentView=" + this.fragmentView + ")";
    }
}
