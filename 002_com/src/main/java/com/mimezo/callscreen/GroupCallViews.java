/*
 * Bundles the group call screen's views into one immutable value that serves as the fragment's
 * ViewProvider, with fragmentView as the root that getView returns. Equality, hashing and toString
 * cover all eight fields, so two bundles match only when every view matches. noiseMenuItem and
 * audioSourceItem are the only fields handled as nullable. The others are dereferenced directly
 * and must be non-null.
 */
package com.mimezo.callscreen;

import android.view.View;
import android.widget.FrameLayout;

import com.mimezo.clicks.MenuItem;
import com.mimezo.content.LabelView;
import com.mimezo.ui.Components.LayoutHelper;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.groupcall.GroupCallLayout;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks.CallControlsView;
import com.mimezo.tasks.StateViewHolder;

public final class GroupCallViews implements ViewProvider {

    public final FrameLayout fragmentView;
    public final StateViewHolder callStateView;
    public final CallControlsView controlsView;
    public final GroupCallLayout participantsView;
    public final LayoutHelper audioSourceDialog;
    /**
     * This and audioSourceItem may be null: hashCode counts a null as 0 and equals compares them
     * with areEqual.
     */
    public final MenuItem noiseMenuItem;
    public final MenuItem audioSourceItem;
    public final LabelView counterTextView;

    public GroupCallViews(
        FrameLayout fragmentView,
        StateViewHolder callStateView,
        CallControlsView controlsView,
        GroupCallLayout participantsView,
        LayoutHelper audioSourceDialog,
        MenuItem noiseMenuItem,
        MenuItem audioSourceItem,
        LabelView counterTextView) {

        this.fragmentView = fragmentView;
        this.callStateView = callStateView;
        this.controlsView = controlsView;
        this.participantsView = participantsView;
        this.audioSourceDialog = audioSourceDialog;
        this.noiseMenuItem = noiseMenuItem;
        this.audioSourceItem = audioSourceItem;
        this.counterTextView = counterTextView;
    }

    @Override
    public final View getView() {
        return fragmentView;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in order as result = (hash + result) * 31, and adds the last field
        // without the multiply, so changing the order changes every hash. With all hashes 0 except
        // counterTextView at 7, the result is 7.
        int result = fragmentView.hashCode() * 31;
        result = (callStateView.hashCode() + result) * 31;
        result = (controlsView.hashCode() + result) * 31;
        result = (participantsView.hashCode() + result) * 31;
        result = (audioSourceDialog.hashCode() + result) * 31;
        result = (result + (noiseMenuItem == null ? 0 : noiseMenuItem.hashCode())) * 31;
        result = (result + (audioSourceItem != null ? audioSourceItem.hashCode() : 0)) * 31;
        return counterTextView.hashCode() + result;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupCallViews)) {
            return false;
        }
        GroupCallViews otherViews = (GroupCallViews) other;
        // Non-null views are compared with equals and the two menu items with areEqual, so two
        // null menu items count as equal.
        return fragmentView.equals(otherViews.fragmentView) && callStateView.equals(otherViews.callStateView) && controlsView.equals(otherViews.controlsView) && participantsView.equals(otherViews.participantsView) && audioSourceDialog.equals(otherViews.audioSourceDialog) && Intrinsics.areEqual(noiseMenuItem, otherViews.noiseMenuItem) && Intrinsics.areEqual(audioSourceItem, otherViews.audioSourceItem) && counterTextView.equals(otherViews.counterTextView);
    }

    @Override
    public final String toString() {
        return "Views(fragmentView=" + fragmentView + ", callStateView=" + callStateView + ", controlsView=" + controlsView + ", participantsView=" + participantsView + ", audioSourceDialog=" + audioSourceDialog + ", noiseMenuItem=" + noiseMenuItem + ", audioSourceItem=" + audioSourceItem + ", counterTextView=" + counterTextView + ")";
    }
}
