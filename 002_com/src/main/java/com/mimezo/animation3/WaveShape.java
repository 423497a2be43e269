/*
 * Shapes a wobbling closed outline from ten points spaced about 36 degrees apart around a centre.
 * Each point blends a base radius and angle toward a target by its own progress value. update
 * advances every point's progress; when a point reaches 1, its target becomes the new base and a
 * fresh random target is drawn. draw joins neighbouring points with cubic curves whose handles
 * scale with their radii. Separately, setTarget and advance move position linearly toward target.
 * min and max bound the random radii and are 0 during construction, so callers must set them and
 * then call reset to get non-zero shapes.
 */
package com.mimezo.animation3;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.Random;

public final class WaveShape {
    public final Matrix matrix;
    public final Random random;
    public final float scale;
    public float target;
    public float max;
    public float min;
    public final Paint paint;
    public final Path path;
    public final float[] startPoints;
    public final float[] endPoints;
    public final float[] baseRadius;
    public final float[] baseAngle;
    public final float[] targetRadius;
    public final float[] targetAngle;
    public final float[] progress;
    public final float[] progressSpeed;
    public float speed;
    public float position;
    public final float quickFactor;
    public final float slowFactor;
    // Control point length relative to the radius for ten segments.
    public final float tanFactor;

    public WaveShape() {
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.startPoints = new float[4];
        this.endPoints = new float[4];
        this.random = new Random();
        this.scale = 1.0f;
        this.matrix = new Matrix();
        // This is 0.35 as stored in a float.
        this.quickFactor = 0.35000002f;
        this.slowFactor = 0.55f;
        // 4/3 * tan(θ/4) with θ = 36 degrees is the usual cubic Bezier circular-arc handle factor,
        // here about 0.21.
        this.tanFactor = (float) (Math.tan(Math.PI / 20) * 1.33);
        this.baseRadius = new float[10];
        this.baseAngle = new float[10];
        this.targetRadius = new float[10];
        this.targetAngle = new float[10];
        this.progress = new float[10];
        this.progressSpeed = new float[10];
        int i = 0;
        while (i < 10) {
            randomize(this.baseRadius, this.baseAngle, i);
            randomize(this.targetRadius, this.targetAngle, i);
            // Each point starts exactly at its base radius and angle.
            this.progress[i] = 0.0f;
            i++;
        }
    }

    public final void draw(float centerX, float centerY, Canvas canvas, Paint paint) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(paint, "paint");
        this.path.reset();
        int i = 0;
        while (i < 10) {
            float currentProgress = this.progress[i];
            int nextIndex = i + 1;
            // The last point wraps to index 0, so the tenth curve closes the outline.
            int next = nextIndex < 10 ? nextIndex : 0;
            float nextProgress = this.progress[next];
            float[] baseRadius = this.baseRadius;
            float[] targetRadius = this.targetRadius;
            // Linear blend of the radii. For example, progress 0.25 between a base of 10 and a
            // target of 20 gives 12.5.
            float radius = ((1.0f - currentProgress) * baseRadius[i]) + (targetRadius[i] * currentProgress);
            float nextRadius = ((1.0f - nextProgress) * baseRadius[next]) + (targetRadius[next] * nextProgress);
            float[] baseAngle = this.baseAngle;
            float[] targetAngle = this.targetAngle;
            float angle = ((1.0f - currentProgress) * baseAngle[i]) + (targetAngle[i] * currentProgress);
            float nextAngle = (baseAngle[next] * (1.0f - nextProgress)) + (nextProgress * targetAngle[next]);
            double factor = this.tanFactor;
            double radiusA = radius;
            double radiusB = nextRadius;
            // min + (max - min) / 2 is the mean of the two radii. Radii 10 and 20 give 15 * 0.21,
            // about 3.2 px, before scale.
            double handle = (Math.min(radiusA, radiusB) + ((Math.max(radiusA, radiusB) - Math.min(radiusA, radiusB)) / 2.0f)) * factor;
            float handleLength = (float) (this.scale * handle);
            this.matrix.reset();
            // Each point and its handle are first placed straight above the centre, then rotated
            // to the point's angle. The start handle points toward +x and the end handle toward
            // -x, each set at its own point's angle.
            this.matrix.setRotate(angle, centerX, centerY);
            float[] start = this.startPoints;
            start[0] = centerX;
            start[1] = centerY - radius;
            start[2] = centerX + handleLength;
            start[3] = centerY - radius;
            this.matrix.mapPoints(start);
            float[] end = this.endPoints;
            end[0] = centerX;
            end[1] = centerY - nextRadius;
            end[2] = centerX - handleLength;
            end[3] = centerY - nextRadius;
            this.matrix.reset();
            this.matrix.setRotate(nextAngle, centerX, centerY);
            this.matrix.mapPoints(end);
            if (i == 0) {
                // moveTo happens only for the first point. Each later curve continues from the
                // previous end, which is the next point's position.
                this.path.moveTo(start[0], start[1]);
            }
            this.path.cubicTo(start[2], start[3], end[2], end[3], end[0], end[1]);
            i = nextIndex;
        }
        canvas.save();
        canvas.drawPath(this.path, paint);
        canvas.restore();
    }

    public final void reset() {
        for (int i = 0; i < 10; i++) {
            randomize(this.baseRadius, this.baseAngle, i);
            randomize(this.targetRadius, this.targetAngle, i);
            this.progress[i] = 0.0f;
        }
    }

    public final void randomize(float[] radii, float[] angles, int i) {
        // 360 / 10 gives 36 degrees between neighbouring points.
        float step = 360.0f / 10;
        float max = this.max;
        float min = this.min;
        Random random = this.random;
        // nextInt() % 100.0f lies in (-100, 100), so the absolute fraction is in [0, 1), which
        // places the radius in [min, max).
        radii[i] = (float) (Math.abs((double) (random.nextInt() % 100.0f / 100.0f)) * (max - min) + min);
        // The angle is jittered by up to ±5% of 36 degrees, that is ±1.8 degrees, around 36 * i.
        angles[i] = random.nextInt() % 100.0f / 100.0f * (0.05f * step) + step * i;
        // Progress speed falls in [0.017, 0.02). It is re-rolled on every randomize call, so the
        // second call in the constructor decides it.
        this.progressSpeed[i] = (float) (Math.abs((double) (random.nextInt() % 100.0f)) / 100.0f * 0.003 + 0.017);
    }

    public final void setTarget(float target, boolean quick) {
        this.target = target;
        float position = this.position;
        float diff = target - position;
        float duration;
        if (quick) {
            // The duration depends on direction and mode. Quick and rising gives 0.35 * 300 + 100
            // = 205. Slow and falling gives 0.55 * 500 + 100 = 375. Speed is then the remaining
            // distance divided by that duration.
            duration = this.quickFactor * (target > position ? 300.0f : 500.0f) + 100.0f;
        } else {
            duration = this.slowFactor * (target > position ? 400.0f : 500.0f) + 100.0f;
        }
        this.speed = diff / duration;
    }

    public final void update(float amplitude, float factor) {
        for (int i = 0; i < 10; i++) {
            float[] progress = this.progress;
            float current = progress[i];
            float step = this.progressSpeed[i];
            // The step is speed * (8.2 * amplitude * factor + 0.8). With speed 0.018, zero
            // amplitude adds 0.0144, about 70 calls per cycle. Amplitude 1 with factor 1 adds
            // about 0.162.
            progress[i] = step * amplitude * 8.2f * factor + 0.8f * step + current;
            if (progress[i] >= 1.0f) {
                // Progress resets to 0 rather than keeping the overshoot. The point therefore
                // starts its next cycle exactly at its old target.
                progress[i] = 0.0f;
                float[] targetRadius = this.targetRadius;
                this.baseRadius[i] = targetRadius[i];
                float[] targetAngle = this.targetAngle;
                this.baseAngle[i] = targetAngle[i];
                randomize(targetRadius, targetAngle, i);
            }
        }
    }

    public final void advance(long dt) {
        float target = this.target;
        float position = this.position;
        // Once position equals target, calls return immediately until setTarget changes target.
        if (target == position) {
            return;
        }
        float speed = this.speed;
        float next = dt * speed + position;
        this.position = next;
        // The sign of speed decides which side to clamp on, so position never passes target.
        if (speed > 0.0f) {
            if (next > target) {
                this.position = target;
            }
        } else {
            if (next < target) {
                this.position = target;
            }
        }
    }
}
