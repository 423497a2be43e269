/*
 * A page-change listener with two uses, chosen by mode. In mode 0 it keeps a LoopingPager on its
 * adapter's first block of positions: when a scroll settles, syncPosition jumps without animation
 * to getFirstPosition() plus the real position. Other modes handle page selection for an
 * UnreadBadgeView, refreshing its label and button. lastState is shared between the two uses: mode
 * 0 keeps the last scroll state in it, and other modes keep the last real page index.
 */
package com.mimezo.tasks;

import android.view.View;

public final class PagerScrollListener implements com.mimezo.pager.PageChangeListener {
    public int lastState;
    public final int mode;
    public final View pagerView;

    public PagerScrollListener(View view, int i1) {
        this.mode = i1;
        this.pagerView = view;
    }

    private final void ignoreSelected(int i1) {
    }

    private final void ignoreScrolled(float f, int i1, int i2) {
    }

    private final void ignoreState(int i1) {
    }

    @Override
    public final void onPageScrolled(float f, int i1, int i2) {
        switch (mode) {
            case 0:
                LoopingPager pager = (LoopingPager) pagerView;
                if (i1 != pager.currentItem || f != 0.0f || lastState != 1) {
                    return;
                }
                syncPosition();
                return;
            default:
        }
    }

    @Override
    public final void onPageScrollStateChanged(int i1) {
        switch (mode) {
            case 0:
                if (i1 == 0) {
                    syncPosition();
                }
                lastState = i1;
                return;
            default:
        }
    }

    public void syncPosition() {
        LoopingPager pager = (LoopingPager) pagerView;
        LoopingPagerAdapter adapter = pager.adapter;
        if (adapter != null) {
            int currentPos = pager.currentItem;
            int firstPos = adapter.getFirstPosition();
            int mappedPos = pager.adapter.getRealPosition(currentPos);
            int targetPos = firstPos + mappedPos;
            // For example, a first position of 300, a currentItem of 2 and a real position of 2
            // give a target of 302, so the pager jumps there. Once at 302, a real position of 2
            // gives 302 again, and nothing is set.
            if (currentPos != targetPos) {
                pager.setCurrentItem(targetPos, false);
            }
        }
    }

    @Override
    public final void onPageSelected(int i1) {
        switch (mode) {
            case 0:
                break;
            default:
                com.mimezo.chatui.UnreadBadgeView badgeView = (com.mimezo.chatui.UnreadBadgeView) pagerView;
                com.mimezo.chatui.ChatFragment chatFragment = badgeView.fragment;
                chatFragment.pendingSelection = null;

                int mappedPos = chatFragment.tabsPager.pagerAdapter.getRealPosition(i1);
                // Before any selection lastState is 0, so a first selection of real index 0 counts
                // as unchanged.
                boolean indexChanged = lastState != mappedPos;

                badgeView.updateLabel(indexChanged);
                lastState = mappedPos;

                if (chatFragment.chatView == null) {
                    return;
                }
                if (!chatFragment.transitionState.isRunning()) {
                    badgeView.updateButtonVisibility();
                } else {
                    // While a transition is running, the button update is retried after 500 ms
                    // instead of running now.
                    com.mimezo.tasks2.AndroidUtilities.runOnUIThreadDelayed(new com.mimezo.chatui.SwitchRunnable2(4, badgeView), 500L);
                }
        }
    }
}
