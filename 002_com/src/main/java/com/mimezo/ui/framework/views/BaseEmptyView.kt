/*
 * Abstract container that centers an inner FrameLayout with 56dp side margins and a 30dp bottom
 * margin. Showing it fades and scales the content in, and hiding it resets the content to zero
 * alpha and 0.8 scale. When its laid-out height changes, the content is shifted so it starts from
 * its old position and then slides back.
 */
package com.mimezo.ui.framework.views

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.mimezo.animation2.CubicBezierInterpolator
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp

abstract class BaseEmptyView(context: Context) : FrameLayout(context) {
    private var lastHeight = 0
    var animateLayoutChange: Boolean = true
    val viewsContainer: FrameLayout = FrameLayout(context)

    init {
        addView(viewsContainer, createFrame(-2, -2, Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL, getDp(56), 0, getDp(56), getDp(30)))
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (getVisibility() == VISIBLE) {
            viewsContainer.animate().alpha(1f).scaleY(1f).scaleX(1f).setDuration(150).start()
        } else {
            viewsContainer.alpha = 0f
            viewsContainer.scaleX = 0.8f
            viewsContainer.scaleY = 0.8f
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        if (animateLayoutChange) {
            if (lastHeight > 0 && lastHeight != getMeasuredHeight()) {
                // Half the height change keeps the re-centered content at its old spot: shrinking
                // from 600 to 400 moves the center up by 100, so translating down by 100 cancels
                // that before it animates to 0. The first layout has lastHeight 0 and is skipped.
                val move = (lastHeight - getMeasuredHeight()) / 2f
                viewsContainer.translationY += move
                viewsContainer.animate().translationY(0f).setInterpolator(CubicBezierInterpolator.DEFAULT).setDuration(250)
            }
        }
        lastHeight = getMeasuredHeight()
    }
}
