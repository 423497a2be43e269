package com.mimezo.animation2;

import android.view.animation.Interpolator;

import com.mimezo.support.MathUtils;

public final class SplitInterpolator implements Interpolator {
    public final CubicBezierInterpolator first;
    public final CubicBezierInterpolator second;

    /**
     * Takes two curves: first drives the first half of the input, second the rest.
     */
    public SplitInterpolator(CubicBezierInterpolator first, CubicBezierInterpolator second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final float getInterpolation(float input) {
        // An input of exactly 0.5 takes this branch, so it reads the end of the first curve.
        if (input <= 0.5f) {
            // Stretches [0, 0.5] to [0, 1] for the first curve, then squeezes its output back to
            // [0, 0.5]. Example: input = 0.25 feeds 0.5 and returns half the curve's value there.
            return MathUtils.lerp(0.0f, 0.5f, this.first.getInterpolation(input / 0.5f));
        }
        // Same mapping on the upper half, with the output lifted into [0.5, 1].
        return MathUtils.lerp(0.5f, 1.0f, this.second.getInterpolation((input - 0.5f) / 0.5f));
    }
}
