/*
 * Supplies two prebuilt views, one for included and one for excluded items, keyed by
 * FilterListType. The base EnumListAdapter is given the item types and a type map. This class only
 * decides which of the two stored views a holder wraps, and stretches that view to fill its
 * parent.
 */
package com.mimezo.dialogfilters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimezo.adapters2.EnumListAdapter;
import com.mimezo.adapters2.ItemHolder;
import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import java.util.LinkedHashMap;
import java.util.List;

public final class IncludeExcludeAdapter extends EnumListAdapter {
    public final FilterPageView excludedView;
    public final FilterPageView includedView;

    public IncludeExcludeAdapter(FilterPageView includedView, FilterPageView excludedView, List itemTypes, LinkedHashMap typeMap) {
        super(itemTypes, typeMap);
        this.includedView = includedView;
        this.excludedView = excludedView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
    }

    @Override
    public ItemHolder createItemHolder(ViewGroup parent, Enum itemType) {
        FilterListType mode = (FilterListType) itemType;
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Any type other than Included falls through to the excluded view.
        if (mode == FilterListType.Included) {
            // The view fills the page in both directions.
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            View view = includedView;
            // No view is inflated: the holder wraps the same instance handed to the constructor,
            // so each type's view is the one the caller set up.
            view.setLayoutParams(layoutParams);
            return new ItemHolder(view, FilterListType.Included);
        } else {
            FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            View view = excludedView;
            view.setLayoutParams(layoutParams);
            return new ItemHolder(view, FilterListType.Excluded);
        }
    }
}
