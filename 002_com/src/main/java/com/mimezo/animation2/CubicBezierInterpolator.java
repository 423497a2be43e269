/*
 * Maps animation progress through a cubic Bézier easing curve from (0, 0) to (1, 1), shaped by two
 * control points. getInterpolation solves the x polynomial for the curve parameter t by Newton
 * steps, then evaluates the y polynomial at that t. It rewrites the coefficient fields as scratch
 * values on every call.
 */
package com.mimezo.animation2;

import android.graphics.PointF;
import android.view.animation.Interpolator;

public final class CubicBezierInterpolator implements Interpolator {
    public static final CubicBezierInterpolator DEFAULT;
    public static final CubicBezierInterpolator EASE_IN;
    public static final CubicBezierInterpolator EASE_IN_OUT = new CubicBezierInterpolator(0.42, 0.0, 0.58, 1.0);
    public static final CubicBezierInterpolator EASE_OUT;
    public static final CubicBezierInterpolator EASE = new CubicBezierInterpolator(0.25, 0.1, 0.25, 1.0);
    /** Eases in and out alike. */
    public static final CubicBezierInterpolator EASE_BOTH = new CubicBezierInterpolator(0.42, 0.0, 0.58, 1.0);
    /** Starts fast and slows down strongly towards the end. */
    public static final CubicBezierInterpolator EASE_OUT_QUINT = new CubicBezierInterpolator(0.23, 1.0, 0.32, 1.0);
    public final PointF coefficientA = new PointF();
    public final PointF coefficientB = new PointF();
    public final PointF coefficientC = new PointF();
    /**
     * Holds (x2, y2), the second control point; the curve's end stays fixed at (1, 1) because C is
     * set to 1 - A - B.
     */
    public final PointF endPoint;
    public final PointF startPoint;

    public CubicBezierInterpolator(double x1, double y1, double x2, double y2) {
        this.startPoint = new PointF((float) x1, (float) y1);
        this.endPoint = new PointF((float) x2, (float) y2);
        float startX = this.startPoint.x;
        // Only x is checked, so y outside [0, 1] is accepted and can push the output outside [0,
        // 1]; NaN fails these comparisons and is rejected.
        if (0.0f <= startX && startX <= 1.0f) {
            float endX = this.endPoint.x;
            if (!(0.0f <= endX) || !(endX <= 1.0f)) {
                throw new IllegalArgumentException("endX value must be in the range [0, 1]");
            }
            return;
        }
        throw new IllegalArgumentException("startX value must be in the range [0, 1]");
    }

    @Override
    public final float getInterpolation(float x) {
        float t = x;
        // Newton's method: find the curve parameter whose x equals the input
        for (int i = 0; i < 14; i++) {
            this.coefficientA.x = this.startPoint.x * 3.0f;
            // Power-basis form x(t) = ((C t + B) t + A) t. For EASE_IN_OUT, A = 1.26, B = -0.78, C
            // = 0.52, so x(1) = 1.
            this.coefficientB.x = (this.endPoint.x - this.startPoint.x) * 3.0f - this.coefficientA.x;
            this.coefficientC.x = 1.0f - this.coefficientA.x - this.coefficientB.x;
            float error = (((this.coefficientC.x * t) + this.coefficientB.x) * t + this.coefficientA.x) * t - x;
            // Once the error is below 0.001, t is left alone, though all 14 iterations still run.
            if (!(Math.abs(error) < 0.001d)) {
                // Newton step: divides the error by the slope x'(t) = 3C t² + 2B t + A.
                t -= error / ((((3.0f * this.coefficientC.x) * t) + (2.0f * this.coefficientB.x)) * t + this.coefficientA.x);
            }
        }
        this.coefficientA.y = this.startPoint.y * 3.0f;
        this.coefficientB.y = (this.endPoint.y - this.startPoint.y) * 3.0f - this.coefficientA.y;
        this.coefficientC.y = 1.0f - this.coefficientA.y - this.coefficientB.y;
        // EASE_IN_OUT at input 0.5: t stays 0.5, the y coefficients are A = 0, B = 3, C = -2, so
        // ((-2 * 0.5 + 3) * 0.5) * 0.5 = 0.5.
        return (((this.coefficientC.y * t) + this.coefficientB.y) * t + this.coefficientA.y) * t;
    }

    static {
        // DEFAULT repeats EASE_IN_OUT's control points and EASE_OUT repeats EASE_OUT_QUINT's, each
        // as a separate instance.
        DEFAULT = new CubicBezierInterpolator(0.42, 0.0, 0.58, 1.0);
        EASE_IN = new CubicBezierInterpolator(0.42d, 0.0d, 1.0d, 1.0d);
        EASE_OUT = new CubicBezierInterpolator(0.23d, 1.0d, 0.32d, 1.0d);
    }
}
