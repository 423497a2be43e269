/*
 * Listens to view animations and picks its behaviour by type: 0 finishes a pull-to-refresh move on
 * a ScrollGuardView, 1 follows a SpinnerHost's animation with a shrinking ScaleTransition, and any
 * other value shows parts of a PopupMenu and posts follow-up work. The owner is cast to the class
 * that its type expects, so a mismatched pair throws ClassCastException when the callback fires.
 */
package com.mimezo.progress;

import android.view.View;
import android.view.animation.Animation;

import com.mimezo.media2.CallbackHub;
import com.mimezo.chatui.SwitchRunnable2;
import com.mimezo.clicks.PopupMenu;
import com.mimezo.webview.DiscoverWebView;
import com.mimezo.webview.ScrollGuardView;

public final class AnimationCallback implements Animation.AnimationListener {
    public final int type;
    public final Object owner;

    public AnimationCallback(int i, Object owner) {
        this.type = i;
        this.owner = owner;
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        int i = type;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        // Only the popup case acts at start: the toggle is disabled and the overlay and content
        // are made visible before the first frame.
        switch (type) {
            case 0:
                break;
            case 1:
                break;
            default:
                PopupMenu popupMenu = (PopupMenu) owner;
                popupMenu.toggleView.setEnabled(false);
                popupMenu.overlayView.setVisibility(View.VISIBLE);
                popupMenu.contentView.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (type) {
            case 0:
                ScrollGuardView scrollGuardView = (ScrollGuardView) owner;
                // When refreshing, the spinner is made fully opaque and started, the optional
                // listener is told, and the circle's top is saved as the current offset; otherwise
                // the view resets.
                if (scrollGuardView.refreshing) {
                    scrollGuardView.progress.setAlpha(255);
                    scrollGuardView.progress.start();
                    if (scrollGuardView.notifyListener) {
                        CallbackHub callbackHub = scrollGuardView.listener;
                        if (callbackHub != null) {
                            DiscoverWebView.handleBack((DiscoverWebView) callbackHub.target);
                        }
                    }
                    scrollGuardView.currentTargetOffsetTop = scrollGuardView.circleView.getTop();
                } else {
                    scrollGuardView.reset();
                }
                break;
            case 1:
                SpinnerHost spinnerHost = (SpinnerHost) this.owner;
                Animation scaleTransition = new ScaleTransition(spinnerHost, 1);
                scaleTransition.setDuration(150);
                // The listener is cleared first because CircleBackgroundView forwards its
                // animation events to it, so the 150 ms scale-down ending would otherwise re-enter
                // this case.
                spinnerHost.circleView.animationListener = null;
                spinnerHost.circleView.clearAnimation();
                spinnerHost.circleView.startAnimation(scaleTransition);
                break;
            default:
                PopupMenu popupMenu = (PopupMenu) this.owner;
                // The follow-up work is posted to the container's queue rather than run inside
                // this callback.
                popupMenu.containerView.post(new SwitchRunnable2(16, this));
                break;
        }
    }
}
