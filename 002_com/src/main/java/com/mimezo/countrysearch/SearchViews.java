/*
 * Bundles the search screen's root frame, its RecyclerListView and the search ActionItem so they
 * can be passed on as one ViewProvider, with getView exposing the root frame. Equality, hashing
 * and toString cover all three views.
 */
package com.mimezo.countrysearch;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.clicks.ActionItem;

public final class SearchViews implements ViewProvider {
    public final FrameLayout fragmentView;
    public final RecyclerListView listView;
    public final ActionItem searchItem;

    public SearchViews(FrameLayout fragmentView, RecyclerListView listView, ActionItem searchItem) {
        this.fragmentView = fragmentView;
        this.listView = listView;
        this.searchItem = searchItem;
    }

    @Override
    public final boolean equals(Object o) {
        // Identity short-circuits first; otherwise the equals of each of the three fields must
        // hold.
        if (this != o) {
            if (o instanceof SearchViews) {
                SearchViews other = (SearchViews) o;
                if (fragmentView.equals(other.fragmentView) && listView.equals(other.listView)
                    && searchItem.equals(other.searchItem)) {
                    return true;
                }
            }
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
        // Folds the three fields in declaration order with multiplier 31, matching the
        // field-by-field equals: (fragment*31 + list)*31 + searchItem.
        int i = fragmentView.hashCode() * 31;
        int i1 = (listView.hashCode() + i) * 31;
        return searchItem.hashCode() + i1;
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + fragmentView + ", listView=" + listView + ", searchItem=" + searchItem + ")";
    }
}
