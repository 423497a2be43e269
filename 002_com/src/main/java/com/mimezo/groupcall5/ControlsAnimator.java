/*
 * Callback taking three booleans that sets how the group-call controls look. The first dims the
 * overlay background to half alpha, the second hides the overlay and bottom panel (alpha 0, panel
 * moved 110dp down), and the third picks a 250ms animation over an instant change. In the animated
 * path the background change goes to a ThemeFadeListener on owner.overlayView. The instant path
 * sets that colour directly. Running animations are cancelled before new ones start, so repeated
 * calls do not stack.
 */
package com.mimezo.groupcall5;

import android.view.View;
import android.view.ViewPropertyAnimator;

import com.mimezo.clicks.OverlayView;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.groupcall.GroupCallLayout;

public final class ControlsAnimator implements com.mimezo.vn.q {
    public final GroupCallFragment owner;
    public final GroupCallLayout theme;

    public ControlsAnimator(GroupCallFragment owner2, GroupCallLayout groupCallLayout) {
        this.owner = owner2;
        this.theme = groupCallLayout;
    }

    // Arguments: dim the background, hide the controls, animate the change.
    @Override
    public final Object f(Object newAlpha, Object dy, Object repositionList) {
        boolean newAlpha2 = (Boolean) newAlpha;
        boolean dy2 = (Boolean) dy;
        boolean lock = (Boolean) repositionList;
        float f = 0.0f;
        // This Float 0 is the hidden target. Setting it to null falls back to the visible default
        // 1. Example: hide false gives null, so alpha 1.
        Float alpha = 0.0f;
        GroupCallFragment owner = this.owner;
        GroupCallLayout theme = this.theme;
        float one = 1.0f;
        Float fromY2 = null;
        if (lock) {
            View newAlphaContainer = owner.overlayView;
            if (newAlphaContainer != null) {
                // The old update listener is dropped before cancelling, so only the new
                // ThemeFadeListener reacts to this change.
                newAlphaContainer.animate().setUpdateListener(null).cancel();
                // The listener gets the dim and hide flags plus the owner and theme.
                owner.overlayView.animate().setUpdateListener(new ThemeFadeListener(newAlpha2, dy2, owner, theme)).setDuration(250L).start();
            }
            // With no view holder only the overlay view's background is animated.
            PresenterState state = (PresenterState) owner.viewHolder;
            if (state != null) {
                View bottomPanel = state.bottomPanel;
                View overlay = state.overlay;
                overlay.animate().cancel();
                ViewPropertyAnimator vpa = overlay.animate();
                Float overlayAlpha;
                if (dy2) {
                    overlayAlpha = alpha;
                } else {
                    overlayAlpha = null;
                }
                vpa.alpha(overlayAlpha != null ? overlayAlpha.floatValue() : 1.0f).setDuration(250L).start();
                bottomPanel.animate().cancel();
                ViewPropertyAnimator vpa6 = bottomPanel.animate();
                if (!dy2) {
                    alpha = null;
                }
                ViewPropertyAnimator vpa8 = vpa6.alpha(alpha != null ? alpha.floatValue() : one);
                // Hiding slides the bottom panel 110dp down, and showing returns it to 0.
                Float offset = (float) DensityUtils.dpToPxInt(110);
                if (dy2) {
                    fromY2 = offset;
                }
                vpa8.translationY(fromY2 != null ? fromY2.floatValue() : f).setDuration(250L).start();
            }
        } else {
            // Unlike the animated path, this branch reads owner.overlayView with no null check, so
            // the view must already exist.
            View newAlphaContainer2 = owner.overlayView;
            Float fromY;
            if (dy2) {
                fromY = alpha;
            } else {
                fromY = null;
            }
            newAlphaContainer2.setAlpha(fromY != null ? fromY.floatValue() : 1.0f);
            OverlayView view = owner.overlayView;
            int background = ThemeColors.getColor(theme, "app_background");
            // Dimming uses half the alpha of the app_background colour, otherwise it is fully
            // opaque. Example: dim true gives withAlpha(background, 0.5).
            Float dim = 0.5f;
            if (!newAlpha2) {
                dim = null;
            }
            view.setBackgroundColor(ColorMath.withAlpha(background, dim != null ? dim.floatValue() : 1.0f));
            // With no view holder only the overlay view changes.
            PresenterState state2 = (PresenterState) owner.viewHolder;
            if (state2 != null) {
                View container = state2.overlay;
                Float overlayAlpha;
                if (dy2) {
                    overlayAlpha = alpha;
                } else {
                    overlayAlpha = null;
                }
                container.setAlpha(overlayAlpha != null ? overlayAlpha.floatValue() : 1.0f);
                View bottomPanel = state2.bottomPanel;
                if (!dy2) {
                    alpha = null;
                }
                bottomPanel.setAlpha(alpha != null ? alpha.floatValue() : one);
                Float offset = (float) DensityUtils.dpToPxInt(110);
                if (dy2) {
                    fromY2 = offset;
                }
                bottomPanel.setTranslationY(fromY2 != null ? fromY2.floatValue() : f);
            }
        }
        return com.mimezo.hn.n.a;
    }
}
