/*
 * Holds the views that make up one call screen and hands out fragmentView as the root through
 * ViewProvider.getView. Every field is set once in the constructor. Equality, hashing and toString
 * treat the holder as a value over all nine views, in declaration order. Only acceptDeclineView
 * may be null; every other field is dereferenced directly in equals, hashCode and toString.
 */
package com.mimezo.call2;

import android.view.View;

import com.mimezo.components.SwipeAnswerButton;
import com.mimezo.fragments.ViewProvider;
import com.mimezo.ui.Components.LayoutHelper;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.tasks.AvatarView;
import com.mimezo.tasks.CallControlsView;
import com.mimezo.tasks.DelegatingFrameLayout;

public final class CallViews implements ViewProvider {
    /**
     * Root container, and the view that getView returns.
     */
    public final DelegatingFrameLayout fragmentView;
    public final VideoCallView avatarTitle;
    public final IconRowView emojisLayout;
    public final AvatarView emojiRationalHint;
    public final CallControlsView controlsView;
    public final StatusBannerLayout notificationsLayout;
    /**
     * The one field that is checked for null: equals uses Intrinsics.areEqual and hashCode counts
     * a null as 0.
     */
    public final SwipeAnswerButton acceptDeclineView;
    public final LayoutHelper audioSourceDialog;
    public final PinchZoomLayout videosView;

    public CallViews(DelegatingFrameLayout fragmentView, VideoCallView avatarTitle, IconRowView emojisLayout, AvatarView emojiRationalHint, CallControlsView controlsView, StatusBannerLayout notificationsLayout, SwipeAnswerButton acceptDeclineView, LayoutHelper audioSourceDialog, PinchZoomLayout videosView) {
        this.fragmentView = fragmentView;
        this.avatarTitle = avatarTitle;
        this.emojisLayout = emojisLayout;
        this.emojiRationalHint = emojiRationalHint;
        this.controlsView = controlsView;
        this.notificationsLayout = notificationsLayout;
        this.acceptDeclineView = acceptDeclineView;
        this.audioSourceDialog = audioSourceDialog;
        this.videosView = videosView;
    }

    @Override
    public final View getView() {
        return this.fragmentView;
    }

    /**
     * Identity returns true at once. A holder of another type returns false. Otherwise the views
     * are compared in declaration order, and the first mismatch returns false.
     */
    public final boolean equals(Object other) {
        if(this != other) {
            if(other instanceof CallViews) {
                CallViews views = (CallViews)other;
                if(!this.fragmentView.equals(views.fragmentView) || !this.avatarTitle.equals(views.avatarTitle) || !this.emojisLayout.equals(views.emojisLayout) || !this.emojiRationalHint.equals(views.emojiRationalHint) || !this.controlsView.equals(views.controlsView) || !this.notificationsLayout.equals(views.notificationsLayout) || !Intrinsics.areEqual(this.acceptDeclineView, views.acceptDeclineView) || !this.audioSourceDialog.equals(views.audioSourceDialog) || !this.videosView.equals(views.videosView)) {
                    return false;
                }
            } else {
                return false;
            }
        }

        return true;
    }

    /**
     * Folds the nine hashes with multiplier 31 in declaration order, the same fields equals
     * compares, so equal holders hash equally. Example: if fragmentView hashes to 1 and
     * avatarTitle to 2, the step after it gives (2 + 31) * 31 = 1023.
     */
    public final int hashCode() {
        int hashCode = this.fragmentView.hashCode() * 31;
        int hashCode2 = (this.avatarTitle.hashCode() + hashCode) * 31;
        int hashCode3 = (this.emojisLayout.hashCode() + hashCode2) * 31;
        int hashCode4 = (this.emojiRationalHint.hashCode() + hashCode3) * 31;
        int hashCode5 = (this.controlsView.hashCode() + hashCode4) * 31;
        int hashCode6 = (this.notificationsLayout.hashCode() + hashCode5) * 31;
        SwipeAnswerButton acceptDeclineView = this.acceptDeclineView;
        int hashCode7 = (hashCode6 + (acceptDeclineView == null ? 0 : acceptDeclineView.hashCode())) * 31;
        int hashCode8 = (this.audioSourceDialog.hashCode() + hashCode7) * 31;
        return this.videosView.hashCode() + hashCode8;
    }

    /**
     * The printed prefix is "Views(" rather than the class name.
     */
    public final String toString() {
        return "Views(fragmentView=" + this.fragmentView + ", avatarTitle=" + this.avatarTitle + ", emojisLayout=" + this.emojisLayout + ", emojiRationalHint=" + this.emojiRationalHint + ", controlsView=" + this.controlsView + ", notificationsLayout=" + this.notificationsLayout + ", acceptDeclineView=" + this.acceptDeclineView + ", audioSourceDialog=" + this.audioSourceDialog + ", videosView=" + this.videosView + ')';
    }
}
