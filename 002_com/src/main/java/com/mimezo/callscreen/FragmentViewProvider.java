/*
 * Wraps one AdaptiveContainersView as a fragment's ViewProvider. It returns that view from getView
 * and uses it alone for equality, hashing and the string form.
 */
package com.mimezo.callscreen;

import android.view.View;

import com.mimezo.fragments.ViewProvider;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.ui.groupcalls.views.AdaptiveContainersView;

public final class FragmentViewProvider implements ViewProvider {
    public final AdaptiveContainersView fragmentView;

    public FragmentViewProvider(AdaptiveContainersView fragmentView) {
        this.fragmentView = fragmentView;
    }

    @Override
    public final View getView() {
        return fragmentView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FragmentViewProvider)) {
            return false;
        }
        FragmentViewProvider other = (FragmentViewProvider) obj;
        // areEqual accepts a null fragmentView, but hashCode dereferences it, so the view must be
        // non-null for hashing.
        if (!Intrinsics.areEqual(fragmentView, other.fragmentView)) {
            return false;
        }
        return true;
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
