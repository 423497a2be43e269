/*
 * Drives two animations from one ValueAnimator listener, and the constructor used picks the branch
 * through mode. Mode 0 resizes and restyles the preview cell of a GroupCallLayout, using a start
 * size and the layout's measured size. Mode 1 cross-fades the titles and header controls of two
 * BottomSheetLayouts. target and source hold the objects for that mode and are cast back on every
 * frame.
 */
package com.mimezo.groupcall

import android.animation.ValueAnimator
import android.util.Size
import com.mimezo.chatui.BottomSheetLayout
import com.mimezo.support.MathUtils
import com.mimezo.tasks2.AndroidUtilities

class AnimationUpdater : ValueAnimator.AnimatorUpdateListener {
    /**
     * 0 from the preview constructor, 1 from the sheet constructor; any value other than 0 takes
     * the sheet branch.
     */
    val mode: Int
    val target: Any
    val source: Any
    /**
     * In mode 0 it reverses progress; in mode 1 it only decides whether the outgoing back button
     * fades.
     */
    val flipped: Boolean

    constructor(flipped: Boolean, layout: GroupCallLayout, startSize: Size) {
        this.mode = 0
        this.flipped = flipped
        this.target = layout
        this.source = startSize
    }

    constructor(incoming: BottomSheetLayout, outgoing: BottomSheetLayout, flipped: Boolean) {
        this.mode = 1
        this.target = incoming
        this.source = outgoing
        this.flipped = flipped
    }

    override fun onAnimationUpdate(valueAnimator: ValueAnimator) {
        when (this@AnimationUpdater.mode) {
            0 -> {
                val layout = target as GroupCallLayout

                val startSize = source as Size

                var value = valueAnimator.getAnimatedValue() as Float

                // Reversing lets the same animator run the resize backwards: an animated 0.25
                // becomes 0.75.
                if (this@AnimationUpdater.flipped)
                    value = 1.0f - value

                // previewView must be set before the animation runs; the !! throws otherwise.
                val cell = layout.previewView!!

                // Width and height come from MathUtils.lerpInt with the progress, startSize and
                // the layout's current measured size; requestLayout below applies them.
                cell.getLayoutParams().width = MathUtils.lerpInt(value, startSize.width, layout.getMeasuredWidth())
                cell.getLayoutParams().height = MathUtils.lerpInt(value, startSize.height, layout.getMeasuredHeight())

                cell.setProgress(value)

                // Alpha is forced to 1 on every frame, and the setter is skipped when the cell is
                // already opaque.
                if (cell.getAlpha() != 1f)
                    cell.setAlpha(1f)

                cell.requestLayout()
            }


            else -> {
                val incoming = target as BottomSheetLayout

                val outgoing = source as BottomSheetLayout

                val value = valueAnimator.getAnimatedValue() as Float
                outgoing.transitionProgress = value
                outgoing.containerView.invalidate()
                outgoing.backgroundView.invalidate()

                // Each title layout and its titleView move by opposite amounts, so the title text
                // keeps its place on screen while the rest of the layout slides up to 8dp. At
                // value 0.5 the incoming layout sits at +4dp and its titleView at -4dp.
                incoming.titleLayout.setTranslationY(AndroidUtilities.dp(8.0f) * (1.0f - value))
                incoming.titleLayout.titleView.setTranslationY(-(AndroidUtilities.dp(8.0f) * (1.0f - value)))
                outgoing.titleLayout.setTranslationY(-AndroidUtilities.dp(8.0f) * value)
                outgoing.titleLayout.titleView.setTranslationY(-(-AndroidUtilities.dp(8.0f) * value))
                // The incoming title scales from 0.8 to 1 and fades in, while the outgoing one
                // scales from 1 to 0.8 and fades out; at value 0.5 both are at 0.9.
                incoming.titleLayout.titleView.setScaleX(value * 0.2f + 0.8f)
                incoming.titleLayout.titleView.setScaleY(value * 0.2f + 0.8f)
                incoming.titleLayout.titleView.setAlpha(value)
                outgoing.titleLayout.titleView.setScaleX(0.2f * (1.0f - value) + 0.8f)
                outgoing.titleLayout.titleView.setScaleY(0.2f * (1.0f - value) + 0.8f)
                outgoing.titleLayout.titleView.setAlpha(1.0f - value)
                if (this@AnimationUpdater.flipped)
                    outgoing.backButton.setAlpha(1.0f - value)

                outgoing.subtitleView.setAlpha(1.0f - value)
                outgoing.closeButton.setAlpha(1.0f - value)
            }
        }
    }
}
