/*
 * Runs after each pick or unpick in the folder's chat picker. It takes the list item out of the
 * FlagChange or PeerChange. A pick adds a chip; an unpick fades the matching chip out, and
 * ChipDetachAction detaches it when the animation ends. It then compares the folder's flags, and
 * its list for the picker's mode, with the snapshot returned by getPageState. The fab is enabled
 * only when something differs.
 */
package com.mimezo.callbacks;

import android.view.View;

import com.mimezo.chips.ChipDetachAction;
import com.mimezo.chips.ChipsScrollView;
import com.mimezo.chips.SelectedChipView;
import com.mimezo.calls.ActionRunnable;
import com.mimezo.dialogfilters.Change;
import com.mimezo.dialogfilters.FilterEditFragment;
import com.mimezo.dialogfilters.FlagChange;
import com.mimezo.dialogfilters.ListItem;
import com.mimezo.dialogfilters.PeerChange;
import com.mimezo.selection.ChatSelection;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks2.FilterData;

import java.util.ArrayList;

/**
 * A pick or an unpick in the folder's chat picker (kind 19 of the kept-out dispatcher
 * bridge.WebPermissionAction): the chips bar gains or loses its chip, and Save is offered while
 * the picks differ from the folder's.
 */
public final class SelectionChangedHandler implements Function1<Change, Unit> {
    public final ChipsScrollView chipsScrollView;
    public final FilterEditFragment filterEditFragment;

    public SelectionChangedHandler(ChipsScrollView chipsScrollView, FilterEditFragment filterEditFragment) {
        this.chipsScrollView = chipsScrollView;
        this.filterEditFragment = filterEditFragment;
    }

    @Override
    public final Unit invoke(Change change) {
        ChipsScrollView chipsScrollView = this.chipsScrollView;
        FilterEditFragment filterEditFragment = this.filterEditFragment;
        Intrinsics.checkNotNullParameter(change, "change");
        ListItem listItem;
        if (change instanceof FlagChange) {
            listItem = ((FlagChange) change).item;
        } else {
            if (!(change instanceof PeerChange)) {
                // Only the two change kinds are handled; any other kind throws.
                throw new kotlin.NoWhenBranchMatchedException();
            }
            listItem = ((PeerChange) change).item;
        }
        if (change.isAdded()) {
            chipsScrollView.addChip(listItem, true);
        } else {
            Intrinsics.checkNotNullParameter(listItem, "item");
            // The chip leaves selectedChips at once, so the map matches the picks while its view
            // is still fading. If no chip is found for the item, the animation is skipped.
            SelectedChipView selectedChipView = (SelectedChipView) chipsScrollView.selectedChips.remove(listItem);
            if (selectedChipView != null) {
                // The chip shrinks to 1% and fades out over 150 ms. It is detached from the layout
                // only in the end action, so the animation can play out.
                selectedChipView.animate().scaleX(0.01f).scaleY(0.01f).alpha(0.0f).setDuration(150).withEndAction(new ActionRunnable(0, new ChipDetachAction(chipsScrollView, selectedChipView))).start();
            }
        }
        FilterData filterData = filterEditFragment.dialogFilter;
        ChatSelection filterSnapshot = (ChatSelection) filterEditFragment.getPageState();
        int savedFlags = filterSnapshot.getFlags();
        ArrayList savedItems = (ArrayList) filterSnapshot.getDialogIds();
        boolean flagsChanged = filterData.flags != savedFlags;
        // Ordinal 0 edits the always-show list and ordinal 1 edits the never-show list; any other
        // mode throws.
        int ordinal = filterEditFragment.currentFilter.ordinal();
        ArrayList currentItems;
        if (ordinal != 0) {
            if (ordinal != 1) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            currentItems = filterData.neverShow;
        } else {
            currentItems = filterData.alwaysShow;
        }
        boolean enabled = true;
        // Equal size plus containsAll compares the lists regardless of order. For example, saved
        // [A, B] and current [B, A] count as unchanged, so Save then depends only on whether the
        // flags changed.
        if (currentItems.size() == savedItems.size() && currentItems.containsAll(savedItems)) {
            enabled = flagsChanged;
        }
        // The fab may be null, for example before the screen's views exist; then only the chips
        // change.
        View saveButton = filterEditFragment.getFab();
        if (saveButton != null) {
            saveButton.setEnabled(enabled);
        }
        return Unit.INSTANCE;
    }
}
