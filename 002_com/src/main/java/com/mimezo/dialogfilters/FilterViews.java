/*
 * Bundles the screen's root frame and its folder list, so the fragment can host the frame through
 * getView while keeping the list at hand. Equality and hash are by value over both views.
 */
package com.mimezo.dialogfilters;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.ui.framework.views.RecyclerListView;
import com.mimezo.fragments.ViewProvider;

public final class FilterViews implements ViewProvider {
    public final FrameLayout fragmentView;
    public final RecyclerListView listView;

    public FilterViews(FrameLayout frameLayout, RecyclerListView dataSession) {
        this.fragmentView = frameLayout;
        this.listView = dataSession;
    }

    @Override
    public final boolean equals(Object z) {
        if (this != z) {
            if (!(z instanceof FilterViews)) {
                return false;
            }
            FilterViews filterViews = (FilterViews) z;
            if (!fragmentView.equals(filterViews.fragmentView) || !listView.equals(filterViews.listView)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        // Combines the two hashes as 31 times the frame's plus the list's, matching equals, which
        // compares the same two fields.
        return this.listView.hashCode() + (this.fragmentView.hashCode() * 31);
    }

    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ")";
    }
}
