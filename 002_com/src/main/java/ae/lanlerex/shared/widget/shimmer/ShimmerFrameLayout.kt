/*
 * Ties the pulse to attachment. The animator swings alpha between 1 and 0.4 every 800 ms,
 * reversing and repeating endlessly, from onAttachedToWindow on.
 */
package ae.lanlerex.shared.widget.shimmer

import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** Frame whose content pulses in alpha while attached, as a loading placeholder. */
class ShimmerFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val animator = ValueAnimator.ofFloat(1f, 0.4f).apply {
        duration = 800
        repeatMode = ValueAnimator.REVERSE
        repeatCount = ValueAnimator.INFINITE
        addUpdateListener { alpha = it.animatedValue as Float }
    }

    fun startShimmer() = animator.start()

    fun stopShimmer() {
        animator.cancel()
        // Cancel leaves alpha at its last animated value, so it is set back to fully opaque.
        alpha = 1f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        startShimmer()
    }

    override fun onDetachedFromWindow() {
        stopShimmer()
        super.onDetachedFromWindow()
    }
}
