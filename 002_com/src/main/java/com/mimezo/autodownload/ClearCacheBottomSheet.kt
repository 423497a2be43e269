/*
 * Shows a bottom sheet with the total size of the cache directories selected for clearing. The
 * selection lives in a map from CacheDirectory to a flag that the caller passes in. The sheet
 * changes that same map in place, so the caller sees each toggle. The init block builds a title, a
 * total-size chip and a clear button, and wraps the layout in a scroll view as the sheet content.
 * The total chip gets its text only from updateTotalSize. onStatToggled flips one directory's flag
 * and then recomputes the total.
 */
package com.mimezo.autodownload

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.format.Formatter
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.mimezo.clicks.ActionSheet
import com.mimezo.clicks.Theme
import com.mimezo.clicks.ThemeColors
import com.mimezo.content.ChipView
import com.mimezo.content.TextStyle
import com.mimezo.logging.BaseLogger
import com.mimezo.logging.TaggedLogging
import com.mimezo.core4.ToStringHelper
import com.mimezo.messenger.R
import com.mimezo.support.ColorSchemeUtils
import com.mimezo.support.DensityUtils
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.support.Strings2
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.ui.framework.utils.shakeView
import com.mimezo.ui2.StatView

class ClearCacheBottomSheet(context: Context, resourceDelegate: Theme?, clearViewData: HashMap<CacheDirectory, Boolean>) : ActionSheet(context, false, resourceDelegate), TaggedLogging {
    /**
     * getTag returns this value.
     */
    private val tag: String = "DeviceStorageUsageBottomSheet"
    /**
     * The map is the caller's own instance, not a copy.
     */
    private val clearViewData: HashMap<CacheDirectory, Boolean>
    private val totalSizeView: ChipView
    val clearButton: TextView
    val contentLayout: LinearLayout

    init {
        this.clearViewData = clearViewData
        val titleView = ChipView(context)
        titleView.setText(Strings2.getString(R.string.TotalCache))
        titleView.setTextStyle(TextStyle.Subtitle1)
        val totalSizeView1 = ChipView(context, resourceDelegate)
        totalSizeView1.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
        totalSizeView1.setTextColor(ThemeColors.getColor(resourceDelegate, "app_secondary"))
        this.totalSizeView = totalSizeView1

        val clearButton = TextView(context)
        clearButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        clearButton.setTypeface(AndroidUtilities.getTypeface("fonts/rmedium.ttf"))
        clearButton.setText(Strings2.getString(R.string.ClearMediaCache))
        clearButton.setTextColor(ThemeColors.getColor(resourceDelegate, "app_onErrorContainer"))
        clearButton.setPadding(DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(10), DensityUtils.dpToPxInt(24), DensityUtils.dpToPxInt(10))
        val radius = DensityUtils.dpToPxInt(20)
        val errorContainerColor = ThemeColors.getColor(resourceDelegate, "app_errorContainer")
        // The pressed color is the error-container color blended by the color-scheme helper.
        val pressedColor = ColorSchemeUtils.blendOnPrimaryContainer(ThemeColors.getColor(resourceDelegate, "app_errorContainer"), resourceDelegate)
        // Builds a rounded selector with a 20dp radius that switches from the normal to the
        // pressed color when touched.
        val background: Drawable = Theme.createSimpleSelectorRoundRectDrawable(radius, errorContainerColor, pressedColor)
        clearButton.setBackground(background)
        this.clearButton = clearButton
        val contentLayout = LinearLayout(context)
        contentLayout.setOrientation(LinearLayout.VERTICAL)
        // The title gets 16dp margins on three sides. The size chip below it gets a 24dp bottom
        // margin, which spaces it from whatever is added to the layout later.
        contentLayout.addView(titleView, createFrame(-2, -2, Gravity.START, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(16), 0))
        contentLayout.addView(totalSizeView1, createFrame(-2, -2, Gravity.START, DensityUtils.dpToPxInt(16), 0, DensityUtils.dpToPxInt(16), DensityUtils.dpToPxInt(24)))

        this.contentLayout = contentLayout
        // The layout scrolls inside the sheet when it is taller than the space available. The
        // scrollbar stays hidden.
        val contentView = NestedScrollView(context)
        contentView.setVerticalScrollBarEnabled(false)
        contentView.addView(this.contentLayout)
        showHandle = true
        fullHeight = false

        this.contentView = contentView
    }

    override fun asLogger(): BaseLogger? {
        return ToStringHelper.loggerFor(this)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun getTag(): String {
        return tag
    }

    /**
     * Sums cachedSize over every key in the map whose selection flag is set. For example,
     * 10 MB and 5 MB give 15 MB, formatted with platform units.
     */
    fun updateTotalSize() {
        var totalSize: Long = 0
        for ((key, selected) in clearViewData) {
            if (selected) totalSize += key.cachedSize
        }
        val sizeOnDevice: String = Formatter.formatFileSize(context, totalSize)
        totalSizeView.setText(sizeOnDevice)
    }

    /**
     * The view must be a StatView whose own tag holds its CacheDirectory. view.getTag() reads the
     * view's tag, not this sheet's getTag override.
     */
    fun onStatToggled(v: View) {
        // The selection is counted before the flip, so the count describes the state the tap is
        // about to change.
        val enabledCount = clearViewData.values.count { it }
        val view = v as StatView
        val directory = view.getTag() as CacheDirectory
        // A directory missing from the map counts as unselected. Toggling it adds it to the map as
        // selected.
        val enabled1: Boolean = clearViewData.getOrDefault(directory, false)
        // At least one entry has to stay selected
        if (enabledCount != 1 || !enabled1) {
            clearViewData.put(directory, !enabled1)
            view.setChecked(!enabled1, true)
            updateTotalSize()
        } else {
            // Deselecting the only selected entry is refused. The row shakes instead and the flag
            // stays set.
            shakeView(view.valueView, 2f, 0)
        }
    }
}
