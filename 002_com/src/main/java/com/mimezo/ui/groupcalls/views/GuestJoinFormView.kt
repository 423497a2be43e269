/*
 * Builds a form for a guest to join a group call, with a title, a subtitle, a name field, and
 * Close and Ask to join buttons. create constructs the view and wires the buttons to the caller's
 * callbacks. It pins every child to the bottom edge and stacks them by growing bottom margins
 * inside a height fixed at 248dp. The name field's keyboard Done action goes through the Ask to
 * join button, so a single click handler does all the validation.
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
import com.mimezo.ui.framework.views.OutlineEditText
import com.mimezo.ui.framework.views.button.AppButtonView
import java.util.function.Consumer

class GuestJoinFormView(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?
) : FrameLayout(context), Themable {
    /**
     * Read by the factory's click and Done handlers; the companion object can reach this private
     * property because it belongs to the same class.
     */
    private var outlineTextView = OutlineEditText(context, resourcesProvider)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Height is forced to exactly 248dp whatever the parent offers, while width follows the
        // parent's spec, so the bottom-anchored children always leave the same space above the
        // title.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(getDp(248), MeasureSpec.EXACTLY))
    }

    companion object {
        fun create(
            context: Context,
            onAskToJoin: Consumer<String>,
            onClose: Runnable,
            provider: Theme.ResourcesProvider?
        ): GuestJoinFormView {
            val frameLayout = GuestJoinFormView(
                context,
                provider
            )

            val askToJoinButton = AppButtonView(context, provider).apply {
                setNewStyle(AppMaterialComponents.Style.Tonal)
                setText(getString(R.string.AskToJoin))
                setOnClickListener {
                    // An empty, null or whitespace-only name marks the field invalid and skips the
                    // callback. Any other text is passed on unchanged, surrounding spaces
                    // included.
                    if (frameLayout.outlineTextView.attachedEditText.text.isNullOrBlank()) {
                        frameLayout.outlineTextView.markAsInvalid(false)
                    } else {
                        onAskToJoin.accept(frameLayout.outlineTextView.attachedEditText.text.toString())
                    }
                }
            }

            val closeButton = AppButtonView(context, provider).apply {
                setNewStyle(AppMaterialComponents.Style.Text)
                setText(getString(R.string.Close))
                setOnClickListener {
                    onClose.run()
                }
            }

            frameLayout.outlineTextView.apply {
                setHintText(getString(R.string.EnterName))
                setOnActionDone {
                    // Shows the button pressed for 100ms, then clicks it, so Done goes through the
                    // same blank check as a tap.
                    askToJoinButton.isPressed = true
                    askToJoinButton.postDelayed({
                        askToJoinButton.isPressed = false
                        askToJoinButton.performClick()
                    }, 100)
                }
            }

            val subtitleView = AppTextView(context, provider).apply {
                setStyle(AppTextView.Style.Subtitle3)
                forceSetLineHeight(getDp(20))
                gravity = Gravity.CENTER_HORIZONTAL
                text = getString(R.string.NameCanBeSeen)
            }

            val titleView = AppTextView(context, provider).apply {
                setTextColor(getThemedColor("app_onBackground"))
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f)
                forceSetLineHeight(getDp(28))
                gravity = Gravity.CENTER_HORIZONTAL
                text = getString(R.string.EnterNameToJoin)
            }


            frameLayout.addView(closeButton, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(40), Gravity.START or Gravity.BOTTOM, 0, 0, 0, 0).horizontalMargin(getDp(16)))
            frameLayout.addView(askToJoinButton, createFrame(ViewGroup.LayoutParams.WRAP_CONTENT, getDp(40), Gravity.END or Gravity.BOTTOM, 0, 0, 0, 0).horizontalMargin(getDp(16)))
            // Margins count from the form's bottom edge: the buttons fill 0–40dp, the 60dp field
            // 64–124dp, the 20dp subtitle 150–170dp and the 28dp title 178–206dp. That leaves 42dp
            // above the title within the 248dp height.
            val outlineBottomMargin = getDp(64)
            frameLayout.addView(frameLayout.outlineTextView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, getDp(60), Gravity.BOTTOM or Gravity.LEFT, 0, 0, 0, outlineBottomMargin).horizontalMargin(getDp(16)))
            val subtitleBottomMargin = outlineBottomMargin + getDp(86)
            frameLayout.addView(subtitleView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, getDp(20), Gravity.BOTTOM or Gravity.LEFT, 0, 0, 0, subtitleBottomMargin).horizontalMargin(getDp(16)))
            val titleBottomMargin = subtitleBottomMargin + getDp(28)
            frameLayout.addView(titleView, createFrame(ViewGroup.LayoutParams.MATCH_PARENT, getDp(28), Gravity.BOTTOM or Gravity.LEFT, 0, 0, 0, titleBottomMargin).horizontalMargin(getDp(16)))

            return frameLayout
        }
    }
}
