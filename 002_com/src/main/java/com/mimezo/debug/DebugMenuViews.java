/*
 * Pairs the screen's root view with its list so the fragment can return a single ViewProvider.
 * getView exposes the root, and equals, hashCode and toString all use both fields.
 */
package com.mimezo.debug;

import android.view.View;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.widgets.FragmentRootView;
import com.mimezo.ui.Components.RecyclerListView;

public final class DebugMenuViews implements ViewProvider {
    public final FragmentRootView fragmentView;
    public final RecyclerListView listView;

    public DebugMenuViews(FragmentRootView fragmentView, RecyclerListView listView) {
        this.fragmentView = fragmentView;
        this.listView = listView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof DebugMenuViews) {
                DebugMenuViews other = (DebugMenuViews) obj;
                if (fragmentView.equals(other.fragmentView) && listView.equals(other.listView)) {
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
        // Combines the fields as 31 × root hash + list hash. This agrees with equals, which
        // requires both fields to be equal.
        int result = fragmentView.hashCode() * 31;
        return listView.hashCode() + result;
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + fragmentView + ", listView=" + listView + ")";
    }
}
