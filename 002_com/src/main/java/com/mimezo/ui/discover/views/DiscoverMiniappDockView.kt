/*
 * Shows a rounded, clickable strip with a one-line title and an optional 24dp icon, and opens the
 * recent apps bottom sheet over the current top fragment when tapped. The title and icon come from
 * the ISnapshot given to setSnapshot, and a null snapshot clears both. updateColors applies the
 * text and background colors again from a lookup the caller supplies, using the same theme color
 * names as construction.
 */
package com.mimezo.ui.discover.views

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.clicks.Theme
import com.mimezo.ui.ActionBar.ThemeBinderHelper
import com.mimezo.ui.Discover.Multitasking.ISnapshot
import com.mimezo.ui.LaunchActivity
import com.mimezo.ui.discover.DiscoverRecentAppsBottomSheet
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.views.AppTextView

class DiscoverMiniappDockView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider
) : FrameLayout(context), Themable {
    /**
     * Kept to one line and cut with an ellipsis when the title is wider than the dock; the icon
     * sits at the start, 8dp from the text.
     */
    val textView = AppTextView(context, resourcesProvider).apply {
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        setTextColor(getThemedColor("app_onBackground"))
        compoundDrawablePadding = 8.dp
        ellipsize = TextUtils.TruncateAt.END
        isSingleLine = true
        maxLines = 1
    }

    init {
        // Selector background built from surface1 and surface2; updateColors later re-tints the
        // same two colors on it.
        background = Theme.createRadSelectorDrawable(getThemedColor("app_surface1"), getThemedColor("app_surface2"), 16, 0)
        // The text is centered horizontally, with 8dp side margins and a 12dp top margin.
        addView(textView, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 8.dp, 12.dp, 8.dp, 0))

        isClickable = true
        isFocusable = true
        setOnClickListener {
            if (BuildVars.LOGS_ENABLED) {
                Logger.default.d("Click on miniapp dock view")
            }
            // Each lookup stops silently when there is no current activity, no action bar layout
            // or no fragment on its stack, so the tap then does nothing.
            val activity = LaunchActivity.getCurrentActivity() ?: return@setOnClickListener
            val navigation = activity.actionBarLayout ?: return@setOnClickListener
            val lastFragment = navigation.lastFragment ?: return@setOnClickListener
            lastFragment.showDialog(DiscoverRecentAppsBottomSheet(context, lastFragment))
        }
    }

    /**
     * Theme lookups return Number, so each result is narrowed with toInt() to an ARGB color int.
     */
    fun updateColors(colorProvider: (String) -> Number) {
        textView.setTextColor(colorProvider("app_onBackground").toInt())
        // Two calls re-tint the selector background created in init, one per state, with the
        // boolean choosing which state gets the color.
        ThemeBinderHelper.setDrawableColor(background, colorProvider("app_surface2").toInt(), false)
        ThemeBinderHelper.setDrawableColor(background, colorProvider("app_surface1").toInt(), true)
    }

    /**
     * Text and compound drawable are both reset on null, so nothing from an earlier snapshot stays
     * visible.
     */
    fun setSnapshot(snapshot: ISnapshot?) {
        if (snapshot == null) {
            textView.text = null
            textView.setCompoundDrawablesRelative(null, null, null, null)
            return
        }

        textView.text = snapshot.name
        snapshot.iconBitmap?.also {
            // Bounds must be set because setCompoundDrawablesRelative draws at the drawable's own
            // bounds, here a 24dp square.
            val drawable = BitmapDrawable(resources, it)
            drawable.setBounds(0, 0, 24.dp, 24.dp)
            if (BuildVars.LOGS_ENABLED) {
                Logger.default.d("Setting favicon from $it = $drawable")
            }
            textView.setCompoundDrawablesRelative( drawable, null, null, null)
        } ?: run {
            textView.setCompoundDrawablesRelative( null, null, null, null)
        }
    }

    companion object
}
