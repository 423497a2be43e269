/*
 * Builds a panel with a title, a description, and Close and action buttons; the title, description
 * and action-button texts come from a Mode. create reads the three Mode strings while it builds
 * the views and wires both buttons to the caller's Runnables. The panel itself does not decide
 * what the action does. DeniedMode and WrongMode are the two Modes defined here, each a singleton
 * object.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.horizontalMargin
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.button.AppButtonView

class JoinDeniedFormView(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) : FrameLayout(context),Themable {
    companion object {
        fun create(context: Context,
                   mode: Mode,
                   action: Runnable,
                   onClose: Runnable,
                   provider: Theme.ResourcesProvider?): JoinDeniedFormView {
            val contentLayout = JoinDeniedFormView(context, provider)

            val actionButton = AppButtonView(context, provider).apply {
                setNewStyle(AppMaterialComponents.Style.Tonal)
                setText(mode.actionButtonText)
                // Only runs the caller's action; the panel itself stays as it is, so any change of
                // screen is left to that Runnable.
                setOnClickListener {
                    action.run()
                }
            }

            val closeButton = AppButtonView(context, provider).apply {
                setNewStyle(AppMaterialComponents.Style.Text)
                setText(getString(R.string.Close))
                setOnClickListener {
                    onClose.run()
                }
            }

            val descriptionView = AppTextView(context, provider).apply {
                setStyle(AppTextView.Style.Subtitle3)
                forceSetLineHeight(getDp(20))
                gravity = Gravity.CENTER_HORIZONTAL
                text = mode.description
            }

            val titleView = AppTextView(context, provider).apply {
                setTextColor(getThemedColor("app_onBackground"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                forceSetLineHeight(getDp(28))
                gravity = Gravity.CENTER_HORIZONTAL
                text = mode.title
            }


            contentLayout.addView(closeButton, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(40), Gravity.START or Gravity.BOTTOM, 0, 0, 0, 0).horizontalMargin(getDp(16)))
            contentLayout.addView(actionButton, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(40), Gravity.END or Gravity.BOTTOM, 0, 0, 0, 0).horizontalMargin(getDp(16)))
            // This is a bottom-anchored stack: buttons at 0–40dp, the 20dp description at 64–84dp
            // and the 28dp title at 92–120dp, leaving an 8dp gap between the text rows. With no
            // measure override, any extra height the parent gives sits empty above the title.
            val descriptionBottomMargin = getDp(64)
            contentLayout.addView(descriptionView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, getDp(20), Gravity.BOTTOM or Gravity.LEFT, 0, 0, 0, descriptionBottomMargin).horizontalMargin(getDp(16)))
            val titleBottomMargin = descriptionBottomMargin + getDp(28)
            contentLayout.addView(titleView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, getDp(28), Gravity.BOTTOM or Gravity.LEFT, 0, 0, 0, titleBottomMargin).horizontalMargin(getDp(16)))

            return contentLayout
        }
    }

    /**
     * Supplies all the texts the panel varies; the close button's label is fixed and not part of
     * it.
     */
    interface Mode {
        val title: String
        val description: String
        val actionButtonText: String
    }

    data object DeniedMode : Mode {
        /**
         * Custom getters fetch the string on each read, so the text is looked up when create runs
         * rather than when the object is first loaded.
         */
        override val title: String get() = getString(R.string.DeniedJoinTitle)
        override val description: String get() = getString(R.string.DeniedJoinDescription)
        override val actionButtonText: String get() = getString(R.string.TryAgain)
    }

    data object WrongMode : Mode {
        /**
         * Same shape as DeniedMode, with a GotIt action label instead of TryAgain; what the action
         * does still comes from the caller's Runnable.
         */
        override val title: String get() = getString(R.string.WrongJoinTitle)
        override val description: String get() = getString(R.string.WrongJoinDescription)
        override val actionButtonText: String get() = getString(R.string.GotIt)
    }
}
