package com.mimezo.ui

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.widget.LinearLayout
import android.widget.TextView
import com.mimezo.clicks.Theme
import com.mimezo.messenger.R
import com.mimezo.ui.ActionBar.BottomSheet
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.getString

/**
 * Asks to let the app show notifications (a call's ongoing one among them): the answer, allow or
 * not now, goes to [onResult] once, and the sheet closes.
 */
class NotificationPermissionDialog(
    context: Context,
    private val onResult: (Boolean) -> Unit,
    resourcesProvider: Theme.ResourcesProvider?,
) : BottomSheet(context, false, resourcesProvider) {

    init {
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(24.dp, 24.dp, 24.dp, 16.dp)
        }
        layout.addView(TextView(context).apply {
            text = getString(R.string.NotificationPermissionText)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
            setTextColor(Theme.getColor("app_onSurface", resourcesProvider))
        })
        val buttons = LinearLayout(context).apply { gravity = Gravity.END }
        buttons.addView(button(getString(R.string.NotNow), false, resourcesProvider))
        buttons.addView(button(getString(R.string.NotificationPermissionAllow), true, resourcesProvider))
        layout.addView(buttons)
        setCustomView(layout)
    }

    private fun button(text: String, allow: Boolean, resourcesProvider: Theme.ResourcesProvider?) = TextView(context).apply {
        this.text = text
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        setTextColor(Theme.getColor("app_primary", resourcesProvider))
        setPadding(12.dp, 12.dp, 12.dp, 12.dp)
        setOnClickListener {
            dismiss()
            onResult(allow)
        }
    }
}
