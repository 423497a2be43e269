/*
 * Groups the search list, its empty view and the search adapter so SearchListener can reach them
 * through Views. Equality compares all three fields; the hash combines them in a polynomial with
 * factor 31.
 */
package com.mimezo.contacts3;

import com.mimezo.content.SearchEmptyView;
import com.mimezo.ui.Components.RecyclerListView;
import kotlin.jvm.internal.Intrinsics;

public final class SearchViews {

    public final RecyclerListView searchListView;

    public final SearchEmptyView searchEmptyView;

    /**
     * SearchListener calls search() on this adapter for each text change.
     */
    public final ContactSearchAdapter searchAdapter;

    public SearchViews(RecyclerListView searchListView, SearchEmptyView searchEmptyView, ContactSearchAdapter searchAdapter) {
        this.searchListView = searchListView;
        this.searchEmptyView = searchEmptyView;
        this.searchAdapter = searchAdapter;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SearchViews)) {
            return false;
        }
        SearchViews searchViews = (SearchViews) other;
        if (!Intrinsics.areEqual(this.searchListView, searchViews.searchListView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.searchEmptyView, searchViews.searchEmptyView)) {
            return false;
        }
        return Intrinsics.areEqual(this.searchAdapter, searchViews.searchAdapter);
    }

    public final int hashCode() {
        // Dereferences all three fields, so hashing requires each to be non-null. Field hashes 1,
        // 2 and 3 give ((1 * 31) + 2) * 31 + 3 = 1026.
        return this.searchAdapter.hashCode() + (((this.searchListView.hashCode() * 31) + this.searchEmptyView.hashCode()) * 31);
    }

    public final String toString() {
        return "SearchViews(" +
                "searchListView=" + this.searchListView + ", " +
                "searchEmptyView=" + this.searchEmptyView + ", " +
                "searchAdapter=" + this.searchAdapter + ")";
    }
}
