/*
 * Reacts to list scroll events for many different owners through one listener class: the
 * constructor fixes an integer actionType and a target object, and both callbacks switch on
 * actionType and cast target to the owner type that branch expects. When scrolling stops, branches
 * align the first row, snap a collapsing header or record scroll flags. When a drag begins,
 * branches hide the keyboard. While content moves, branches refresh layouts, scale carousel edges,
 * move a header or ask for the next page once the visible rows come within a fixed distance of the
 * end. In onScrollStateChanged, types without a case are ignored; in onScrolled, every type
 * outside 0 to 28 falls through to the MediaSearchScreen branch.
 */
package com.mimezo.tasks;

import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.actions.DeferredAction;
import com.mimezo.api.InputPeer;
import com.mimezo.cells.RowCell;
import com.mimezo.collections.ListUtils;
import com.mimezo.common.ScrollTargetHolder;
import com.mimezo.core.FileLogger;
import com.mimezo.core.ListLoader;
import com.mimezo.core.LocaleHelper;
import com.mimezo.core.UiUtils;
import com.mimezo.data.PageCursor;
import com.mimezo.data.SearchResultsAdapter;
import com.mimezo.feeds.FeedFragment;
import com.mimezo.gallery.SelectionOverlay;
import com.mimezo.k1.OnScrollListener;
import com.mimezo.k1.RecyclerView;
import com.mimezo.k1.n0;
import com.mimezo.lists.ItemsFragment;
import com.mimezo.panels.ScrollShadowPanel;
import com.mimezo.screens.BrowseItem;
import com.mimezo.screens.BrowseScreen;
import com.mimezo.screens.CalendarScreen;
import com.mimezo.screens.GridContainer;
import com.mimezo.screens.MediaSearchScreen;
import com.mimezo.screens.MonthView;
import com.mimezo.screens.PagedScreen;
import com.mimezo.screens.ScrollAwareView;

import java.util.ArrayList;

/**
 * Scroll listener shared by many lists; {@link #actionType} selects which owner it serves.
 */
public final class ScrollActionListener extends OnScrollListener {
    /**
     * Chooses the switch branch in both callbacks and so fixes the type target must have; a type
     * paired with the wrong target throws ClassCastException on the first callback that reaches
     * its branch.
     */
    public final int actionType;
    /**
     * Owner the branches read and change; each branch casts it, and case 13 reads its field c
     * before casting again.
     */
    public final Object target;

    /**
     * Both values are final, so one instance stays bound to one owner and one behaviour for its
     * whole life.
     */
    public ScrollActionListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }

    /**
     * newState 0 is treated as stopped and 1 as a user drag: case 29 sets scrolling to newState !=
     * 0 and draggingByUser to newState == 1, and case 11 treats 1 and 2 as user scrolling.
     */
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        switch (this.actionType) {
            case 0: {
                // Settling happens only once movement ends, so a header is never snapped in the
                // middle of a fling.
                if (newState == 0) {
                    CollapsingHeaderLayout layout = (CollapsingHeaderLayout) this.target;
                    // A snap that was started in onScrolled is finished here by scrolling to 0,
                    // and the flag is cleared so the next stop is judged afresh.
                    if (layout.snapping) {
                        layout.snapping = false;
                        layout.smoothScrollTo(0);
                    } else if (layout.headerHidden || layout.hidingHeader) {
                        layout.headerHidden = true;
                        layout.hidingHeader = false;
                        layout.progress = 0.0f;
                        recyclerView.setPadding(recyclerView.getPaddingLeft(), 0, recyclerView.getPaddingRight(), recyclerView.getPaddingBottom());
                    } else {
                        float progress = layout.progress;
                        // Only a half-open header is snapped; for example progress 0.3 calls
                        // snap(true) and 0.7 calls snap(false), while 0 and 1 are left alone.
                        if (progress != 0.0f && progress != 1.0f) {
                            layout.snap(progress < 0.5f);
                        }
                    }
                }
                break;
            }
            case 1: {
                PagedListSheet sheet = (PagedListSheet) this.target;
                final SheetListView listView = sheet.listView;
                if (newState == 0) {
                    // paddingTop is added and subtracted again in the test below, so it reduces to
                    // scrollOffsetY - dp(13) < action bar height, and that only while the list can
                    // still scroll down.
                    int offset = UiUtils.dp(13.0f);
                    int scrollOffsetY = sheet.scrollOffsetY;
                    int paddingTop = sheet.backgroundPaddingTop;
                    // Align the first item just below the action bar once scrolling stops
                    if (scrollOffsetY - paddingTop - offset + paddingTop < ActionBar.getCurrentHeight() && listView.canScrollVertically(1)) {
                        final ListHolder holder = (ListHolder) listView.G(0);
                        if (holder != null) {
                            final View view = holder.itemView;
                            final int top = view.getTop();
                            // The first row is moved only if its top sits more than dp(7) down;
                            // for a top of dp(20) the distance passed to x0 is dp(13).
                            if (top > UiUtils.dp(7.0f)) {
                                listView.x0(0, top - UiUtils.dp(7.0f), null);
                            }
                        }
                    }
                } else if (newState == 1) {
                    UiUtils.hideKeyboard(sheet.getCurrentFocus());
                }
                return;
            }
            case 4: {
                MembersPage page = (MembersPage) this.target;
                final RecyclerView listView = page.listView;
                final TabbedSheet parent = page.parentSheet;
                if (newState == 0) {
                    final int offset = UiUtils.dp(24.0f);
                    final int paddingTop = parent.backgroundPaddingTop;
                    // As in case 1, the padding terms cancel, so this compares scrollOffsets[0] -
                    // dp(24) with the measured header height, and the row's excess over that
                    // height is the distance passed to x0.
                    if (parent.scrollOffsets[0] - paddingTop - offset + paddingTop < parent.headerView.getMeasuredHeight()) {
                        final ListHolder holder = (ListHolder) listView.G(0);
                        if (holder != null) {
                            final View view = holder.itemView;
                            final int top = view.getTop();
                            if (top > parent.headerView.getMeasuredHeight()) {
                                listView.x0(0, top - parent.headerView.getMeasuredHeight(), null);
                            }
                        }
                    }
                }
                // The keyboard is hidden only while searching and only when the list shows
                // page.adapter, so dragging other content keeps it open.
                if (newState == 1 && page.searching && listView.l == page.adapter) {
                    UiUtils.hideKeyboard(parent.getCurrentFocus());
                }
                // page.scrolling stays true through both drag and settle and drops only when the
                // list stops.
                page.scrolling = newState != 0;
                return;
            }
            case 5: {
                SearchResultsPage page = (SearchResultsPage) this.target;
                final RecyclerView listView = page.listView;
                final TabbedSheet parent = page.parentSheet;
                if (newState == 0) {
                    final int offset = UiUtils.dp(32.0f);
                    final int paddingTop = parent.backgroundPaddingTop;
                    // Unlike the other sheets, this one acts only inside a band: the offset must
                    // exceed the header height, and the offset minus dp(32) plus paddingTop must
                    // fall below it.
                    final int scrollOffset = parent.scrollOffsets[0] - paddingTop;
                    if (scrollOffset > parent.headerView.getMeasuredHeight() && scrollOffset - offset + paddingTop < parent.headerView.getMeasuredHeight()) {
                        final ListHolder holder = (ListHolder) listView.G(0);
                        if (holder != null) {
                            final View view = holder.itemView;
                            final int top = view.getTop();
                            // Rows are aligned to dp(38) from the top; a row already at or above
                            // that line is left in place.
                            if (top > UiUtils.dp(38.0f)) {
                                listView.x0(0, top - UiUtils.dp(38.0f), null);
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
            }
            case 6: {
                HighlightsPage page = (HighlightsPage) this.target;
                final RecyclerView listView = page.listView;
                if (newState == 0) {
                    int offset = UiUtils.dp(13.0f);
                    final TabbedSheet parent = page.parentSheet;
                    final int paddingTop = parent.backgroundPaddingTop;
                    // This branch measures the row from G(1) rather than G(0) and aligns it to
                    // dp(53), using the same cancelled-padding test against the action bar height.
                    if (parent.scrollOffsets[0] - paddingTop - offset + paddingTop < ActionBar.getCurrentHeight()) {
                        final ListHolder holder = (ListHolder) listView.G(1);
                        if (holder != null) {
                            final View view = holder.itemView;
                            final int top = view.getTop();
                            if (top > UiUtils.dp(53.0f)) {
                                listView.x0(0, top - UiUtils.dp(53.0f), null);
                                return;
                            }
                        }
                    }
                    return;
                }
                return;
            }
            // State changes for any type without its own case are ignored here, while onScrolled
            // still routes such types to its default branch.
            default:
                return;
            case 9: {
                ChooserSheet sheet = (ChooserSheet) this.target;
                final ChooserListView listView = sheet.listView;
                if (newState == 0) {
                    int offset = UiUtils.dp(13.0f);
                    int scrollOffsetY = sheet.scrollOffsetY;
                    int paddingTop = sheet.backgroundPaddingTop;
                    // Same rule as case 1 for the chooser sheet, without the keyboard handling.
                    if (scrollOffsetY - paddingTop - offset + paddingTop < ActionBar.getCurrentHeight() && listView.canScrollVertically(1)) {
                        final ListHolder holder = (ListHolder) listView.G(0);
                        if (holder != null) {
                            final View view = holder.itemView;
                            final int top = view.getTop();
                            if (top > UiUtils.dp(7.0f)) {
                                listView.x0(0, top - UiUtils.dp(7.0f), null);
                            }
                        }
                    }
                }
                return;
            }
            case 11: {
                final TouchListView listView = (TouchListView) this.target;
                // Once the list moves, a child still held in the pressed state must be released,
                // otherwise it would keep its highlight or fire a click after the scroll.
                if (newState != 0 && listView.pressedChild != null) {
                    ChildPressRunnable pressRunnable = listView.selectChildRunnable;
                    // The pending runnable is cancelled first so it cannot run after the press has
                    // been torn down.
                    if (pressRunnable != null) {
                        UiUtils.cancelRunOnUiThread(pressRunnable);
                        listView.selectChildRunnable = null;
                    }
                    // Cancel the pending touch on the pressed child once the list starts moving
                    final MotionEvent cancelEvent = MotionEvent.obtain(0L, 0L, 3, 0.0f, 0.0f, 0);
                    // A failure in the gesture detector is only logged, so the child still
                    // receives the cancel and the press state is still reset.
                    try {
                        listView.gestureDetector.handleTouchEvent(cancelEvent);
                    } catch (Exception e) {
                        FileLogger.error(e);
                    }
                    listView.pressedChild.onTouchEvent(cancelEvent);
                    // The event is recycled only after both the detector and the child have
                    // consumed it, since the same object is passed to each.
                    cancelEvent.recycle();
                    // The child is kept in a local before the field is cleared so onChildReleased
                    // still receives it.
                    final View pressedChild = listView.pressedChild;
                    listView.setChildPressed(pressedChild, 0.0f, 0.0f, false);
                    listView.pressedChild = null;
                    listView.onChildReleased(pressedChild, null);
                    listView.interceptedByChild = false;
                }
                // The nested listener gets the state change after the press is cleared, so it
                // never sees a stale pressed child.
                OnScrollListener scrollListener = listView.scrollListener;
                if (scrollListener != null) {
                    scrollListener.onScrollStateChanged(recyclerView, newState);
                }
                // User scrolling covers both drag (1) and settle (2); any other state clears it.
                listView.scrollingByUser = newState == 1 || newState == 2;
                return;
            }
            case 15: {
                SearchableSheet sheet = (SearchableSheet) this.target;
                // Only the start of a drag hides the search keyboard and resets scrollTarget to
                // -1; other states do nothing here.
                if (newState == 1) {
                    UiUtils.hideKeyboard((SearchEditText) sheet.searchBar.editText);
                    sheet.scrollTarget = -1;
                    return;
                }
                return;
            }
            case 17: {
                // The panel's own callback receives every state change when one is set.
                ScrollCallback callback = ((ScrollablePanel) this.target).scrollCallback;
                if (callback != null) {
                    callback.onScrollStateChanged(recyclerView, newState);
                }
                return;
            }
            case 18: {
                FullscreenSheet sheet = (FullscreenSheet) this.target;
                final FullscreenListView listView = sheet.listView;
                // Applies only to an expanded sheet when it stops, with scrollTop = scrollOffsetY
                // + backgroundPaddingTop.
                if (newState == 0 && sheet.expanded) {
                    final int scrollTop = sheet.scrollOffsetY + sheet.backgroundPaddingTop;
                    // For a status bar of 24 px, alignment happens when dp(13) + scrollTop is
                    // under 48 and the list can still scroll down; the first row's full top then
                    // becomes the distance passed to x0.
                    if (UiUtils.dp(13.0f) + scrollTop < UiUtils.statusBarHeight * 2 && listView.canScrollVertically(1)) {
                        final ListHolder holder = (ListHolder) listView.G(0);
                        if (holder != null) {
                            final View itemView = holder.itemView;
                            if (itemView.getTop() > 0) {
                                listView.x0(0, itemView.getTop(), null);
                            }
                        }
                    }
                }
                return;
            }
            // Cases 23, 25 and 28 recheck visible items on every state change; onScrolled repeats
            // this for them, and case 28 does so there only when dx or dy is non-zero.
            case 23:
                ((ItemsFragment) this.target).checkVisibleItems(recyclerView);
                return;
            case 25:
                ((FeedFragment) this.target).checkVisibleItems(recyclerView);
                return;
            case 28:
                ((BrowseScreen) this.target).checkVisibleItems(recyclerView);
                return;
            // Both flags are derived from newState alone, so each change overwrites them.
            case 29: {
                MediaSearchScreen screen = (MediaSearchScreen) this.target;
                screen.scrolling = newState != 0;
                screen.draggingByUser = newState == 1;
                return;
            }
        }
    }

    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        switch (this.actionType) {
            case 0: {
                final CollapsingHeaderLayout layout = (CollapsingHeaderLayout) this.target;
                final int headerHeight = layout.headerHeight;
                // A header already committed as hidden takes no further progress updates.
                if (layout.headerHidden) {
                    return;
                }
                int visibleHeader = 0;
                // The header state is adjusted only when g0 is 0, no snap is running and the list
                // can scroll in some direction.
                if (recyclerView.g0 == 0 && !layout.snapping && (layout.listView.canScrollVertically(-1) || layout.listView.canScrollVertically(1))) {
                    final n0 layoutManager = layout.listView.m;
                    if (layoutManager != null) {
                        final View firstVisible = layoutManager.A(0, layoutManager.L(), true, false);
                        if ((firstVisible != null ? n0.a0(firstVisible) : -1) == 0) {
                            // scrollRange is the total scroll range minus the visible extent; when
                            // it is smaller than the header, the content cannot scroll the header
                            // fully away by itself.
                            final int scrollRange = layout.listView.computeVerticalScrollRange() - layout.listView.computeVerticalScrollExtent();
                            // With nothing scrolled, the layout scrolls by the header height; once
                            // partly scrolled, it starts a snap back to 0.
                            if (layout.scrollOffset <= 0 && scrollRange < headerHeight) {
                                layout.smoothScrollTo(headerHeight);
                            } else if (layout.scrollOffset > 0 && scrollRange < headerHeight) {
                                layout.snapping = true;
                                if (layout.listView.g0 != 0) {
                                    layout.smoothScrollTo(0);
                                } else if (layout.snap(false) == 0) {
                                    layout.snapping = false;
                                    layout.smoothScrollTo(0);
                                }
                            }
                        }
                    }
                }
                final n0 ownLayoutManager = recyclerView.m;
                // visibleHeader stays 0 unless x() is 0, which makes progress 0 in that case.
                if (ownLayoutManager != null && ownLayoutManager.x() == 0) {
                    visibleHeader = headerHeight - recyclerView.computeVerticalScrollOffset();
                }
                // Progress is the visible share of the header: with headerHeight 200 and a scroll
                // offset of 50, visibleHeader is 150 and progress 0.75; a headerHeight of 0 always
                // takes the first branch, so the division never runs on zero.
                if (visibleHeader <= 0) {
                    layout.setProgress(0.0f);
                    return;
                } else {
                    layout.setProgress((float) visibleHeader / headerHeight);
                    return;
                }
            }
            case 1: {
                PagedListSheet sheet = (PagedListSheet) this.target;
                final n0 layoutManager = sheet.layoutManager;
                // Layout and views are refreshed before the loading check, so they update even
                // when loading is disabled.
                PagedListSheet.updateLayout(sheet);
                sheet.updateViews();
                if (sheet.loadingDisabled) {
                    return;
                }
                final int firstVisible = layoutManager.x();
                // visibleCount is 0 when firstVisible is -1, otherwise the span between the two
                // ends plus one; for ends 40 and 45 it is 6.
                final int visibleCount = firstVisible == -1 ? 0 : Math.abs(layoutManager.y() - firstVisible) + 1;
                final int itemCount = recyclerView.l.f();
                // In right-to-left layouts the list is read from the other end, so more is loaded
                // while firstVisible is under 10; otherwise with 55 items, 40 + 6 = 46 exceeds 45
                // and loadMore runs.
                if (LocaleHelper.isRtl) {
                    if (firstVisible < 10) {
                        ListLoader.getInstance().loadMore();
                        return;
                    }
                    return;
                } else {
                    if (firstVisible + visibleCount > itemCount - 10) {
                        ListLoader.getInstance().loadMore();
                        return;
                    }
                    return;
                }
            }
            case 2: {
                final OverviewPage page = (OverviewPage) this.target;
                // Cases 2 to 6 pass dy to the parent sheet so it can reposition the shared header
                // for the page being scrolled.
                page.parentSheet.updatePageLayout(page, true, dy);
                page.updateViews();
                return;
            }
            case 3: {
                final DetailsPage page = (DetailsPage) this.target;
                page.parentSheet.updatePageLayout(page, true, dy);
                page.updateViews();
                return;
            }
            case 4: {
                MembersPage page = (MembersPage) this.target;
                final n0 layoutManager = page.layoutManager;
                page.parentSheet.updatePageLayout(page, true, dy);
                page.updateViews();
                final MembersAdapter adapter = page.adapter;
                // Paging applies only while the list shows this adapter, not when another adapter
                // has replaced it.
                if (page.listView.l == adapter) {
                    final int firstVisible = layoutManager.x();
                    final int lastVisible = layoutManager.y();
                    final int visibleCount = Math.abs(lastVisible - firstVisible) + 1;
                    final int itemCount = recyclerView.l.f();
                    // The next page is requested once lastVisible is within 10 of the item count;
                    // the loading and end flags come from adapter.page.adapter, and nothing is
                    // requested while that adapter is busy, finished or has no cursor.
                    if (visibleCount > 0 && lastVisible >= itemCount - 10) {
                        final MembersAdapter pageAdapter = adapter.page.adapter;
                        if (!pageAdapter.loading && !pageAdapter.endReached) {
                            final PageCursor cursor = adapter.cursor;
                            if (cursor != null) {
                                adapter.loadMore(adapter.ownerId, adapter.filter, adapter.query, cursor, adapter.offset, false);
                            }
                        }
                    }
                }
                return;
            }
            case 5: {
                final SearchResultsPage page = (SearchResultsPage) this.target;
                // With no children there is nothing to lay out, so the sheet is left untouched.
                if (page.listView.getChildCount() <= 0) {
                    return;
                }
                page.parentSheet.updatePageLayout(page, true, dy);
                // Only vertical movement reaches onScrolledVertically; a pure horizontal scroll
                // just updates the layout.
                if (dy != 0) {
                    page.onScrolledVertically();
                    return;
                }
                return;
            }
            case 6: {
                final HighlightsPage page = (HighlightsPage) this.target;
                page.parentSheet.updatePageLayout(page, true, dy);
                // Any vertical movement hides an open hint popup.
                if (dy != 0) {
                    final HintPopup hintPopup = page.hintPopup;
                    if (hintPopup != null) {
                        hintPopup.hide();
                        return;
                    }
                    return;
                }
                return;
            }
            case 7:
                ((ScrollAwareView) this.target).invalidate();
                return;
            case 8: {
                final GridContainer container = (GridContainer) this.target;
                final HorizontalScrollList scrollList = container.scrollList;
                final ViewGroup rowsContainer = container.rowsContainer;
                // Each child of rowsContainer is cast to RowCell and given the scroll list's width
                // and content offset, so every child there must be a RowCell.
                for (int index = 0; index < rowsContainer.getChildCount(); index++) {
                    ((RowCell) rowsContainer.getChildAt(index)).updateVisibleArea(scrollList.getMeasuredWidth(), scrollList.getContentOffset());
                }
                return;
            }
            case 9: {
                final ChooserSheet sheet = (ChooserSheet) this.target;
                if (sheet.listView.getChildCount() <= 0) {
                    return;
                }
                ChooserSheet.updateLayout(sheet);
                return;
            }
            case 10: {
                final CarouselView carousel = (CarouselView) this.target;
                final ViewGroup container = carousel.container;
                // locationBuffer is reused for every window position read below, so each value is
                // copied out before the next read.
                final int[] location = carousel.locationBuffer;
                // Edge scaling needs at least three children; with fewer, only the middle-child
                // reset and the redraw run.
                if (recyclerView.getChildCount() > 2) {
                    recyclerView.getLocationInWindow(location);
                    final int listLeft = location[0];
                    // Edge children shrink towards 0.6 as they slide out of the list bounds
                    View firstChild = recyclerView.getChildAt(0);
                    firstChild.getLocationInWindow(location);
                    // The overhang past the list's left edge, divided by the child width, scales
                    // the child from 1 down to 0.6; for a 200 px child sticking out 50 px, 1 -
                    // 0.25 = 0.75, times about 0.4 plus 0.6, gives 0.9.
                    float firstScale = (1.0f - Math.min(1.0f, -Math.min(location[0] - listLeft, 0.0f) / firstChild.getWidth())) * 0.39999998f + 0.6f;
                    // A zero-width child makes the division 0/0, and NaN falls back to full scale.
                    if (Float.isNaN(firstScale)) {
                        firstScale = 1.0f;
                    }
                    CarouselView.setChildScale(carousel, firstChild, firstScale);
                    View lastChild = recyclerView.getChildAt(recyclerView.getChildCount() - 1);
                    lastChild.getLocationInWindow(location);
                    final int lastLeft = location[0];
                    // The right edge uses the overhang past listLeft plus the list width, with the
                    // same 0.6 to 1 range.
                    float lastScale = (1.0f - Math.min(1.0f, -Math.min(recyclerView.getWidth() + listLeft - (lastChild.getWidth() + lastLeft), 0.0f) / lastChild.getWidth())) * 0.39999998f + 0.6f;
                    if (Float.isNaN(lastScale)) {
                        lastScale = 1.0f;
                    }
                    CarouselView.setChildScale(carousel, lastChild, lastScale);
                }
                // Children of container other than its first and last are reset to full scale, so
                // only the ends show the shrink.
                for (int index = 1; index < container.getChildCount() - 1; index++) {
                    CarouselView.setChildScale(carousel, container.getChildAt(index), 1.0f);
                }
                carousel.invalidate();
                return;
            }
            case 11: {
                final TouchListView listView = (TouchListView) this.target;
                final Rect selectorRect = listView.selectorRect;
                OnScrollListener scrollListener = listView.scrollListener;
                // The nested listener is notified first, before the selector and section state
                // change.
                if (scrollListener != null) {
                    scrollListener.onScrolled(recyclerView, dx, dy);
                }
                // While a selector position is set, the selector rectangle moves opposite to the
                // content so it stays on its row: dy 10 moves it up 10 px. Otherwise it is emptied
                // so nothing is drawn.
                if (listView.selectorPosition != -1) {
                    selectorRect.offset(-dx, -dy);
                    listView.selectorDrawable.setBounds(selectorRect);
                    listView.invalidate();
                } else {
                    selectorRect.setEmpty();
                }
                listView.checkSection(false);
                // The fast scroller is told only about vertical movement.
                if (dy != 0) {
                    final FastScroller fastScroller = listView.fastScroller;
                    if (fastScroller != null) {
                        fastScroller.onListScrolled();
                    }
                    return;
                }
                return;
            }
            case 12:
                ((AttachPanel) this.target).indicator.refresh();
                return;
            case 13:
                ((AttachPanel) ((io.sentry.internal.debugmeta.c) this.target).c).indicator.refresh();
                return;
            case 14:
                PreviewSheet.updateLayout((PreviewSheet) this.target);
                return;
            case 15:
                SearchableSheet.updateLayout((SearchableSheet) this.target, true);
                return;
            case 16:
                StickyHeaderView.updateLayout((StickyHeaderView) this.target);
                return;
            case 17: {
                ScrollablePanel panel = (ScrollablePanel) this.target;
                ScrollCallback callback = panel.scrollCallback;
                if (callback != null) {
                    // The callback is passed panel.listView rather than the recyclerView argument.
                    callback.onScrolled(panel.listView, dx, dy);
                }
                PanelHeader header = panel.header;
                if (header != null) {
                    header.update();
                    return;
                }
                return;
            }
            case 18:
                ((FullscreenSheet) this.target).updateLayout();
                return;
            case 19:
                ((ScrollIndicatorView) this.target).invalidate();
                return;
            case 20: {
                final ScrollShadowPanel panel = (ScrollShadowPanel) this.target;
                final int offset = panel.computeScrollOffset(recyclerView);
                // The shadow is redrawn only when the computed offset differs from the stored one,
                // so small scrolls that leave it unchanged cost no redraw.
                if (offset != panel.scrollOffset) {
                    panel.scrollOffset = offset;
                    panel.getShadowView().invalidate();
                    return;
                }
                return;
            }
            case 21:
                ((SelectionOverlay) this.target).updateVisibility(true);
                return;
            case 22: {
                final n0 layoutManager = recyclerView.m;
                final PagingController controller = (PagingController) this.target;
                // Paging stops when nothing more is left, a load is running or no layout manager
                // is attached.
                if (!controller.hasMore || controller.loading || layoutManager == null) {
                    return;
                }
                final int lastVisible = layoutManager.y();
                // With f() at 50, a lastVisible of 41 or more makes the gap under 10 and triggers
                // loadNextPage.
                if (controller.adapter.f() - lastVisible < 10) {
                    controller.loadNextPage();
                    return;
                }
                return;
            }
            case 23:
                ((ItemsFragment) this.target).checkVisibleItems(recyclerView);
                return;
            case 24: {
                // The shadow is checked only when dy is non-zero.
                if (Math.abs((double) dy) > 0.0) {
                    final n0 layoutManager = recyclerView.m;
                    if (layoutManager != null && layoutManager.L() != 0) {
                        final View firstChild = layoutManager.I(0);
                        if (firstChild != null) {
                            final int position = n0.a0(firstChild);
                            final View positionView = layoutManager.C(position);
                            if (positionView != null) {
                                // The list counts as at the top only when the first child has
                                // position 0 and its view's top is not above the list.
                                final boolean atTop = position == 0 && positionView.getTop() >= 0;
                                final ActionBar actionBar = (ActionBar) ((ScrollTargetHolder) this.target).target;
                                // setShadowVisible is called only when the shadow disagrees with
                                // the position: at the top it is hidden, otherwise shown, and a
                                // shadow already in the right state is left alone.
                                if (atTop == actionBar.shadowVisible) {
                                    actionBar.setShadowVisible(!atTop, true);
                                }
                            }
                        }
                    }
                }
                return;
            }
            case 25:
                ((FeedFragment) this.target).checkVisibleItems(recyclerView);
                return;
            case 26: {
                final PagedScreen screen = (PagedScreen) this.target;
                // More is loaded once the value from y() passes itemCount - 2, and never while
                // loading or after the end is reached.
                if (!screen.loading && !screen.endReached && screen.layoutManager.y() > screen.itemCount - 2) {
                    screen.loadMore();
                    return;
                }
                return;
            }
            case 27: {
                final CalendarScreen screen = (CalendarScreen) this.target;
                // After startReached is set, this scan never runs again.
                if (screen.startReached) {
                    return;
                }
                // minMonthKey stays Integer.MAX_VALUE when no MonthView is visible; the test below
                // then yields 257698079, which never passes, and the value does not overflow.
                int minMonthKey = Integer.MAX_VALUE;
                for (int index = 0; index < screen.listView.getChildCount(); ++index) {
                    final View child = screen.listView.getChildAt(index);
                    if (child instanceof MonthView) {
                        final MonthView monthView = (MonthView) child;
                        // The key year * 100 + month sorts by year first, so the smallest key is
                        // the earliest visible month.
                        final int monthKey = monthView.year * 100 + monthView.month;
                        if (monthKey < minMonthKey) {
                            minMonthKey = monthKey;
                        }
                    }
                }
                // The key is turned into a month count year * 12 + month; for key 105 that gives
                // 17. The flag is set before t0 is called with null, so this happens once.
                if (3 >= minMonthKey / 100 * 12 + minMonthKey % 100 && !screen.startReached) {
                    screen.startReached = true;
                    screen.listView.t0(null);
                    return;
                }
                return;
            }
            case 28: {
                final BrowseScreen screen = (BrowseScreen) this.target;
                final ArrayList pendingItems = screen.pendingItems;
                // Visible items are rechecked only on real movement, not on a zero-distance call.
                if (dx != 0 || dy != 0) {
                    screen.checkVisibleItems(recyclerView);
                }
                final int firstVisible = screen.layoutManager.x();
                int visibleCount;
                if (firstVisible == -1) {
                    visibleCount = 0;
                } else {
                    visibleCount = Math.abs(screen.layoutManager.y() - firstVisible) + 1;
                }
                // When at least one row is visible, paging starts within 5 rows of the adapter's
                // item count. It is skipped while loading, after the end or with no pending items,
                // and it posts a DeferredAction carrying the last pending item to the UI thread.
                if (visibleCount > 0) {
                    int itemCount = screen.adapter.itemCount;
                    if (!screen.loading && !screen.endReached && !pendingItems.isEmpty() && firstVisible + visibleCount >= itemCount - 5) {
                        final BrowseItem lastItem = (BrowseItem) ListUtils.getFromEnd(1, pendingItems);
                        UiUtils.runOnUiThread(new DeferredAction(this, 17, lastItem));
                    }
                }
                final float translationY = screen.headerView.getTranslationY();
                // The header follows the scroll but is clamped between minus the action bar height
                // and 0; from -20, dy 30 gives -50, and dy -100 gives 80, which is clamped to 0.
                float newTranslationY = translationY - dy;
                if (newTranslationY < -ActionBar.getCurrentHeight()) {
                    newTranslationY = -ActionBar.getCurrentHeight();
                } else if (newTranslationY > 0.0f) {
                    newTranslationY = 0.0f;
                }
                // The header is not moved during its own animation, and an unchanged value skips
                // the container offset and the redraw.
                if (newTranslationY != translationY && !screen.headerView.isAnimating()) {
                    screen.headerView.setTranslationY(newTranslationY);
                    screen.listContainer.setHeaderOffset((int) newTranslationY);
                    screen.contentView.invalidate();
                    return;
                }
                return;
            }
            // Reached by every actionType outside 0 to 28, including 29, so any such target must
            // be a MediaSearchScreen.
            default: {
                final MediaSearchScreen screen = (MediaSearchScreen) this.target;
                int lastVisible;
                // The search layout manager is read only in search or filter mode with results;
                // otherwise the main one decides how far the user has scrolled.
                if (!screen.searchAdapter.isSearchMode() && !screen.searchAdapter.isFilterMode() || !screen.searchAdapter.hasSearchResults()) {
                    lastVisible = screen.layoutManager.y();
                } else {
                    lastVisible = screen.searchLayoutManager.y();
                }
                // The next page is requested when the position is above 0 and within 5 of f(), no
                // request is pending (requestId 0), nextOffset is non-empty and both peer and
                // query are set; the layout update below runs either way.
                if ((lastVisible == -1 ? 0 : lastVisible) > 0 && lastVisible > screen.searchAdapter.f() - 5) {
                    final SearchResultsAdapter adapter = screen.searchAdapter;
                    if (adapter.requestId == 0) {
                        String nextOffset = adapter.nextOffset;
                        if (nextOffset != null && nextOffset.length() != 0) {
                            InputPeer peer = adapter.peer;
                            if (peer != null) {
                                String query = adapter.query;
                                if (query != null) {
                                    adapter.search(true, peer, query, adapter.nextOffset);
                                }
                            }
                        }
                    }
                }
                MediaSearchScreen.updateLayout(screen);
                return;
            }
        }
    }
}
