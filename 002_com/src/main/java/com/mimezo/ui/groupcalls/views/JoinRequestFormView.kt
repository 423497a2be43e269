/*
 * Builds a panel that asks the user whether to join a group call. It shows a centred title above
 * two buttons on one bottom row: a text-style close button at the start edge and a tonal
 * ask-to-join button at the end edge. The constructor is private, so create() is the only way to
 * get an instance, and it returns the panel with every child already added. Each button runs its
 * own Runnable when clicked.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.horizontalMargin
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.button.AppButtonView

class JoinRequestFormView private constructor(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
) : FrameLayout(context), Themable {

    companion object {
        fun create(
            context: Context,
            onAskToJoin: Runnable,
            onClose: Runnable,
            resourcesProvider: Theme.ResourcesProvider?,
        ): JoinRequestFormView {
            // The container is built first so that each child can be added to it with its own
            // frame params.
            val container = JoinRequestFormView(context, resourcesProvider)

            val askButton = AppButtonView(context, resourcesProvider)
            askButton.setNewStyle(AppMaterialComponents.Style.Tonal)
            askButton.setText(getString(R.string.AskToJoin))
            askButton.setOnClickListener { onAskToJoin.run() }

            val closeButton = AppButtonView(context, resourcesProvider)
            closeButton.setNewStyle(AppMaterialComponents.Style.Text)
            closeButton.setText(getString(R.string.Close))
            closeButton.setOnClickListener { onClose.run() }

            val title = AppTextView(context, resourcesProvider)
            title.setTextColor(title.getThemedColor("app_onBackground"))
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
            title.forceSetLineHeight(28.dp)
            title.setGravity(Gravity.CENTER_HORIZONTAL)
            title.setText(getString(R.string.RequestJoin))

            // Both buttons sit on the bottom edge with no bottom margin and the same 16dp side
            // margin, and opposite gravities put them in opposite corners of one row.
            container.addView(closeButton, createFrame(
                WRAP_CONTENT, 40.dp, Gravity.START or Gravity.BOTTOM,
                bottomMargin = 0
            ).horizontalMargin(16.dp))
            container.addView(askButton, createFrame(
                WRAP_CONTENT, 40.dp, Gravity.END or Gravity.BOTTOM,
                bottomMargin = 0
            ).horizontalMargin(16.dp))

            // A 64dp bottom margin above 40dp buttons leaves a 24dp gap (64 - 40) between the
            // title and the buttons; the 28dp frame height equals the line height set above.
            container.addView(title, createFrame(
                MATCH_PARENT, 28.dp, Gravity.LEFT or Gravity.BOTTOM,
                bottomMargin = 64.dp
            ).horizontalMargin(16.dp))

            return container
        }
    }
}
