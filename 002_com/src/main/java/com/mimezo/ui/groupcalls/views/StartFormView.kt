/*
 * Builds the bottom part of the group call start screen: a Continue button, a Close button and,
 * optionally, a ringing checkbox with a hint. The constructor gives an empty frame, and the create
 * factory in the companion adds all the children and connects the callbacks. Every child has
 * bottom gravity and is placed by its bottom margin, so the stack runs Close at the very bottom,
 * Continue above it, and the ringing block above Continue. The margin sums in create must change
 * together if a height or gap changes.
 */
package com.mimezo.ui.groupcalls.views

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.horizontalMargin
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.CheckBoxView
import com.mimezo.ui.framework.views.button.AppButtonView

internal class StartFormView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {
    companion object {
        /**
         * These are turned from dp to pixels once, when the companion is first used, and they feed
         * all the bottom-margin sums below.
         */
        private val BUTTON_HEIGHT = 40.dp
        private val SPACE_BETWEEN_BUTTONS = 8.dp
        private val SPACE_BETWEEN_RINGING = 40.dp

        /**
         * Each call builds a new form. onRingingChecked is used only when showRingingOption is
         * true, and it may be null.
         */
        fun create(
            context: Context,
            showRingingOption: Boolean,
            onContinue: Runnable,
            onClose: Runnable,
            onRingingChecked: ((Boolean) -> Unit)? = null,
            resourcesProvider: Theme.ResourcesProvider?
        ): StartFormView {
            val form = StartFormView(
                context,
                resourcesProvider
            )

            val continueButton = AppButtonView(context, resourcesProvider).apply {
                setNewStyle(AppMaterialComponents.Style.Tonal)
                setText(R.string.Continue.getString())
                setOnClickListener {
                    // Continue disables itself before running onContinue, so later taps are
                    // ignored. Nothing in this class turns it back on.
                    isEnabled = false
                    onContinue.run()
                }
                id = R.id.groupStartContinueButton
            }
            val closeButton = AppButtonView(context, resourcesProvider).apply {
                setNewStyle(AppMaterialComponents.Style.Text)
                setText(R.string.Close.getString())
                // Close stays enabled and runs onClose on every tap.
                setOnClickListener {
                    onClose.run()
                }
                id = R.id.groupCloseCallButton
            }

            if (showRingingOption) {
                form.addView(
                    LinearLayout(context)
                        .apply {
                            orientation = LinearLayout.VERTICAL

                            addView(
                                CheckBoxView(context, resourcesProvider)
                                    .apply {
                                        setText(R.string.RingingCallCheckboxTitle.getString())
                                        isEnabled = true
                                        textView.textSize = 16f
                                        // With a null onRingingChecked, ticking the box changes
                                        // only how it looks.
                                        onCheckedChangeListener = {
                                            onRingingChecked?.invoke(it)
                                        }
                                    },
                                createLinear(
                                    MATCH_PARENT,
                                    WRAP_CONTENT,
                                    12.dp,
                                    0,
                                    14.dp,
                                    0
                                )
                            )
                            addView(
                                AppTextView(context, resourcesProvider).apply {
                                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                                    forceSetLineHeight(24.dp)
                                    setTextColor(this.getThemedColor("app_secondary"))
                                    // A hint under the checkbox, in the theme's secondary color.
                                    // It is indented 14 dp on both sides, while the checkbox
                                    // starts 12 dp from the left.
                                    setText(R.string.RingingCallCheckboxHint.getString())
                                },
                                createLinear(
                                    MATCH_PARENT,
                                    WRAP_CONTENT,
                                    14.dp,
                                    0,
                                    14.dp,
                                    0
                                )
                            )
                        },
                    createFrame(
                        MATCH_PARENT,
                        WRAP_CONTENT,
                        Gravity.BOTTOM,
                        0,
                        0,
                        0,
                        (BUTTON_HEIGHT * 2) + SPACE_BETWEEN_BUTTONS + SPACE_BETWEEN_RINGING
                    ).horizontalMargin(2.dp)
                )
            }

            form.addView(
                continueButton,
                createFrame(
                    MATCH_PARENT,
                    BUTTON_HEIGHT,
                    Gravity.BOTTOM,
                    0,
                    0,
                    0,
                    BUTTON_HEIGHT + SPACE_BETWEEN_BUTTONS
                ).horizontalMargin(16.dp)
            )

            // Close has no bottom margin and lies flat on the form's bottom edge.
            form.addView(
                closeButton,
                createFrame(
                    MATCH_PARENT,
                    BUTTON_HEIGHT,
                    Gravity.BOTTOM
                ).horizontalMargin(16.dp)
            )

            return form
        }
    }
}
