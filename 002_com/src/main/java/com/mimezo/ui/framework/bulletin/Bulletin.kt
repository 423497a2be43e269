/*
 * Builder collects the text, icon, offset and listeners, builds a rounded bar with an optional
 * Lottie icon and the text, and creates a Bulletin that shows itself at once. show adds the bar to
 * the container, slides it up and posts its own hide, while hide slides it down and removes it.
 * The container's view tag and the static visibleBulletin both track the bulletin being shown, and
 * hide clears each only while it still points at that bulletin.
 */
package com.mimezo.ui.framework.bulletin

import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.mimezo.clicks.BaseFragment
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.RLottieDrawable
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf

/**
 * A short message bar that slides up at the bottom of a screen's view, stays [DURATION] ms and
 * slides away. A new bulletin in the same view replaces the one shown there.
 */
class Bulletin private constructor(
    private val container: ViewGroup,
    private val layout: LinearLayout,
    private val bottomOffset: Int,
) {
    /**
     * Set by the builder; show fires the start listener.
     */
    private var onAnimationStart: ((Bulletin) -> Unit)? = null
    private var onAnimationEnd: ((Bulletin) -> Unit)? = null
    /**
     * One runnable is kept for the bulletin's life, so hide can remove exactly the callback that
     * show posted.
     */
    private val hideRunnable = Runnable { hide() }
    /**
     * Once this is true, further hide calls return at once, so the end listener runs only once.
     */
    private var hidden = false

    /** The bar's height in pixels, once it is laid out (measured before that). */
    val height: Int
        get() = if (layout.height > 0) layout.height else layout.measuredHeight

    /** Drops the start and end listeners, so a bulletin being replaced no longer calls them. */
    fun removeCallbacks() {
        onAnimationStart = null
        onAnimationEnd = null
    }

    fun show(): Bulletin {
        (container.getTag(TAG_KEY) as? Bulletin)?.hide()
        container.setTag(TAG_KEY, this)
        visibleBulletin = this
        container.addView(
            layout,
            FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM).apply {
                setMargins(getDp(8), 0, getDp(8), getDp(8) + bottomOffset)
            },
        )
        // Measured by hand because the bar is not laid out yet and its height is needed for the
        // start offset. The width is the container's less the two 8dp side margins, and never
        // below 0.
        layout.measure(
            View.MeasureSpec.makeMeasureSpec(maxOf(container.width - getDp(16), 0), View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        // The bar starts just below the bottom edge: with a 100px bar, 8dp = 16px and bottomOffset
        // 0, it starts 116px down and slides to 0.
        layout.translationY = (height + getDp(8) + bottomOffset).toFloat()
        onAnimationStart?.invoke(this)
        layout.animate().translationY(0f).setDuration(250).start()
        // Auto-hide after DURATION; an earlier hide removes this callback.
        layout.postDelayed(hideRunnable, DURATION)
        return this
    }

    /** Whether the bar is shown and not yet hiding. */
    val isShowing: Boolean
        get() = !hidden && visibleBulletin === this

    /** Slides the bar away over [duration] ms. */
    @JvmOverloads
    fun hide(duration: Long = 200) {
        if (hidden) return
        hidden = true
        if (visibleBulletin === this) visibleBulletin = null
        layout.removeCallbacks(hideRunnable)
        // A newer bulletin may already hold the tag, so it is cleared only while it still points
        // here.
        if (container.getTag(TAG_KEY) === this) container.setTag(TAG_KEY, null)
        layout.animate().translationY((height + getDp(8) + bottomOffset).toFloat()).setDuration(duration)
            .withEndAction {
                // The view is removed only after the slide ends, and then the end listener gets
                // this bulletin.
                container.removeView(layout)
                onAnimationEnd?.invoke(this)
            }
            .start()
    }

    sealed class Icon {
        /** A Lottie animation from res/raw, played backwards when [reverse]. */
        class Lottie(val rawRes: Int, val reverse: Boolean) : Icon()
    }

    class Builder(private val view: View?, private val resourcesProvider: Theme.ResourcesProvider?) {
        constructor(fragment: BaseFragment, resourcesProvider: Theme.ResourcesProvider?) :
            this(fragment.fragmentView, resourcesProvider)

        private var text: CharSequence = ""
        private var bottomOffset = 0
        private var icon: Icon? = null
        private var onAnimationStart: ((Bulletin) -> Unit)? = null
        private var onAnimationEnd: ((Bulletin) -> Unit)? = null

        fun setText(text: CharSequence) = apply { this.text = text }

        fun setBottomOffset(offset: Int) = apply { bottomOffset = offset }

        fun setIcon(icon: Icon) = apply { this.icon = icon }

        fun setOnAnimationStartListener(listener: (Bulletin) -> Unit) = apply { onAnimationStart = listener }

        fun setOnAnimationEndListener(listener: (Bulletin) -> Unit) = apply { onAnimationEnd = listener }

        /** Shows the bulletin; without a view group to show it in, nothing is shown and null comes back. */
        fun show(): Bulletin? {
            val container = view as? ViewGroup ?: return null
            val context = container.context
            val layout = LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                setPadding(getDp(12), getDp(12), getDp(12), getDp(12))
                background = GradientDrawable().apply {
                    cornerRadius = getDpf(8f)
                    setColor(Theme.getColor("app_surfaceInverse", resourcesProvider))
                }
            }
            (icon as? Icon.Lottie)?.let { lottie ->
                val size = getDp(24)
                // The drawable's name joins "bulletin" with the resource id, so the same animation
                // always gets the same name.
                val drawable = RLottieDrawable(lottie.rawRes, "bulletin" + lottie.rawRes, size, size)
                if (lottie.reverse) {
                    // For reverse play, the animation starts on the last frame and runs toward
                    // frame 0.
                    drawable.setCurrentFrame(drawable.framesCount - 1)
                    drawable.setCustomEndFrame(0)
                    drawable.setPlayInDirectionOfCustomEndFrame(true)
                }
                drawable.setAutoRepeat(0)
                drawable.start()
                layout.addView(ImageView(context).apply { setImageDrawable(drawable) }, LinearLayout.LayoutParams(size, size).apply { marginEnd = getDp(12) })
            }
            layout.addView(TextView(context).apply {
                text = this@Builder.text
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
                setTextColor(Theme.getColor("app_onSurfaceInverse", resourcesProvider))
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            // The listeners are set before show, so the start listener already runs inside this
            // call.
            return Bulletin(container, layout, bottomOffset).also {
                it.onAnimationStart = onAnimationStart
                it.onAnimationEnd = onAnimationEnd
                it.show()
            }
        }
    }

    companion object {
        const val DURATION = 2750L

        /** The bulletin shown last, while it is shown. */
        private var visibleBulletin: Bulletin? = null

        @JvmStatic
        fun getVisibleBulletin(): Bulletin? = visibleBulletin
        /**
         * The view-tag key under which each container keeps its current bulletin.
         */
        private val TAG_KEY = com.mimezo.messenger.R.id.bulletin
    }
}
