/*
 * A centered column with a hint text about screen sharing above a text-style button for stopping
 * it. Both strings come from resources, and the hint color comes from the supplied theme.
 */
package com.mimezo.ui.calls

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.button.AppButtonView

class PresentationView(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) : LinearLayout(context), Themable {
    private val hintText: AppTextView
    /**
     * Public so the owner can attach the action that stops sharing.
     */
    val stopButton: AppButtonView

    init {
        hintText = AppTextView(context, resourcesProvider).apply {
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
            setTextColor(getThemedColor("app_onSurface"))
            forceSetLineHeight(20.getDp())
            text = getString(R.string.VoipVideoScreenSharing)
            gravity = Gravity.CENTER
        }
        stopButton = AppButtonView(context, resourcesProvider).apply {
            setText(getString(R.string.VoipStopScreenSharing))
            setNewStyle(AppMaterialComponents.Style.Text)
        }

        orientation = VERTICAL
        gravity = Gravity.CENTER
        // Fills the width minus 16dp on each side; center gravity keeps wrapped lines centered.
        addView(hintText, createLinear(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 16.getDp(), 0, 16.getDp(), 0))
        // Sits 10dp below the hint.
        addView(stopButton, createLinear(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER_HORIZONTAL, 0, 10.getDp(), 0, 0))
    }
}
