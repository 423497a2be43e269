/*
 * Draws a single tinted icon and animates replacing it with another. state is either a settled
 * IconState or an IconTransitionState holding from and to IconStates. getCurrentState resolves to
 * the settled state or to the transition's target, so later edits and size checks act on the
 * incoming icon. setSource builds a transition from that state and starts its animator, while
 * setDrawable and setResId swap the current icon in place and request layout. dispatchDraw uses
 * the transition's progress to shrink the old icon and grow the new one, and onMeasure sizes a
 * square from the stored width.
 */
package com.mimezo.chip;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import com.mimezo.clicks.Theme;
import com.mimezo.content.BotInfo;
import com.mimezo.core.ParcelRuntimeException;
import com.mimezo.core2.Pair2;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.DrawableRenderer;
import com.mimezo.ui.widgets.Colors;
import kotlin.jvm.internal.Intrinsics;

public class IconView extends BotInfo {
    public final Theme loader;
    public final int iconSize;
    public final int padding;
    /**
     * Starts with a null icon, so dispatchDraw draws nothing until an icon is set.
     */
    public IconChipState state;

    public IconView(Context context, Theme theme) {
        super(context);
        this.loader = theme;
        this.iconSize = DensityUtils.dpToPxInt(24);
        this.padding = DensityUtils.dpToPxInt(16);
        this.state = new IconState(this, null);
    }

    /**
     * flags is a bitmask. Bit value 8 makes the transition animate, and bit value 4 gives the
     * incoming state the newly computed minimum width instead of the outgoing width.
     */
    public static void setSource(IconView view, IconSource source, int flags) {
        boolean reverse = (flags & 4) != 0;
        boolean shouldAnimate = (flags & 8) != 0;

        IconChipState prev = view.state;
        IconTransitionState transitionState = prev instanceof IconTransitionState ? (IconTransitionState) prev : null;
        // A transition that is still running is cancelled before its target is reused as the new
        // starting state.
        if (transitionState != null) {
            ValueAnimator anim = transitionState.animator;
            if (anim != null) anim.cancel();
        }

        IconSource resolvedSource = source;
        // A resource id is loaded here, and a resource that yields no drawable leaves the target
        // with a null source.
        if (source instanceof IconResId) {
            int resId = ((IconResId) source).resId;
            resolvedSource = view.loadIcon(resId);
        } else if (source instanceof DrawableIcon) {
            ((DrawableIcon) source).drawable.setCallback(view);
        }

        // This is read before state is replaced, so a swap made during another swap starts from
        // the earlier transition's target.
        IconState from = view.getCurrentState();
        IconState to = new IconState(view, resolvedSource);
        IconTransitionState newState = new IconTransitionState(view, from, to, shouldAnimate);

        // This must come before getMinWidth, which reads getCurrentState and so measures the new
        // target.
        view.state = newState;

        Integer minWidth = view.getMinWidth();
        // getMinWidth returns a boxed int that is never null, so from.width is used only when bit
        // 4 is clear.
        Integer widthOverride = reverse ? minWidth : null;
        to.width = widthOverride != null ? widthOverride : from.width;

        newState.animator.start();
    }

    /**
     * Swaps the current or target icon in place with no animation. It first fits the drawable's
     * bounds to iconSize and stops any animation on the icon it displaces.
     */
    public static void setDrawable(IconView view, Drawable drawable) {
        Pair2 dims = view.computeSize(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawable.setBounds(0, 0, ((Number) dims.first).intValue(), ((Number) dims.second).intValue());

        DrawableIcon oldIcon = view.getCurrentState().icon instanceof DrawableIcon ? (DrawableIcon) view.getCurrentState().icon : null;
        if (oldIcon != null) {
            DrawableRenderer.stopAnimation(oldIcon);
        }

        if (drawable instanceof Animatable) {
            drawable.setCallback(view);
        }

        view.getCurrentState().icon = new DrawableIcon(drawable);
        // Computed after the icon is replaced, so the minimum width reads the updated state.
        view.getCurrentState().width = view.getMinWidth();
        view.requestLayout();
    }

    /**
     * Same in-place swap as setDrawable, but the icon is loaded from the resource, and a resource
     * with no drawable leaves a null icon.
     */
    public static void setResId(IconView view, int resId) {
        DrawableIcon oldIcon = view.getCurrentState().icon instanceof DrawableIcon ? (DrawableIcon) view.getCurrentState().icon : null;
        if (oldIcon != null) {
            DrawableRenderer.stopAnimation(oldIcon);
        }

        DrawableIcon icon = view.loadIcon(resId);
        view.getCurrentState().icon = icon;
        view.getCurrentState().width = view.getMinWidth();
        view.requestLayout();
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.dispatchDraw(canvas);

        // Without colors only super.dispatchDraw runs. Otherwise enabled views tint with textColor
        // and disabled ones with textColorDisabled.
        Colors colors = this.colors;
        if (colors == null) return;

        Integer textColor = isEnabled() ? colors.textColor : null;
        int finalColor = textColor != null ? textColor : colors.textColorDisabled;

        IconChipState chipState = this.state;
        if (chipState instanceof IconState) {
            IconState iconState = (IconState) chipState;
            if (iconState.icon != null) {
                canvas.save();
                canvas.translate(iconState.getX(), iconState.getY());
                DrawableRenderer.drawWithTint(iconState.icon, canvas, finalColor, 1f);
                canvas.restore();
            }
        } else {
            if (!(chipState instanceof IconTransitionState)) {
                throw new ParcelRuntimeException(6);
            }
            IconTransitionState transitionState = (IconTransitionState) chipState;
            IconState newState = transitionState.to;
            IconState oldState = transitionState.from;

            // The old icon shrinks away during the first half, the new one grows in during the second.
            if (oldState.icon != null && transitionState.progress <= 0.5f) {
                // Progress 0 gives 1, 0.25 gives 0.5 and 0.5 gives 0, so the old icon is gone by
                // the midpoint. The same scale is passed to drawWithTint as its last argument.
                float scale = (1f - transitionState.progress) * 2f - 1f;
                canvas.save();
                canvas.translate(oldState.getX(), oldState.getY());
                canvas.scale(scale, scale, oldState.getWidth() / 2f, oldState.getHeight() / 2f);
                DrawableRenderer.drawWithTint(oldState.icon, canvas, finalColor, scale);
                canvas.restore();
            }

            if (newState.icon != null && transitionState.progress > 0.5f) {
                // Progress 0.75 gives 0.5 and progress 1 gives full size.
                float scale = transitionState.progress * 2f - 1f;
                canvas.save();
                canvas.translate(newState.getX(), newState.getY());
                canvas.scale(scale, scale, newState.getWidth() / 2f, newState.getHeight() / 2f);
                DrawableRenderer.drawWithTint(newState.icon, canvas, finalColor, scale);
                canvas.restore();
            }
        }
    }

    @Override
    public final Theme getLoader() {
        return this.loader;
    }

    /**
     * Fits the longer side to iconSize and scales the other side by the aspect ratio, truncating:
     * with iconSize 72, a 100x50 drawable gets 72x36. Equal sides, including both -1 for no
     * intrinsic size, give a square iconSize box.
     */
    public final Pair2 computeSize(int width, int height) {
        int w, h;
        if (width > height) {
            w = this.iconSize;
            h = (int) (w * ((float) height / width));
        } else if (height > width) {
            h = this.iconSize;
            w = (int) (h * ((float) width / height));
        } else {
            w = h = this.iconSize;
        }
        return new Pair2(w, h);
    }

    /**
     * Takes the larger of the state's width and height and adds padding, then raises the result to
     * the layout width if that is bigger. Content 72 with padding 48 gives 120, or 150 when the
     * layout width is 150; negative WRAP_CONTENT or MATCH_PARENT never raise it, and missing
     * params count as 0.
     */
    public final int getMinWidth() {
        int contentWidth = Math.max(getCurrentState().getWidth(), getCurrentState().getHeight());
        int desiredWidth = contentWidth + this.padding;
        ViewGroup.LayoutParams params = getLayoutParams();
        int min = params != null ? params.width : 0;
        return desiredWidth >= min ? desiredWidth : min;
    }

    public final Drawable getIconDrawable() {
        DrawableIcon icon = getCurrentState().icon instanceof DrawableIcon ? (DrawableIcon) getCurrentState().icon : null;
        return icon != null ? icon.drawable : null;
    }

    public final DrawableIcon loadIcon(int resId) {
        Context context = getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        Drawable drawable = context.getDrawable(resId);
        if (drawable != null) {
            // mutate gives this drawable its own state, so later changes to it do not leak into
            // other drawables loaded from the same resource.
            Drawable mutable = drawable.mutate();
            if (mutable != null) {
                Pair2 dims = computeSize(mutable.getIntrinsicWidth(), mutable.getIntrinsicHeight());
                mutable.setBounds(0, 0, ((Number) dims.first).intValue(), ((Number) dims.second).intValue());
                return new DrawableIcon(mutable);
            }
        }
        return null;
    }

    /**
     * During a transition this returns the target, so callers change the incoming icon and never
     * the outgoing one.
     */
    public final IconState getCurrentState() {
        IconChipState current = this.state;
        if (current instanceof IconState) {
            return (IconState) current;
        }
        if (current instanceof IconTransitionState) {
            return ((IconTransitionState) current).to;
        }
        throw new ParcelRuntimeException(6);
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        IconChipState current = this.state;
        int contentWidth;

        if (current instanceof IconState) {
            contentWidth = ((IconState) current).width;
        } else if (current instanceof IconTransitionState) {
            contentWidth = ((IconTransitionState) current).startWidth;
        } else {
            throw new ParcelRuntimeException(6);
        }

        int totalWidth = contentWidth + getPaddingLeft() + getPaddingRight();
        int totalHeight = contentWidth + getPaddingTop() + getPaddingBottom();

        setMeasuredDimension(totalWidth, totalHeight);
        setContentSize(contentWidth, contentWidth);
    }
}
