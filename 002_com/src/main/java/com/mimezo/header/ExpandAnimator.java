/*
 * ValueAnimator over 0 to 1, through 0.5, that drives the header's avatar transition between the
 * collapsed and pre-expanded layouts. ExpandAnimationListener prepares and settles the header
 * around each run, and the update dispatcher receives each frame. interpolate and refresh compute
 * the avatar size and vertical offset from a pair of LayoutConfiguration values. applyState moves
 * the title and subtitle to match the header's state.
 */
package com.mimezo.header;

import android.animation.ValueAnimator;
import android.content.res.Configuration;

import com.mimezo.animation.StateTextAnimator;
import com.mimezo.content.LabelView;
import com.mimezo.core2.Pair2;
import com.mimezo.sheet.SheetState;
import com.mimezo.support.AppUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.MathUtils;
import com.mimezo.tasks.AnimatorUpdateDispatcher2;

public final class ExpandAnimator extends ValueAnimator {
    public final CollapsingHeaderView host;

    public int currentSize;
    public int fullSize;
    public int halfSize;
    public int offset;
    public int startSize;
    /**
     * settled becomes true once applyState has snapped the texts to the pre-expanded layout, and
     * onStateChanged skips its own text update while it holds.
     */
    public boolean settled;

    /**
     * Starts true so the first start of the animation rebinds the chat.
     */
    public boolean pendingRestart = true;

    /**
     * The last frame's progress, NaN before the first frame of an animation; the titles move when
     * the progress reaches or steps past 0.5.
     */
    public float lastProgress = Float.NaN;

    public ExpandAnimator(CollapsingHeaderView host) {
        this.host = host;

        Configuration config = host.getResources().getConfiguration();
        host.updateOrientation(config);

        setFloatValues(0F, 0.5F, 1.0F);
        addListener(new ExpandAnimationListener(host, this));
        addUpdateListener(new AnimatorUpdateDispatcher2(this, 5, host));
    }

    public final void applyState() {
        LayoutConfiguration preExpandedConf = host.preExpandedLayout;
        LabelView subtitleView = host.subtitleView;
        LabelView titleView = host.titleView;

        // States from PreExpanded on, by SheetState order, snap both texts to the pre-expanded
        // configuration. Earlier states apply the lower bound and then blend toward the upper one
        // by the header's stateProgress.
        if (host.state.compareTo(SheetState.PreExpanded) >= 0) {
            settled = true;
            StateTextAnimator.apply(titleView, preExpandedConf.title);
            StateTextAnimator.apply(subtitleView, preExpandedConf.subtitle);
            return;
        }
        settled = false;
        Pair2 bounds = CollapsingHeaderView.boundsForState(host, host.state);
        LayoutConfiguration from = (LayoutConfiguration) bounds.first;
        LayoutConfiguration to = (LayoutConfiguration) bounds.second;
        StateTextAnimator.apply(titleView, from.title);
        StateTextAnimator.apply(subtitleView, from.subtitle);
        StateTextAnimator.interpolate(titleView, from.title, to.title, host.stateProgress);
        StateTextAnimator.interpolate(subtitleView, from.subtitle, to.subtitle, host.stateProgress);
    }

    public final void refresh() {
        Pair2 bounds = CollapsingHeaderView.boundsForState(host, host.state);
        interpolate(
                (LayoutConfiguration) bounds.first,
                (LayoutConfiguration) bounds.second,
                host.stateProgress
        );
    }

    public final void interpolate(LayoutConfiguration current, LayoutConfiguration next, float progress) {
        StateViewConfiguration avatarCurrent = current.avatar;
        StateViewConfiguration avatarNext = next.avatar;

        // The avatar size is lerped between the two configurations' dp sizes after conversion to
        // pixels, and halfSize halves it with integer division, so 65 becomes 32.
        int size = MathUtils.lerp(
                progress,
                DensityUtils.dpToPxInt(avatarCurrent.size),
                DensityUtils.dpToPxInt(avatarNext.size)
        );
        halfSize = size / 2;
        fullSize = size;
        currentSize = size;

        // The vertical position is lerped the same way and shifted down by the status bar height
        // before it moves the badge view.
        float translationY = (float) MathUtils.lerp(
                progress,
                DensityUtils.dpToPxInt(avatarCurrent.top),
                DensityUtils.dpToPxInt(avatarNext.top)
        ) + AppUtils.statusBarHeight;
        host.badgeView.setTranslationY(translationY);
    }
}
