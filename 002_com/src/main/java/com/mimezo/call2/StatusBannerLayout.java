/*
 * Vertical stack of rounded status banners, one per CallIconType, keyed by the type's name.
 * showItem and hideItem never add or remove child views themselves. They put new banners into
 * pendingItems or mark visible tags in removingTags, then post flushTask 700ms later, guarded by
 * flushScheduled so a burst of calls shares one flush. A LayoutTransition animates banners
 * appearing, disappearing and changing, including the parent hierarchy. setScrollOffset separately
 * tracks a non-negative offset that it either jumps to or animates, reporting values to
 * scrollListener.
 */
package com.mimezo.call2;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.mimezo.animation.AnimatorUpdateHandler;
import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.clicks.ColorMap;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.Themes;
import com.mimezo.runtime.NullChecks;
import com.mimezo.schema.ThemeColors;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks2.CallTask;
import com.mimezo.resources.ResourceHost;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public final class StatusBannerLayout extends LinearLayout implements ResourceHost {
    public final ColorMap colorProvider;
    public final int textColor;
    public final int backgroundColor;
    /**
     * Tag-to-banner maps; LinkedHashMap keeps the order in which tags were first put in.
     */
    public final LinkedHashMap visibleItems;
    public final LinkedHashMap pendingItems;
    /**
     * Visible tags waiting to be hidden at the next flush; a later showItem for the tag removes
     * its mark.
     */
    public final LinkedHashSet removingTags;
    public final LayoutTransition layoutTransition;
    public CallTask scrollListener;
    public int scrollOffset;
    public ValueAnimator offsetAnimator;
    public final long flushDelayMs;
    public final UpdateParticipantsRunnable flushTask;
    /**
     * Set by showItem and hideItem when they post flushTask and cleared on detach; while true, no
     * second post happens.
     */
    public boolean flushScheduled;

    public StatusBannerLayout(Context context, ColorMap colorProvider) {
        super(context);
        NullChecks.checkParameter(context, "context");
        this.colorProvider = colorProvider;
        this.visibleItems = new LinkedHashMap();
        this.pendingItems = new LinkedHashMap();
        this.removingTags = new LinkedHashSet();

        LayoutTransition layoutTransition = new LayoutTransition();

        // Appearing banners fade in and slide up, disappearing ones fade out.
        PropertyValuesHolder alphaIn = PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f);
        PropertyValuesHolder translationIn = PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, DensityUtils.dpToPxInt(24), 0.0f);
        ObjectAnimator addAnimator = new ObjectAnimator();
        addAnimator.setValues(alphaIn, translationIn);
        addAnimator.setDuration(200L);
        addAnimator.setInterpolator(CubicBezierInterpolator.EASE);
        // Transition type 2 is APPEARING and 3 is DISAPPEARING; removals run shorter, 150ms
        // against 200ms.
        layoutTransition.setAnimator(2, addAnimator);
        layoutTransition.setDuration(2, 200L);
        layoutTransition.setInterpolator(2, CubicBezierInterpolator.EASE);

        PropertyValuesHolder alphaOut = PropertyValuesHolder.ofFloat(View.ALPHA, 1.0f, 0.0f);
        ObjectAnimator removeAnimator = new ObjectAnimator();
        removeAnimator.setValues(alphaOut);
        removeAnimator.setDuration(150L);
        removeAnimator.setInterpolator(CubicBezierInterpolator.EASE);
        layoutTransition.setAnimator(3, removeAnimator);
        layoutTransition.setDuration(3, 150L);
        layoutTransition.setInterpolator(3, CubicBezierInterpolator.EASE);

        // Types 0 and 1 are the change-appearing and change-disappearing moves of sibling banners;
        // type 4, CHANGING, is off by default in LayoutTransition and must be enabled here.
        layoutTransition.setDuration(0, 200L);
        layoutTransition.setDuration(1, 200L);
        layoutTransition.setInterpolator(0, CubicBezierInterpolator.EASE);
        layoutTransition.setInterpolator(1, CubicBezierInterpolator.EASE);
        layoutTransition.enableTransitionType(4);
        layoutTransition.setDuration(4, 200L);
        layoutTransition.setInterpolator(4, CubicBezierInterpolator.EASE);
        // Animating the parent hierarchy lets ancestors resize smoothly as banners come and go.
        layoutTransition.setAnimateParentHierarchy(true);
        this.layoutTransition = layoutTransition;

        this.textColor = ThemeColors.getColor(this, "app_onSurfaceInverse");
        this.backgroundColor = ThemeColors.getColor(this, "app_surfaceInverse");
        // Batching window shared by show and hide requests.
        this.flushDelayMs = 700L;
        this.flushTask = new UpdateParticipantsRunnable(this, 0);

        setOrientation(VERTICAL);
        setLayoutTransition(this.layoutTransition);
        // A second UpdateParticipantsRunnable, with type 1, is posted to run later on the UI
        // thread.
        post(new UpdateParticipantsRunnable(this, 1));
    }

    /**
     * Does nothing if the tag is pending, and only keeps it if it is already visible, so repeated
     * calls for the same type never stack duplicates.
     */
    public final void showItem(CallIconType iconType, String label) {
        int iconRes = iconType.iconRes;
        String key = iconType.name();
        NullChecks.checkParameter(key, "tag");
        boolean alreadyVisible = this.visibleItems.containsKey(key);
        if (alreadyVisible) {
            this.removingTags.remove(key);
            return;
        }
        LinkedHashMap pending = this.pendingItems;
        if (pending.containsKey(key)) {
            return;
        }
        Context context = getContext();
        NullChecks.checkExpression(context, "getContext(...)");
        ReactionView view = new ReactionView(context);

        int textColor = this.textColor;
        // ReactionView's rank and order fields hold the last text and background colors applied,
        // so the tint and background are only redone when they differ.
        int currentTextColor = view.rank;
        ImageView icon = view.imageView;
        TextView textView = view.titleView;
        if (textColor != currentTextColor) {
            textView.setTextColor(textColor);
            icon.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY);
            view.rank = textColor;
        }
        int bgColor = this.backgroundColor;
        int currentBgColor = view.order;
        if (bgColor != currentBgColor) {
            view.setBackground(Themes.createRoundRectDrawable(DensityUtils.dpToPxInt(16), bgColor));
            view.order = bgColor;
        }

        icon.setImageResource(iconRes);
        textView.setText(label);
        textView.setVisibility(View.GONE);
        view.postDelayed(new com.mimezo.settings2.ActionRunnable(11, view), 400L);

        // New banners are collected and added together once the flush task runs.
        this.removingTags.remove(key);
        pending.put(key, view);

        // Only the first request in a burst posts flushTask; later ones within the 700ms window
        // join the same flush.
        if (!this.flushScheduled) {
            this.flushScheduled = true;
            postDelayed(this.flushTask, this.flushDelayMs);
        }
    }

    public final void setScrollOffset(int pixels, boolean immediate) {
        // Negative offsets clamp to 0; for example, -12 becomes 0.
        int target = pixels < 0 ? 0 : pixels;
        // When immediate is false or the view has not been laid out, any running animation is
        // cancelled and the offset is set at once, then reported to scrollListener if one is set.
        if (!immediate || !isLaidOut()) {
            ValueAnimator animator = this.offsetAnimator;
            if (animator != null) {
                animator.cancel();
            }
            this.offsetAnimator = null;
            this.scrollOffset = target;
            CallTask callback = this.scrollListener;
            if (callback != null) {
                callback.extract(target);
                return;
            }
            return;
        }
        // With immediate true, the animation reuses the CHANGING transition duration, 200ms as set
        // in the constructor, so the offset moves in step with banner resizing; a non-positive
        // duration falls back to jumping.
        long duration = this.layoutTransition.getDuration(4);
        if (duration <= 0) {
            this.scrollOffset = target;
            CallTask callback2 = this.scrollListener;
            if (callback2 != null) {
                callback2.extract(target);
                return;
            }
            return;
        }
        // The previous offset animation is cancelled first, so two animators never drive the
        // offset at once.
        ValueAnimator animator2 = this.offsetAnimator;
        if (animator2 != null) {
            animator2.cancel();
        }
        ValueAnimator animator = ValueAnimator.ofInt(this.scrollOffset, target);
        animator.setDuration(duration);
        animator.setInterpolator(CubicBezierInterpolator.EASE);
        animator.addUpdateListener(new AnimatorUpdateHandler(6, this));
        animator.start();
        this.offsetAnimator = animator;
    }

    public final void hideItem(CallIconType key) {
        String removingTag = key.name();
        NullChecks.checkParameter(removingTag, "tag");
        // A banner still in pendingItems is just dropped from it, and a flush is still scheduled
        // if none is.
        Object removed = this.pendingItems.remove(removingTag);
        long delay = this.flushDelayMs;
        UpdateParticipantsRunnable task = this.flushTask;
        if (removed != null) {
            if (this.flushScheduled) {
                return;
            }
            this.flushScheduled = true;
            postDelayed(task, delay);
            return;
        }
        // Tags neither pending nor visible are ignored; visible ones are marked in removingTags
        // for the flush.
        if (!this.visibleItems.containsKey(removingTag)) {
            return;
        }
        this.removingTags.add(removingTag);
        if (this.flushScheduled) {
            return;
        }
        this.flushScheduled = true;
        postDelayed(task, delay);
    }

    @Override
    public final Theme getTheme() {
        return this.colorProvider;
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Clearing flushScheduled after removing the callback lets a show or hide after
        // reattaching post the flush again.
        removeCallbacks(this.flushTask);
        this.flushScheduled = false;
        ValueAnimator animator = this.offsetAnimator;
        if (animator != null) {
            animator.cancel();
        }
        this.offsetAnimator = null;
    }

    @Override
    public int getColor(String key) {
        return ThemeColors.getColor(this, key);
    }
}
