/*
 * Builds a three-page intro screen: a paged list of cells, each with a looping animation above a
 * title and description, plus a dots indicator and a start button at the bottom. createViews puts
 * a ViewPager2 fed by Adapter, the indicator and ContinueView into a FragmentView and returns them
 * in Views. FragmentView's measure pass sets the pager's bottom padding from the screen height,
 * and its layout pass reads that padding back to shift the pager and place the button and
 * indicator, so measure must run before layout. Ten taps on the mascot open a debug screen, and
 * the button either logs out a guest user or opens login.
 */
package com.mimezo.ui

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.annotation.RawRes
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.drawable.LottieDrawable
import com.mimezo.ui.framework.drawable.ShimmerDrawable
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityDebug
import com.mimezo.ui.framework.navigation.activityLogin
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.getStatusBarHeight
import com.mimezo.ui.framework.utils.isSystemAnimationsEnabled
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.appName
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.replaceTags
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.LottieImageView
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.framework.views.button.AppButtonView
import com.mimezo.ui.views.ViewPagerDotsIndicatorView

import kotlin.math.max
import kotlin.math.min

class IntroActivity : KotlinFragment() {


    /**
     * FragmentView casts the fragment's views to this type and skips all its manual adjustments
     * when the cast fails, so these references must cover every view it repositions.
     */
    data class Views(
        override val fragmentView: View,
        val viewPager: ViewPager2,
        val continueView: ContinueView,
        val dotsIndicatorView: ViewPagerDotsIndicatorView,
    ) : IFragmentViews

    /**
     * One intro page; the animation gets whatever height is left after a fixed allowance for the
     * texts, capped by the width.
     */
    inner class IntroCell(context: Context) : LinearLayout(context) {

        private val animationView: LottieImageView
        private val titleView: AppTextView
        private val descriptionView: AppTextView

        /**
         * Zero means no animation resource has been set, and -1 means the animation is hidden or
         * the cell has not been measured yet.
         */
        private var currentAnimation: Int = 0
        private var currentAnimationSize = -1

        init {
            animationView = LottieImageView(context).apply {
                setAutoRepeat(true)
                scaleType = ImageView.ScaleType.CENTER
                id = R.id.introMascotView

                // Repeated taps on the mascot open the debug screen
                setOnClickListener {
                    // The counter lives on the fragment, so taps on different pages add up, and
                    // since it is never reset every tap from the tenth on presents the debug
                    // screen again.
                    mascotClickedCount++
                    if (mascotClickedCount >= 10) {
                        presentFragment(activityDebug(currentAccount))
                    }
                }
            }

            titleView = AppTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 34f)
                setTextColor(getThemedColor("app_onBackground"))
                textAlignment = TEXT_ALIGNMENT_CENTER
                gravity = Gravity.CENTER_HORIZONTAL
                maxLines = 2
                forceSetLineHeight(getDp(36))
            }

            descriptionView = AppTextView(context).apply {
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                setTextColor(getThemedColor("app_outline"))
                textAlignment = TEXT_ALIGNMENT_CENTER
                gravity = Gravity.CENTER_HORIZONTAL
                maxLines = 5
                forceSetLineHeight(getDp(24))
            }

            orientation = VERTICAL
            addView(animationView, createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM))
            addView(titleView, createFrame(MATCH_PARENT, getDp(78), Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 24, 0, 24))
            addView(descriptionView, createFrame(MATCH_PARENT, getDp(96), Gravity.TOP or Gravity.CENTER_HORIZONTAL, 0, 24, 0, 0))
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
            // Height minus 216dp, floored at zero, then capped by width; e.g. at density 1 a
            // 600x400 cell gives min(400, 384) = 384.
            val animationRequiredSize = max(0, measuredHeight - getDp(216))
            val animationMeasuredSize = min(MeasureSpec.getSize(widthMeasureSpec), animationRequiredSize)
            // The drawable is only rebuilt when the size differs from the stored one, so a
            // repeated measure pass at the same size does not restart the animation.
            if (animationMeasuredSize != currentAnimationSize) {
                // The height is set before super.onMeasure so the LinearLayout measures the
                // animation view at this size in the same pass.
                with(animationView) { layoutParams.height = animationMeasuredSize }
                updateAnimationSize(animationMeasuredSize)
            }
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        fun setData(@RawRes animation: Int, title: String, description: String) {
            currentAnimation = animation
            // Reuses the last measured size; a cell bound before its first measure has -1 here, so
            // the animation stays cleared until onMeasure supplies a real size.
            updateAnimationSize(currentAnimationSize)
            titleView.text = title.replaceTags()
            descriptionView.text = description.replaceTags()
        }

        private fun updateAnimationSize(size: Int) {
            // Sizes below 64dp hide the animation and larger ones are capped at 512dp; e.g. 384
            // stays 384 while 700 becomes 512.
            val animationSize = if (size >= getDp(64)) {
                min(size, getDp(512))
            } else {
                -1 // Hide animation
            }
            currentAnimationSize = animationSize
            if (currentAnimation == 0 || animationSize == -1) {
                animationView.clearAnimationDrawable()
            } else {
                // The drawable is square, and the resource id in text form is passed as its key.
                LottieDrawable(currentAnimation, "$currentAnimation", animationSize, animationSize, true, null).also {
                    animationView.setAnimation(it)
                    animationView.playAnimation()
                }
            }
        }
    }

    inner class Adapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        /**
         * Each holder wraps a new IntroCell that fills the pager page.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            RecyclerListView.Holder(
                IntroCell(parent.context).apply {
                    layoutParams = createFrame(MATCH_PARENT, MATCH_PARENT)
                }
            )

        // Static list of content for each page
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // Pages 0 and 2 insert the app name into their text; the else branch serves position 2
            // and any position beyond it.
            val (title, description, @RawRes file) = when (position) {
                0 -> Triple(
                    formatString(R.string.Page1Title, appName()),
                    formatString(R.string.Page1Message, appNameShort()),
                    R.raw.page1_promo
                )

                1 -> Triple(
                    getString(R.string.Page2Title),
                    getString(R.string.Page2Message),
                    R.raw.page2_promo
                )

                else -> Triple(
                    getString(R.string.Page3Title),
                    formatString(R.string.Page3Message, appNameShort()),
                    R.raw.page3_promo
                )
            }
            (holder.itemView as? IntroCell)?.setData(file, title, description)
        }

        /**
         * Must match the branches in onBindViewHolder; any extra position would repeat the third
         * page.
         */
        override fun getItemCount() = 3
    }

    inner class FragmentView(context: Context) : FrameLayout(context) {

        // Keep the ViewPager at least a minimum height
        private fun calculateViewPagerHeight(height: Int): Int {
            // The pager gets three quarters of the height but never less than 216dp; e.g. a 1000px
            // view gives 750px, leaving 250px below.
            return max(getDp(216), (height.toFloat() * 0.75f).toInt())
        }

        override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
            val measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
            (views as? Views)?.also {
                // The bottom padding is the height not given to the pager, and it is only reset
                // when it changed, since setPadding requests another layout.
                val bottomPadding = measuredHeight - calculateViewPagerHeight(measuredHeight)
                if (it.viewPager.paddingBottom != bottomPadding) {
                    it.viewPager.setPadding(it.viewPager.paddingLeft, it.viewPager.paddingTop, it.viewPager.paddingRight, bottomPadding)
                }
                // super runs after the padding update so the pager is measured with its new
                // padding.
                super.onMeasure(widthMeasureSpec, heightMeasureSpec)
            } ?: super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }

        override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
            super.onLayout(changed, left, top, right, bottom)
            (views as? Views)?.also { views ->
                // Shift the ViewPager down by a third of its bottom padding
                val bottomPadding = views.viewPager.paddingBottom
                // Moves the already laid-out pager down by a third of its padding without
                // re-measuring; with 250px padding that is 83px.
                views.viewPager.top = views.viewPager.top + bottomPadding / 3
                views.viewPager.bottom = views.viewPager.bottom + bottomPadding / 3
                // Caps the button so its center sits no lower than the middle of the padding
                // strip: height 1000, padding 250, button 100 gives a top of 1000 - 125 - 50 =
                // 825, and the button only moves up.
                val continueViewConstraintTop = measuredHeight - (bottomPadding / 2) - (views.continueView.measuredHeight / 2)
                if (views.continueView.top > continueViewConstraintTop) {
                    views.continueView.top = continueViewConstraintTop
                    views.continueView.bottom = views.continueView.top + views.continueView.measuredHeight
                }
                // Place the DotsIndicator within the remaining space
                if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    views.dotsIndicatorView.top -= getDp(24)
                    views.dotsIndicatorView.bottom = views.dotsIndicatorView.top + views.dotsIndicatorView.measuredHeight
                } else {
                    val remainingSpace = measuredHeight - views.continueView.bottom
                    views.dotsIndicatorView.top = views.continueView.bottom + (remainingSpace / 3) - (views.dotsIndicatorView.measuredHeight / 2)
                    views.dotsIndicatorView.bottom = views.dotsIndicatorView.top + views.dotsIndicatorView.measuredHeight
                }
            }
        }
    }

    /**
     * Bottom strip holding the start button, which the fragment's layout pass can move up.
     */
    inner class ContinueView(context: Context, val resourcesProvider: Theme.ResourcesProvider?) : FrameLayout(context) {

        private val letsGoButtonView: AppButtonView = AppButtonView(context, resourcesProvider).apply {
            setNewStyle(AppMaterialComponents.Style.Tonal)
            setText(getString(R.string.StartMessaging))
            id = R.id.startButton

            // Button shimmer
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // View.setForeground is only available on non-FrameLayout views from API 23, so
                // older devices get the button without the shimmer.
                foreground = ShimmerDrawable(getDp(20).toFloat())
            }

            setOnClickListener {
                // A guest user is logged out and the login screen is not opened; with no current
                // user the click falls through to login.
                userConfig.getCurrentUser()?.also {
                    if(it.guest) {
                        messagesController.performLogout(1)
                        return@setOnClickListener
                    }
                }

                // The last argument is true when system animations are disabled.
                presentFragment(activityLogin(), true, !isSystemAnimationsEnabled())
            }
        }

        override fun onConfigurationChanged(newConfig: Configuration) {
            // Layout params are rebuilt so the button's gravity and margin follow the new
            // orientation.
            letsGoButtonView.layoutParams = getLetsGoLayoutParams(getDp(48))
            super.onConfigurationChanged(newConfig)
        }

        private fun getLetsGoLayoutParams(bottomMargin: Int): LayoutParams {
            // Landscape puts the button at the bottom end with 16dp more bottom margin; portrait
            // centers it horizontally.
            val isLandscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
            return createFrame(
                WRAP_CONTENT, WRAP_CONTENT,
                if (isLandscape) Gravity.BOTTOM or Gravity.END else Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM,
                getDp(16), 0, getDp(16), bottomMargin + if (isLandscape) getDp(16) else 0
            )
        }

        init {
            // Kotlin runs initializers in declaration order, so this block must stay after the
            // button property for the button to exist here.
            addView(letsGoButtonView, getLetsGoLayoutParams(getDp(48)))
        }
    }

    var mascotClickedCount = 0

    override fun createViews(context: Context): Views {
        val fragmentView = FragmentView(context).apply {
            layoutParams = createFrame(
                MATCH_PARENT,
                MATCH_PARENT,
                Gravity.TOP or Gravity.LEFT
            )
        }

        val viewPager = ViewPager2(context).apply {
            // The pager takes focus before its pages are offered it.
            descendantFocusability = ViewGroup.FOCUS_BEFORE_DESCENDANTS
            // Only side padding is set here; FragmentView later supplies the bottom padding and
            // keeps these sides.
            setPadding(getDp(18), 0, getDp(18), 0)
            clipToPadding = false
            // With clipping off, the neighbouring pages can show inside the side padding.
            clipChildren = false
            adapter = Adapter()
        }

        val dotsIndicatorView = ViewPagerDotsIndicatorView(context, resourceProvider).apply {
            setViewPager(viewPager)
        }

        val continueView = ContinueView(context, resourceProvider)

        // The pager starts below the status bar; the indicator and button are added after it, so
        // they draw over its lower part.
        fragmentView.addView(viewPager, createFrame(
            MATCH_PARENT,
            MATCH_PARENT,
            Gravity.TOP or Gravity.START, 0, getStatusBarHeight(), 0, 0
        ))

        fragmentView.addView(dotsIndicatorView, createFrame(
            MATCH_PARENT,
            WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ))

        fragmentView.addView(continueView, createFrame(
            MATCH_PARENT,
            WRAP_CONTENT,
            Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        ))

        return Views(
            fragmentView,
            viewPager,
            continueView,
            dotsIndicatorView
        )

    }

    override fun createActionBar(context: Context): ActionBar {
        val actionBar = super.createActionBar(context)
        actionBar.setAddToContainer(false)
        return actionBar
    }

    companion object {

    }
}
