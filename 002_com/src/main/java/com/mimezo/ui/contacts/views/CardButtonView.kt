/*
 * Builds a clickable, focusable rounded card with an icon in a round tinted badge, a single-line
 * title and an optional smaller subtitle, taking every color from a theme key. All views are
 * created, styled and added once in init. The set overloads only change content, and the subtitle
 * stays hidden until the three-argument overload runs.
 */
package com.mimezo.ui.contacts.views

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.util.TypedValue.COMPLEX_UNIT_SP
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.core.view.isVisible
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView

class CardButtonView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {

    companion object

    val imageView: ImageView
    val titleView: AppTextView
    val subtitleView: AppTextView

    init {
        imageView = ImageView(context).apply {
            // MULTIPLY multiplies each icon pixel by app_primary, so white areas take the primary
            // color and transparent areas stay transparent.
            colorFilter = PorterDuffColorFilter(
                getThemedColor("app_primary"),
                PorterDuff.Mode.MULTIPLY,
            )
            scaleType = ImageView.ScaleType.CENTER
            // A radius of half the 40dp badge size turns the rounded rect into a circle.
            background = createRoundRectDrawable(
                40.dp / 2,
                "app_primaryContainer",
            )
        }

        titleView = AppTextView(context, resourcesProvider).apply {
            setTextColor(getThemedColor("app_onBackground"))
            setTextSize(COMPLEX_UNIT_SP, 16f)
            // The 24dp line height matches the 24dp frame height the title gets below, so one line
            // fills its box exactly.
            forceSetLineHeight(24.dp)
            typeface = typefaceMedium()
            maxLines = 1
            isSingleLine = true
        }

        subtitleView = AppTextView(context, resourcesProvider).apply {
            setTextColor(getThemedColor("app_outline"))
            setTextSize(COMPLEX_UNIT_SP, 12f)
            // Starts hidden so cards set with the two-argument overload show no empty subtitle
            // row.
            isVisible = false
        }

        background = createRippleRoundRectDrawable(
            16.dp,
            "app_surface2",
        )

        // Each view is added with fixed sizes and offsets. The subtitle's 96dp offset is the
        // title's 72dp offset plus the title's fixed 24dp height.
        addView(
            imageView,
            createFrame(
                40.dp,
                40.dp,
                Gravity.START or Gravity.TOP,
                16.dp,
                16.dp,
                0,
                0,
            )
        )

        addView(
            titleView,
            createFrame(
                LayoutParams.WRAP_CONTENT,
                24.dp,
                Gravity.START or Gravity.TOP,
                16.dp,
                72.dp,
                16.dp,
                16.dp,
            ),
        )
        addView(
            subtitleView,
            createFrame(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT,
                Gravity.START or Gravity.TOP,
                16.dp,
                96.dp,
                16.dp,
                16.dp,
            ),
        )

        // Making the card clickable lets the ripple background react to touches.
        isClickable = true
        isFocusable = true
    }

    /**
     * Leaves the subtitle untouched. A card that earlier got a subtitle through the other overload
     * keeps showing it.
     */
    fun set(
        @DrawableRes iconRes: Int,
        title: String,
    ) {
        imageView.setImageResource(iconRes)
        titleView.text = title
    }

    fun set(
        @DrawableRes iconRes: Int,
        title: String,
        subtitle: String,
    ) {
        imageView.setImageResource(iconRes)
        titleView.text = title
        subtitleView.text = subtitle
        subtitleView.isVisible = true
    }
}
