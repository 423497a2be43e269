/*
 * Single animator update listener whose kind, fixed at construction, chooses what the animation
 * drives and which type target is cast to; a target of the wrong type for its kind throws
 * ClassCastException. Kinds 0 and 1 update a pager and its tab strip, 2 and 5 feed a float into a
 * chat state or bottom sheet and call their refresh methods, 3 stores the raw fraction, 4 flips a
 * card, and any other kind sets a progress view's value.
 */
package com.mimezo.tasks;

import android.animation.ValueAnimator;
import android.view.View;

import com.mimezo.adapters.ComponentAdapter;
import com.mimezo.cards.FlipCardView;
import com.mimezo.chatui.BottomSheetLayout;
import com.mimezo.list.AnimationState;
import com.mimezo.tasks2.ChatState;
import com.mimezo.views.ProgressView;

public final class TaggedAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public TaggedAnimatorListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.kind) {
            case 0:
                PagerLayout pager = (PagerLayout) this.target;
                View[] pages = pager.pages;
                if (pager.animatingTabs) {
                    // Progress comes from the first page's offset rather than from the animator: a
                    // page at -270px of 360px gives 0.75, so setSwipeProgress receives 0.25.
                    float swipeFraction = Math.abs(pages[0].getTranslationX()) / pages[0].getMeasuredWidth();
                    PagerTabsView tabs = pager.tabsView;
                    if (tabs != null) {
                        tabs.setSwipeProgress(1.0f - swipeFraction, pager.targetPage, pager.sourcePage);
                        return;
                    }
                    return;
                }
                return;
            case 1:
                float slide = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                PagerTabsView tabsView = (PagerTabsView) this.target;
                tabsView.slideProgress = slide;
                tabsView.actionBar.relayout();
                tabsView.invalidate();
                ComponentAdapter componentAdapter = tabsView.adapter;
                if (componentAdapter != null) {
                    componentAdapter.onPageSlide(slide);
                    return;
                }
                return;
            case 2:
                ChatState chatState = (ChatState) this.target;
                chatState.animationProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                chatState.applyProgress();
                return;
            case 3:
                ((AnimationState) this.target).fraction = valueAnimator.getAnimatedFraction();
                return;
            case 4:
                FlipCardView card = (FlipCardView) this.target;
                View backView = card.backView;
                float flipValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                // The second half is shifted by -1, so rotation jumps from 90 to -90 and then
                // returns to 0; for example 0.75 gives -45 degrees. The back view is made opaque
                // once, on the first frame past half, guarded by backRevealed.
                boolean pastHalf = flipValue >= 0.5f;
                if (pastHalf) {
                    flipValue -= 1.0f;
                }
                float rotation = flipValue * 180.0f;
                card.frontView.setRotationY(rotation);
                backView.setRotationY(rotation);
                if (pastHalf && !card.backRevealed) {
                    backView.setAlpha(1.0f);
                    card.backRevealed = true;
                    return;
                }
                return;
            case 5:
                BottomSheetLayout sheet = (BottomSheetLayout) this.target;
                sheet.transitionProgress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                sheet.updateTransitionLayout();
                sheet.updateTransitionAlpha();
                return;
            default:
                ProgressView progressView = (ProgressView) this.target;
                progressView.progress = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                progressView.invalidate();
                return;
        }
    }
}
