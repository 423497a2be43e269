/*
 * Finishes an animation in one of two ways, picked by mode. Mode 0 removes the owner's overlay
 * view from its container, if there is one. Any other mode flips the debug-button setting, saves
 * it to the main preferences and dismisses the owner.
 */
package com.mimezo.chatui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.mimezo.tasks2.MessagesController;
import com.mimezo.tasks2.SharedConfig;

public final class AnimatorEndListener extends AnimatorListenerAdapter {
    public final int mode;
    public final OverlayHost owner;

    public AnimatorEndListener(OverlayHost owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (this.mode) {
            default: {
                // The static flag is flipped first and then written, so the in-memory value and
                // the saved preference always agree. For example, false becomes true and true is
                // stored.
                SharedConfig.showDebugButton = !SharedConfig.showDebugButton;
                MessagesController.getMainPreferences().edit().putBoolean("showDebugButton", SharedConfig.showDebugButton).apply();
                this.owner.dismiss();
                return;
            }
            case 0: {
                OverlayHost owner = this.owner;
                View overlayView = owner.overlayView;
                if (overlayView == null) return;
                // Clearing the background before removing the view drops the view's reference to
                // its drawable.
                overlayView.setBackground(null);
                owner.container.removeView(owner.overlayView);
                return;
            }
        }
    }
}
