/*
 * Runnable with two actions on a create screen, chosen by kind: 0 refreshes the fab and turns its
 * progress on, and any other value drops the chosen avatar.
 */
package com.mimezo.createchat;

import android.view.View;

import com.mimezo.ui.auth.views.FillInProfileAvatarCell;

public final class ProgressTask implements Runnable {
    public final int kind;
    public final BaseCreateFragment fragment;

    public ProgressTask(BaseCreateFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        BaseCreateFragment baseCreateFragment = this.fragment;
        switch (this.kind) {
            case 0:
                baseCreateFragment.updateFabEnabled();
                baseCreateFragment.setFabProgress(true);
                return;
            default:
                // UsernameAdapter passes this to openMenu with kind 1. Nulling info means the next
                // avatar tap reports no photo, and a null headerView skips the view reset.
                baseCreateFragment.info = null;
                FillInProfileAvatarCell avatarCell = baseCreateFragment.getContentController().headerView;
                if (avatarCell != null) {
                    avatarCell.deleteAvatar();
                    avatarCell.overlayControls.setVisibility(View.VISIBLE);
                }
                baseCreateFragment.updateFabEnabled();
                return;
        }
    }
}
