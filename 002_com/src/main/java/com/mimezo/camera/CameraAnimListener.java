/*
 * A single AnimatorListenerAdapter that serves several AttachmentSheet camera animations, chosen
 * by type. Type 0 drops the open animator reference. Type 1 completes the tracked active animator
 * and runs a deferred dismiss. Type 2 swaps the camera-switch icon and scales it back. Type 3
 * completes opening the camera, and any other type completes closing it. Every branch writes
 * directly into the sheet's fields, so the sheet must keep those fields consistent with whichever
 * animator is running.
 */
package com.mimezo.camera;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.common.ValueHolder;
import com.mimezo.messenger.R;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.tasks2.NotificationCenter;
import com.mimezo.tasks2.UserConfig;

public final class CameraAnimListener extends AnimatorListenerAdapter {

    public final int type;
    public final AttachmentSheet owner;

    @Override
    public final void onAnimationEnd(Animator animator) {
        AttachmentSheet owner = this.owner;
        switch (type) {
            case 0:
                owner.openAnimator = null;
                break;
            case 1:
                // Ignores any animator other than the current activeAnimator, so an older
                // animation that ends late cannot mark the sheet finished. A dismiss requested
                // while the animation ran is carried out here.
                if (animator.equals(owner.activeAnimator)) {
                    owner.finished = true;
                    owner.activeAnimator = null;
                    if (owner.pendingDismiss) {
                        AttachmentSheet.dismissSheet(owner, true);
                    }
                }
                break;
            case 2:
                ImageView icon = owner.cameraIcon;
                // A front camera gives camera_revert1. A back camera, or no camera view at all,
                // gives camera_revert2.
                boolean isChecked = owner.cameraView != null && owner.cameraView.frontCamera;
                icon.setImageResource(isChecked ? R.drawable.camera_revert1 : R.drawable.camera_revert2);
                // Scales X back to 1 over 100 ms once the new image has been set.
                ObjectAnimator.ofFloat(owner.cameraIcon, View.SCALE_X, new float[]{1.0f}).setDuration(100L).start();
                break;
            case 3:
                NotificationCenter.getInstance(UserConfig.selectedAccount).removeObserver(owner.cameraObserver);
                owner.busy = false;
                if (owner.cameraView != null) {
                    owner.cameraView.invalidateOutline();
                }
                // Without window insets the timer label sits 16dp from the top. With insets it
                // sits 2dp below the system window top inset, so an inset of 63 px gives 63 px
                // plus dp(2).
                if (owner.timerText != null) {
                    ((ViewGroup.MarginLayoutParams) owner.timerText.getLayoutParams()).topMargin = owner.getRootWindowInsets() == null ? AndroidUtilities.dp(16.0f) : owner.getRootWindowInsets().getSystemWindowInsetTop() + AndroidUtilities.dp(2.0f);
                }
                // Refreshes the parent alert's content host only while the camera is open. The
                // delegate must be a ValueHolder wrapping a BottomSheetLayout, or the casts throw.
                if (owner.cameraOpen) {
                    ((BottomSheetLayout) ((ValueHolder) owner.parentAlert.delegate).value).contentHost.refresh();
                }
                if (owner.cameraView != null) {
                    owner.cameraView.setSystemUiVisibility(1028);
                }
                break;
            // Every type other than 0 to 3 lands here and tears down the camera state. The tag
            // view is hidden and its tag cleared, so no stale tag stays on it.
            default:
                NotificationCenter notificationCenter = NotificationCenter.getInstance(UserConfig.selectedAccount);
                View view = owner.tagView;
                notificationCenter.removeObserver(owner.cameraObserver);
                owner.cameraActive = false;
                owner.setCameraOpenProgress(0.0f);
                owner.busy = false;
                owner.cameraOpen = false;
                if (owner.cameraView != null) {
                    owner.cameraView.invalidateOutline();
                }
                if (owner.hintView != null) {
                    owner.hintView.setVisibility(8);
                }
                if (view != null) {
                    view.setVisibility(8);
                    view.setTag(null);
                }
                if (owner.cameraPreview != null) {
                    owner.cameraPreview.setVisibility(8);
                }
                if (owner.cameraView != null) {
                    owner.cameraView.fadeDelay = 30;
                    owner.cameraView.setSystemUiVisibility(1024);
                    owner.cameraView.setImportantForAccessibility(0);
                    owner.resetCamera();
                }
                break;
        }
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Only type 1 reacts to cancel. Android calls onAnimationEnd after onAnimationCancel, and
        // because activeAnimator is already null by then, the end check fails, so a cancelled
        // animation never sets finished or runs a pending dismiss. Other types fall through to the
        // adapter's empty default.
        switch (type) {
            case 1:
                this.owner.activeAnimator = null;
                break;
            default:
                super.onAnimationCancel(animator);
                break;
        }
    }

    public CameraAnimListener(AttachmentSheet owner, int type) {
        this.type = type;
        this.owner = owner;
    }
}
