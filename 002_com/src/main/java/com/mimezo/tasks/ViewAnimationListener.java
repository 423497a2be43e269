/*
 * One animator listener serves many unrelated screens: kind chooses the target's type, and each
 * callback casts target to that type, so kind and target must match or a ClassCastException
 * follows. On cancel, most kinds clear the target's stored animator reference, usually only when
 * it is the animator that fired, so a newer animation started in the meantime stays tracked. On
 * end the same guard applies: a hide usually makes the animated view invisible or gone, and other
 * kinds snap a progress value to 1 or 0, pop or push fragments, or continue a pending page
 * animation. Only kind 15 acts on start.
 */
package com.mimezo.tasks;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.FilterItem;
import com.mimezo.actionbar.LayoutContainer;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.cells.HighlightCell;
import com.mimezo.cells.ListItemCell;
import com.mimezo.cells.PageStrip;
import com.mimezo.ui2.RecycleCell;
import com.mimezo.cells.SelectionCell;
import com.mimezo.cells.ToggleCell;
import com.mimezo.chatui.ChatFragment;
import com.mimezo.chatui.ChatHost;
import com.mimezo.chat.ChatInputHost;
import com.mimezo.chat.ChatListHost;
import com.mimezo.chatui.ContactSearchFragment;
import com.mimezo.chatui.UnreadBadgeView;
import com.mimezo.controls.ControlsPanel;
import com.mimezo.tl.helper.Serializer;
import com.mimezo.animation.AnimatorManager;
import com.mimezo.animation.ContentHost;
import com.mimezo.animation.ScrollState;
import com.mimezo.tasks2.ByteUtils;
import com.mimezo.views.OverlayView;

import java.util.ArrayList;

/**
 * Animator listener shared by several screens; {@code kind} selects which
 * target type is updated when the animation starts, ends or is cancelled.
 */
public final class ViewAnimationListener extends AnimatorListenerAdapter {
    /**
     * True when the animation reveals its target and false when it hides it; most end cases hide a
     * view only when this is false.
     */
    public final boolean show;
    public final Object target;
    /**
     * Unlisted values fall to the adapter's empty defaults on cancel and start, while on end every
     * unlisted value is handled as a SelectionCell.
     */
    public final int kind;

    public ViewAnimationListener(Object target, boolean show, int kind) {
        this.kind = kind;
        this.target = target;
        this.show = show;
    }

    @Override
    public void onAnimationCancel(Animator animator) {
        // Android calls onAnimationEnd after onAnimationCancel. Clearing the reference here
        // therefore makes the guard in the end handler fail, so a cancelled hide leaves the view
        // visible.
        switch (kind) {
            case 0:
                {
                    HeaderPanelHost host = (HeaderPanelHost) this.target;
                    AnimatorSet set = host.panelAnimator;
                    // The equality check skips clearing when a newer AnimatorSet has already
                    // replaced the one that was cancelled.
                    if (set != null && set.equals(animator)) {
                        host.panelAnimator = null;
                    }
                    return;
                }
            case 1:
                {
                    BottomPanelHost host = (BottomPanelHost) this.target;
                    AnimatorSet set = host.bottomAnimator;
                    if (set != null && set.equals(animator)) {
                        host.bottomAnimator = null;
                    }
                    return;
                }
            case 3:
                {
                    SwitchPanelHost host = (SwitchPanelHost) this.target;
                    // Calling equals on the animator copes with a null switchAnimator, because
                    // equals(null) is false.
                    if (animator.equals(host.switchAnimator)) {
                        host.switchAnimator = null;
                    }
                    return;
                }
            // Kinds 4, 11 and 12 clear their animator without checking which animator was
            // cancelled.
            case 4:
                ((PagerPanelHost) this.target).pagerAnimator = null;
                return;
            case 5:
                {
                    EmptyViewHost host = (EmptyViewHost) this.target;
                    AnimatorSet set = host.emptyAnimator;
                    if (set != null && set.equals(animator)) {
                        host.emptyAnimator = null;
                    }
                    return;
                }
            case 11:
                ((ChatHost) this.target).overlayAnimator = null;
                return;
            case 12:
                ((ChatListHost) this.target).listAnimator = null;
                return;
            case 13:
                {
                    ContactSearchFragment fragment = (ContactSearchFragment) this.target;
                    AnimatorSet set = fragment.searchAnimator;
                    if (set != null && set.equals(animator)) {
                        fragment.searchAnimator = null;
                    }
                    return;
                }
            case 14:
                {
                    ChatInputHost host = (ChatInputHost) this.target;
                    if (animator.equals(host.inputAnimator)) {
                        host.inputAnimator = null;
                    }
                    return;
                }
            case 19:
                {
                    HighlightCell cell = (HighlightCell) this.target;
                    AnimatorSet set = cell.highlightAnimator;
                    if (set != null && set.equals(animator)) {
                        cell.highlightAnimator = null;
                    }
                    return;
                }
            case 20:
                {
                    ListItemCell cell = (ListItemCell) this.target;
                    AnimatorSet set = cell.backgroundAnimator;
                    if (set != null && set.equals(animator)) {
                        cell.backgroundAnimator = null;
                    }
                    return;
                }
            case 22:
                {
                    SelectionCell cell = (SelectionCell) this.target;
                    AnimatorSet set = cell.backgroundAnimator;
                    if (set != null && set.equals(animator)) {
                        cell.backgroundAnimator = null;
                    }
                    return;
                }
            // Kinds 2, 6 to 10, 15 to 18 and 21 do nothing on cancel and rely only on the end
            // handler that follows.
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        switch (kind) {
            case 0:
                {
                    HeaderPanelHost host = (HeaderPanelHost) this.target;
                    AnimatorSet set = host.panelAnimator;
                    if (set != null && set.equals(animator)) {
                        // Visibility 4 is INVISIBLE, so the panel keeps its layout space; only the
                        // animation that is still current may hide it.
                        if (!this.show) {
                            host.panelView.setVisibility(4);
                        }
                        host.panelAnimator = null;
                    }
                    return;
                }
            case 1:
                {
                    BottomPanelHost host = (BottomPanelHost) this.target;
                    AnimatorSet set = host.bottomAnimator;
                    if (set != null && set.equals(animator)) {
                        if (!this.show) {
                            host.bottomPanel.setVisibility(4);
                        }
                        host.bottomAnimator = null;
                    }
                    return;
                }
            case 2:
                {
                    ProgressPanelHost host = (ProgressPanelHost) this.target;
                    boolean show = this.show;
                    // Progress snaps to the animation's target value, for example 0 after a hide,
                    // before the container is redrawn. Visibility 8 is GONE, which removes the
                    // panel from layout.
                    host.panelProgress = show ? 1.0F : 0.0F;
                    host.containerView.invalidate();
                    if (!show) {
                        host.panelView.setVisibility(8);
                    }
                    return;
                }
            case 3:
                {
                    SwitchPanelHost host = (SwitchPanelHost) this.target;
                    if (animator.equals(host.switchAnimator)) {
                        if (!this.show) {
                            // Hiding goes through setPanelShown rather than a direct visibility
                            // change.
                            host.setPanelShown(false);
                        }
                        host.switchAnimator = null;
                    }
                    return;
                }
            case 4:
                {
                    PagerPanelHost host = (PagerPanelHost) this.target;
                    // This case checks only that an animator is still stored, not that it is this
                    // one, so a cancel that already cleared it skips the hide.
                    if (host.pagerAnimator != null) {
                        host.pagerAnimator = null;
                        if (!this.show) {
                            host.pagerView.setVisibility(4);
                        }
                    }
                    return;
                }
            case 5:
                {
                    EmptyViewHost host = (EmptyViewHost) this.target;
                    AnimatorSet set = host.emptyAnimator;
                    if (set != null && set.equals(animator)) {
                        if (!this.show) {
                            host.emptyView.setVisibility(4);
                        }
                        host.emptyAnimator = null;
                    }
                    return;
                }
            case 6:
                // Only a completed show refreshes the controls; a finished hide does nothing here.
                if (this.show) {
                    ((ControlsPanel) this.target).update(false, false, true, false);
                }
                return;
            case 7:
                {
                    AnimatorManager manager = (AnimatorManager) this.target;
                    PreviewPanel panel = manager.previewPanel;
                    // Layout and state are reapplied before the show-dependent values. Progress
                    // then snaps to 1 or 0, the panel fraction is derived from it, and after a
                    // hide the panel is deactivated, the manager released, a garbage collection
                    // requested and the panel enabled again.
                    manager.applyLayout();
                    manager.applyState();
                    boolean show = this.show;
                    AnimatorManager.applyShown(manager, show);
                    manager.clipView.invalidateOutline();
                    manager.progress = show ? 1.0F : 0.0F;
                    if (show) {
                        manager.shown = true;
                        manager.rootView.invalidate();
                    }
                    panel.setFraction(ByteUtils.interpolate(manager.progress, 1.0F, 0.0F));
                    if (!show) {
                        panel.setActive(false);
                        manager.release();
                        Runtime.getRuntime().gc();
                        panel.setEnabledState(true);
                    }
                    return;
                }
            case 8:
                {
                    ContentHost host = (ContentHost) this.target;
                    ContentListView list = host.contentList;
                    boolean show = this.show;
                    // The list and the empty layout take opposite states: show makes the list
                    // VISIBLE (0) and the empty layout GONE (8), and a hide does the reverse.
                    // After a hide, results and any selections are cleared and the adapter
                    // refreshed, but only when results is non-null.
                    list.setVisibility(show ? 0 : 8);
                    host.emptyLayout.setVisibility(!show ? 0 : 8);
                    host.listAnimator = null;
                    if (!show) {
                        ArrayList results = host.results;
                        if (results != null) {
                            results.clear();
                            ArrayList selected = host.selectedResults;
                            if (selected != null) {
                                selected.clear();
                            }
                            host.listAdapter.refresh();
                        }
                    }
                    return;
                }
            case 9:
                {
                    ContentHost host = (ScrollState) this.target;
                    // The header is shown only when showing and only while the content list itself
                    // is VISIBLE.
                    host.headerView.setVisibility(this.show && host.contentList.getVisibility() == 0 ? 0 : 8);
                    host.headerAnimator = null;
                    return;
                }
            case 10:
                // Reached through the second constructor, which fixes kind to 10.
                if (!this.show) {
                    ((OverlayView) this.target).setVisibility(8);
                }
                return;
            case 11:
                {
                    ChatHost host = (ChatHost) this.target;
                    // Both a stored animator and an overlay view are required; without the view
                    // the animator reference is kept.
                    if (host.overlayAnimator != null) {
                        View view = host.overlayView;
                        if (view != null) {
                            if (!this.show) {
                                view.setVisibility(4);
                                host.shadowView.setVisibility(4);
                            }
                            host.overlayAnimator = null;
                        }
                    }
                    return;
                }
            case 12:
                {
                    ChatListHost host = (ChatListHost) this.target;
                    if (host.listAnimator != null) {
                        if (!this.show) {
                            host.listOverlay.setVisibility(4);
                        }
                        host.listAnimator = null;
                    }
                    return;
                }
            case 13:
                {
                    ContactSearchFragment fragment = (ContactSearchFragment) this.target;
                    AnimatorSet set = fragment.searchAnimator;
                    // A hide makes the whole search container invisible, while a finished show
                    // hides the search bar's content view instead.
                    if (set != null && set.equals(animator)) {
                        if (!this.show) {
                            fragment.searchContainer.setVisibility(4);
                        } else {
                            fragment.searchBar.getContentView().setVisibility(4);
                        }
                    }
                    return;
                }
            case 14:
                {
                    ChatInputHost host = (ChatInputHost) this.target;
                    // A hide makes both the input view and its shadow invisible before the
                    // reference is cleared.
                    if (animator.equals(host.inputAnimator)) {
                        if (!this.show) {
                            host.inputView.setVisibility(4);
                            host.inputShadow.setVisibility(4);
                        }
                        host.inputAnimator = null;
                    }
                    return;
                }
            case 15:
                {
                    UnreadBadgeView badge = (UnreadBadgeView) this.target;
                    // An active badge makes the fragment's click blocker non-clickable, and an
                    // inactive badge is set GONE.
                    if (badge.active) {
                        View blocker = badge.fragment.clickBlocker;
                        if (blocker != null) {
                            blocker.setClickable(false);
                        }
                    } else {
                        badge.setVisibility(8);
                    }
                    return;
                }
            case 16:
                {
                    ActionBarLayout layout = (ActionBarLayout) this.target;
                    // A hide means a pop, and with fewer than two fragments the method returns
                    // before the reset below. Otherwise the top fragment is paused, cleaned up if
                    // needed, detached and removed; the containers then swap, and the new top
                    // takes the current action bar and is resumed.
                    if (!this.show) {
                        if (layout.fragmentsStack.size() < 2) {
                            return;
                        }
                        BaseFragment fragment = (BaseFragment) Serializer.getFromEnd(1, layout.fragmentsStack);
                        fragment.setInTransition(true, false);
                        fragment.pause();
                        if (fragment.needsCleanup()) {
                            fragment.cleanup();
                        }
                        fragment.setParentLayout(null);
                        ArrayList stack = layout.fragmentsStack;
                        stack.remove(stack.size() - 1);
                        layout.onFragmentRemoved();
                        // swap the front and back containers
                        LayoutContainer front = layout.containerView;
                        LayoutContainer back = layout.containerView = layout.containerViewBack;
                        layout.containerViewBack = front;
                        layout.bringChildToFront(back);
                        BaseFragment lastFragment = (BaseFragment) Serializer.getFromEnd(1, layout.fragmentsStack);
                        layout.currentActionBar = lastFragment.actionBar;
                        lastFragment.resume();
                        lastFragment.onBecomeVisible();
                        lastFragment.setInTransition(false, false);
                    } else if (layout.fragmentsStack.size() >= 2) {
                        ((BaseFragment) Serializer.getFromEnd(1, layout.fragmentsStack)).setInTransition(true, false);
                        // A show with at least two fragments finishes a push: the fragment below
                        // the top is paused, and its view and attached action bar are removed with
                        // removeViewInLayout, which does not request a new layout pass.
                        BaseFragment fragment = (BaseFragment) Serializer.getFromEnd(2, layout.fragmentsStack);
                        fragment.setInTransition(false, false);
                        fragment.pause();
                        View fragmentView = fragment.fragmentView;
                        if (fragmentView != null) {
                            ViewGroup parent = (ViewGroup) fragmentView.getParent();
                            if (parent != null) {
                                fragment.onRemoveFromParent();
                                parent.removeViewInLayout(fragment.fragmentView);
                            }
                        }
                        ActionBar actionBar = fragment.actionBar;
                        if (actionBar != null && actionBar.addedToContainer) {
                            ViewGroup parent = (ViewGroup) actionBar.getParent();
                            if (parent != null) {
                                parent.removeViewInLayout(fragment.actionBar);
                            }
                        }
                    }
                    // Both directions (except an early return) end with this reset: the back
                    // container is hidden, the transition flags are cleared and all translations
                    // are zeroed, so the next transition starts from rest.
                    layout.containerViewBack.setVisibility(4);
                    layout.transitionInProgress = false;
                    layout.animationInProgress = false;
                    layout.containerView.setTranslationX(0.0F);
                    layout.containerViewBack.setTranslationX(0.0F);
                    layout.setInnerTranslationX(0.0F);
                    return;
                }
            case 17:
                {
                    FilterItem item = (FilterItem) this.target;
                    // Progress snaps to 1 or 0 and the item redraws.
                    item.progress = this.show ? 1.0F : 0.0F;
                    item.refresh();
                    return;
                }
            case 18:
                {
                    RecycleCell cell = (RecycleCell) this.target;
                    PageStrip strip = cell.pageStrip;
                    int current = strip.getCurrentPosition();
                    int pending = cell.targetPosition;
                    // If the strip no longer matches the pending target, another animation starts;
                    // for example, target 3 with the strip at 5 calls animateTo(3, 5, show).
                    // Otherwise the cell stops animating and records the settled position.
                    if (pending != current) {
                        cell.animateTo(pending, current, this.show);
                    } else {
                        cell.animating = false;
                        strip.settledPosition = pending;
                    }
                    return;
                }
            case 19:
                {
                    HighlightCell cell = (HighlightCell) this.target;
                    AnimatorSet set = cell.highlightAnimator;
                    if (set != null && set.equals(animator)) {
                        cell.highlightAnimator = null;
                        // After a hide the background color becomes 0, which is fully transparent.
                        if (!this.show) {
                            cell.setBackgroundColor(0);
                        }
                    }
                    return;
                }
            case 20:
                {
                    ListItemCell cell = (ListItemCell) this.target;
                    AnimatorSet set = cell.backgroundAnimator;
                    if (set != null && set.equals(animator)) {
                        cell.backgroundAnimator = null;
                        if (!this.show) {
                            cell.setBackgroundColor(0);
                        }
                    }
                    return;
                }
            case 21:
                {
                    ToggleCell cell = (ToggleCell) this.target;
                    ValueAnimator toggle = cell.toggleAnimator;
                    if (toggle != null && toggle.equals(animator)) {
                        // toggleProgress snaps to its end value only for the current
                        // ValueAnimator, so a later toggle animation keeps its progress.
                        cell.toggleProgress = this.show ? 1.0F : 0.0F;
                        cell.toggleAnimator = null;
                    }
                    return;
                }
            // Kind 22 and any other value not listed above arrive here and are cast to
            // SelectionCell.
            default:
                {
                    SelectionCell cell = (SelectionCell) this.target;
                    AnimatorSet set = cell.backgroundAnimator;
                    if (set != null && set.equals(animator)) {
                        cell.backgroundAnimator = null;
                        if (!this.show) {
                            cell.setBackgroundColor(0);
                        }
                    }
                    return;
                }
        }
    }

    @Override
    public void onAnimationStart(Animator animator) {
        switch (kind) {
            // Before the badge animates, the click blocker becomes clickable when hiding, each
            // button flagged as shown is made VISIBLE, and the badge itself is made VISIBLE in
            // both directions.
            case 15:
                {
                    UnreadBadgeView badge = (UnreadBadgeView) this.target;
                    ChatFragment fragment = badge.fragment;
                    View blocker = fragment.clickBlocker;
                    if (blocker != null && !show) {
                        blocker.setClickable(true);
                    }
                    if (fragment.firstButtonShown) {
                        fragment.firstButton.setVisibility(0);
                    }
                    if (fragment.secondButtonShown) {
                        fragment.secondButton.setVisibility(0);
                    }
                    badge.setVisibility(0);
                    return;
                }
            default:
                super.onAnimationStart(animator);
                return;
        }
    }

    /**
     * Fixes kind to 10, whose only effect is on end, where a hide sets the overlay GONE.
     */
    public ViewAnimationListener(boolean show, OverlayView view) {
        this.kind = 10;
        this.show = show;
        this.target = view;
    }
}
