/*
 * Bundles a screen's root FrameLayout with a RecyclerListView and hands out the root through
 * ViewProvider.getView. Equality, hashing and the text form all use both views, so two holders
 * match only when each pair of views is equal by the views' own equals.
 */
package com.mimezo.auth;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.Components.RecyclerListView;

public final class ViewsHolder implements ViewProvider {
    public final FrameLayout fragmentView;
    public final RecyclerListView listView;

    public ViewsHolder(FrameLayout frameLayout, RecyclerListView gridRecyclerView) {
        this.fragmentView = frameLayout;
        this.listView = gridRecyclerView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ViewsHolder) && this.fragmentView.equals(((ViewsHolder) obj).fragmentView) && this.listView.equals(((ViewsHolder) obj).listView);
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes from the same two fields that equals compares, so equal holders
        // always get equal hashes.
        return this.listView.hashCode() + (this.fragmentView.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ")";
    }
}
