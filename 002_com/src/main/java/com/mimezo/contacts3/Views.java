/*
 * Bundles the views and helpers that ContactsFragment keeps as its content. getView exposes the
 * root view, and SearchListener reads mode and searchViews to switch layouts. sortItem and
 * searchViews may be null; the hash treats a null as 0. Equality compares all five fields.
 */
package com.mimezo.contacts3;

import android.view.View;

import com.mimezo.clicks.ActionItem;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.tasks.FabRelatedActions;
import kotlin.jvm.internal.Intrinsics;

public final class Views implements ViewProvider {

    public final View fragmentView;

    /**
     * Must be non-null: the hash dereferences it, and SearchListener throws when it is missing.
     */
    public final RegularState mode;

    /**
     * The constructor rejects null here, unlike the other fields.
     */
    public final FabRelatedActions fabRelatedActions;

    /**
     * Nullable; contributes 0 to the hash when absent.
     */
    public final ActionItem sortItem;

    /**
     * Nullable; SearchListener skips the search views when this is absent.
     */
    public final SearchViews searchViews;

    public Views(View fragmentView, RegularState mode, FabRelatedActions fabRelatedActions, ActionItem sortItem, SearchViews searchViews) {
        Intrinsics.checkNotNullParameter(fabRelatedActions, "fabRelatedActions");
        this.fragmentView = fragmentView;
        this.mode = mode;
        this.fabRelatedActions = fabRelatedActions;
        this.sortItem = sortItem;
        this.searchViews = searchViews;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Views)) {
            return false;
        }
        Views views = (Views) other;
        if (!Intrinsics.areEqual(this.fragmentView, views.fragmentView)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.mode, views.mode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.fabRelatedActions, views.fabRelatedActions)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sortItem, views.sortItem)) {
            return false;
        }
        return Intrinsics.areEqual(this.searchViews, views.searchViews);
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    public final int hashCode() {
        // fragmentView and mode are dereferenced, so they must be non-null. Hashes 1, 2 and 3 with
        // both nullable fields absent give ((3 + 33 * 31) * 31 + 0) * 31 + 0 = 985986.
        int hashCode = (this.fabRelatedActions.hashCode() + ((this.mode.hashCode() + (this.fragmentView.hashCode() * 31)) * 31)) * 31;
        ActionItem actionItem = this.sortItem;
        int hashCode2 = (hashCode + (actionItem == null ? 0 : actionItem.hashCode())) * 31;
        SearchViews searchViews = this.searchViews;
        return hashCode2 + (searchViews != null ? searchViews.hashCode() : 0);
    }

    public final String toString() {
        return "Views(" +
                "fragmentView=" + this.fragmentView + ", " +
                "mode=" + this.mode + ", " +
                "fabRelatedActions=" + this.fabRelatedActions + ", " +
                "sortItem=" + this.sortItem + ", " +
                "searchViews=" + this.searchViews + ")";
    }
}
