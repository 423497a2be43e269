/*
 * Base fragment for tab pages that share one bottom tab bar, held by the static
 * TabNavigator.current, which setParentLayout creates on first use; most methods skip their work
 * while it is null. Scroll tracking in updateScrollPosition and the suppressed flag feed
 * animateSheet. animateSheet slides the bar off by getHiddenOffset and back through
 * animateVisibility. getCurrentOffset turns the bar's translationY into the visible amount, which
 * drives the header offset and the background fade. onBecomeVisible and the transition callbacks
 * move the bar into the visible page's container and keep its selected tab and theme in step.
 * createTabTransition builds the sideways slide between two tab fragments on the stack, and
 * TransitionListener finishes it.
 */
package com.mimezo.tabbar;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.mimezo.animation.AnimatorUpdateHandler;
import com.mimezo.bridge.DiscoverFragment;
import com.mimezo.chatui.AnimatorEndHandler;
import com.mimezo.clicks.ActionBarLayout;
import com.mimezo.clicks.BaseFragment;
import com.mimezo.clicks.ColorMap;
import com.mimezo.clicks.ColorSetter;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.clicks.ThemeDescription;
import com.mimezo.core2.Pair2;
import com.mimezo.dispatch2.SwitchDelegate;
import com.mimezo.fragments.ThemedFragment;
import com.mimezo.graphics.ColorBlend;
import com.mimezo.k1.l1;
import com.mimezo.k1.m1;
import com.mimezo.k1.n0;
import com.mimezo.lists.ListUtils;
import com.mimezo.settings2.ActionRunnable;
import com.mimezo.state.StateHandler;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.ActionListener;
import com.mimezo.tasks.ChipView;
import com.mimezo.tasks.DataSession;
import com.mimezo.messenger.LocaleController;
import com.mimezo.tasks2.MessagesController;

import java.util.ArrayList;
import java.util.Objects;

public abstract class SlideFragment extends ThemedFragment {

    /**
     * Tab this page belongs to; it is matched against the bar adapter's tabIds to find the page's
     * slot and the slide direction, and it is fixed at construction.
     */
    public final int tabId;

    public SlideFragment(int tabId) {
        this.tabId = tabId;
    }

    /**
     * Observer id returned by the notification center in TransitionListener.onAnimationStart and
     * passed back to removeObserver in onPause and when the slide ends.
     */
    public int tagId;
    /**
     * While true, updateScrollPosition ignores scrolling and animateSheet refuses to show the bar.
     */
    public boolean suppressed;
    /**
     * Last position and top seen by updateScrollPosition; hasLastPosition stays false until the
     * first valid sample, so the first call only records and never animates.
     */
    public int lastPosition;
    public int lastOffset;
    public boolean hasLastPosition;
    /**
     * Bar animator most recently created by this fragment; it is cancelled before each new one, so
     * this fragment never drives two at once.
     */
    public ValueAnimator currentAnimator;
    public int pendingIndex;
    public int spareIndex;

    /**
     * Installed as the navigator's layoutHost when the navigator is created here and whenever this
     * fragment becomes hidden.
     */
    public final SwitchDelegate transitionDelegate = new SwitchDelegate(13, this);

    public final int thresholdPx = DensityUtils.dpToPxInt(50);
    public final Runnable dismissRunnable = new ActionRunnable(17, this);
    public final ActionListener actionListener = new ActionListener(2, this);
    public DataSession actionBarHelper;

    /**
     * Moves the header to match a bar offset. A ChipView header applies the offset itself. Any
     * other header gets translationY of minus (offset - 8dp), so an offset of 8dp leaves it at 0
     * and each extra pixel lifts it by one. A null header is left alone.
     */
    public void setOffset(float offset, boolean immediate) {
        ChipView chipView;
        View view = this.headerView;
        if (view instanceof ChipView) {
            chipView = (ChipView) view;
        } else {
            chipView = null;
        }
        if (chipView == null) {
            if (view != null) {
                view.setTranslationY(-(offset - DensityUtils.dpToPxInt(8)));
                return;
            }
            return;
        }
        chipView.animateLabelVisibility(immediate);
        chipView.applyVerticalOffset(offset, 0.0f);
    }

    @Override
    public boolean isSwipeEnabled() {
        return false;
    }

    /**
     * Hides the bar while the list scrolls toward later items and shows it on scroll back. It
     * skips when there is no navigator, the bar is detached from the window, this page is
     * suppressed, the action bar is mid-transition or the bar is GONE (8).
     */
    public final void updateScrollPosition(m1 recyclerView) {
        TabNavigator tabNavigator = TabNavigator.current;
        if (tabNavigator == null || !tabNavigator.tabBarView.isAttachedToWindow() || suppressed) {
            return;
        }
        ActionBarLayout actionBarLayout = this.actionBarLayout;
        if ((actionBarLayout == null || !actionBarLayout.isTransitioning()) && tabNavigator.tabBarView.getVisibility() != 8) {
            n0 layoutManager = recyclerView.m;
            // Any failed lookup below ends the call without updating the stored sample, so the
            // next valid sample is compared with the last valid one.
            if (layoutManager == null) {
                return;
            }
            int firstVisibleItemPosition = layoutManager.x();
            if (firstVisibleItemPosition == -1) {
                return;
            }
            l1 viewHolder = recyclerView.G(firstVisibleItemPosition);
            if (viewHolder == null || viewHolder.b() == 0) {
                return;
            }
            int top = viewHolder.a.getTop();
            // Hide the tab bar while scrolling towards later items, show it when scrolling back
            boolean changed = false;
            boolean hide;
            // Same first item: compare tops. With lastOffset -20 and top -45, hide is true and the
            // change is 25 px, so the bar hides; a 1 px jitter counts as no change. Different
            // item: hide when the position grew, so 3 to 5 hides and 5 to 3 shows.
            if (lastPosition == firstVisibleItemPosition) {
                hide = top < lastOffset;
                if (Math.abs((double) (lastOffset - top)) > 1.0) {
                    changed = true;
                }
            } else {
                hide = firstVisibleItemPosition > lastPosition;
                changed = true;
            }
            // No animation on the first sample; animateSheet also ignores a request that matches
            // the bar's current state.
            if (changed && hasLastPosition) {
                animateSheet(hide);
            }
            // Stored after every valid sample, so each call compares against the one before it.
            lastPosition = firstVisibleItemPosition;
            lastOffset = top;
            hasLastPosition = true;
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        TabNavigator tabNavigator = TabNavigator.current;
        if (tabNavigator != null) {
            // Refreshes the bar's tabs only if more than 50 ms have passed since the stored time;
            // the time is stamped on every resume, so a resume within 50 ms of the last stamp
            // skips the refresh.
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - tabNavigator.lastTabChangeTime > 50) {
                tabNavigator.tabBarView.refreshTabs();
            }
            tabNavigator.lastTabChangeTime = currentTimeMillis;
        }
    }

    @Override
    public ArrayList<ThemeDescription> getThemeDescriptions() {
        TabBarView tabBarView;
        ArrayList<ThemeDescription> arrayList = new ArrayList<>();
        TabNavigator tabNavigator = TabNavigator.current;
        if (tabNavigator != null && (tabBarView = tabNavigator.tabBarView) != null) {
            arrayList.add(new ThemeDescription(null, 0, null, null, null, new ColorSetter(tabBarView, 0), "app_secondaryContainer"));
            arrayList.add(new ThemeDescription(null, 0, null, null, null, new ColorSetter(tabBarView, 0), "app_onSecondaryContainer"));
            arrayList.add(new ThemeDescription(null, 0, null, null, null, new ColorSetter(tabBarView, 0), "app_onSurfaceVariant"));
            arrayList.add(new ThemeDescription(null, 0, null, null, null, new ColorSetter(tabBarView, 0), "app_surface2"));
            arrayList.add(new ThemeDescription(null, 0, null, null, null, new ColorSetter(tabBarView, 0), "app_onSurface"));
            arrayList.add(new ThemeDescription(null, 0, null, null, null, new ColorSetter(tabBarView, 0), "app_secondary"));
            arrayList.add(new ThemeDescription(null, 0, null, null, null, new ColorSetter(tabBarView, 1), "listSelectorSDK21"));
        }
        return arrayList;
    }

    /**
     * Suppressing hides the bar and releasing shows it, but only for pages that show the bar; the
     * flag is stored first because animateSheet reads it to block showing.
     */
    public final void setSuppressed(boolean suppressed) {
        this.suppressed = suppressed;
        if (shouldShowSheet()) {
            animateSheet(suppressed);
        }
    }

    /**
     * Returning false makes the hidden and current offsets zero, and in onBecomeVisible the bar is
     * taken off its old parent without being added to this page.
     */
    public boolean shouldShowSheet() {
        return true;
    }

    /**
     * Starts a 300 ms slide of the bar, hiding when hide is true. Does nothing without a
     * navigator, when the navigator's animating flag already equals hide, or when asked to show
     * while this page is suppressed.
     */
    public final void animateSheet(boolean hide) {
        TabNavigator tabNavigator = TabNavigator.current;
        if (tabNavigator == null || tabNavigator.animating == hide) {
            return;
        }
        if (hide || !suppressed) {
            tabNavigator.animating = hide;
            if (hide) {
                getHiddenOffset(tabNavigator);
            }
            ValueAnimator valueAnimator = this.currentAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            currentAnimator = null;
            animateVisibility(tabNavigator, hide).start();
        }
    }

    @Override
    public final void onBecomeVisible() {
        TabNavigator tabNavigator = TabNavigator.current;
        if (tabNavigator != null) {
            tabNavigator.tabBarView.setVisibility(android.view.View.VISIBLE);
        }
        TabNavigator tabNavigator2 = TabNavigator.current;
        if (tabNavigator2 == null) {
            return;
        }
        TabBarView tabBarView = tabNavigator2.tabBarView;
        android.view.View view = this.fragmentView;
        ViewParent parent = view != null ? view.getParent() : null;
        ViewGroup container = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        ViewParent oldParent = tabBarView.getParent();
        boolean shouldShowSheet = shouldShowSheet();
        // The move is bracketed by startDetachCompat and finishDetachCompat; a page that does not
        // show the bar only has it removed from its old parent.
        if (shouldShowSheet) {
            tabBarView.startDetachCompat();
        }
        if (oldParent instanceof ViewGroup) {
            ((ViewGroup) oldParent).removeView(tabBarView);
        }
        if (shouldShowSheet) {
            if (container != null) {
                container.addView(tabBarView, tabNavigator2.layoutParams);
            }
            tabBarView.finishDetachCompat();
        }
        // The header offset is reapplied only after the bar has been measured, since the offsets
        // use its height; a hidden bar with zero offset needs no update.
        if (shouldShowSheet && tabBarView.getMeasuredHeight() > 0) {
            if (!tabNavigator2.animating || getCurrentOffset() != 0.0f) {
                setOffset(getCurrentOffset(), tabNavigator2.animating);
            }
        }
        ActionBarLayout actionBarLayout = this.actionBarLayout;
        if (actionBarLayout != null) {
            ArrayList arrayList = actionBarLayout.fragmentStack;
            if (arrayList != null) {
                int size = arrayList.size();
                // Alone on the stack: select this tab and apply its color map, unless it is
                // already the current tab.
                if (size == 1) {
                    if (tabNavigator2.currentTabId != tabId) {
                        tabNavigator2.currentTabId = tabId;
                        tabBarView.setSelectedIndex(tabId, Boolean.FALSE);
                        tabBarView.setTheme(ThemeColors.getColorMap(tabId));
                        return;
                    }
                    return;
                }
                // With two tab pages on top the selection is left unchanged; with any other
                // fragment just below, this tab is selected as above.
                if (size > 1) {
                    BaseFragment topFragment = (BaseFragment) ListUtils.getItem(size - 1, arrayList);
                    BaseFragment previousFragment = (BaseFragment) ListUtils.getItem(size - 2, arrayList);
                    if ((topFragment instanceof SlideFragment) && (previousFragment instanceof SlideFragment)) {
                        return;
                    }
                    if (tabNavigator2.currentTabId != tabId) {
                        tabNavigator2.currentTabId = tabId;
                        tabBarView.setSelectedIndex(tabId, Boolean.FALSE);
                        tabBarView.setTheme(ThemeColors.getColorMap(tabId));
                    }
                }
            }
        }
    }

    @Override
    public void onBecomeHidden() {
        super.onBecomeHidden();
        TabNavigator tabNavigator = TabNavigator.current;
        if (tabNavigator != null) {
            tabNavigator.layoutHost = this.transitionDelegate;
            setOffset(getCurrentOffset(), tabNavigator.animating);
        }
    }

    @Override
    public AnimatorSet createTabTransition(Runnable runnable, boolean forward) {
        Pair2 pair;
        TabNavigator tabNavigator = TabNavigator.current;
        if (tabNavigator == null) {
            return null;
        }
        TabBarView tabBarView = tabNavigator.tabBarView;
        ActionBarLayout actionBarLayout = this.actionBarLayout;
        if (actionBarLayout != null) {
            ArrayList arrayList = actionBarLayout.fragmentStack;
            if (!arrayList.isEmpty()) {
                int size = arrayList.size();
                BaseFragment lastItem = (BaseFragment) ListUtils.getItem(size - 1, arrayList);
                if (Objects.equals(lastItem, this)) {
                    int previousIndex = size - 2;
                    if (previousIndex < 0) {
                        lastItem = null;
                    } else {
                        lastItem = (BaseFragment) ListUtils.getItem(previousIndex, arrayList);
                    }
                }
                SlideFragment slideFragment = lastItem instanceof SlideFragment ? (SlideFragment) lastItem : null;
                if (slideFragment != null) {
                    pair = forward ? new Pair2(slideFragment, this) : new Pair2(this, slideFragment);
                } else {
                    pair = null;
                }
            } else {
                pair = null;
            }
        } else {
            pair = null;
        }
        // No tab-page partner: only the current tab's color map is reapplied.
        if (pair == null) {
            tabBarView.setTheme(ThemeColors.getColorMap(tabNavigator.currentTabId));
            return null;
        }
        Object secondFragment = pair.second;
        SlideFragment fromFragment = (SlideFragment) pair.first;
        SlideFragment toFragment = (SlideFragment) secondFragment;
        int fromTabId = fromFragment.tabId;
        // Linear search for each page's slot in the bar; a tab id missing from the adapter gives
        // -1.
        int[] tabIds = (int[]) tabBarView.adapter.tabIds;
        int fromIndex = 0;
        while (true) {
            if (fromIndex >= tabIds.length) {
                fromIndex = -1;
                break;
            } else if (tabIds[fromIndex] == fromTabId) {
                break;
            } else {
                fromIndex++;
            }
        }
        int[] allTabIds = (int[]) tabBarView.adapter.tabIds;
        int toIndex = 0;
        while (true) {
            if (toIndex >= allTabIds.length) {
                toIndex = -1;
                break;
            } else if (allTabIds[toIndex] == toFragment.tabId) {
                break;
            } else {
                toIndex++;
            }
        }
        ValueAnimator slideAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
        android.view.View toView = toFragment.fragmentView;
        ViewParent toParent = toView != null ? toView.getParent() : null;
        ViewGroup toContainer = toParent instanceof ViewGroup ? (ViewGroup) toParent : null;
        android.view.View fromView = fromFragment.fragmentView;
        ViewParent fromParent = fromView != null ? fromView.getParent() : null;
        ViewGroup fromContainer = fromParent instanceof ViewGroup ? (ViewGroup) fromParent : null;
        // Width of the incoming container, or 0 when it has no ViewGroup parent; used as the slide
        // distance.
        int measuredWidth = toContainer != null ? toContainer.getMeasuredWidth() : 0;
        if (fromContainer != null) {
            fromContainer.setTranslationX(0.0f);
        }
        // Start the incoming page off-screen on the side of its tab
        if (fromIndex > toIndex && !LocaleController.isRTL || fromIndex < toIndex && LocaleController.isRTL) {
            if (toContainer != null) {
                toContainer.setTranslationX(-(float) measuredWidth);
            }
        } else if (toContainer != null) {
            toContainer.setTranslationX(measuredWidth);
        }
        // The bar is moved into the FrameLayout that holds the incoming container, so it sits
        // outside both sliding pages; if that parent is not a FrameLayout, the bar is only
        // removed.
        ViewParent tabBarParent = tabBarView.getParent();
        ViewGroup oldParent = tabBarParent instanceof ViewGroup ? (ViewGroup) tabBarParent : null;
        if (oldParent != null) {
            tabBarView.startDetachCompat();
            oldParent.removeView(tabBarView);
            ViewParent outerParent = toContainer != null ? toContainer.getParent() : null;
            FrameLayout frameLayout = outerParent instanceof FrameLayout ? (FrameLayout) outerParent : null;
            if (frameLayout != null) {
                frameLayout.addView(tabBarView, tabNavigator.layoutParams);
            }
            tabBarView.finishDetachCompat();
        }
        // Both background colors are read before the slide starts and are passed to the slide
        // listener with the slots and the width.
        int backgroundColor = fromFragment.getBackgroundColor();
        int toBackgroundColor = toFragment.getBackgroundColor();
        slideAnimator.addUpdateListener(new TabBarSwipeListener(slideAnimator, toFragment, forward, backgroundColor, toBackgroundColor, fromContainer, toContainer, fromIndex, toIndex, measuredWidth));
        // The slide lasts 150 ms on a decelerating curve, and the whole set begins 150 ms after
        // start() is called.
        slideAnimator.setDuration(150L);
        slideAnimator.setInterpolator(new DecelerateInterpolator(1.5f));
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setStartDelay(150L);
        android.view.View fromFragmentView = fromFragment.getFragmentView();
        ChipView fromChip = fromFragmentView instanceof ChipView ? (ChipView) fromFragmentView : null;
        android.view.View toFragmentView = toFragment.getFragmentView();
        ChipView toChip = toFragmentView instanceof ChipView ? (ChipView) toFragmentView : null;
        // An incoming DiscoverFragment chip takes the outgoing chip's colors on forward moves and
        // color map 1 otherwise.
        if (toChip != null && (secondFragment instanceof DiscoverFragment)) {
            if (fromChip == null) {
                toChip.colorMap = ThemeColors.getColorMap(1);
            } else {
                toChip.colorMap = forward ? fromChip.colorMap : ThemeColors.getColorMap(1);
            }
        }
        // The chip morph animator exists only when both pages' fragment views are ChipViews;
        // TransitionListener uses it being non-null to decide whether to put the incoming chip
        // back.
        ValueAnimator transitionFrom = (toChip == null || fromChip == null) ? null : toChip.transitionFrom(fromChip);
        // The incoming chip is lifted out of its page into the container above the outgoing page's
        // parent, at the outgoing chip's vertical position, so it does not move with the
        // translated page container. The outgoing chip becomes INVISIBLE (4) and the incoming one
        // VISIBLE (0).
        if (fromChip != null && toChip != null) {
            toChip.setTranslationY(fromChip.getTranslationY());
            ViewParent chipParent = toChip.getParent();
            ViewGroup chipContainer = chipParent instanceof ViewGroup ? (ViewGroup) chipParent : null;
            if (chipContainer != null) {
                chipContainer.removeView(toChip);
            }
            android.view.View outgoingView = fromFragment.fragmentView;
            ViewParent outgoingParent = outgoingView != null ? outgoingView.getParent() : null;
            ViewGroup outgoingContainer = outgoingParent instanceof ViewGroup ? (ViewGroup) outgoingParent : null;
            if (outgoingContainer != null && outgoingContainer.getParent() != null) {
                ViewParent rootParent = outgoingContainer.getParent();
                ViewGroup rootContainer = rootParent instanceof ViewGroup ? (ViewGroup) rootParent : null;
                if (rootContainer != null) {
                    rootContainer.addView(toChip);
                }
            }
            fromChip.setVisibility(4);
            toChip.setVisibility(0);
        }
        animatorSet.addListener(new TransitionListener(this, tabNavigator, forward, pair, transitionFrom, runnable));
        // The bar's theme moves to the current tab's color map. It animates over 150 ms with the
        // slide when animations are enabled and the theme differs; otherwise it is set at once.
        ColorMap colorMap = ThemeColors.getColorMap(tabNavigator.currentTabId);
        ValueAnimator setSelectedIndex = null;
        if (tabBarView.theme != colorMap) {
            ValueAnimator valueAnimator = tabBarView.selectionAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            if (tabBarView.animationsEnabled) {
                tabBarView.previousTheme = colorMap;
                tabBarView.selectionAnimator = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(150L);
                tabBarView.selectionAnimator.addUpdateListener(new AnimatorUpdateHandler(28, tabBarView));
                tabBarView.selectionAnimator.addListener(new AnimatorEndHandler(24, tabBarView));
                setSelectedIndex = tabBarView.selectionAnimator;
            }
        }
        if (setSelectedIndex == null) {
            tabBarView.setTheme(colorMap);
        }
        if (setSelectedIndex != null) {
            animatorSet.playTogether(slideAnimator, setSelectedIndex);
        } else {
            animatorSet.playTogether(slideAnimator);
        }
        if (transitionFrom != null) {
            animatorSet.playTogether(transitionFrom);
        }
        // Bar visibility follows the incoming page: it is shown if that page is not suppressed and
        // the bar is hidden, hidden if the page is suppressed and the bar is shown, and otherwise
        // left as is.
        Boolean hide = null;
        if (!toFragment.suppressed && tabNavigator.animating) {
            hide = Boolean.FALSE;
        } else if (toFragment.suppressed && !tabNavigator.animating) {
            hide = Boolean.TRUE;
        }
        if (hide != null) {
            animatorSet.playTogether(toFragment.animateVisibility(tabNavigator, hide.booleanValue()));
        }
        animatorSet.start();
        return animatorSet;
    }

    @Override
    public void onPause() {
        getNotificationCenter().removeObserver(this.tagId);
        super.onPause();
    }

    @Override
    public void onTransitionStart(boolean isOpen, boolean backward) {
        super.onTransitionStart(isOpen, backward);
        ActionBarLayout actionBarLayout = this.actionBarLayout;
        if (actionBarLayout != null) {
            boolean lastIsSlide = actionBarLayout.getLastFragment() instanceof SlideFragment;
            TabNavigator tabNavigator = TabNavigator.current;
            if (tabNavigator != null) {
                tabNavigator.tabBarView.setVisibility(lastIsSlide ? android.view.View.VISIBLE : 4);
            }
        }
    }

    @Override
    public void onTransitionEnd(boolean isOpen, boolean backward) {
        ArrayList arrayList;
        super.onTransitionEnd(isOpen, backward);
        if (isOpen) {
            TabNavigator tabNavigator = TabNavigator.current;
            if (tabNavigator != null) {
                tabNavigator.tabBarView.setVisibility(android.view.View.VISIBLE);
            }
        }
        ActionBarLayout actionBarLayout = this.actionBarLayout;
        if (actionBarLayout != null) {
            arrayList = actionBarLayout.fragmentStack;
        } else {
            arrayList = null;
        }
        if (arrayList != null && !arrayList.isEmpty()) {
            BaseFragment baseFragment = (BaseFragment) ListUtils.getItem(arrayList.size() - 1, arrayList);
            if (Objects.equals(baseFragment, this) && arrayList.size() > 1) {
                baseFragment = (BaseFragment) ListUtils.getItem(arrayList.size() - 2, arrayList);
            }
            SlideFragment target = null;
            if (isOpen) {
                target = this;
            } else {
                if (baseFragment instanceof SlideFragment) {
                    target = (SlideFragment) baseFragment;
                }
                // Closing onto a fragment that is not a tab page leaves the bar as it is.
                if (target == null) {
                    return;
                }
            }
            boolean isRefreshEnabled = MessagesController.getGlobalSettings().getBoolean("view_animations", true);
            TabNavigator tabNavigator2 = TabNavigator.current;
            if (tabNavigator2 != null) {
                int targetTabId = target.tabId;
                // The target's own layout is preferred, with this page's layout as the fallback.
                ActionBarLayout layout = target.actionBarLayout;
                if (layout == null) {
                    layout = this.actionBarLayout;
                }
                boolean changeTab = tabNavigator2.changeTab(targetTabId, layout, false, null);
                Theme theme = target.theme;
                // The target's color map is applied at once when changeTab returns true or
                // view_animations is off; themes that are not ColorMaps are skipped.
                if (changeTab || !isRefreshEnabled) {
                    if (theme instanceof ColorMap) {
                        tabNavigator2.tabBarView.setTheme((ColorMap) theme);
                    }
                }
            }
        }
    }

    @Override
    public final int getBackgroundColor() {
        TabNavigator tabNavigator = TabNavigator.current;
        if (tabNavigator == null) {
            return getThemedColor("app_background");
        }
        float currentOffset = getCurrentOffset();
        float hiddenOffset = getHiddenOffset(tabNavigator);
        float fraction = hiddenOffset > 0.0f ? Math.max(((int) currentOffset), 0) / hiddenOffset : 0.0f;
        return ColorBlend.blend(fraction, getThemedColor("app_background"), ColorMath.withAlpha(getThemedColor("app_background"), 0.0f));
    }

    @Override
    public final void setParentLayout(ActionBarLayout parentLayout) {
        super.setParentLayout(parentLayout);
        if (parentLayout != null) {
            Context context = parentLayout.getContext();
            TabNavigator tabNavigator = TabNavigator.current;
            if (tabNavigator == null) {
                TabNavigator tabNavigator2 = new TabNavigator(context);
                TabNavigator.current = tabNavigator2;
                tabNavigator2.layoutHost = this.transitionDelegate;
                StateHandler tabData = new StateHandler(tabNavigator2, 2, parentLayout);
                tabNavigator2.tabBarView.tabData = tabData;
                return;
            }
            tabNavigator.tabBarView.tabData = new StateHandler(tabNavigator, 2, parentLayout);
        }
    }

    /**
     * Builds but does not start a 300 ms slide of the bar from its present translationY to the
     * hidden offset or to 0. The navigator's animating flag is set at once, before any frame runs,
     * so later state checks already see the target, and the bar stops taking clicks while it
     * hides.
     */
    public final ValueAnimator animateVisibility(TabNavigator tabNavigator, boolean animating) {
        tabNavigator.animating = animating;
        View tabBarView = tabNavigator.tabBarView;
        float translationY = tabBarView.getTranslationY();
        float targetTranslationY = tabNavigator.animating ? getHiddenOffset(tabNavigator) : 0.0f;
        ValueAnimator valueAnimator = this.currentAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
        this.currentAnimator = null;
        ValueAnimator setDuration = ValueAnimator.ofFloat(0.0f, 1.0f).setDuration(300L);
        setDuration.setTarget(tabBarView);
        setDuration.addUpdateListener(new TabBarSlideListener(tabNavigator, translationY, targetTranslationY, this));
        setDuration.setInterpolator(tabNavigator.interpolator);
        tabBarView.setClickable(!animating);
        this.currentAnimator = setDuration;
        return setDuration;
    }

    /**
     * Distance that moves the bar fully off screen: top and bottom margins plus measured height,
     * so 8 + 8 + 80 gives 96 px; it is 0 for pages that do not show the bar.
     */
    public final float getHiddenOffset(TabNavigator tabNavigator) {
        if (!shouldShowSheet()) {
            return 0.0f;
        }
        FrameLayout.LayoutParams layoutParams = tabNavigator.layoutParams;
        return layoutParams.bottomMargin + layoutParams.topMargin + tabNavigator.tabBarView.getMeasuredHeight();
    }

    /**
     * Visible part of the bar: hidden offset minus translationY, so with a 96 px hidden offset a
     * bar at translationY 0 gives 96 and one at 96 gives 0.
     */
    public final float getCurrentOffset() {
        TabNavigator tabNavigator = TabNavigator.current;
        if (tabNavigator == null || !shouldShowSheet()) {
            return 0.0f;
        }
        return -tabNavigator.tabBarView.getTranslationY() + getHiddenOffset(tabNavigator);
    }

    /**
     * The constructors differ only in what goes to the superclass.
     */
    public SlideFragment(int tabId, Bundle bundle) {
        super(bundle);
        this.tabId = tabId;
    }

    public SlideFragment(Bundle bundle, Theme theme, int tabId) {
        super(bundle, theme);
        this.tabId = tabId;
    }
}
