/*
 * Shows three full-screen image pages in a ViewPager2, with a white progress strip drawn near the
 * top that fills as the user swipes. PageAdapter builds a PageView for each page. It wires the
 * page's Skip button to the login screen and counts taps on any page to open the debug screen. The
 * pager's scroll callback writes currentPagerPosition and the strip's onDraw reads it, so that
 * field is the only link between them. On a configuration change, every page is rebound, so the
 * skip button margin and image scaling follow the new orientation, and the strip is resized to the
 * shorter screen side.
 */
package com.mimezo.business.ui.auth

import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.viewpager2.widget.ViewPager2
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.adapter.SimpleAdapter
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.activityDebug
import com.mimezo.ui.framework.navigation.activityLogin
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.theme.getColor
import com.mimezo.ui.framework.utils.bottomNavigationBarPadding
import com.mimezo.ui.framework.utils.displaySize
import com.mimezo.ui.framework.utils.isLandscape
import com.mimezo.ui.framework.utils.statusBarHeight
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.isSystemAnimationsEnabled
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.views.button.AppButtonView

/**
 * Static intro that shows three drawable pages before login.
 * Tapping Skip opens the login screen.
 */
class StaticIntroActivity : KotlinFragment() {

    companion object

    /**
     * Applied once in createViews, and only when nonzero, as an unanimated jump to that page.
     */
    private var startPage: Int = 0

    /**
     * One-based fill level of the strip, set to position + offset + 1. For example, 1.5 means the
     * first segment is full and the second is half filled.
     */
    private var currentPagerPosition = 1f

    override fun onConfigurationChanged(configuration: Configuration?) {
        super.onConfigurationChanged(configuration)
        // Views is absent until createViews has run, so there is nothing to update yet.
        val views = views as? Views?: return
        // Rebinding lets onBindViewHolder pass the current isLandscape to each PageView. The
        // strip's width then becomes the shorter display side minus its side margins.
        views.viewPager.adapter?.notifyDataSetChanged()
        (views.stripView.layoutParams as? FrameLayout.LayoutParams?)?.let { stripLayoutParams->
            stripLayoutParams.width = minOf(displaySize.x, displaySize.y) - (stripLayoutParams.marginStart + stripLayoutParams.marginEnd)
        }
    }

    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setAddToContainer(false)
        }
    }

    override fun createViews(context: Context): Views {
        val group = FrameLayout(context)
        val strip = object: View(context) {
            val stripPaint = Paint().apply { color = Color.WHITE }

            override fun onDraw(canvas: Canvas) {
                // The strip's height is used as the bar thickness, and half of it as the corner
                // radius, giving rounded ends. For example, a width of 300 and a height of 4 give
                // a segment width of 100 - 8 = 92.
                val rx = measuredHeight.toFloat()
                val ry = rx / 2f
                val stripWidth = (measuredWidth.toFloat() / 3) - (2 * rx)

                for (i in 0 until 3) {
                    // Each later segment is shifted right by one more getDp(rx) to leave a gap.
                    val startOffset = getDp(rx) * i
                    val startX = stripWidth * i + startOffset
                    // Every segment is first drawn at half alpha as the empty track, and the
                    // opaque fill is drawn over it.
                    stripPaint.alpha = (255 * 0.5f).toInt()
                    canvas.drawRoundRect(startX, 0f, startX + stripWidth, rx, ry, ry, stripPaint)
                    // Segments past the fill level get no fill. With a level of 1.5, segment 2 is
                    // skipped here.
                    if (currentPagerPosition < i) continue

                    // A segment whose index is at least one below the level is filled fully, and
                    // the next one only by the fraction. With a level of 1.5, segment 0 ends at
                    // startX + 92 and segment 1 at startX + 0.5 * 92.
                    val endX = startX + if(currentPagerPosition - i < 1f) { (currentPagerPosition - i) * stripWidth } else { stripWidth }
                    stripPaint.alpha = 255
                    canvas.drawRoundRect(startX, 0f, endX, rx, ry, ry, stripPaint)
                }
            }
        }
        return Views(
            fragmentView = group,
            viewPager = ViewPager2(context).apply {
                adapter = PageAdapter()

                registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageScrolled(
                        position: Int,
                        positionOffset: Float,
                        positionOffsetPixels: Int
                    ) {
                        // Position 0 with offset 0.25 gives 1.25: the first segment is full and
                        // the second is a quarter filled.
                        currentPagerPosition = position + positionOffset + 1
                        (views as? Views?)?.let {
                            // A redraw is requested only once the fragment's views holds a Views.
                            strip.invalidate()
                        }
                    }
                })
            },
            stripView = strip
        ).also { views->
            group.apply {
                addView(views.viewPager, createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.TOP or Gravity.LEFT))
                // The strip is 2dp tall and sits 9dp below the status bar with 8dp side margins.
                // It starts at full width until onConfigurationChanged sets an explicit width.
                addView(views.stripView, createFrame(LayoutParams.MATCH_PARENT, getDp(2), Gravity.TOP or Gravity.CENTER_HORIZONTAL, getDp(8), statusBarHeight + getDp(9), getDp(8), 0))
            }

            if(startPage != 0) views.viewPager.setCurrentItem(startPage, false)
        }
    }

    override fun getBackgroundColor(): Int {
        return Color.BLACK
    }

    override fun getNavigationBarPaddingMode() = 0

    data class Views(
        override val fragmentView: View,
        val viewPager: ViewPager2,
        val stripView: View
    ) : IFragmentViews

    enum class Page {
        Page1, Page2, Page3
    }

    /**
     * Items are keyed by ordinal. getItemCount returns 3, matching the three Page entries.
     */
    inner class PageAdapter : SimpleAdapter<Page>(Page.entries, Page.entries.associateBy { it.ordinal }) {

        // One counter is shared by all pages of this adapter and is never reset. The tenth tap and
        // every tap after it present the debug screen.
        private var mascotClickedCount = 0

        override fun onCreateViewHolder(
            parent: ViewGroup,
            page: Page?
        ): ViewHolder {
            // A null page falls back to Page1.
            val p = page?: Page.Page1
            val v = PageView.create(context, resourceProvider, p).also {
                it.layoutParams = createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                it.setOnClickListener {
                    if(++mascotClickedCount >= 10) {
                        presentFragment(activityDebug(currentAccount))
                    }
                }
                // Login is presented with true as the second argument and the negation of
                // isSystemAnimationsEnabled as the third.
                it.skipButton.setOnClickListener {
                    presentFragment(
                        activityLogin(),
                        true,
                        !isSystemAnimationsEnabled()
                    )
                }
            }

            return ViewHolder(v, p)
        }

        override fun onBindViewHolder(
            holder: ViewHolder,
            position: Int
        ) {
            (holder.itemView as? PageView).run {
                // A holder whose view is not a PageView ends the bind here.
                this ?: return
            }.let {
                it.onOrientationChange(isLandscape)
                // Position 2, the last page, shows LetsStart; the other pages show Skip.
                it.skipButton.setText(getString(if(position == 2) R.string.LetsStart else R.string.Skip))
            }
        }

        override fun getItemCount(): Int {
            return 3
        }


    }

    class PageView private constructor(context: Context, provider: Theme.ResourcesProvider?): FrameLayout(context) {
        companion object {
            /**
             * Drawables are looked up by name at runtime rather than through R fields.
             */
            fun create(context: Context, provider: Theme.ResourcesProvider?, page: Page) = PageView(context, provider).also {

                val drawableResId = when(page) {
                    Page.Page1 -> context.resources.getIdentifier("custom_intro_1", "drawable", context.packageName)
                    Page.Page2 -> context.resources.getIdentifier("custom_intro_2", "drawable", context.packageName)
                    Page.Page3 -> context.resources.getIdentifier("custom_intro_3", "drawable", context.packageName)
                }

                it.image.setImageResource(drawableResId)
            }
        }
        /**
         * Fits the whole image in landscape and crops it to fill the page in portrait. The
         * orientation is read once at construction.
         */
        private val image = ImageView(context).also {
            it.scaleType = if(isLandscape) { ImageView.ScaleType.FIT_CENTER } else { ImageView.ScaleType.CENTER_CROP }
        }


        /**
         * Only when the button already has colours are its text and background replaced with the
         * theme's primary container colours, keeping its disabled, pressed and elevation values.
         */
        val skipButton = AppButtonView(context, provider).apply {
            setNewStyle(AppMaterialComponents.Style.Filled)
            this.colors?.let { colors->
                setCustomColors(AppMaterialComponents.Colors(
                    getColor("app_onPrimaryContainer", provider),
                    colors.textColorDisabled,
                    getColor("app_primaryContainer", provider),
                    colors.backgroundColorDisabled,
                    colors.pressedColor,
                    colors.elevation
                ))
            }

            isEnabled = true
        }

        init {
            addView(image, createFrame(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            // In portrait the button sits 58dp plus the navigation bar padding above the bottom;
            // in landscape it sits at 0. Its height is 10dp * 2 + 22dp = 42dp.
            val skipButtonMargin = if(isLandscape) 0 else getDp(58) + bottomNavigationBarPadding
            addView(skipButton,
                createFrame(LayoutParams.WRAP_CONTENT, ((getDp(10) * 2) + getDp(22)), Gravity.RIGHT or Gravity.BOTTOM, 0, 0, getDp(16), skipButtonMargin))
        }

        fun onOrientationChange(isLandscape: Boolean) {
            // Uses the same margin rule as init, so a rebind after rotation produces the same
            // layout as a freshly built page.
            val marginBottom = if(isLandscape) 0 else getDp(58) + bottomNavigationBarPadding
            val layoutParams = (skipButton.layoutParams as? FrameLayout.LayoutParams?) ?: return
            // Scale type is changed only inside this branch, so it updates only when the margin
            // actually differs.
            if(layoutParams.bottomMargin != marginBottom) {
                layoutParams.bottomMargin = marginBottom
                image.scaleType = if(isLandscape) { ImageView.ScaleType.FIT_CENTER } else { ImageView.ScaleType.CENTER_CROP }
            }
        }
    }
}
