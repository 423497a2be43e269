/*
 * Shows a vertical stack of small pill-shaped notifications, each keyed by a string tag, and
 * batches add and remove requests. Requests only fill the pending maps; one delayed runnable later
 * applies them all to the child views in a single pass. Adding and removing children lets the
 * LayoutTransition animate them. After each batch the stack's height is reported through
 * onOffsetYChanged, animated over the same duration as the layout change. NotificationView handles
 * its own colors and can widen itself smoothly when its text appears.
 */
package com.mimezo.ui.calls

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.LayoutTransition
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.mimezo.clicks.Theme
import com.mimezo.animation2.CubicBezierInterpolator
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.theme.createRoundRectDrawable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf

/**
 * The caller supplies the theme provider; both colors are resolved once when the layout is built
 * and passed to each new NotificationView.
 */
class NotificationsLayout(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : LinearLayout(context), Themable {

    /**
     * One pill, built from a 16dp tinted icon with the text to its right, on a rounded background.
     */
    class NotificationView(context: Context) : FrameLayout(context) {
        val iconView = ImageView(context)
        val textView = TextView(context)

        /**
         * The last colors are cached, so repeating the same colors neither re-tints the views nor
         * builds a new background drawable.
         */
        fun setColors(textColor: Int, backColor: Int) {
            if (textColor != lastTextColor) {
                textView.setTextColor(textColor)
                iconView.setColorFilter(textColor, PorterDuff.Mode.MULTIPLY)
                lastTextColor = textColor
            }
            if (backColor != lastBackColor) {
                background = createRoundRectDrawable(16.getDp(), backColor)
                lastBackColor = backColor
            }
        }

        /**
         * Set by NotificationsLayout before the view is queued; reading it earlier throws.
         */
        lateinit var notifTag: String
        private var lastTextColor = 0
        private var lastBackColor = 0

        init {
            isFocusable = true
            isFocusableInTouchMode = true
            addView(
                iconView,
                createFrame(
                    16.getDp(),
                    16.getDp(),
                    Gravity.NO_GRAVITY,
                    10.getDp(),
                    4.getDp(),
                    10.getDp(),
                    4.getDp()
                )
            )
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f)
            addView(
                textView,
                createFrame(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_VERTICAL,
                    32.getDp(),
                    4.getDp(),
                    16.getDp(),
                    4.getDp()
                )
            )
        }

        /**
         * Hides the text, then after 400 ms widens the pill from its icon-only width to its full
         * width while fading the text in.
         */
        fun startTextAppearAnimation() {
            // isVisible = false means GONE, so layouts during the delay measure the pill without
            // its text.
            textView.isVisible = false
            postDelayed({
                // Captured while the text is still gone, so this is the narrow, icon-only width.
                val startWidth = width
                textView.alpha = 0f
                textView.isVisible = true
                viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    override fun onPreDraw(): Boolean {
                        // Removed first so the animation starts on only the next frame, after the
                        // layout that requestLayout triggers.
                        viewTreeObserver.removeOnPreDrawListener(this)
                        // The text is now visible and measured, so this is the full width.
                        val endWidth = width
                        animateSelfWidth(startWidth, endWidth, 200L)
                        textView.animate()
                            .alpha(1f)
                            .setDuration(150L)
                            .setInterpolator(CubicBezierInterpolator.DEFAULT)
                            .start()
                        // Returning true lets this frame draw.
                        return true
                    }
                })
                requestLayout()
            }, 400L)
        }

        /**
         * Animates the width through the layout params; for example, 40 to 160 px over 200 ms with
         * a new width set on each frame.
         */
        fun animateSelfWidth(startWidth: Int, endWidth: Int, duration: Long) {
            // A zero or negative width means the view has not been measured yet, and equal widths
            // leave nothing to animate.
            if (startWidth <= 0 || endWidth <= 0 || startWidth == endWidth) return
            val lp = layoutParams ?: return
            val isWrap = lp.width == LayoutParams.WRAP_CONTENT
            // WRAP_CONTENT is replaced by the start width so the animator can drive fixed widths
            // from the first frame.
            if (isWrap) {
                lp.width = startWidth
                layoutParams = lp
            }

            ValueAnimator.ofInt(startWidth, endWidth).apply {
                this.duration = duration
                interpolator = CubicBezierInterpolator.DEFAULT
                addUpdateListener {
                    lp.width = it.animatedValue as Int
                    layoutParams = lp
                }
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // Restores WRAP_CONTENT so the pill keeps sizing itself to later content.
                        if (isWrap) {
                            lp.width = LayoutParams.WRAP_CONTENT
                            layoutParams = lp
                        }
                    }
                })
                start()
            }
        }
    }

    /**
     * Tags that are on screen now; insertion order matches the order the views were added.
     */
    private val viewsByTag = LinkedHashMap<String, NotificationView>()
    /**
     * Views waiting for the next batch, added in the order they were queued; a tag is held at most
     * once.
     */
    private val pendingAdds = LinkedHashMap<String, NotificationView>()
    /**
     * Shown tags waiting for removal in the next batch.
     */
    private val pendingRemoves = LinkedHashSet<String>()
    private val layoutTransitionConfig = buildLayoutTransition()
    private var textColor = getThemedColor("app_onSurfaceInverse")
    private var backColor = getThemedColor("app_surfaceInverse")
    /**
     * True while applyRunnable is posted, so a burst of requests shares one batch.
     */
    private var applyScheduled = false
    /**
     * Timed from the first request of a batch; later requests do not delay it further.
     */
    private val batchDelayMs = 700L
    private var offsetAnimator: ValueAnimator? = null
    /**
     * Value last sent to onOffsetYChanged; animations start from it.
     */
    private var lastOffsetY = 0

    /**
     * Receives the stack height plus offsetExtraSpacingPx, never below 0.
     */
    var onOffsetYChanged: ((Int) -> Unit)? = null
    var offsetExtraSpacingPx: Int = 0

    private val applyRunnable = Runnable { applyPendingInternal() }

    /**
     * Posting the first report defers it until the constructor has returned, so a listener
     * assigned right after construction still receives it.
     */
    init {
        orientation = VERTICAL
        layoutTransition = layoutTransitionConfig
        post {
            dispatchOffsetY(getChildrenHeight(), false)
        }
    }

    /**
     * Fixed estimate rather than a measured height: 32dp per child plus 16dp when any exist, e.g.
     * 2 children give 2 * 32.getDp() + 16.getDp().
     */
    private fun getChildrenHeight(): Int {
        val size = childCount
        return size * 32.getDp() + (if (size > 0) 16.getDp() else 0)
    }

    /**
     * The enum name becomes the tag, so each NotificationType can be shown only once.
     */
    fun addNotification(type: NotificationType, text: String, animateText: Boolean) {
        addNotification(type.iconRes, text, type.name, animateText)
    }

    /**
     * Ignored while the tag is shown or already queued for adding. A shown tag whose removal is
     * still pending is replaced instead.
     */
    fun addNotification(@DrawableRes iconRes: Int, text: String, tag: String, animateText: Boolean) {
        if ((viewsByTag.containsKey(tag) && !pendingRemoves.contains(tag)) || pendingAdds.containsKey(tag)) return
        // The view is fully set up now, but it joins the layout only when the batch runs.
        val v = NotificationView(context).apply {
            notifTag = tag
            setColors(textColor, backColor)
            iconView.setImageResource(iconRes)
            textView.text = text
            if (animateText) {
                // The 400 ms delay runs from here, while the view may still be queued.
                startTextAppearAnimation()
            }
        }
        // Clearing a pending removal makes this a replacement: the batch removes the old view and
        // adds this one.
        pendingRemoves.remove(tag)
        pendingAdds[tag] = v
        scheduleApply()
    }

    fun removeNotification(type: NotificationType) {
        removeNotification(type.name)
    }

    /**
     * A tag that is only queued is dropped at once and never appears; a shown tag waits for the
     * batch; any other tag is ignored.
     */
    fun removeNotification(tag: String) {
        if (pendingAdds.remove(tag) != null) {
            // If the queues are now empty, the batch returns without changing anything.
            scheduleApply()
            return
        }
        if (viewsByTag.containsKey(tag)) {
            pendingRemoves.add(tag)
            scheduleApply()
        }
    }

    /**
     * Clears everything at once, skipping the batch delay.
     */
    fun removeAll() {
        // Nothing shown or queued, so cancelling a posted batch is all there is to do.
        if (pendingAdds.isEmpty() && pendingRemoves.isEmpty() && childCount == 0) {
            if (applyScheduled) {
                removeCallbacks(applyRunnable)
                applyScheduled = false
            }
            return
        }

        removeCallbacks(applyRunnable)
        applyScheduled = false
        pendingAdds.clear()
        pendingRemoves.clear()

        if (childCount != 0) {
            val views = viewsByTag.values.toList()
            // Removed as direct layout changes, so the DISAPPEARING fade still plays.
            views.forEach { removeView(it) }
            viewsByTag.clear()
        }

        // The reported value becomes offsetExtraSpacingPx clamped at 0, not necessarily 0.
        dispatchOffsetY(0, true)
    }

    private fun scheduleApply() {
        // The delay counts from the first unapplied request.
        if (applyScheduled) return
        applyScheduled = true
        postDelayed(applyRunnable, batchDelayMs)
    }

    /**
     * Removals run before additions, so a replaced tag loses its old view before the new one is
     * appended at the end.
     */
    private fun applyPendingInternal() {
        applyScheduled = false
        if (pendingAdds.isEmpty() && pendingRemoves.isEmpty()) return

        // A tag that is both pending add and pending remove cancels out
        for (tag in pendingRemoves.toList()) {
            if (pendingAdds.remove(tag) != null) {
                pendingRemoves.remove(tag)
            }
        }
        // A tag missing from viewsByTag is skipped.
        for (tag in pendingRemoves) {
            val v = viewsByTag.remove(tag)
            if (v != null) {
                removeView(v)
            }
        }
        pendingRemoves.clear()

        for ((tag, v) in pendingAdds) {
            // Non-null when the tag was shown and then re-added with its removal cancelled.
            val existing = viewsByTag[tag]
            if (existing != null) {
                removeView(existing)
            }
            addView(
                v,
                createLinear(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL,
                    4.getDp(),
                    0,
                    0,
                    4.getDp()
                ))
            viewsByTag[tag] = v
        }
        pendingAdds.clear()

        // Animated so the reported offset moves with the CHANGING transition.
        dispatchOffsetY(getChildrenHeight(), true)
    }

    /**
     * Stops pending work when the view leaves the window; queued requests stay in the maps until a
     * later request schedules another batch.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeCallbacks(applyRunnable)
        applyScheduled = false
        offsetAnimator?.cancel()
        offsetAnimator = null
    }

    /**
     * Without animation, or before the first layout, the value is sent once and any running
     * animation is cancelled.
     */
    private fun dispatchOffsetY(offsetY: Int, animate: Boolean) {
        // For example, a height of 80 px with an extra spacing of -100 px gives -20, which is
        // clamped to 0.
        val finalY = (offsetY + offsetExtraSpacingPx).coerceAtLeast(0)

        if (!animate || !isLaidOut) {
            offsetAnimator?.cancel()
            offsetAnimator = null
            lastOffsetY = finalY
            onOffsetYChanged?.invoke(finalY)
            return
        }

        // Using the CHANGING duration, 200 ms here, keeps the offset in step with the layout
        // animation.
        val duration = layoutTransitionConfig.getDuration(LayoutTransition.CHANGING)
        if (duration <= 0L) {
            lastOffsetY = finalY
            onOffsetYChanged?.invoke(finalY)
            return
        }

        offsetAnimator?.cancel()
        // Starting from lastOffsetY means an interrupted animation continues from where it stopped
        // instead of jumping.
        offsetAnimator = ValueAnimator.ofInt(lastOffsetY, finalY).apply {
            this.duration = duration
            interpolator = CubicBezierInterpolator.DEFAULT
            addUpdateListener { va ->
                lastOffsetY = va.animatedValue as Int
                onOffsetYChanged?.invoke(lastOffsetY)
            }
            start()
        }
    }

    /**
     * New pills fade in while rising 24dp into place; removed ones fade out.
     */
    private fun buildLayoutTransition(): LayoutTransition {
        val lt = LayoutTransition()

        val appear = ObjectAnimator().apply {
            setValues(
                PropertyValuesHolder.ofFloat(View.ALPHA, 0f, 1f),
                PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, 24.getDpf(), 0f)
            )
            duration = 200L
            interpolator = CubicBezierInterpolator.DEFAULT
        }

        val disappear = ObjectAnimator().apply {
            setValues(
                PropertyValuesHolder.ofFloat(View.ALPHA, 1f, 0f)
            )
            duration = 150L
            interpolator = CubicBezierInterpolator.DEFAULT
        }

        lt.setAnimator(LayoutTransition.APPEARING, appear)
        lt.setAnimator(LayoutTransition.DISAPPEARING, disappear)

        lt.setDuration(LayoutTransition.APPEARING, 200L)
        lt.setDuration(LayoutTransition.DISAPPEARING, 150L)
        lt.setInterpolator(LayoutTransition.APPEARING, CubicBezierInterpolator.DEFAULT)
        lt.setInterpolator(LayoutTransition.DISAPPEARING, CubicBezierInterpolator.DEFAULT)
        lt.setDuration(LayoutTransition.CHANGE_APPEARING, 200L)
        lt.setDuration(LayoutTransition.CHANGE_DISAPPEARING, 200L)
        lt.setInterpolator(LayoutTransition.CHANGE_APPEARING, CubicBezierInterpolator.DEFAULT)
        lt.setInterpolator(LayoutTransition.CHANGE_DISAPPEARING, CubicBezierInterpolator.DEFAULT)
        // LayoutTransition leaves CHANGING off by default; enabling it animates layout changes
        // that are not adds or removes.
        lt.enableTransitionType(LayoutTransition.CHANGING)
        lt.setDuration(LayoutTransition.CHANGING, 200L)
        lt.setInterpolator(LayoutTransition.CHANGING, CubicBezierInterpolator.DEFAULT)
        // Lets the parents animate their bounds as this stack grows or shrinks.
        lt.setAnimateParentHierarchy(true)

        return lt
    }
}
