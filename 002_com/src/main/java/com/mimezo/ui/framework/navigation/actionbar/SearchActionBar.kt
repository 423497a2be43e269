/*
 * Shows an action bar whose main content is a rounded search pill: an icon followed by a status or
 * placeholder title. Callers set the resting icon and text with setDefaultIconAndText, then push
 * status titles through setTitleOverlayText, which forwards them to the inner
 * SearchPlaceholderView. That view records only the latest request and skips it while an animation
 * runs. When the animation ends it replays that request, so quick changes collapse into a single
 * transition. On each layout, the pill's right margin is kept equal to the width of the visible
 * menu items so it never sits under them.
 */
package com.mimezo.ui.framework.navigation.actionbar

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.mimezo.messenger.R
import com.mimezo.ui.ActionBar.Material3
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.animation.EllipsizeSpanAnimatorHelper
import com.mimezo.ui.framework.drawable.LottieDrawable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getDpf
import com.mimezo.ui.framework.utils.getStatusBarHeight
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.LottieImageView

open class SearchActionBar(context: Context, resourcesProvider: Theme.ResourcesProvider?) :
    ActionBar(context, resourcesProvider) {

    /**
     * This pill is added as the last child of the bar and is exposed so callers can reach its icon
     * and title directly.
     */
    val searchPlaceholderView = SearchPlaceholderView()
    /**
     * This is the last measured width of the visible menu items. It is cached so the pill's layout
     * params change only when that width really changes.
     */
    private var visibleItemsWidth = 0

    init {
        setBackButtonVisibility(View.INVISIBLE)
        // The pill is 48dp tall and inset 16dp on each side. Its top margin is half the status bar
        // height, which pushes the vertically centred pill below the status bar.
        addView(
            searchPlaceholderView,
            -1,
            createFrame(
                ViewGroup.LayoutParams.MATCH_PARENT,
                48.getDp(),
                Gravity.START or Gravity.CENTER_VERTICAL,
                16.getDp(),
                getStatusBarHeight() / 2,
                16.getDp(),
                0
            )
        )
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        var width = 0
        menu?.apply {
            width = getVisibleItemsMeasuredWidth()
            // Setting layout params requests another layout pass. Without this comparison, every
            // onLayout would schedule another one.
            if (visibleItemsWidth != width) {
                visibleItemsWidth = width
                updateSearchPlaceholderLayout()
            }
        }
    }

    /**
     * The right margin is taken from visibleItemsWidth, so calling this before any layout leaves
     * the margin at 0.
     */
    fun updateSearchPlaceholderLayout() {
        (searchPlaceholderView.layoutParams as FrameLayout.LayoutParams).apply {
            rightMargin = visibleItemsWidth
            searchPlaceholderView.layoutParams = this
        }
    }

    /**
     * Overlay titles are shown inside the pill rather than by the base action bar's own title
     * handling.
     */
    override fun setTitleOverlayText(title: String?, titleId: Int, action: Runnable?) {
        searchPlaceholderView.setTitleOverlayText(title, titleId, action)
    }

    fun setDefaultIconAndText(iconId: Int, textId: Int) {
        searchPlaceholderView.setDefaultIconAndText(iconId, textId)
    }

    /**
     * Draws the pill with a 24dp icon at the start and a title text. The title slot holds one view
     * at rest and two during a cross-fade.
     */
    inner class SearchPlaceholderView : FrameLayout(context) {
        /**
         * The icon is tinted with the theme's secondary colour, using multiply mode.
         */
        val imageView = LottieImageView(context).apply {
            isFocusable = true
            colorFilter = PorterDuffColorFilter(
                this@SearchActionBar.getThemedColor("app_secondary"),
                PorterDuff.Mode.MULTIPLY
            )
        }
        /**
         * Slot 0 always holds the title that is currently shown. Slot 1 exists only while the
         * outgoing title fades out, and it is cleared when that fade ends.
         */
        private val titleTextView = arrayOfNulls<AppTextView>(2)
        /**
         * This check animation plays when the state becomes Connected. The loading drawable below
         * is used for any other non-default status.
         */
        private val checkDrawable = LottieDrawable(R.raw.lottie_loading_check_24,
            24.getDp(), 24.getDp(), true, null)
        private val loadingDrawable = LottieDrawable(R.raw.lottie_loading_24,
            24.getDp(), 24.getDp(), true, null)
        /**
         * The default ids are the resting state that the pill falls back to after Connected, after
         * Updating, or when it is detached.
         */
        private var defaultIconId = 0
        private var defaultTextId = 0
        /**
         * While this is true, new titles are only recorded in currentOverlayTitle. They are
         * applied when the 800ms Connected pause ends.
         */
        private var connectedAnimationInProgress = false
        /**
         * This is the last title actually applied. A null title here stands for the Connected
         * state, and "" stands for the default text.
         */
        private var lastOverlayTitle: CharSequence? = null
        /**
         * This holds the most recent request, including ones that arrive during an animation. It
         * is what gets replayed when an animation finishes.
         */
        private var currentOverlayTitle: OverlayTitle? = null
        private var overlayTitleAnimationInProgress = false
        /**
         * The helper is created lazily, on first use, with this pill as its host view.
         */
        private val ellipsizeSpanAnimator by lazy { EllipsizeSpanAnimatorHelper(this) }

        init {
            // The corner radius is half the 48dp height, which gives fully rounded ends.
            background = Theme.createSimpleSelectorRoundRectDrawable(
                48.getDp() / 2,
                this@SearchActionBar.getThemedColor("app_surface1"),
                Material3.getPressedColor("app_surface1", this@SearchActionBar.resourcesProvider)
            )
            // The icon has 16dp side margins and 12dp top and bottom margins, so 12 + 24 + 12
            // fills the 48dp pill exactly.
            addView(
                imageView,
                createFrame(
                    24.getDp(),
                    24.getDp(),
                    Gravity.START or Gravity.TOP,
                    16.getDp(),
                    12.getDp(),
                    16.getDp(),
                    12.getDp()
                )
            )

            // Only slot 0 exists at first. Slot 1 is created on demand for a cross-fade.
            createTitleTextView(titleIndex = 0)
        }

        /**
         * Window attachment is forwarded to the helper that drives the animated dots.
         */
        override fun onAttachedToWindow() {
            super.onAttachedToWindow()
            ellipsizeSpanAnimator.onAttachedToWindow()
        }

        override fun onDetachedFromWindow() {
            super.onDetachedFromWindow()
            ellipsizeSpanAnimator.onDetachedFromWindow()
        }

        fun createTitleTextView(titleIndex: Int) {
            // Out-of-range indices and slots that are already filled are ignored. That makes
            // repeated calls harmless.
            if (titleIndex in titleTextView.indices && titleTextView[titleIndex] == null) {
                titleTextView[titleIndex] = AppTextView(context).apply {
                    setTextSize(16f)
                    setTextColor(getThemedColor("app_secondary"))
                    gravity = Gravity.START
                    // The 56dp start margin is the icon's 16dp margin plus its 24dp width plus a
                    // 16dp gap. The text therefore starts just past the icon.
                    addView(
                        this,
                        createFrame(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            24.getDp(),
                            Gravity.START or Gravity.TOP,
                            56.getDp(),
                            13.getDp(),
                            16.getDp(),
                            0.getDp()
                        )
                    )
                }
            }
        }

        fun setDefaultIconAndText(iconId: Int, textId: Int) {
            defaultIconId = iconId
            imageView.setImageResource(iconId)
            defaultTextId = textId
            titleTextView[0]?.text = getString(textId)
        }

        /**
         * The argument is a string id, not a drawable id. Connected plays the check once from
         * frame 0. The default text id, or 0, shows the static default icon. Any other id starts
         * the loading animation.
         */
        private fun setIcon(iconId: Int) {
            if (iconId == R.string.Connected) {
                imageView.apply {
                    stopAnimation()
                    setAnimation(checkDrawable)
                    animatedDrawable.setCurrentFrame(0)
                    animatedDrawable.setAutoRepeat(0)
                    playAnimation()
                }
            } else {
                if (iconId == defaultTextId || iconId == 0) {
                    imageView.setImageResource(defaultIconId)
                } else {
                    imageView.apply {
                        setAnimation(loadingDrawable)
                        animatedDrawable.setAutoRepeat(1)
                        playAnimation()
                    }
                }
            }
        }

        /**
         * This re-enters the main overload with a stored request. A null request does nothing.
         */
        fun setTitleOverlayText(overlayTitle: OverlayTitle?) {
            if (overlayTitle == null) return
            setTitleOverlayText(
                overlayTitle.title,
                overlayTitle.titleId,
                overlayTitle.action
            )
        }

        /**
         * A null title means the status is done. If the current status is Updating, the pill jumps
         * straight to the default text. If it already shows the default text, nothing happens.
         * Otherwise it shows Connected for 800ms and then returns to the default text.
         */
        fun setTitleOverlayText(title: String?, titleId: Int, action: Runnable?) {
            val textView = titleTextView[0] ?: return
            if (title == null) {
                if (currentOverlayTitle?.titleId == R.string.Updating) {
                    setTitleOverlayText("", defaultTextId, action)
                    return
                } else if (currentOverlayTitle?.titleId == defaultTextId) {
                    return
                }
            }
            // The request is recorded before the in-progress check, so a call that returns early
            // is still replayed later.
            currentOverlayTitle = OverlayTitle(title.orEmpty(), titleId, action)
            if (overlayTitleAnimationInProgress || connectedAnimationInProgress) {
                return
            }
            // A title equal to the last applied one is ignored. Two null titles in a row are
            // ignored too.
            if (lastOverlayTitle == null && title == null || lastOverlayTitle == title) {
                return
            }
            // A null title arriving while the icon is detached skips all animation and goes to the
            // else branch.
            if (title != null || imageView.isAttachedToWindow) {
                setIcon(if (title == null) R.string.Connected else titleId)
                lastOverlayTitle = title
                var hasDots = false
                // For a null title the text is the Connected string. Only non-null titles get
                // their "..." wrapped by the animated-dots helper, at the index where it starts.
                val string: CharSequence = getString(if (title == null) R.string.Connected else titleId)
                val dotsIndex = TextUtils.indexOf(string, "...")
                var changedString = string
                if (title != null && dotsIndex >= 0) {
                    hasDots = true
                    val spannable = SpannableString.valueOf(string)
                    ellipsizeSpanAnimator.wrap(spannable, dotsIndex)
                    changedString = spannable
                }

                // If the pill has not been measured yet, or the title is hidden, the text is
                // swapped in place with no transition.
                if (measuredWidth == 0 || textView.visibility != VISIBLE) {
                    createTitleTextView(0)
                    textView.text = changedString
                    if (hasDots) {
                        ellipsizeSpanAnimator.addView(textView)
                    } else {
                        ellipsizeSpanAnimator.removeView(textView)
                    }
                } else {
                    // Any pending fades are cancelled first, so a previous transition cannot
                    // overlap this one.
                    titleTextView[0]?.animate()?.cancel()
                    titleTextView[1]?.animate()?.cancel()
                    if (titleTextView[1] == null) {
                        createTitleTextView(1)
                    }
                    val animTextView = titleTextView[1]
                    animTextView?.text = changedString
                    if (hasDots) {
                        titleTextView[1]?.let {
                            ellipsizeSpanAnimator.addView(it)
                        }
                    }
                    // This flag holds back new titles until onAnimationEnd below clears it and
                    // replays the latest request.
                    overlayTitleAnimationInProgress = true
                    // Swap the views: the new text slides in, the old one slides out and is removed
                    val tempTextView = titleTextView[1]
                    titleTextView[1] = titleTextView[0]
                    titleTextView[0] = tempTextView
                    // The incoming view starts fully transparent and 20dp above its place, then
                    // slides down as it fades in. The outgoing view fades out while moving 20dp
                    // down. Both take 220ms.
                    tempTextView?.alpha = 0f
                    titleTextView[0]?.translationY = -20.getDpf()
                    titleTextView[0]?.animate()?.alpha(1f)?.translationY(0f)?.setDuration(220)?.start()
                    val animate = titleTextView[1]?.animate()?.alpha(0f)
                    animate?.translationY(20.getDpf())
                    requestLayout()
                    animate?.setDuration(220)?.setListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            // The outgoing view is detached from its parent and from the dots
                            // helper, and then its slot is cleared. The next cross-fade then
                            // creates a fresh view.
                            if (titleTextView[1] != null && titleTextView[1]?.parent != null) {
                                (titleTextView[1]?.parent as ViewGroup).removeView(titleTextView[1])
                            }
                            titleTextView[1]?.let {
                                ellipsizeSpanAnimator.removeView(it)
                            }
                            titleTextView[1] = null
                            overlayTitleAnimationInProgress = false
                            // This replays whatever arrived during the fade. If the request is
                            // unchanged, the equality check above stops it.
                            setTitleOverlayText(currentOverlayTitle)
                        }
                    })?.start()
                }
                if (title == null) {
                    connectedAnimationInProgress = true
                    // Because the Connected flag is already true, this call only records the
                    // default title as the pending request.
                    setTitleOverlayText("", defaultTextId, null)
                    // After 800ms the default icon is restored and the pending request is
                    // replayed. For example, with the recorded ("", defaultTextId), the applied
                    // title null differs from "", so the default text is shown.
                    imageView.postOnAnimationDelayed({
                        runOnUiThread {
                            connectedAnimationInProgress = false
                            imageView.setImageResource(defaultIconId)
                            setTitleOverlayText(currentOverlayTitle)
                        }
                    }, 800)
                }
            } else {
                // This detached path sets the default text and icon directly, marks the default as
                // applied, and runs the caller's action. The action runs only on this path.
                textView.text = getString(defaultTextId)
                setIcon(defaultTextId)
                lastOverlayTitle = ""
                action?.run()
            }
        }
    }

    /**
     * This is a snapshot of one title request, kept so it can be replayed after an animation.
     */
    data class OverlayTitle(
        val title: String,
        val titleId: Int,
        val action: Runnable?
    )

}
