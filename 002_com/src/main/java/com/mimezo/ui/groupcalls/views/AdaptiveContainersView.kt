/*
 * Splits the space between a preview container and an actions container, and the split depends on
 * orientation. In landscape the preview fills the left half, and the actions take the right half
 * at their own height, centered vertically. In portrait both children get the parent's specs and
 * share one frame, so they overlap. Actions draw on top because they were added second. onLayout
 * reads measuredHeight, so it depends on onMeasure having measured the actions with an unspecified
 * height.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.widget.FrameLayout
import com.mimezo.ui.framework.utils.getBottomNavigationBarPadding
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.isLandscape

class AdaptiveContainersView(context: Context) : FrameLayout(context) {
    val previewContainer = FrameLayout(context)
    val actionsContainer = FrameLayout(context)

    init {
        addView(previewContainer)
        addView(actionsContainer)
    }

    /**
     * Whatever the spec mode, this view takes the full spec width and height. Only the children's
     * specs differ by orientation.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSpec = MeasureSpec.getSize(widthMeasureSpec)
        val isLandscape = isLandscape()

        if (isLandscape) {
            // Preview takes the left half, actions are measured freely in height on the right half
            val halfWidth = widthSpec / 2
            // The preview's height is the spec height minus 44dp, the same bottom that onLayout
            // uses.
            previewContainer.measure(
                MeasureSpec.makeMeasureSpec(halfWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec) - 44.getDp(), MeasureSpec.EXACTLY)
            )

            // An unspecified height lets the actions report their natural height, which onLayout
            // then centers.
            actionsContainer.measure(
                MeasureSpec.makeMeasureSpec(halfWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
        } else {
            previewContainer.measure(
                widthMeasureSpec,
                heightMeasureSpec
            )
            actionsContainer.measure(
                widthMeasureSpec,
                heightMeasureSpec
            )
        }

        setMeasuredDimension(
            MeasureSpec.getSize(widthMeasureSpec),
            MeasureSpec.getSize(heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        if (isLandscape()) {
            val halfWidth = (right - left) / 2
            previewContainer.layout(
                left,
                0,
                halfWidth,
                bottom - top - 44.getDp()
            )
            // Actions are vertically centered on the right half
            val actionsHeight = actionsContainer.measuredHeight
            // Centering example: with height 800 and actions 300 tall, the top is 250. Actions
            // taller than the view give a negative top.
            val actionsTop = (height - actionsHeight) / 2
            actionsContainer.layout(
                halfWidth,
                actionsTop,
                right,
                actionsTop + actionsHeight
            )
        } else {
            // The frame starts 44dp below the top and ends 12dp above the bottom navigation bar
            // padding. Children were measured with the full parent spec, so their measured size
            // can differ from this frame.
            previewContainer.layout(
                left,
                44.getDp(),
                right,
                (bottom - top) - getBottomNavigationBarPadding() - 12.getDp()
            )

            // This is the same rectangle as the preview, so the actions overlay it.
            actionsContainer.layout(
                left,
                44.getDp(),
                right,
                (bottom - top) - getBottomNavigationBarPadding() - 12.getDp()
            )
        }
    }
}
