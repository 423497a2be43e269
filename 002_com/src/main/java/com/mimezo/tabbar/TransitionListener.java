/*
 * Completes the tab slide that SlideFragment.createTabTransition starts, given the fragment pair
 * as (outgoing, incoming). On start it registers an observer for the fragment and keeps the
 * returned id in tagId. On end, for backward slides, it moves the tab bar into the incoming page's
 * container. It then resets the outgoing container's horizontal shift, returns the lifted chip to
 * its own page, removes the observer and runs the end callback.
 */
package com.mimezo.tabbar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.mimezo.core2.Pair2;
import com.mimezo.tasks.ChipView;

public final class TransitionListener extends AnimatorListenerAdapter {

    public final SlideFragment fragment;
    public final TabNavigator holder;
    public final boolean forward;
    public final Pair2 fragmentPair;
    /**
     * Chip morph animator from createTabTransition; null when either page lacked a ChipView, which
     * also means no chip was lifted out of its page.
     */
    public final Animator animator;
    /**
     * Run last, after the views are back in place and the observer is removed.
     */
    public final Runnable onEnd;

    public TransitionListener(SlideFragment slideFragment, TabNavigator tabNavigator, boolean forward, Pair2 pair, ValueAnimator valueAnimator, Runnable runnable) {
        this.fragment = slideFragment;
        this.holder = tabNavigator;
        this.forward = forward;
        this.fragmentPair = pair;
        this.animator = valueAnimator;
        this.onEnd = runnable;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationEnd(Animator animation) {
        android.view.View view = ((SlideFragment) fragmentPair.second).fragmentView;
        ViewGroup viewGroup = null;
        ViewParent parent = view != null ? view.getParent() : null;
        ViewGroup targetContainer = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        // Only backward slides take the bar out of the frame it was moved to during the slide and
        // put it into the incoming page's container; forward slides leave it there.
        if (!forward) {
            TabBarView tabBarView = this.holder.tabBarView;
            ViewParent tabBarParent = tabBarView.getParent();
            ViewGroup oldParent = tabBarParent instanceof ViewGroup ? (ViewGroup) tabBarParent : null;
            if (oldParent != null) {
                tabBarView.startDetachCompat();
                oldParent.removeView(tabBarView);
                if (targetContainer != null) {
                    targetContainer.addView(tabBarView, this.holder.layoutParams);
                }
                tabBarView.finishDetachCompat();
            }
        }
        android.view.View firstView = ((SlideFragment) fragmentPair.first).fragmentView;
        ViewParent firstParent = firstView != null ? firstView.getParent() : null;
        ViewGroup firstContainer = firstParent instanceof ViewGroup ? (ViewGroup) firstParent : null;
        // Clears the outgoing container's X shift so it is at rest after the slide.
        if (firstContainer != null) {
            firstContainer.setTranslationX(0.0f);
        }
        if (animator != null) {
            android.view.View fragmentView = ((SlideFragment) fragmentPair.first).getFragmentView();
            ChipView fromChip = fragmentView instanceof ChipView ? (ChipView) fragmentView : null;
            android.view.View otherFragmentView = ((SlideFragment) fragmentPair.second).getFragmentView();
            ChipView toChip = otherFragmentView instanceof ChipView ? (ChipView) otherFragmentView : null;
            if (toChip != null && fromChip != null) {
                // Move the incoming chip back into its own fragment view
                ViewParent chipParent = toChip.getParent();
                ViewGroup chipContainer = chipParent instanceof ViewGroup ? (ViewGroup) chipParent : null;
                if (chipContainer != null) {
                    chipContainer.removeView(toChip);
                }
                // The outgoing chip was made INVISIBLE when the slide began and is shown again
                // here; the incoming chip goes back under its own fragment view when that view is
                // a ViewGroup.
                fromChip.setVisibility(0);
                android.view.View secondView = ((SlideFragment) fragmentPair.second).fragmentView;
                if (secondView instanceof ViewGroup) {
                    viewGroup = (ViewGroup) secondView;
                }
                if (viewGroup != null) {
                    viewGroup.addView(toChip);
                }
            }
        }
        // Removes the observer added in onAnimationStart, using the same tagId.
        this.fragment.getNotificationCenter().removeObserver(this.fragment.tagId);
        this.onEnd.run();
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public void onAnimationStart(Animator animation) {
        // The id returned by addObserver replaces tagId, and onPause or the end handler passes it
        // to removeObserver.
        this.fragment.tagId = this.fragment.getNotificationCenter().addObserver(this.fragment.tagId, null, false);
        super.onAnimationStart(animation);
    }
}
