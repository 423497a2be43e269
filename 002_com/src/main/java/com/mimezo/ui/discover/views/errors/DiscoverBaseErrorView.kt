/*
 * Builds a vertically centred error screen: a column of an illustration, a title, a description
 * and a tonal button, inset 24dp from each side of the frame. The base class only creates, styles
 * and arranges these views and exposes four of them, so subclasses and callers can fill in the
 * image, the text and the click handling. Because the class is sealed, its subclasses must be in
 * this package and module, and each one decides the content by implementing set for every error
 * type.
 */
package com.mimezo.ui.discover.views.errors

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.WebViewContainerView
import com.mimezo.ui.framework.views.button.AppButtonView

@SuppressLint("ViewConstructor")
sealed class DiscoverBaseErrorView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
) : FrameLayout(context), Themable, WebViewContainerView.Error {

    /**
     * Private column that holds the four children. Their vertical order is the order the init
     * block adds them.
     */
    private val innerLayout = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /**
     * The image fills the column's width minus 38dp on each side. adjustViewBounds with FIT_CENTER
     * lets its WRAP_CONTENT height follow the drawable's aspect ratio.
     */
    val imageView = ImageView(context).apply {
        adjustViewBounds = true
        scaleType = ImageView.ScaleType.FIT_CENTER
    }

    /**
     * No click listener is attached here, so a press does nothing until a caller sets one.
     */
    val errorButton = AppButtonView(context, resourcesProvider).apply {
        setNewStyle(AppMaterialComponents.Style.Tonal)
        isClickable = true
        isFocusable = true
    }

    val errorTitle = AppTextView(context).apply {
        setTextSize(16f)
        gravity = Gravity.CENTER_HORIZONTAL
        setTextColor(getThemedColor("app_onBackground"))
        setTypeface(typefaceMedium())

        forceSetLineHeight(24.getDp())
    }

    val errorText = AppTextView(context).apply {
        setTextSize(14f)
        gravity = Gravity.CENTER_HORIZONTAL
        setTextColor(getThemedColor("app_outline"))

        forceSetLineHeight(20.getDp())
    }

    /**
     * Gaps from top to bottom: 16dp above the title, 16dp above the description, and 36dp above
     * the button.
     */
    init {
        innerLayout.addView(imageView, createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.LEFT or Gravity.TOP, leftMargin = 38.getDp(), rightMargin = 38.getDp()))
        innerLayout.addView(errorTitle, createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.FILL_HORIZONTAL or Gravity.TOP, topMargin = 16.getDp()))
        innerLayout.addView(errorText, createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.FILL_HORIZONTAL or Gravity.TOP, topMargin = 16.getDp()))
        innerLayout.addView(errorButton, createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER_HORIZONTAL or Gravity.TOP, topMargin = 36.getDp()))
        // The column's height is WRAP_CONTENT and it is centred vertically, so it stays centred in
        // the frame however many lines the texts wrap to.
        addView(innerLayout, createFrame(MATCH_PARENT, WRAP_CONTENT, Gravity.CENTER_VERTICAL or Gravity.LEFT, leftMargin = 24.getDp(), rightMargin = 24.getDp()))
    }

    /**
     * No texts are set in the base, so the title, description and button stay empty until a
     * subclass's set runs.
     */
    abstract override fun set(error: WebViewContainerView.ErrorType)
}
