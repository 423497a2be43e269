/*
 * Builds a waiting form with a small circular progress indicator centred at the top and a centred
 * WaitingForConfirmation message below it. create is the only place children are added. The form
 * has no measure override, so its height comes from its parent and content.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.RadialProgressView
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.horizontalMargin
import com.mimezo.ui.framework.views.AppTextView

class JoinAwaitingFormView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
) : FrameLayout(context), Themable {

    companion object {
        fun create(
            context: Context,
            provider: Theme.ResourcesProvider?
        ): JoinAwaitingFormView {
            val frameLayout = JoinAwaitingFormView(
                context,
                provider
            )

            val descriptionView = AppTextView(context, provider).apply {
                setTextColor(getThemedColor("app_outline"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15f)
                forceSetLineHeight(getDp(20))
                gravity = Gravity.CENTER_HORIZONTAL
                text = getString(R.string.WaitingForConfirmation)
            }

            val view = RadialProgressView(context).apply {
                setSize(getDp(20))
                // The colour is resolved through the form itself, using the provider passed to
                // create.
                setProgressColor(frameLayout.getThemedColor("app_onSurfaceVariant"))
                setStrokeWidth(2f)
            }

            frameLayout.addView(view, createFrame(getDp(24), getDp(24), Gravity.TOP or Gravity.CENTER_HORIZONTAL))
            // The 40dp top margin puts the text 16dp below the 24dp box in which the 20dp
            // indicator is drawn.
            frameLayout.addView(descriptionView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.LEFT, 0, getDp(40), 0, 0).horizontalMargin(getDp(16)))

            return frameLayout
        }
    }
}
