/*
 * Handles a tap on one option of a folder's popup menu. The mode chosen at construction decides
 * the action taken on the given folder, through the fragment's messages controller or its
 * navigation, and the popup is then finished.
 */
package com.mimezo.dialogfilters;

import android.view.View;

import com.mimezo.clicks.BaseFragment;
import com.mimezo.tasks2.DialogFilter;
import com.mimezo.tasks2.FilterData;
import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.WallpaperType;
import com.mimezo.clicks.ColorPopupWindow;
import com.mimezo.ui.framework.navigation.NavigationKt;

public final class FilterClickListener implements View.OnClickListener {
    public final DialogFilter item;
    public final ColorPopupWindow onDone;
    /**
     * 0 hides, 1 shows, 2 edits and any other value deletes; showFilterMenu passes 0, 1 or 3, and
     * the three-argument constructor fixes 2.
     */
    public final int mode;
    public final DialogFiltersSetupActivity fragment;

    public FilterClickListener(DialogFilter dialogFilter, DialogFiltersSetupActivity fragment, ColorPopupWindow done) {
        // The edit option needs no mode argument, so this constructor always sets 2.
        this.mode = 2;
        this.item = dialogFilter;
        this.fragment = fragment;
        this.onDone = done;
    }

    public FilterClickListener(DialogFiltersSetupActivity fragment, DialogFilter dialogFilter, ColorPopupWindow done, int mode) {
        this.mode = mode;
        this.fragment = fragment;
        this.item = dialogFilter;
        this.onDone = done;
    }

    // Modes 0 and 1 set the filter's flag and save it, 2 opens the filter for editing, any other mode deletes it.
    @Override
    public final void onClick(View view) {
        DialogFilter localFilter;
        WallpaperType data;
        MessagesController controller;
        switch (mode) {
            case 0:
                controller = fragment.getMessagesController();
                localFilter = item;
                // Modes 0 and 1 need a WallpaperType item; the cast throws for any other folder
                // type.
                data = (WallpaperType) localFilter;
                data.setHide(true);
                // The flag is changed on the object first, so the controller receives the folder
                // already updated.
                controller.updateDialogFilter(localFilter);
                onDone.finish(true);
                break;
            case 1:
                controller = fragment.getMessagesController();
                localFilter = item;
                data = (WallpaperType) localFilter;
                data.setHide(false);
                controller.updateDialogFilter(localFilter);
                onDone.finish(true);
                break;
            case 2:
                localFilter = item;
                // A filter that is not FilterData does nothing, and the popup is then not
                // finished.
                FilterData filterData = localFilter instanceof FilterData ? (FilterData) localFilter : null;
                if (filterData != null) {
                    BaseFragment editFragment = NavigationKt.activityFilterEdit(filterData);
                    fragment.presentFragment(editFragment);
                    onDone.finish(true);
                }
                break;
            default:
                // Only the folder's id is passed to the controller, and the popup is closed right
                // after the request.
                fragment.getMessagesController().deleteDialogFilter(item.getId());
                onDone.finish(true);
                break;
        }
    }
}
