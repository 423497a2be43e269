package com.mimezo.autodownload;

import com.mimezo.runtime.BooleanHolder;
import com.mimezo.tasks.ControllerTask;
import com.mimezo.tasks.TooltipView;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.BaseController;
import com.mimezo.tasks2.ChatItem;

import java.util.ArrayList;

/**
 * The parts of the storage screen's clear that no file of the build can serve, kept out beside
 * CacheSettingsFragment (their first-commit lines, as they stood there): the flag that had the
 * images kept in memory dropped once the external, root or animation cache was cleared (the build
 * keeps no decoded image in memory: ImageLoader reads each from its file, and core.ImageCache is
 * held by no file); every chat item of the controller's store checked again and the changed ones
 * handed to the controller (the build's chat items carry no downloaded-media state, and
 * tasks.ControllerTask is held by no file); and the tooltip's style (AndroidUtilities.defaultStyle
 * and TooltipView.style are named by no other line, and no file says what a style is).
 */
final class ClearedCacheRefresh {

    private ClearedCacheRefresh() {
    }

    /** In clearSelectedCaches, for each cleared folder but the logs. */
    static void flagMemoryRefresh(CacheDirectory dir, BooleanHolder needsRefresh) {
                    // Only these three kinds set needsRefresh; the flag reaches the UI runnable.
                    if ((dir instanceof ExternalCacheDir) || (dir instanceof RootCacheDir) || (dir instanceof AnimationCacheDir)) {
                        needsRefresh.value = true;
                    }
    }

    /** In clearSelectedCaches, once the storage stats are refreshed. */
    static void refreshChatStates(CacheSettingsFragment fragment) {
        BaseController controller = fragment.getController();
        ArrayList selectedGroups = new ArrayList();
        // Iterates over a copy, so changes to the store's list during the loop do not affect it.
        ArrayList groupsList = new ArrayList(controller.getStore().items);
        // Every item is refreshed, but only changed ones go to the controller task. The task is
        // skipped when none changed.
        for (int i = 0; i < groupsList.size(); i++) {
            ((ChatItem) groupsList.get(i)).refreshState();
            if ((((ChatItem) groupsList.get(i)).stateChanged)) {
                selectedGroups.add((ChatItem) groupsList.get(i));
            }
        }
        if (!selectedGroups.isEmpty()) {
            AndroidUtilities.runTask(new ControllerTask(controller, 29, selectedGroups));
        }
    }

    /** In createViewProvider, as the tooltip is made. */
    static void styleTooltip(TooltipView tooltip) {
        tooltip.style = AndroidUtilities.defaultStyle;
    }
}
