package com.mimezo.support;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/** Interpolation between two values and a small horizontal shake for views. */
public final class MathUtils {

    private MathUtils() {
    }

    /** The value at {@code fraction} of the way from {@code start} to {@code end}. */
    public static float lerp(float start, float end, float fraction) {
        return start + (end - start) * fraction;
    }

    /** The whole number at {@code fraction} of the way from {@code start} to {@code end}. */
    public static int lerp(float fraction, int start, int end) {
        return Math.round(start + (end - start) * fraction);
    }

    /**
     * Moves the view left and right by {@code amplitude} dp, six swings starting at {@code step},
     * each half as far as the one before, and leaves it back in place.
     */
    public static void shake(View view, float amplitude, int step) {
        if (step == 6) {
            view.setTranslationX(0);
            return;
        }
        view.animate()
                .translationX(DensityUtils.dpToPx(amplitude) * (step % 2 == 0 ? 1 : -1))
                .setDuration(50)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.animate().setListener(null);
                        shake(view, step == 5 ? 0 : amplitude / 2, step + 1);
                    }
                })
                .start();
    }
}
