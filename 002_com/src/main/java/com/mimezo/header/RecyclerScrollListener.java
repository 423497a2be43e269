/*
 * One ScrollListenerBase whose behavior switches on kind, casting target to the matching owner
 * type in each branch. pending is the only per-instance state, and its meaning differs by kind.
 * For kind 0 it means a state-2 change arrived with the header at Min. For kind 1 it means real
 * movement happened since the last idle. For the other kinds it means the last state change was to
 * 1. onScrollStateChanged sets or clears pending, and onScrolled reads it, so the order of those
 * calls decides the result.
 */
package com.mimezo.header;

import android.view.View;

import com.mimezo.chatui.BottomBar;
import com.mimezo.dialogs.DismissCallback;
import com.mimezo.recycler.ItemListView;
import com.mimezo.recycler.ScrollListenerBase;
import com.mimezo.sheet.SheetState;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * Shared scroll listener shell; {@code kind} selects the owner:
 *  - 0, CollapsingHeaderView: pulls the list back while a fling runs at the minimum state
 *  - 1, DismissCallback: notifies the owner once the list is idle after scrolling
 *  - other, BottomBar: hides the keyboard on drag and shows or hides the floating button
 */
public final class RecyclerScrollListener extends ScrollListenerBase {
    public final int kind;
    public final Object target;
    public boolean pending;

    public RecyclerScrollListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Builds the kind 1 listener, starting with nothing pending, so the first idle state triggers
     * no callback.
     */
    public RecyclerScrollListener(DismissCallback owner) {
        this.kind = 1;
        this.target = owner;
        this.pending = false;
    }

    @Override
    public final void onScrollStateChanged(ItemListView recyclerView, int newState) {
        switch (kind) {
            case 0:
                // Recomputed on every state change, so any later state, including idle, clears the
                // flag.
                pending = ((CollapsingHeaderView) target).state == SheetState.Min && newState == 2;
                return;
            case 1:
                // pending is cleared before the callback, so onScrollIdle fires at most once per
                // run of movement. A scroll with zero movement never arms it.
                if (newState == 0 && pending) {
                    pending = false;
                    DismissCallback o = (DismissCallback) target;
                    o.onScrollIdle();
                }
                return;
            default:
                if (newState == 1) {
                    BottomBar o = (BottomBar) target;
                    if (o.hideKeyboardOnDrag && o.keyboardVisible) {
                        AndroidUtilities.hideKeyboard(o.getParentActivity().getCurrentFocus());
                    }
                    pending = true;
                } else {
                    pending = false;
                }
                return;
        }
    }

    @Override
    public final void onScrolled(ItemListView recyclerView, int dx, int dy) {
        switch (kind) {
            case 0:
                CollapsingHeaderView header = (CollapsingHeaderView) target;
                if (pending) {
                    // Acts only while moving with dy < 0. The fling is stopped and the list
                    // shifted by the excess: a remaining value of 500 against a collapsed height
                    // of 300 gives scrollBy(0, 200).
                    if (header.getScrollRemaining(recyclerView) >= header.getExpandableView().collapsedHeight() && dy < 0) {
                        recyclerView.stopScroll();
                        recyclerView.scrollBy(0, header.getScrollRemaining(recyclerView) - header.getExpandableView().collapsedHeight());
                    }
                }
                return;
            case 1:
                if (dx == 0 && dy == 0) return;
                pending = true;
                return;
            default:
                BottomBar o = (BottomBar) target;
                o.onListScrolled(recyclerView);
                View container = o.floatingButton;

                if (container != null) {
                    // A visibility of 8 is View.GONE. A gone button, or paused updates, skips
                    // tracking entirely, so the saved baseline is not refreshed.
                    if (container.getVisibility() == 8) return;
                    if (o.scrollUpdatesPaused) return;

                    boolean changed = false;
                    int y = o.layoutManager.firstVisiblePosition();

                    View top = recyclerView.getChildAt(0);
                    int current;
                    if (top != null) {
                        current = top.getTop();
                    } else {
                        current = 0;
                    }

                    boolean down;
                    // With the same first item, direction comes from its top moving up, and shifts
                    // of 1 px or less are ignored. With a different first item, the index
                    // comparison decides direction.
                    if (o.prevPosition == y) {
                        down = current < o.prevTop;
                        if (Math.abs(o.prevTop - current) > 1) {
                            changed = true;
                        }
                    } else {
                        down = y > o.prevPosition;
                        changed = true;
                    }

                    // The button hides on downward movement and shows on upward movement only
                    // while pending is set. scrollTracked is false before the first tracked pass,
                    // so that pass only records a baseline.
                    if (changed && o.scrollTracked && (down || pending)) {
                        o.floatingButton.setHidden(down);
                    }

                    o.prevPosition = y;
                    o.prevTop = current;
                    o.scrollTracked = true;

                }
                return;
        }
    }
}
