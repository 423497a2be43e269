/*
 * Handles dialog cancellation for several owners, with kind choosing how target is cast and
 * cleaned up, so a kind paired with the wrong target type throws ClassCastException. Kinds 1, 2
 * and the default only reset fields on their owner, while kinds 0 and 3 also start a spring or a
 * relayout.
 */
package com.mimezo.tasks;

import android.content.DialogInterface;

import com.mimezo.animation.SpringAnimation;
import com.mimezo.tasks2.FileCopyTask;
import com.mimezo.clicks.ActionSheet;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.chatui.ChatHost;

public final class DialogCancelHandler implements DialogInterface.OnCancelListener {
    public final int kind;
    public final Object target;

    public DialogCancelHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        switch (this.kind) {
            case 0:
                AvatarPopup avatarPopup = (AvatarPopup) this.target;
                // Any running spring is cancelled before a new one animates springTarget back to
                // 0; a damping ratio of 1.5 is above 1, so it settles without overshoot.
                SpringAnimation springAnimation = avatarPopup.springAnimation;
                if (springAnimation != null) {
                    springAnimation.cancel();
                }
                avatarPopup.springAnimation = new SpringAnimation(avatarPopup.springTarget, SpringAnimation.defaultProperty, 0.0f);
                avatarPopup.springAnimation.spring.setDampingRatio(1.5f);
                avatarPopup.springAnimation.spring.setStiffness(1500.0f);
                avatarPopup.springAnimation.start();
                return;
            case 1:
                ((ActionSheet) this.target).isShowing = false;
                return;
            case 2:
                ((FileCopyTask) this.target).cancelled = true;
                return;
            case 3:
                BottomSheetLayout bottomSheetLayout = (BottomSheetLayout) this.target;
                bottomSheetLayout.cancelled = true;
                // All three offsets are zeroed before resetState and updateLayout(false), so the
                // relayout sees zero offsets.
                bottomSheetLayout.scrollOffset = 0;
                bottomSheetLayout.targetOffset = 0;
                bottomSheetLayout.pendingOffset = 0;
                bottomSheetLayout.resetState();
                bottomSheetLayout.updateLayout(false);
                return;
            default:
                // Drops the reference to the cancelled dialog along with its visible and pending
                // flags.
                ChatHost chatHost = (ChatHost) this.target;
                chatHost.dialogVisible = false;
                chatHost.currentDialog = null;
                chatHost.dialogPending = false;
                return;
        }
    }
}
