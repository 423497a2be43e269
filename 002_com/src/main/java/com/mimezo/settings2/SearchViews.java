/*
 * Groups the settings search list, its empty-state view and its adapter into one value object
 * whose equals, hashCode and toString cover all three.
 */
package com.mimezo.settings2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.content.SearchEmptyView;
import com.mimezo.ui.Components.RecyclerListView;

public final class SearchViews {
    public final RecyclerListView searchListView;
    public final SettingsAdapter searchAdapter;
    public final SearchEmptyView searchEmptyView;

    public SearchViews(RecyclerListView gridRecyclerView, SearchEmptyView searchEmptyView2, SettingsAdapter settingsAdapter) {
        this.searchListView = gridRecyclerView;
        this.searchEmptyView = searchEmptyView2;
        this.searchAdapter = settingsAdapter;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SearchViews)) {
            return false;
        }
        SearchViews searchViews = (SearchViews) obj;
        // Intrinsics.areEqual tolerates null fields, but hashCode calls hashCode on each field, so
        // hashing needs all three non-null.
        if (!Intrinsics.areEqual(this.searchListView, searchViews.searchListView) || !Intrinsics.areEqual(this.searchEmptyView, searchViews.searchEmptyView) || !Intrinsics.areEqual(this.searchAdapter, searchViews.searchAdapter)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines as ((list * 31 + empty) * 31) + adapter, so field order changes the result.
        return this.searchAdapter.hashCode() + ((this.searchEmptyView.hashCode() + (this.searchListView.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SearchViews(searchListView=" + this.searchListView + ", searchEmptyView=" + this.searchEmptyView + ", searchAdapter=" + this.searchAdapter + ")";
    }
}
