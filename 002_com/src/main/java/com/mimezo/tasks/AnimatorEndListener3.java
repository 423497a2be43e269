/*
 * Applies the final state of one of several animations, chosen by kind: the action bar view fade,
 * the end of a launch-screen transition, a reaction button resize, a reconnecting banner show or
 * hide, an animator manager's bookkeeping, and a paged layout's column change. Each constructor
 * stores an owner, an item and a visible flag whose types depend on kind. The callbacks cast them
 * back, so a kind paired with the wrong argument types fails with a ClassCastException. Only kind
 * 2 also acts in the start and cancel callbacks.
 */
package com.mimezo.tasks;

import com.mimezo.messenger.SharedConfig;
import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.animation.AnimatorManager;
import com.mimezo.tasks2.AndroidUtilities;
import com.mimezo.call2.ReactionView;
import com.mimezo.call2.ReconnectingBanner;
import com.mimezo.call2.VideoCallView;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.ui.LaunchActivity;

import java.util.ArrayList;

public final class AnimatorEndListener3 extends AnimatorListenerAdapter {

    /**
     * Selects the branch in each callback: 0 paged layout, 1 animator manager, 2 reconnecting
     * banner, 3 reaction view, 4 launch activity, and any other value the action bar fade.
     */
    public final int kind;


    public final Object item;
    /**
     * Meaning differs by kind: in the default branch true hides the views, in kind 2 true shows
     * the banner, in kind 3 true resizes, in kind 4 false reveals the highlight view, in kind 1 it
     * is passed to the manager, and in kind 0 true commits the pending column count.
     */
    public final boolean visible;
    public final Object owner;


    /**
     * Holds any kind. It takes the same fields as the next constructor, with the parameters in a
     * different order and types.
     */
    public AnimatorEndListener3(Object owner, Cloneable item, boolean visible, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.item = item;
        this.visible = visible;
    }

    public AnimatorEndListener3(Object owner, boolean visible, View item, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.visible = visible;
        this.item = item;
    }

    /**
     * Kind 2: the banner is the animated view, and the call view holds the running animator, which
     * the end callback clears.
     */
    public AnimatorEndListener3(ReconnectingBanner banner, boolean visible, VideoCallView callView) {
        kind = 2;
        item = banner;
        this.visible = visible;
        owner = callView;
    }

    /**
     * Kind 3: on end, the layout params are applied to the reaction view again.
     */
    public AnimatorEndListener3(boolean visible, ViewGroup.LayoutParams params, ReactionView reactionView) {
        kind = 3;
        this.visible = visible;
        item = params;
        owner = reactionView;
    }

    /**
     * A cancelled banner animation still runs the end logic, so the banner gets its target state.
     * Other kinds keep the adapter's default behaviour.
     */
    @Override
    public void onAnimationCancel(Animator animator) {
        switch (kind) {
            case 2: {
                onAnimationEnd(animator);
                return;
            }

            default: {
                super.onAnimationCancel(animator);
                return;
            }
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            default: {
                ActionBar holder = (ActionBar) owner;
                ArrayList views = (ArrayList) item;
                boolean hide = visible;
                for (int i = 0; i < views.size(); i++) {
                    View view = (View) views.get(i);
                    if (hide) {
                        // INVISIBLE (4) keeps the view's layout space while it is faded out. When
                        // showing, only alpha is restored, and visibility is left as it is.
                        view.setVisibility(4);
                        view.setAlpha(0.0F);
                    } else {
                        view.setAlpha(1.0F);
                    }
                }
                // On hide, the holder's two slots, where present, are taken out of layout entirely
                // (GONE, 8), unlike the list views.
                if (hide) {
                    View first = holder.views[0];
                    if (first != null) {
                        first.setVisibility(8);
                    }
                    View second = holder.views[1];
                    if (second != null) {
                        second.setVisibility(8);
                    }
                }
                return;
            }

            case 4: {
                LaunchActivity activity = (LaunchActivity) owner;
                // The drawable is released and both transition views are hidden whatever the flag,
                // which ends the transition.
                activity.transitionImageView.setImageDrawable(null);
                activity.transitionImageView.setVisibility(8);
                activity.transitionOverlay.setVisibility(8);
                if (!visible) {
                    View highlightView = (HighlightView) item;
                    if (highlightView != null) {
                        highlightView.setVisibility(0);
                    }
                }

                return;
            }

            case 3: {
                if (visible) {
                    ViewGroup.LayoutParams reactButtonParams = (ViewGroup.LayoutParams) item;
                    // -2 is WRAP_CONTENT. Setting the params again makes the reaction view
                    // remeasure to its content.
                    reactButtonParams.width = -2;
                    ReactionView reactionView = (ReactionView) owner;
                    reactionView.setLayoutParams(reactButtonParams);
                }
                return;
            }

            case 2: {
                View banner = (ReconnectingBanner) item;
                // Drops the hardware layer enabled in onAnimationStart before the final values are
                // set.
                banner.setLayerType(0, null);
                // Both paths set alpha, scale (0.8 or 1) and visibility explicitly, so a cancelled
                // run does not leave intermediate values behind.
                if (!visible) {
                    banner.setVisibility(4);
                    banner.setAlpha(0.0F);
                    banner.setScaleX(0.8F);
                    banner.setScaleY(0.8F);
                } else {
                    banner.setVisibility(0);
                    banner.setAlpha(1.0F);
                    banner.setScaleX(1.0F);
                    banner.setScaleY(1.0F);
                }

                VideoCallView videoCallView = (VideoCallView) owner;

                // Clearing the reference marks that no banner animation is running.
                videoCallView.currentAnimator = null;
                return;
            }

            case 1: {
                super.onAnimationEnd(animator);
                AnimatorManager manager = (AnimatorManager) owner;
                // The animator is removed from the manager's list before the manager is notified,
                // so the notification sees the updated list.
                manager.animators.remove((ValueAnimator) item);
                AnimatorManager.onAnimatorFinished(manager, visible);
                return;
            }

            case 0: {
                PagerItem page = (PagerItem) item;
                PagedLayout layout = (PagedLayout) owner;
                PagerItem[] pages = layout.pages;
                PageStack pageStack = layout.pageStack;
                int count = pageStack.getCount();
                int index = 0;
                layout.animatingTransition = false;
                layout.indicators[0].setActive(false);
                boolean show = visible;
                if (show) {
                    // Commits the pending column count, persists it, and applies it to this page's
                    // grid as the span count.
                    SharedConfig.save(layout.columnsCount = layout.pendingColumnsCount);
                    page.gridManager.setSpanCount(layout.columnsCount);
                }
                if (show) {
                    if (pageStack.getCount() == count) {
                        AndroidUtilities.refresh(page.listView);
                    } else {
                        pageStack.notifyChanged();
                    }
                }
                page.overlay.setVisibility(8);
                // A non-negative scrollPosition restores the scroll on every page in mode 0. While
                // showing, the offset is first re-read from the view's current top. Example: top
                // 40 and padding top 16 scroll to offset 24.
                if (layout.scrollPosition >= 0) {
                    for (; index < pages.length; index++) {
                        PagerItem current = pages[index];
                        if (current.mode == 0) {
                            if (show) {
                                View view = current.layoutHelper.findViewByPosition(layout.scrollPosition);
                                if (view != null) {
                                    layout.scrollOffset = view.getTop();
                                }
                            }
                            PagerItem scrolled = pages[index];
                            scrolled.gridManager.scrollToPositionWithOffset(layout.scrollPosition, -scrolled.listView.getPaddingTop() + layout.scrollOffset);
                        }
                    }
                } else {
                    // With no saved position, the layout is rebuilt instead.
                    layout.rebuild();
                }
                super.onAnimationEnd(animator);
                return;
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            default: {
                super.onAnimationStart(animator);
                return;
            }

            // Uses a hardware layer (2) while the banner animates alpha and scale. The end
            // callback resets it to none.
            case 2: {
                ((ReconnectingBanner) item).setLayerType(2, null);
                return;
            }
        }
    }
}
