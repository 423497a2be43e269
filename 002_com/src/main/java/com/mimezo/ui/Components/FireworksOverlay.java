/*
 * start() fills a flat array with random sparks and runs a two-second animator, which stores its
 * fraction in progress and redraws. At the end the view goes GONE again. Each draw places a spark
 * at its start point plus its speed times progress, adds a fall that grows with progress squared,
 * and fades all sparks together. A second start() cancels the running animation and reseeds every
 * spark.
 */
package com.mimezo.ui.Components;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.View;

import com.mimezo.messenger.Utilities;
import com.mimezo.tasks2.AndroidUtilities;

/**
 * Fireworks over the whole window: bursts of coloured sparks that fly out and fall for two seconds
 * after start, then the overlay hides again. It takes no touches.
 */
public class FireworksOverlay extends View {

    private static final int SPARKS = 60;
    private static final int[] COLORS = {0xff52e5ff, 0xffffd23c, 0xfff8356e, 0xff60ff79, 0xffae7dff};

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Five floats per spark, in the order laid out in start().
     */
    private final float[] sparks = new float[SPARKS * 5];
    private float progress;
    private ValueAnimator animator;

    public FireworksOverlay(Context context) {
        super(context);
        setVisibility(GONE);
    }

    public void start() {
        if (animator != null) {
            // Cancelling runs the old animator's end listener, which hides the view; the VISIBLE
            // set further down comes after it, so a restart still shows.
            animator.cancel();
        }
        // Each spark: start x, start y (both as fractions of the view), speed x, speed y (dp per run), colour index.
        for (int i = 0; i < SPARKS; i++) {
            // i % 3 spreads the sparks over three bursts, at 0.25, 0.5 and 0.75 of the width, 20
            // sparks each.
            int burst = i % 3;
            sparks[i * 5] = 0.25f + burst * 0.25f;
            sparks[i * 5 + 1] = 0.3f + Utilities.fastRandom.nextFloat() * 0.1f;
            double angle = Utilities.fastRandom.nextDouble() * Math.PI * 2;
            // Speed is 80 to 200 dp over the whole run, split into x and y by the random angle.
            float speed = 80 + Utilities.fastRandom.nextFloat() * 120;
            sparks[i * 5 + 2] = (float) (Math.cos(angle) * speed);
            sparks[i * 5 + 3] = (float) (Math.sin(angle) * speed);
            sparks[i * 5 + 4] = Utilities.fastRandom.nextInt(COLORS.length);
        }
        setVisibility(VISIBLE);
        animator = ValueAnimator.ofFloat(0, 1).setDuration(2000);
        animator.addUpdateListener(a -> {
            progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                setVisibility(GONE);
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The fall speeds up as progress grows: dp(75) at progress 0.5, dp(300) at the end.
        float fall = AndroidUtilities.dp(300) * progress * progress;
        for (int i = 0; i < SPARKS; i++) {
            paint.setColor(COLORS[(int) sparks[i * 5 + 4]]);
            // Alpha falls linearly from 255 to 0, e.g. 127 at progress 0.5.
            paint.setAlpha((int) (255 * (1 - progress)));
            float x = sparks[i * 5] * getWidth() + AndroidUtilities.dp(sparks[i * 5 + 2] * progress);
            float y = sparks[i * 5 + 1] * getHeight() + AndroidUtilities.dp(sparks[i * 5 + 3] * progress) + fall;
            canvas.drawCircle(x, y, AndroidUtilities.dp(3), paint);
        }
    }
}
