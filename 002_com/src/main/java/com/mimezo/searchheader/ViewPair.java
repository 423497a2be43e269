/*
 * Pairs a fragment's root FrameLayout with a RecyclerListView so both can be passed around
 * together. getView returns only the root, while equality and hashing cover both views.
 */
package com.mimezo.searchheader;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.Components.RecyclerListView;

public final class ViewPair implements ViewProvider {

    public final FrameLayout view;

    public final RecyclerListView list;

    public ViewPair(FrameLayout view2, RecyclerListView list2) {
        this.view = view2;
        this.list = list2;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            return o instanceof ViewPair && this.view.equals(((ViewPair) o).view) && this.list.equals(((ViewPair) o).list);
        }
        return true;
    }

    @Override
    public final View getView() {
        return this.view;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 times the root's hash plus the list's hash, in line with equals comparing
        // both views.
        return this.list.hashCode() + (this.view.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.view + ", listView=" + this.list + ")";
    }
}
