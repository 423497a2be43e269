/*
 * Animator update listener for a compose controller whose kind picks the target: kinds 0 and 1
 * redraw the preview, 2 drives the suggestions panel, 3 drives the record circle, and any other
 * kind slides the bottom panel.
 */
package com.mimezo.tasks;

import android.animation.ValueAnimator;
import android.view.View;

public final class TaggedValueAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final ComposeController owner;

    public TaggedValueAnimatorListener(ComposeController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                this.owner.previewView.invalidate();
                break;
            case 1:
                this.owner.previewView.invalidate();
                break;
            case 2:
                this.owner.suggestionsProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                SuggestionsPanel panel = this.owner.suggestionsPanel;
                // The progress is stored even when the panel is null.
                if (panel != null) {
                    panel.refresh();
                }
                break;
            case 3:
                ComposeController controller = this.owner;
                View background = controller.recordBackground;
                View button = controller.recordButton;
                RecordCircleView circle = controller.recordCircle;
                float value = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // While not exiting, the value becomes the circle's progress, and its
                // displayedScale, read after progress is set, drives the dot scale and the alpha
                // and scale of the hint, button and background. When exiting, the value only feeds
                // setExitTransition.
                if (!controller.isExiting()) {
                    circle.progress = value;
                    circle.invalidate();
                    controller.recordDot.scale = circle.displayedScale;
                    background.invalidate();
                    controller.slideHint.setAlpha(circle.displayedScale);
                    button.setAlpha(circle.displayedScale);
                    button.setScaleX(circle.displayedScale);
                    button.setScaleY(circle.displayedScale);
                    background.setAlpha(circle.displayedScale);
                } else {
                    circle.setExitTransition(value);
                }
                break;
            default:
                ComposeController panelController = this.owner;
                if (panelController.bottomPanel != null) {
                    panelController.bottomPanelProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                    // The panel sits below its offset by the unfilled share of its height: height
                    // 100 at progress 0.25 gives offset + 75, and progress 1 gives the offset. The
                    // shadow takes the same translation and fades in with progress.
                    panelController.bottomPanel.setTranslationY(panelController.bottomPanelOffset + ((1.0f - panelController.bottomPanelProgress) * panelController.bottomPanel.getLayoutParams().height));
                    panelController.bottomPanelShadow.setAlpha(panelController.bottomPanelProgress);
                    panelController.bottomPanelShadow.setTranslationY(panelController.bottomPanelOffset + ((1.0f - panelController.bottomPanelProgress) * panelController.bottomPanel.getLayoutParams().height));
                }
                break;
        }
    }
}
