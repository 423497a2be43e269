/*
 * Fades a group call screen's content view while a float animator runs. On every frame the
 * background alpha moves between half and full and the view alpha between zero and one.
 * invertFirst and invertSecond each flip one of the two fades, so one animator can drive them in
 * the same or opposite directions.
 */
package com.mimezo.groupcall5

import android.animation.ValueAnimator
import com.mimezo.groupcall.GroupCallLayout
import com.mimezo.schema.ThemeColors
import com.mimezo.support.ColorMath
import com.mimezo.support.MathUtils

class ThemeFadeListener(
    val invertFirst: Boolean,
    val invertSecond: Boolean,
    val binding: GroupCallFragment,
    val theme: GroupCallLayout
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // animatedValue must be a Float, so an int or object animator makes this cast throw.
        val value = animation.animatedValue as Float
        val invertedValue = 1.0f - value
        val f1 = if (invertFirst) {
            invertedValue.toFloat()
        } else {
            value.toFloat()
        }
        val f2 = if (invertSecond) {
            invertedValue.toFloat()
        } else {
            value.toFloat()
        }
        // Example: value 0.25 with invertFirst set gives f1 = 0.75, so the background alpha is 0.5
        // + 0.5 × 0.75 = 0.875.
        val backgroundAlpha = MathUtils.lerp(
            0.5f,
            1.0f,
            f1
        )
        // The theme color is read again on every frame, so a theme change during the fade takes
        // effect at once.
        val backgroundColor = ThemeColors.getColor(theme, "app_background")
        binding.contentView.setBackgroundColor(ColorMath.withAlpha(backgroundColor, backgroundAlpha))
        val a2 = MathUtils.lerp(
            0.0f,
            1.0f,
            f2
        )
        binding.contentView.alpha = a2
    }

}
