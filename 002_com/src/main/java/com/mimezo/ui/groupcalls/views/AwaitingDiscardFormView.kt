/*
 * Builds a small waiting form with a Cancel text button along the bottom and a progress spinner
 * just above it. The constructor is private, so create() is the only way to get one, and it wires
 * onCancel into the button.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.view.Gravity
import android.widget.FrameLayout
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.RadialProgressView
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.horizontalMargin
import com.mimezo.ui.framework.views.button.AppButtonView

class AwaitingDiscardFormView private constructor(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {
    companion object {
        /**
         * The view is built and filled in one apply block. Colors come from the resourcesProvider
         * given here, through the Themable getThemedColor.
         */
        fun create(
            context: Context,
            onCancel: Runnable,
            resourcesProvider: Theme.ResourcesProvider?
        ) = AwaitingDiscardFormView(context, resourcesProvider).apply {
            // A 20dp spinner sits inside a 24dp frame, leaving 2dp of room on each side.
            val progressView = RadialProgressView(context).apply {
                setSize(20.getDp())
                setProgressColor(getThemedColor("app_onSurfaceVariant"))
                setStrokeWidth(2F)
            }

            val cancelButton = AppButtonView(context, resourcesProvider).apply {
                setNewStyle(AppMaterialComponents.Style.Text)
                setText(R.string.Cancel.getString())
                // onCancel runs on every click. Nothing here blocks repeated taps.
                setOnClickListener { onCancel.run() }
            }

            // The button is 40dp tall and spans the full width less 16dp on each side, anchored to
            // the bottom.
            addView(
                cancelButton,
                createFrame(
                    FrameLayout.LayoutParams.MATCH_PARENT,
                    40.getDp(),
                    Gravity.BOTTOM
                ).horizontalMargin(16.getDp())
            )

            // With a 48dp bottom margin above a 40dp button, the spinner sits 8dp above the
            // button.
            addView(
                progressView,
                createFrame(
                    24.getDp(),
                    24.getDp(),
                    Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM,
                    bottomMargin = 48.getDp()
                )
            )
        }
    }
}
