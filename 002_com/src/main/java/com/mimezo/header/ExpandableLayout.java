/*
 * Abstract frame that holds the collapsing header's views, which CollapsingHeaderView owns, and
 * reacts to sheet state changes. The constructor adds the avatar, badge, title, subtitle, bottom
 * panel and tabs in that order, so later children draw above earlier ones. onStateChanged forwards
 * the change to an optional overlay listener and lays the avatar out for the new state. It then
 * either runs the ExpandAnimator between Collapsed and PreExpanded or sets visibility and texts
 * directly. The height helpers and updateLayout size the header from the display width, the action
 * bar height and the status bar.
 */
package com.mimezo.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.mimezo.animation.StateTextAnimator;
import com.mimezo.ui.ActionBar.ActionBar;
import com.mimezo.components.MediaPagerView;
import com.mimezo.components.PhotoItem;
import com.mimezo.core2.Pair2;
import com.mimezo.login2.AvatarImageView;
import com.mimezo.settings2.SheetStateListener;
import com.mimezo.sheet.SheetListener;
import com.mimezo.sheet.SheetState;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.ui.framework.utils.LayoutUtils;
import com.mimezo.tasks.ClickDispatcher;
import com.mimezo.messenger.BuildVars;

public abstract class ExpandableLayout extends FrameLayout implements SheetListener {
    public final CollapsingHeaderView host;

    public ActionBar customView;
    public boolean useCustomDraw;

    public ExpandableLayout(CollapsingHeaderView host, Context context) {
        super(context);
        this.host = host;

        int avatarSize = host.collapsedLayout.avatar.size;
        ViewGroup.MarginLayoutParams avatarParams = LayoutUtils.createFrame(
                DensityUtils.dpToPxInt(avatarSize),
                DensityUtils.dpToPxInt(avatarSize),
                Gravity.TOP | Gravity.LEFT
        );
        avatarParams.setMarginEnd(DensityUtils.dpToPxInt(16));
        View avatarView = host.avatarView;
        addView(avatarView, avatarParams);
        avatarView.setOnClickListener(new ClickDispatcher(23, host));
        addView(host.badgeView, LayoutUtils.createFrame(-1, -2, Gravity.TOP));
        addView(host.titleView, LayoutUtils.createFrame(-1, -2, Gravity.TOP | Gravity.LEFT));
        addView(host.subtitleView, LayoutUtils.createFrame(-1, -2, Gravity.TOP | Gravity.LEFT));
        addView(host.bottomPanel, LayoutUtils.createFrame(-1, -2, Gravity.TOP));
        addView(host.tabsView, LayoutUtils.createFrame(-1, -2, Gravity.TOP));

        // Needed so the framework calls the overridden draw for this view group rather than
        // skipping straight to its children.
        setWillNotDraw(false);
    }

    public final int collapsedHeight() {
        return topOffset() + DensityUtils.dpToPxInt(100);
    }

    @Override
    public final void draw(Canvas canvas) {
        // With useCustomDraw set, only customView is drawn and the layout's own children are not;
        // a null customView then draws nothing.
        if (useCustomDraw) {
            ActionBar list = customView;
            if (list != null) list.draw(canvas);
            return;
        }
        super.draw(canvas);
    }

    public final void applyAvatarLayout(StateViewConfiguration config) {
        AvatarImageView avatarView = host.avatarView;
        ViewGroup.LayoutParams params = avatarView.getLayoutParams();
        // Params that are not MarginLayoutParams leave the avatar untouched.
        if (params instanceof MarginLayoutParams) {
            int size = DensityUtils.dpToPxInt(config.size);
            MarginLayoutParams margins = (MarginLayoutParams) params;
            margins.width = size;
            margins.height = size;
            margins.leftMargin = DensityUtils.dpToPxInt(16);
            // The status bar height is added so the configured dp offset is measured below it.
            margins.topMargin = DensityUtils.dpToPxInt(config.top) + AppUtils.statusBarHeight;
            avatarView.setLayoutParams(params);
            avatarView.setTranslationX(0.0F);
            avatarView.setTranslationY(0.0F);
            avatarView.setScaleX(1.0F);
            avatarView.setScaleY(1.0F);
            int widthPx = margins.width;
            int heightPx = margins.height;
            avatarView.imageWidth = widthPx;
            avatarView.imageHeight = heightPx;
            // A radius of half the width makes the avatar a circle, e.g. 48 px gives 24.
            avatarView.setRoundRadius(widthPx / 2);
        }
    }

    public final int expandedHeight() {
        // The expanded area below the bars is as tall as expandedWidth is wide.
        return topOffset() + expandedWidth();
    }

    public final void onStateChanged(SheetState previousState, SheetState state) {
        boolean debugFlag = BuildVars.LOGS_ENABLED;
        CollapsingHeaderView header = host;
        MediaPagerView tabs = header.tabsView;
        ExpandAnimator heightAnimator = header.heightAnimator;

        SheetStateListener overlay = header.overlayListener;
        if (overlay != null) overlay.onSheetStateChanged(previousState, state);

        Pair2 bounds = CollapsingHeaderView.boundsForState(header, state);
        LayoutConfiguration current = (LayoutConfiguration) bounds.first;
        LayoutConfiguration next = (LayoutConfiguration) bounds.second;

        // A running animation jumps to the new bounds' end values. When nothing is running, states
        // before Collapsed clear settled so the texts below are applied again.
        if (heightAnimator.isRunning()) {
            heightAnimator.interpolate(current, next, 1.0F);
        } else if (state.compareTo(SheetState.Collapsed) < 0) {
            heightAnimator.settled = false;
        }

        applyAvatarLayout(current.avatar);

        // Entering Min from any later state hides the bottom panel.
        if (previousState.compareTo(SheetState.Min) > 0 && state == SheetState.Min) {
            header.bottomPanel.setVisibility(View.GONE);
        }

        // Collapsed to PreExpanded plays the animator forward and the opposite change plays it
        // backward; both return early and leave visibility and texts to ExpandAnimationListener.
        if (previousState == SheetState.Collapsed && state == SheetState.PreExpanded) {
            heightAnimator.start();
            return;
        }
        if (previousState == SheetState.PreExpanded && state == SheetState.Collapsed) {
            heightAnimator.reverse();
            return;
        }
        // Visibility is set here only while no animation runs, because the listener manages it
        // during one.
        if (!heightAnimator.isRunning()) {
            updateVisibility(previousState, state);
        }
        if (previousState == SheetState.Expanded && state == SheetState.PreExpanded) {
            // If the pager was swiped away from its stored index, the top images are rebound to
            // the shown photo. hasPendingLayout is set so the animation end scrolls back and
            // restores the user's pictures.
            if (tabs.getCurrentPosition() != tabs.currentIndex) {
                PhotoItem item = tabs.getCurrentItem();
                if (item != null) {
                    header.hasPendingLayout = true;
                    header.bindTopItems(item.small, item.big);
                }
            }
        } else if (!heightAnimator.settled) {
            StateTextAnimator.apply(header.titleView, current.title);
            StateTextAnimator.apply(header.subtitleView, current.subtitle);
        }
    }

    public final void updateVisibility(SheetState previousState, SheetState state) {
        CollapsingHeaderView header = host;
        View bottomPanel = header.bottomPanel;
        View tabsView = header.tabsView;
        View badgeView = header.badgeView;
        View avatarView = header.avatarView;
        // PreExpanded reached from any state other than Expanded changes nothing here.
        if (state == SheetState.Expanded) {
            avatarView.setVisibility(View.GONE);
            badgeView.setVisibility(View.GONE);
            tabsView.setVisibility(View.VISIBLE);
            bottomPanel.setVisibility(View.VISIBLE);
        } else if (previousState == SheetState.Expanded && state == SheetState.PreExpanded) {
            avatarView.setVisibility(View.GONE);
            badgeView.setVisibility(View.VISIBLE);
            tabsView.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.VISIBLE);
        } else if (state.compareTo(SheetState.PreExpanded) < 0) {
            avatarView.setVisibility(View.VISIBLE);
            badgeView.setVisibility(View.GONE);
            tabsView.setVisibility(View.GONE);
            bottomPanel.setVisibility(View.GONE);
        }
    }

    public final int topOffset() {
        return ActionBar.getDefaultHeight() + AppUtils.statusBarHeight;
    }

    public static int expandedWidth() {
        // If 14dp, 16dp and 8dp convert to 42, 48 and 24 px on a 1080 px wide display, this gives
        // 42 + (1080 - 96) + 24 = 1050.
        Point point = AppUtils.getDisplaySize();
        return DensityUtils.dpToPxInt(14)
                + (point.x - DensityUtils.dpToPxInt(16) * 2)
                + DensityUtils.dpToPxInt(8);
    }

    public final void updateLayout(boolean b) {
        CollapsingHeaderView header = host;
        header.getExpandableView().getClass();
        // The two 16dp terms cancel, so w is the display width.
        int w = AppUtils.getDisplaySize().x - DensityUtils.dpToPxInt(16) * 2 + DensityUtils.dpToPxInt(16) * 2;

        View tabsView = header.tabsView;
        // Only the tabs' width is compared, so pass true to force the relayout when anything else
        // feeding these sizes may have changed.
        if (tabsView.getLayoutParams().width == w && !b) return;

        header.getExpandableView().getClass();
        int w2 = AppUtils.getDisplaySize().x - DensityUtils.dpToPxInt(16) * 2 + DensityUtils.dpToPxInt(16) * 2;
        header.getExpandableView().getClass();
        int w3 = AppUtils.getDisplaySize().x - DensityUtils.dpToPxInt(16) * 2;
        int top = header.getExpandableView().topOffset();
        // The tabs are display-width wide, 32dp less tall and placed 14dp below the top offset.
        // The badge gets w by expandedHeight with 16dp sides, and the bottom panel a 14dp strip at
        // the top offset.
        tabsView.setLayoutParams(LayoutUtils.createFrame(w2, w3, Gravity.TOP, 0, DensityUtils.dpToPxInt(14) + top, 0, 0));
        header.badgeView.setLayoutParams(LayoutUtils.createFrame(w, header.getExpandableView().expandedHeight(), Gravity.TOP, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), 0));
        View bottomPanel = header.bottomPanel;
        int px = DensityUtils.dpToPxInt(16);
        bottomPanel.setLayoutParams(LayoutUtils.createFrame(-1, DensityUtils.dpToPxInt(14), Gravity.TOP, px, header.getExpandableView().topOffset(), px, 0));
    }
}
