/*
 * Rounded, inverse-coloured tooltip that shows a string formatted with a user's first name. It
 * starts invisible, at 0.8 scale, and GONE. show and hide run opposite 200 ms alpha and scale
 * animations on the view's shared property animator. The shown flag records the target state at
 * once, so repeated calls are no-ops. toggle picks whichever call flips it.
 */
package com.mimezo.ui.calls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mimezo.messenger.R
import com.mimezo.net.formattedFirstName
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.animation2.CubicBezierInterpolator
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.views.AppTextView

class EmojiRationalHint(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) :
    FrameLayout(context),
    Themable {
    val emojiRationalTextView = AppTextView(context).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
        setTextColor(getThemedColor("app_onSurfaceInverse"))
        forceSetLineHeight(16.dp)
        setTextAlignment(View.TEXT_ALIGNMENT_CENTER)
        gravity = Gravity.CENTER
    }
    /**
     * This is the requested state, not the on-screen state: it flips before the animation runs.
     */
    var shown = false

    init {
        addView(emojiRationalTextView, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        background = createRoundRectDrawable(6.dp, "app_surfaceInverse")
        setPadding(8.dp, 4.dp, 8.dp, 4.dp)
        // These initial values match the end state of hide(), so the first show() grows in from
        // the same point.
        alpha = 0f
        scaleX = 0.8f
        scaleY = 0.8f
        visibility = GONE
    }

    fun toggle(user: UserItem) {
        if (shown) hide() else show(user)
    }

    fun show(user: UserItem) {
        if (shown) return
        shown = true

        // The text is rebuilt from the given user on every show.
        emojiRationalTextView.setText(user.formattedFirstName(R.string.CallEmojiKeyTooltip))

        // Cancels any running hide before making the view visible, so the two animations never
        // overlap.
        animate().cancel()
        visibility = VISIBLE
        animate()
            .alpha(1f).scaleX(1f).scaleY(1f)
            .setDuration(200)
            .setInterpolator(CubicBezierInterpolator.EASE_IN)
            .withLayer()
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The view's property animator keeps its listener between animate() calls, so
                    // it is cleared here to stop it firing for later animations.
                    animate().setListener(null)
                }
            })
            .start()
    }

    /**
     * Returns true only when a hide was actually started, and false if the hint was already
     * hidden.
     */
    fun hide(): Boolean {
        if (!shown) return false
        shown = false

        animate().cancel()
        animate()
            .alpha(0f).scaleX(0.8f).scaleY(0.8f)
            .setDuration(200)
            .setInterpolator(CubicBezierInterpolator.EASE_IN)
            .withLayer()
            .setListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // The flag is checked again because show() may have run while this fade was
                    // still going. In that case the view must stay VISIBLE.
                    if (!shown) visibility = GONE
                    animate().setListener(null)
                }
            })
            .start()

        return true
    }
}
