/*
 * Immutable ViewProvider pairing a fragment's root FrameLayout with its RecyclerListView. getView
 * returns only the frame, while equality, hash and string form take both views into account.
 */
package com.mimezo.login;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.Components.RecyclerListView;

public final class FragmentViewsWithList implements ViewProvider {
    public final FrameLayout fragmentView;
    public final RecyclerListView listView;

    public FragmentViewsWithList(FrameLayout fragmentView, RecyclerListView listView) {
        this.fragmentView = fragmentView;
        this.listView = listView;
    }

    @Override
    public final boolean equals(Object other) {
        // Both the frame and the list must match; equal frames with different lists give false.
        if (this == other) return true;
        if (!(other instanceof FragmentViewsWithList)) {
            return false;
        }
        FragmentViewsWithList that = (FragmentViewsWithList) other;
        if (!this.fragmentView.equals(that.fragmentView)) return false;
        if (!this.listView.equals(that.listView)) return false;
        return true;
    }

    @Override
    public final View getView() {
        return fragmentView;
    }

    @Override
    public final int hashCode() {
        // The hash is combined as 31 × frame hash + list hash. For example, hashes 2 and 5 give
        // 67, so swapping the two views changes the result.
        int c = this.fragmentView.hashCode();
        return this.listView.hashCode() + (c * 31);
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ")";
    }
}
