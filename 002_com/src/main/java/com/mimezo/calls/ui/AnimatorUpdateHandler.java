/*
 * Runs per-frame animation updates for several unrelated views from one listener class, choosing a
 * branch by the kind fixed at construction. Each branch casts owner, animator and view to the
 * types it expects and reads the animated value. It then writes that value into shared state
 * objects: paint alpha, clip bounds, an alpha holder or width transition state. Finally it redraws
 * the affected views or requests a new layout for them. Callers must pass objects that match the
 * casts for their kind, or the update throws ClassCastException.
 */
package com.mimezo.calls.ui;

import android.animation.ValueAnimator;
import android.view.View;

import com.mimezo.chatui.AlphaHolder;
import com.mimezo.chatui.ChatRow;
import com.mimezo.chip.ChipView;
import com.mimezo.chip.IconTransitionState;
import com.mimezo.chip.IconView;
import com.mimezo.chip.TransitionState;
import com.mimezo.content.DisableableButton;
import com.mimezo.motion.SlideOffsets;
import com.mimezo.tasks.ComposeController;
import com.mimezo.ui2.ClipBounds;
import com.mimezo.ui2.RecycleCell;

public final class AnimatorUpdateHandler implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Selects the branch in onAnimationUpdate: 0 spinner alpha, 1 clip slide, 2 content alpha, 3
     * chip width, and any other value takes the icon width branch.
     */
    public final int kind;
    public final Object owner;
    /**
     * For kinds 0 and 3 and the default branch this holds the ValueAnimator whose value is read;
     * kind 1 keeps SlideOffsets here and kind 2 an AlphaHolder.
     */
    public final Object animator;
    public final View view;

    /**
     * Takes the owner first and the animator second, the reverse of the other constructor;
     * swapping them swaps the fields and breaks the casts in the update branch.
     */
    public AnimatorUpdateHandler(Object obj, ValueAnimator valueAnimator, DisableableButton disableableButton, int i) {
        this.kind = i;
        this.owner = obj;
        this.animator = valueAnimator;
        this.view = disableableButton;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        int i = this.kind;
        Object obj = this.animator;
        Object owner = this.owner;
        View obj2 = this.view;
        switch (i) {
            case 0:
                ValueAnimator valueAnimator2 = (ValueAnimator) obj;
                SpinnerView spinnerView = (SpinnerView) owner;
                ParticipantView participantView = (ParticipantView) obj2;
                // Reads the value from the stored animator rather than the callback argument; a
                // missing or non-Integer value sets alpha 0, which hides the stroke.
                Object animatedValue = valueAnimator2.getAnimatedValue();
                Integer num = animatedValue instanceof Integer ? (Integer) animatedValue : null;
                int intValue = num != null ? num.intValue() : 0;
                spinnerView.strokePaint.setAlpha(intValue);
                spinnerView.invalidate();
                participantView.invalidate();
                return;
            case 1:
                SlideOffsets slideOffsets = (SlideOffsets) obj;
                ClipBounds clipBounds = (ClipBounds) owner;
                RecycleCell recycleCell = (RecycleCell) obj2;
                // Unlike kinds 0 and 3, the value is cast without a type check, so this animator
                // must yield Float values.
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // Reversed slides use only the scaled negative factors; forward slides also
                // subtract the cell's clipOffset from left and top and its Y translation from
                // right and bottom. Example: leftFactor 10, value 0.5, clipOffset 2 gives left =
                // -5 - 2 = -7.
                if (slideOffsets.reversed) {
                    clipBounds.left = (-slideOffsets.leftFactor) * floatValue;
                    clipBounds.top = (-slideOffsets.topFactor) * floatValue;
                    clipBounds.right = (-slideOffsets.rightFactor) * floatValue;
                    clipBounds.bottom = (-slideOffsets.bottomFactor) * floatValue;
                } else {
                    float f2 = floatValue * (-slideOffsets.leftFactor);
                    float f3 = recycleCell.clipOffset;
                    clipBounds.left = f2 - f3;
                    clipBounds.top = ((-slideOffsets.topFactor) * floatValue) - f3;
                    clipBounds.right = ((-slideOffsets.rightFactor) * floatValue) - recycleCell.getTranslationY();
                    clipBounds.bottom = (floatValue * (-slideOffsets.bottomFactor)) - recycleCell.getTranslationY();
                }
                recycleCell.invalidate();
                return;
            case 2:
                AlphaHolder alphaHolder = (AlphaHolder) obj;
                ComposeController composeController = (ComposeController) owner;
                ChatRow chatRow = (ChatRow) obj2;
                float floatValue2 = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The same alpha is stored in the holder and applied to the content view, and then
                // the row is invalidated so it redraws with it.
                alphaHolder.alpha = floatValue2;
                composeController.contentView.setAlpha(floatValue2);
                chatRow.invalidate();
                return;
            case 3:
                TransitionState transitionState = (TransitionState) owner;
                ValueAnimator valueAnimator3 = (ValueAnimator) obj;
                ChipView chipView = (ChipView) obj2;
                int i2 = transitionState.from.width;
                int i3 = transitionState.to.width;
                Object animatedValue2 = valueAnimator3.getAnimatedValue();
                // A non-Float or missing value falls back to progress 0.
                Float f4 = animatedValue2 instanceof Float ? (Float) animatedValue2 : null;
                float floatValue3 = f4 != null ? f4.floatValue() : 0.0f;
                transitionState.progress = floatValue3;
                // When both widths match, the size does not change and a redraw is enough;
                // otherwise the interpolated width changes the size, so layout must be requested.
                if (i2 == i3) {
                    chipView.invalidate();
                    return;
                } else {
                    // Linear interpolation truncated to int: from 100, to 60, progress 0.25 gives
                    // 100 - (int)(40 * 0.25) = 90.
                    transitionState.startWidth = i2 - ((int) ((i2 - i3) * floatValue3));
                    chipView.requestLayout();
                    return;
                }
            default:
                // Mirrors kind 3 for icons, with the same width interpolation and the same choice
                // between redraw and relayout.
                IconTransitionState iconTransitionState = (IconTransitionState) owner;
                ValueAnimator valueAnimator4 = (ValueAnimator) obj;
                IconView iconView = (IconView) obj2;
                int i4 = iconTransitionState.from.width;
                int i5 = iconTransitionState.to.width;
                Object animatedValue3 = valueAnimator4.getAnimatedValue();
                Float f5 = animatedValue3 instanceof Float ? (Float) animatedValue3 : null;
                float floatValue4 = f5 != null ? f5.floatValue() : 0.0f;
                iconTransitionState.progress = floatValue4;
                if (i4 == i5) {
                    iconView.invalidate();
                    return;
                } else {
                    iconTransitionState.startWidth = i4 - ((int) ((i4 - i5) * floatValue4));
                    iconView.requestLayout();
                    return;
                }
        }
    }

    /**
     * Takes the animator first and the owner second; SpinnerView uses this constructor with kind
     * 0.
     */
    public AnimatorUpdateHandler(Object obj, Object obj2, View view, int i) {
        this.kind = i;
        this.animator = obj;
        this.owner = obj2;
        this.view = view;
    }
}
