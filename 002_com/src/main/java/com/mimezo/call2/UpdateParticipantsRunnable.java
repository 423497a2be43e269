/*
 * Runnable that works on a StatusBannerLayout's item maps. Mode 0 flushes queued changes: a tag
 * that is both pending and queued for removal is dropped from both queues. Views for the remaining
 * removal tags are removed, pending views are added or replace the view with the same tag, both
 * queues are cleared, and the scroll offset is reset passing true. Any other mode only recomputes
 * the scroll offset from the child count, passing false.
 */
package com.mimezo.call2;

import kotlin.jvm.internal.Intrinsics;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public final class UpdateParticipantsRunnable implements Runnable {
    public final int mode;
    public final StatusBannerLayout container;

    public UpdateParticipantsRunnable(StatusBannerLayout container, int mode) {
        this.mode = mode;
        this.container = container;
    }

    @Override
    public final void run() {
        StatusBannerLayout layout;
        switch(this.mode) {
            case 0:
                layout = this.container;
                Map<String, ReactionView> visibleItems = layout.visibleItems;
                Collection<String> removingTags = (Collection<String>)layout.removingTags;
                // Cleared first, so a later change can schedule a new flush even when this run
                // finds nothing to do.
                layout.flushScheduled = false;
                Map<String, ReactionView> pendingItems = layout.pendingItems;
                // With both queues empty, the run ends without touching views or the offset.
                if(!pendingItems.isEmpty() || !removingTags.isEmpty()) {
                    Iterator<String> iterator = removingTags.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

                    // A tag that is both pending and queued for removal loses its pending view and
                    // leaves removingTags, so a view already visible under that tag stays.
                    // Iterator.remove makes removal safe during the loop.
                    while(iterator.hasNext()) {
                        String tag = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(tag, "next(...)");
                        if(pendingItems.remove(tag) != null) {
                            iterator.remove();
                        }
                    }

                    iterator = removingTags.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");

                    // Removes each remaining tag's visible view from both the map and the layout;
                    // tags with no visible view are skipped.
                    while(iterator.hasNext()) {
                        String tag = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(tag, "next(...)");
                        ReactionView removed = visibleItems.remove(tag);
                        if(removed != null) {
                            layout.removeView(removed);
                        }
                    }

                    removingTags.clear();

                    for(Map.Entry<String, ReactionView> entry : pendingItems.entrySet()) {
                        String key = entry.getKey();
                        ReactionView value = entry.getValue();
                        ReactionView existing = visibleItems.get(key);
                        // Removing the old view first keeps at most one child per tag.
                        if(existing != null) {
                            layout.removeView(existing);
                        }

                        // -2 is the Android WRAP_CONTENT value for both dimensions.
                        layout.addView(value, LayoutUtils.createFrame(-2, -2, 1, DensityUtils.dpToPxInt(4), 0, 0, DensityUtils.dpToPxInt(4)));
                        visibleItems.put(key, value);
                    }

                    pendingItems.clear();
                    int childCount = layout.getChildCount();
                    int padding = 0;
                    if(childCount > 0) {
                        padding = DensityUtils.dpToPxInt(16);
                    }

                    // The offset is 16dp plus 32dp per child when there is at least one child, and
                    // 0 with no children. Example: 3 children give dpToPxInt(16) + dpToPxInt(32) *
                    // 3, about 112dp in pixels.
                    layout.setScrollOffset(padding + DensityUtils.dpToPxInt(32) * childCount, true);
                    break;
                }
                break;
            default:
                layout = this.container;
                int childCount = layout.getChildCount();
                int padding = 0;
                if(childCount > 0) {
                    padding = DensityUtils.dpToPxInt(16);
                }

                // Same formula as the flush branch, but passes false and touches no maps.
                layout.setScrollOffset(padding + DensityUtils.dpToPxInt(32) * childCount, false);
        }

    }
}
