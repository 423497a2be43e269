/*
 * Holds the views of one screen: the fragment root, which getView returns, plus the header layout,
 * list, two action items and the search views. Equality, hashing and the string form are all
 * computed field by field. The two action items and the search views may be null.
 */
package com.mimezo.settings2;

import android.view.View;

import com.mimezo.clicks.ActionItem;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.header.CollapsingHeaderView;
import com.mimezo.ui.Components.RecyclerListView;

import kotlin.jvm.internal.Intrinsics;

public final class ViewsHolder implements ViewProvider {
    public final View fragmentView;
    public final CollapsingHeaderView baseLayout;
    public final RecyclerListView listView;
    public final ActionItem otherItem;
    public final ActionItem menuItem;
    public final SearchViews searchViews;

    public ViewsHolder(View fragmentView, CollapsingHeaderView baseLayout, RecyclerListView listView, ActionItem actionItem, ActionItem actionItem2, SearchViews searchViews) {
        this.fragmentView = fragmentView;
        this.baseLayout = baseLayout;
        this.listView = listView;
        this.otherItem = actionItem;
        this.menuItem = actionItem2;
        this.searchViews = searchViews;
    }

    @Override // com.mimezo.fragments.ViewProvider
    public final View getView() {
        return this.fragmentView;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ViewsHolder)) {
            return false;
        }
        ViewsHolder viewsHolder = (ViewsHolder) obj;
        // Intrinsics.areEqual compares null-safely, so two holders with null in the same optional
        // slots can still be equal.
        if (!Intrinsics.areEqual(this.fragmentView, viewsHolder.fragmentView) || !Intrinsics.areEqual(this.baseLayout, viewsHolder.baseLayout) || !Intrinsics.areEqual(this.listView, viewsHolder.listView) || !Intrinsics.areEqual(this.otherItem, viewsHolder.otherItem) || !Intrinsics.areEqual(this.menuItem, viewsHolder.menuItem) || !Intrinsics.areEqual(this.searchViews, viewsHolder.searchViews)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // fragmentView, baseLayout and listView are dereferenced here, so they must be non-null,
        // while the last three fields add 0 when null. Each step multiplies the running total by
        // 31 before adding the next field's hash.
        int iHashCode = (this.listView.hashCode() + ((this.baseLayout.hashCode() + (this.fragmentView.hashCode() * 31)) * 31)) * 31;
        ActionItem actionItem = this.otherItem;
        int iHashCode2 = (iHashCode + (actionItem == null ? 0 : actionItem.hashCode())) * 31;
        ActionItem actionItem2 = this.menuItem;
        int iHashCode3 = (iHashCode2 + (actionItem2 == null ? 0 : actionItem2.hashCode())) * 31;
        SearchViews searchViews = this.searchViews;
        return iHashCode3 + (searchViews != null ? searchViews.hashCode() : 0);
    }

    @Override
    public final String toString() {
        // menuItem is printed under the key menuItemQr, so search logs for that name.
        return "Views(fragmentView=" + this.fragmentView + ", baseLayout=" + this.baseLayout + ", listView=" + this.listView + ", otherItem=" + this.otherItem + ", menuItemQr=" + this.menuItem + ", searchViews=" + this.searchViews + ')';
    }
}
