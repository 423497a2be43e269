/*
 * Holds the root frame layout and the list view built for the passcode settings screen, and
 * returns the frame as the fragment's view. equals and hashCode both depend on the two fields, so
 * two holders are equal only when they hold equal frames and lists.
 */
package com.mimezo.passcode;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.Components.RecyclerListView;

public final class PasscodeViews3 implements ViewProvider {
    public final FrameLayout fragmentView;

    public final RecyclerListView listView;

    public PasscodeViews3(FrameLayout frameLayout, RecyclerListView gridRecyclerView) {
        this.fragmentView = frameLayout;
        this.listView = gridRecyclerView;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PasscodeViews3)) {
            return false;
        }
        PasscodeViews3 other = (PasscodeViews3) object;
        if (!this.fragmentView.equals(other.fragmentView)) {
            return false;
        }
        return this.listView.equals(other.listView);
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        // The frame's hash times 31 plus the list's hash, which uses the same two fields equals
        // compares.
        return this.listView.hashCode() + this.fragmentView.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ")";
    }
}
