/*
 * Extends RotateDrawable, but draws and configures an inner RotateDrawable that holds a mutated
 * icon. A ValueAnimator running from 0 to 10000 drives it through an AnimatorUpdateDispatcher2
 * listener; that range is the span of drawable levels RotateDrawable maps onto
 * fromDegrees..toDegrees. With kind 1, a camera-switch icon turns 0 to 180 degrees once, over 350
 * ms, accelerating then decelerating. With any other kind, a loading icon spins 0 to 359 degrees
 * every 700 ms at constant speed and repeats forever. In every overridden method the case 0 and
 * default branches are identical, so kind only matters in the constructor.
 */
package com.mimezo.animation3;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.mimezo.messenger.R;
import com.mimezo.tasks.AnimatorUpdateDispatcher2;

public final class LoadingDrawable extends RotateDrawable implements Animatable {
    public final ValueAnimator animator;
    public final RotateDrawable rotateDrawable;

    @Override
    public void draw(Canvas canvas) {
        // Both branches delegate to the inner drawable. The superclass's own rotation state is
        // never drawn.
        switch (this.kind) {
            case 0:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
                this.rotateDrawable.draw(canvas);
                break;
            default:
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(canvas, "canvas");
                this.rotateDrawable.draw(canvas);
                break;
        }
    }

    /**
     * kind is fixed at construction and chooses the icon and animation in the constructor only.
     */
    public final int kind;

    public LoadingDrawable(Context context, int size, int kind) {
        this.kind = kind;
        switch (kind) {
            case 1: {
                RotateDrawable rotateDrawable = new RotateDrawable();
                Drawable drawable = context.getDrawable(R.drawable.ic_switch_camera_24);
                // mutate gives the icon its own state. Tint and filter changes made here then do
                // not reach other drawables loaded from the same resource. A missing resource
                // leaves the inner drawable empty.
                rotateDrawable.setDrawable(drawable != null ? drawable.mutate() : null);
                rotateDrawable.setFromDegrees(0.0f);
                // 180 degrees means one full animation flips the icon half a turn.
                rotateDrawable.setToDegrees(180.0f);
                this.rotateDrawable = rotateDrawable;
                // 0..10000 matches the level range, so the value 5000 means 90 degrees with this
                // setup.
                ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 10000);
                valueAnimatorOfInt.setDuration(350L);
                valueAnimatorOfInt.setInterpolator(new AccelerateDecelerateInterpolator());
                valueAnimatorOfInt.addUpdateListener(new AnimatorUpdateDispatcher2(this, 11, valueAnimatorOfInt));
                this.animator = valueAnimatorOfInt;
                // rotateDrawable must already be assigned here, because the overridden setBounds
                // below calls through it.
                setBounds(0, 0, size, size);
                break;
            }
            default: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
                RotateDrawable rotateDrawable = new RotateDrawable();
                Drawable drawable = context.getDrawable(R.drawable.ic_loading_24);
                rotateDrawable.setDrawable(drawable != null ? drawable.mutate() : null);
                rotateDrawable.setFromDegrees(0.0f);
                // 359 rather than 360 keeps the last frame from duplicating the first when the
                // spin repeats.
                rotateDrawable.setToDegrees(359.0f);
                this.rotateDrawable = rotateDrawable;
                ValueAnimator valueAnimatorOfInt = ValueAnimator.ofInt(0, 10000);
                valueAnimatorOfInt.setDuration(700L);
                valueAnimatorOfInt.setInterpolator(new LinearInterpolator());
                // -1 is ValueAnimator.INFINITE, so this spinner runs until stop is called.
                valueAnimatorOfInt.setRepeatCount(-1);
                valueAnimatorOfInt.setStartDelay(0L);
                valueAnimatorOfInt.addUpdateListener(new AnimatorUpdateDispatcher2(this, 10, valueAnimatorOfInt));
                this.animator = valueAnimatorOfInt;
                // Bounds are a size-by-size square at the origin.
                setBounds(0, 0, size, size);
                break;
            }
        }
    }

    @Override
    public boolean isRunning() {
        switch (this.kind) {
            case 0:
                return this.animator.isRunning();
            default:
                return this.animator.isRunning();
        }
    }

    @Override
    public void setAlpha(int alpha) {
        switch (this.kind) {
            case 0:
                this.rotateDrawable.setAlpha(alpha);
                break;
            default:
                this.rotateDrawable.setAlpha(alpha);
                break;
        }
    }

    @Override
    public void setBounds(int left, int top, int right, int bottom) {
        switch (this.kind) {
            case 0:
                this.rotateDrawable.setBounds(left, top, right, bottom);
                // The inner drawable's bounds are set before the superclass's, so both always hold
                // the same rectangle.
                super.setBounds(left, top, right, bottom);
                break;
            default:
                this.rotateDrawable.setBounds(left, top, right, bottom);
                super.setBounds(left, top, right, bottom);
                break;
        }
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        switch (this.kind) {
            case 0:
                this.rotateDrawable.setColorFilter(colorFilter);
                break;
            default:
                this.rotateDrawable.setColorFilter(colorFilter);
                break;
        }
    }

    @Override
    public void setTint(int tint) {
        switch (this.kind) {
            case 0:
                this.rotateDrawable.setTint(tint);
                break;
            default:
                this.rotateDrawable.setTint(tint);
                break;
        }
    }

    @Override
    public void start() {
        switch (this.kind) {
            case 0:
                ValueAnimator valueAnimator = this.animator;
                // The isRunning guard stops a repeated start call from restarting the animation at
                // 0.
                if (!valueAnimator.isRunning()) {
                    valueAnimator.start();
                }
                break;
            default:
                ValueAnimator valueAnimator2 = this.animator;
                if (!valueAnimator2.isRunning()) {
                    valueAnimator2.start();
                }
                break;
        }
    }

    @Override
    public void stop() {
        switch (this.kind) {
            case 0:
                // cancel halts the animator where it is, so the icon keeps its last drawn angle.
                this.animator.cancel();
                break;
            default:
                this.animator.cancel();
                break;
        }
    }
}
