/*
 * Animates a wavy shape. There are segments+1 control points, and each one drifts from its current
 * height toward a random target. draw joins the points with cubic curves and closes them down to a
 * baseline at centerOffset. update advances each point by its own speed, and when a point arrives
 * it adopts the target and gets a new one, so the wave keeps changing. New heights fall between
 * minRange and maxRange as they stand at each randomize call.
 */
package com.mimezo.tasks;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public final class WavePath {
    public final Path path = new Path();
    public final float[] heights;
    public final float[] targets;
    public final float[] progress;
    public final float[] speeds;
    public final Random random;
    /**
     * The point count stored as a float; every array holds segments+1 entries, from the left edge
     * to the right edge.
     */
    public final float segments;
    public float minRange;
    public float maxRange;

    public WavePath(int segmentsCount) {
        new Paint(1);
        this.random = new Random();
        this.segments = segmentsCount;
        this.heights = new float[segmentsCount + 1];
        this.targets = new float[segmentsCount + 1];
        this.progress = new float[segmentsCount + 1];
        this.speeds = new float[segmentsCount + 1];
        for (int k = 0; k <= this.segments; k++) {
            this.randomize(k, heights);
            this.randomize(k, targets);
            this.progress[k] = 0f;
        }
    }

    public final void draw(float scaleX, float scaleY, float centerOffset, Canvas canvas, Paint paint, float offsetY, float offsetX) {
        Path path = this.path;
        path.reset();
        path.moveTo(scaleY, centerOffset);
        path.lineTo(0, centerOffset);
        for (int k = 0; k <= segments; k++) {
            // each point is interpolated between its current and target height
            if (k == 0) {
                float ratio = progress[k];
                // The point is lerped from height to target: height 10, target 30, progress 0.25
                // gives 15.
                float baseHeight = (1f - ratio) * heights[k] + targets[k] * ratio;
                // offsetX blends the wave with a flat line at offsetY: 1 draws the full wave, 0
                // draws a straight line at offsetY.
                path.lineTo(0, (scaleX - baseHeight) * offsetX + offsetY * (1f - offsetX));
            } else {
                float prevRatio = progress[k - 1];
                float prevBase = (1f - prevRatio) * heights[k - 1] + targets[k - 1] * prevRatio;
                float curRatio = progress[k];
                float curBase = (1f - curRatio) * heights[k] + targets[k] * curRatio;
                // Horizontal spacing between points. A width of 300 with 3 segments gives points
                // at 0, 100, 200 and 300.
                float q = (scaleY - 0) / segments;
                float prevX = (k - 1) * q;
                float curX = k * q;
                float midX = (curX - prevX) / 2f + prevX;
                float s = scaleX - curBase;
                float curY = s * offsetX + offsetY * (1f - offsetX);
                // Both control points share the midpoint x, so each curve leaves and enters its
                // points horizontally.
                path.cubicTo(midX, (scaleX - prevBase) * offsetX + offsetY * (1f - offsetX), midX, curY, curX, curY);
                if (k == segments) {
                    path.lineTo(scaleY, centerOffset);
                }
            }
        }
        canvas.drawPath(path, paint);
    }

    public final void randomize(int index, float[] array) {
        float range = maxRange - minRange;
        // nextInt() % 100 lies in -99..99, so the absolute fraction is 0..0.99. With min 10 and
        // max 30 the result is 10 to 29.8.
        array[index] = minRange + range * Math.abs(random.nextInt() % 100f / 100f);
        // Each point gets its own speed between 0.017 and just under 0.02.
        float speed = (float) (0.017 + 0.003 * (Math.abs(random.nextInt() % 100f) / 100f));
        speeds[index] = speed;
    }

    public final void update(float elapsedMs, float speedFactor) {
        for (int k = 0; k <= segments; k++) {
            float p = progress[k];
            float speed = speeds[k];
            // The step is speed × (8.2 × elapsed × factor + 0.8). With speed 0.02, elapsed 0.1 and
            // factor 1 that is 0.0324.
            p = speed * elapsedMs * 8.2f * speedFactor + 0.8f * speed + p;
            progress[k] = p;
            // On arrival progress restarts at 0 and does not carry over the overshoot.
            if (p >= 1f) {
                progress[k] = 0f;
                heights[k] = targets[k];
                randomize(k, targets);
            }
        }
    }
}
