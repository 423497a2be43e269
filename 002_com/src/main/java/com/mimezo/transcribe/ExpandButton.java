/*
 * Drives a small expand button: a 24dp ripple-backed square with a 16dp animated icon inside it
 * and an outline that is animated while loading. Its ExpandState holds the opened and loading
 * flags. setExpanded applies a state at once by setting the icon's frame directly, while setState
 * and setStateFromFlags act only on the flags that changed. Until layoutBounds runs, the ripple,
 * icon and outline all have empty bounds. setColors rebuilds the ripple and tints the icon and
 * outline only for the colours that differ from the last call.
 */
package com.mimezo.transcribe;

import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.util.StateSet;

import com.mimezo.animation3.SlideDirection;
import com.mimezo.animation3.SlidingPager;
import com.mimezo.clicks.Theme;
import com.mimezo.clicks.ThemeColors;
import com.mimezo.icons.IconHolder;
import com.mimezo.messenger.R;
import com.mimezo.resources.ResourceHost;
import com.mimezo.schema.ThemeColorResolver;
import com.mimezo.support.ColorSchemeUtils;
import com.mimezo.support.DensityUtils;
import com.mimezo.tasks.ChangeEvent;
import com.mimezo.ui2.RecycleCell;

public final class ExpandButton implements ResourceHost {
    public final RecycleCell view;
    public final Theme colorScheme;
    public final SlidingPager lottieDrawable;
    public final PathAnimator pathAnimator;
    public Rect bounds;
    public Rect touchBounds;
    public RippleDrawable rippleDrawable;
    public ColorPair colors;
    public ExpandState state;
    public IconHolder iconHolder;
    public boolean pendingReset;
    public static final int[] enabledPressedStates = {android.R.attr.state_enabled, android.R.attr.state_pressed};

    public ExpandButton(RecycleCell view, Theme colorScheme) {
        this.view = view;
        this.colorScheme = colorScheme;
        SlidingPager lottie = new SlidingPager(
                R.raw.transcribe_expand_lottie,
                DensityUtils.dpToPxInt(16),
                DensityUtils.dpToPxInt(16)
        );
        lottie.setParentView(view);
        lottie.setCallback(view);
        this.lottieDrawable = lottie;
        this.pathAnimator = new PathAnimator();

        // Initial empty bounds.
        this.bounds = new Rect();
        this.touchBounds = new Rect();
        this.state = IdleState.INSTANCE;
    }

    public final boolean isOpened() {
        return this.state.isOpened();
    }

    // transcribe expand lottie close->open: StartToEnd
    // transcribe expand lottie open->close: EndToStart
    public final void setExpanded(boolean loading, boolean opened) {
        // Loading takes priority over opened: a loading state still carries the opened flag, while
        // the two other states are shared singletons.
        ExpandState newState = loading ? new LoadingState(opened) : (opened ? OpenedState.INSTANCE : IdleState.INSTANCE);
        this.state = newState;

        // The icon's animating flag is cleared and its frame is set directly: one less than
        // metaData[0] when opened, frame 0 otherwise.
        if (this.lottieDrawable.animating) {
            this.lottieDrawable.animating = false;
        }
        SlideDirection dir = opened ? SlideDirection.StartToEnd : SlideDirection.EndToStart;
        this.lottieDrawable.setDirectionAndJump(dir);

        ChangeEvent drawable = this.lottieDrawable;
        int target = opened ? drawable.metaData[0] - 1 : 0;
        drawable.setCurrentFrame(target, false, false);

        // The outline animator follows only the loading flag.
        this.pathAnimator.setOpen(loading);

        // A pending reset removes the ripple's pressed look by giving it an empty state set.
        if (this.pendingReset) {
            this.pendingReset = false;
            Drawable ripple = this.rippleDrawable;
            if (ripple != null)
                ripple.setState(StateSet.NOTHING);
        }

        this.view.invalidate();
    }

    public final void setColors(int backgroundColor, int foregroundColor) {
        ColorPair existing = this.colors;
        // Each colour is compared on its own; on the first call colors is null, so both count as
        // changed.
        boolean bgUnchanged = existing != null && existing.backgroundColor == backgroundColor;
        boolean fgUnchanged = existing != null && existing.foregroundColor == foregroundColor;
        if (bgUnchanged && fgUnchanged)
            return;

        int radius = DensityUtils.dpToPxInt(8);
        // The ripple is rebuilt only for a new background, with 8dp corners and a press colour
        // blended from the background and the theme; it takes the current bounds, which
        // layoutBounds updates later.
        if (!bgUnchanged) {
            int secondary = ColorSchemeUtils.blendOnPrimaryContainer(backgroundColor, this.getColorScheme());
            RippleDrawable ripple = ThemeColors.createRippleDrawable(radius, backgroundColor, secondary, secondary);
            ripple.setBounds(this.bounds);
            ripple.setCallback(this.view);
            this.rippleDrawable = ripple;
        }

        if (!fgUnchanged) {
            Paint p = this.pathAnimator.paint;
            p.setColor(foregroundColor);

            // SRC_IN paints every opaque icon pixel in the foreground colour while keeping that
            // pixel's alpha.
            PorterDuffColorFilter colorFilter = new PorterDuffColorFilter(foregroundColor, PorterDuff.Mode.SRC_IN);
            this.lottieDrawable.setColorFilter(colorFilter);
        }

        this.colors = new ColorPair(backgroundColor, foregroundColor);
    }

    public final void setStateFromFlags(boolean loading, boolean opened) {
        ExpandState newState = loading ? new LoadingState(opened) : (opened ? OpenedState.INSTANCE : IdleState.INSTANCE);
        this.setState(newState);
    }

    @Override
    public final Theme getColorScheme() {
        return this.colorScheme;
    }

    /**
     * Places everything from a top-left corner: a 24dp square for the ripple and outline, a touch
     * area grown by 8dp on each side to 40dp, and the 16dp icon centred by a 4dp inset. At density
     * 2, left 100 gives a square from 100 to 148 and a touch range from 84 to 164.
     */
    public final void layoutBounds(int left, int top) {
        int size = DensityUtils.dpToPxInt(24);
        this.bounds = new Rect(left, top, left + size, top + size);

        final int touchSlop = DensityUtils.dpToPxInt(8);
        Rect touchRect = new Rect(left - touchSlop, top - touchSlop,
                (left + DensityUtils.dpToPxInt(24)) + touchSlop,
                (top + DensityUtils.dpToPxInt(24)) + touchSlop);
        this.touchBounds = touchRect;

        // 4dp padding
        final int pad = DensityUtils.dpToPxInt(4);
        Rect lottieRect = new Rect(left + pad, top + pad,
                (left + pad) + DensityUtils.dpToPxInt(16),
                (top + pad) + DensityUtils.dpToPxInt(16));
        this.lottieDrawable.setBounds(lottieRect);

        Drawable ripple = this.rippleDrawable;
        if (ripple != null)
            ripple.setBounds(this.bounds);

        PathAnimator pa = this.pathAnimator;
        float cornerRadius = (float) DensityUtils.dpToPxInt(8);
        Rect pathBounds = this.bounds;
        Path p = pa.path;
        p.rewind();
        // The outline is a rounded rectangle with 8dp corners around the square; its PathMeasure,
        // taken as a closed contour, and its length are stored on the animator.
        p.addRoundRect((float) pathBounds.left, (float) pathBounds.top, (float) pathBounds.right, (float) pathBounds.bottom, cornerRadius, cornerRadius, Path.Direction.CW);

        PathMeasure measure = new PathMeasure(p, true);
        pa.pathMeasure = measure;
        pa.pathLength = measure.getLength();
    }

    public final void setState(ExpandState newState) {
        ExpandState oldState = this.state;
        this.state = newState;

        // Nothing happens for unchanged flags; a change in loading moves the outline animation
        // toward the new value and redraws.
        if (oldState.isLoading() != newState.isLoading()) {
            boolean open = newState.isLoading();
            this.pathAnimator.setOpen(open);
            this.view.invalidate();
        }

        if (oldState.isOpened() != newState.isOpened()) {
            // Opening maps to StartToEnd and closing to EndToStart, the same mapping setExpanded
            // uses; which direction call is made depends on whether the icon is already animating.
            SlideDirection dir = newState.isOpened() ? SlideDirection.StartToEnd : SlideDirection.EndToStart;
            SlidingPager drawable = this.lottieDrawable;
            if (drawable.animating)
                drawable.setDirectionKeepPosition(dir);
            else
                drawable.setDirectionAndJump(dir);

            drawable.showPrevious();
        }
    }

    @Override
    public final int findResourceId(String name) {
        return ThemeColorResolver.findResourceId(this, name);
    }
}
