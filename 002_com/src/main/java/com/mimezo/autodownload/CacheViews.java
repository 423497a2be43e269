/*
 * Holds the storage screen's root container, list and tooltip, and hands back the container as the
 * fragment's view. equals, hashCode and toString treat these three views as its whole value,
 * compared role by role.
 */
package com.mimezo.autodownload;

import android.view.View;

import com.mimezo.fragments.ViewProvider;
import com.mimezo.tasks.FragmentContainer;
import com.mimezo.ui.Components.RecyclerListView;
import com.mimezo.tasks.TooltipView;

public final class CacheViews implements ViewProvider {
    public final TooltipView cacheRemovedTooltip;
    public final FragmentContainer fragmentView;
    public final RecyclerListView listView;

    public CacheViews(FragmentContainer fragmentView, RecyclerListView recyclerListView, TooltipView tooltip) {
        this.fragmentView = fragmentView;
        this.listView = recyclerListView;
        this.cacheRemovedTooltip = tooltip;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof CacheViews)) {
            return false;
        }
        CacheViews cacheViews = (CacheViews) other;
        return this.fragmentView.equals(cacheViews.fragmentView) && this.listView.equals(cacheViews.listView) && this.cacheRemovedTooltip.equals(cacheViews.cacheRemovedTooltip);
    }

    @Override
    public final int hashCode() {
        // Mixes the three with factor 31 as (fragmentView*31 + listView)*31 + tooltip, so the same
        // views in the same roles give the same hash.
        return this.cacheRemovedTooltip.hashCode() + ((this.listView.hashCode() + (this.fragmentView.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", listView=" + this.listView + ", cacheRemovedTooltip=" + this.cacheRemovedTooltip + ")";
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }
}
