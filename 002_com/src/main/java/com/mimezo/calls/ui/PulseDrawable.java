/*
 * Draws a translucent white rounded rectangle with two scaled WaveShape ripples centred on it. The
 * ripples are sized by a level passed to setLevel and faded in or out by setActive. Each draw
 * measures wall-clock time since the previous frame and uses it to ease currentLevel toward
 * targetLevel and to advance both ripples, so the setters and draw share the level fields,
 * timestamps and fadeProgress. While active, draw invalidates itself every frame; when inactive,
 * it keeps invalidating only until the fade reaches zero.
 */
package com.mimezo.calls.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;

import com.mimezo.animation2.CubicBezierInterpolator;
import com.mimezo.animation3.WaveShape;
import com.mimezo.clicks.Theme;
import com.mimezo.graphics.ColorBlend;
import kotlin.jvm.internal.Intrinsics;
import com.mimezo.resources.ResourceHost;
import com.mimezo.schema.ArrayToString;
import com.mimezo.support.ColorMath;
import com.mimezo.support.DensityUtils;
import com.mimezo.support.MathUtils;
import com.mimezo.tasks2.AndroidUtilities;

public final class PulseDrawable extends Drawable implements Animatable, ResourceHost {

    public final Theme host;
    public final Paint paint;

    /**
     * Fade amount in 0..1; it starts at 1 so a new drawable is already fully shown, and draw moves
     * it by refreshTime / 350 per frame.
     */
    public float fadeProgress;
    public float currentLevel;
    /**
     * Capped at 1 by setLevel; levelStep holds the whole gap from currentLevel at that moment, and
     * draw multiplies it by elapsed milliseconds.
     */
    public float targetLevel;
    public float levelStep;
    /**
     * Time of the last setLevel call; draw drops the level to zero once it is more than 2000 ms
     * old.
     */
    public long lastActiveTime;
    public long lastFrameTime;
    public boolean active;

    public final WaveShape outerRipple;
    public final WaveShape innerRipple;

    public float cornerRadius;

    public PulseDrawable(Theme host) {
        this.host = host;
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setColor(ColorMath.withAlpha(Color.WHITE, 0.1f));
        this.paint = p;

        this.fadeProgress = 1f;
        this.active = true;

        WaveShape outer = new WaveShape();
        outer.min = (float) DensityUtils.dpToPxInt(78) / 2;
        outer.max = (float) DensityUtils.dpToPxInt(78) / 2;
        // Ripple colors come from the "app_primary" key looked up with this drawable as the
        // ResourceHost; draw sets these paints' alpha again from fadeProgress before each ripple
        // is drawn.
        int outerColor = ColorBlend.setAlphaComponent(ArrayToString.getColor(this, "app_primary"), 32);
        outer.paint.setColor(outerColor);
        outer.reset();
        this.outerRipple = outer;

        WaveShape inner = new WaveShape();
        inner.min = (float) DensityUtils.dpToPxInt(78) / 2;
        inner.max = (float) DensityUtils.dpToPxInt(78) / 2;
        int innerColor = ColorBlend.setAlphaComponent(ArrayToString.getColor(this, "app_primary"), 64);
        inner.paint.setColor(innerColor);
        inner.reset();
        this.innerRipple = inner;

        float cornerRadius = (float) DensityUtils.dpToPxInt(16);
        this.cornerRadius = cornerRadius;
    }

    /**
     * The inner ripple targets 60% of the level and the outer the full level, while targetLevel
     * itself is capped at 1. Example: from currentLevel 0.2, setLevel(0.5) gives levelStep 0.3; a
     * draw 16 ms later computes 0.2 + 4.8 and clamps it to 0.5.
     */
    public final void setLevel(float level) {
        lastActiveTime = System.currentTimeMillis();
        innerRipple.setTarget(level * 0.6f, true);
        outerRipple.setTarget(level, false);
        targetLevel = Math.min(1f, level);
        float t = targetLevel / 1f;
        levelStep = t - currentLevel;
        invalidateSelf();
    }

    /**
     * Only records the flag and zeroes the level; the fade toward shown or hidden happens in draw.
     */
    public final void setActive(boolean active) {
        this.active = active;
        setLevel(0f);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float floatValue = (float) DensityUtils.dpToPxInt(2) / 2;
        float right = getBounds().width() - floatValue;
        float bottom = getBounds().height() - floatValue;
        float radius = this.cornerRadius;
        canvas.drawRoundRect(floatValue, floatValue, right, bottom, radius, radius, paint);
        float widthValue = (float) getBounds().width() / 2;
        float heightValue = (float) getBounds().height() / 2;
        long dt = System.currentTimeMillis();
        // Drop back to silence when no level arrived for two seconds
        if (targetLevel > 0f && dt - lastActiveTime > 2000L) {
            setLevel(0f);
        }
        // One elapsed value drives the level easing and both ripple advances; lastFrameTime is
        // refreshed only after they have used it.
        long elapsed = dt - lastFrameTime;
        if (targetLevel != currentLevel) {
            float level = currentLevel + (levelStep * elapsed);
            currentLevel = level;
            // The clamp direction follows the sign of levelStep, so an overshoot either way lands
            // exactly on targetLevel.
            if (levelStep > 0f) {
                if (level > targetLevel) currentLevel = targetLevel;
            } else if (level < targetLevel) {
                currentLevel = targetLevel;
            }
        }
        WaveShape innerRipple = this.innerRipple;
        innerRipple.advance(elapsed);
        Paint innerPaint = innerRipple.paint;
        innerRipple.update(innerRipple.position * 1.5f, 1.04f);
        WaveShape outerRipple = this.outerRipple;
        outerRipple.advance(elapsed);
        Paint outerPaint = outerRipple.paint;
        outerRipple.update(outerRipple.position * 1.5f, 1.05f);
        lastFrameTime = System.currentTimeMillis();
        // Fade the ripples in while active and out otherwise
        if (this.active && this.fadeProgress != 1f) {
            float fp = this.fadeProgress + AndroidUtilities.refreshTime / 350L;
            this.fadeProgress = fp;
            if (fp > 1f) {
                this.fadeProgress = 1f;
            } else {
                invalidateSelf();
            }
        } else if (!this.active && this.fadeProgress != 0f) {
            float fp = this.fadeProgress - AndroidUtilities.refreshTime / 350L;
            this.fadeProgress = fp;
            // Once fully faded out, the level state is zeroed and no invalidation is requested, so
            // a later activation starts from silence.
            if (fp <= 0f) {
                this.fadeProgress = 0f;
                currentLevel = 0f;
                targetLevel = 0f;
                levelStep = 0f;
            } else {
                invalidateSelf();
            }
        }
        // The eased fade times 1.13 scales both ripples about the centre, together with each
        // ripple's position and base offset. With an eased value of 1 and position 0, the inner
        // scale is 1.13 × 0.878 ≈ 0.992 and the outer 1.13 × 0.926 ≈ 1.046.
        float scale = CubicBezierInterpolator.EASE_IN.getInterpolation(this.fadeProgress) * 1.13f;
        // A separate save and restore around each scale keeps the outer ripple from compounding
        // the inner scale.
        canvas.save();
        float innerScale = scale * (innerRipple.position + 0.878f);
        canvas.scale(innerScale, innerScale, widthValue, heightValue);
        innerPaint.setAlpha(MathUtils.lerp(this.fadeProgress, 0, 64));
        innerRipple.draw(widthValue, heightValue, canvas, innerPaint);
        canvas.restore();
        float outerScale = scale * (outerRipple.position + 0.926f);
        canvas.save();
        canvas.scale(outerScale, outerScale, widthValue, heightValue);
        outerPaint.setAlpha(MathUtils.lerp(this.fadeProgress, 0, 32));
        outerRipple.draw(widthValue, heightValue, canvas, outerPaint);
        canvas.restore();
        if (this.active) invalidateSelf();
    }

    /**
     * Alpha and color filter are ignored; the fade in draw sets the ripples' transparency.
     */
    @Override
    public void setAlpha(int alpha) {}

    @Override
    public void setColorFilter(ColorFilter colorFilter) {}

    @Override
    public int getOpacity() {
        return 0;
    }

    /**
     * start and stop do nothing and isRunning always reports true; animation is driven only by
     * active and invalidateSelf.
     */
    @Override
    public void start() {}

    @Override
    public void stop() {}

    @Override
    public boolean isRunning() {
        return true;
    }

    @Override
    public Theme getTheme() {
        return host;
    }

    /**
     * Keys resolve through ArrayToString.getColor with this drawable as host, the same lookup the
     * constructor uses for the ripple colors.
     */
    @Override
    public int getResource(String key) {
        return ArrayToString.getColor(this, key);
    }
}
