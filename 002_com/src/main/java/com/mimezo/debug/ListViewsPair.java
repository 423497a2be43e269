/*
 * Value object pairing a FragmentContainer with a RecyclerListView, comparing and hashing both. It
 * serves the container, not the list, as its ViewProvider view.
 */
package com.mimezo.debug;

import android.view.View;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.tasks.FragmentContainer;
import com.mimezo.ui.Components.RecyclerListView;

public final class ListViewsPair implements ViewProvider {
    public final FragmentContainer fragmentView;

    public final RecyclerListView listView;

    public ListViewsPair(FragmentContainer fragmentView, RecyclerListView listView) {
        this.listView = listView;
        this.fragmentView = fragmentView;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ListViewsPair)) {
            return false;
        }
        ListViewsPair pair = (ListViewsPair) other;
        // The list views are compared first and then the containers; both must be equal.
        return this.listView.equals(pair.listView) && this.fragmentView.equals(pair.fragmentView);
    }

    @Override // com.mimezo.fragments.ViewProvider
    public final View getView() {
        // Returns the enclosing container, so callers that need the list must read listView
        // directly.
        return this.fragmentView;
    }

    @Override
    public final int hashCode() {
        // Hash is listView hash × 31 + fragmentView hash: hashes 3 and 4 give 97.
        return this.fragmentView.hashCode() + (this.listView.hashCode() * 31);
    }

    public final String toString() {
        return "Views(listView=" + this.listView + ", fragmentView=" + this.fragmentView + ")";
    }
}
