/*
 * A bottom sheet asking the user to accept the terms of use and the privacy policy, with a title,
 * a message, two checkbox cells and a round forward button pinned to the bottom end. Each checkbox
 * label ends in a bold link: tapping the link opens a web page, while tapping the cell or its text
 * toggles the box through onCheckboxClicked. The forward button is enabled only while both boxes
 * are checked. Its state is recomputed after each toggle and each visibility change, and its
 * clicks go to the callback given to setOnDoneClickListener.
 */
package com.mimezo.ui.auth.views

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.annotation.StringRes

import com.mimezo.messenger.R
import com.mimezo.messenger.browser.Browser
import com.mimezo.clicks.Theme
import com.mimezo.ui.Cells.CheckBoxCell
import com.mimezo.ui.Components.FabMaterial3
import com.mimezo.ui.framework.text.span.TypefaceSpan
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.appWebsiteHost
import com.mimezo.ui.framework.utils.appNameShort
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.dpf
import com.mimezo.ui.framework.utils.typefaceMedium
import com.mimezo.ui.framework.views.AppTextView

@SuppressLint("ViewConstructor")
class TosView(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) :
    LinearLayout(context), Themable {
    /**
     * clickableSpan reads tosCheckbox only when a link is clicked, and by then init has assigned
     * it.
     */
    private lateinit var tosCheckbox: CheckBoxCell
    private val ppCheckbox: CheckBoxCell
    private val doneButton: FabMaterial3
    private var onDoneClickedDelegate: (() -> Unit)? = null

    /**
     * Both checkboxes share one span instance, so onClick tells them apart by the view it
     * receives. The terms cell's text view opens the AppFaqUrl string, and any other view opens
     * the privacy policy URL. Both URLs are formatted with appWebsiteHost.
     */
    private val clickableSpan = object : ClickableSpan() {
        override fun onClick(v: View) {
            // Cancels any click still queued on the view, so tapping the link is not also handled
            // as an ordinary tap on that view.
            v.cancelPendingInputEvents()
            if (v == tosCheckbox.textView) {
                Browser.openUrl(context, formatString(R.string.AppFaqUrl, appWebsiteHost()))
            } else {
                Browser.openUrl(
                    context,
                    formatString(R.string.PrivacyPolicyUrl, appWebsiteHost())
                )
            }
        }
    }

    init {
        orientation = LinearLayout.VERTICAL
        id = R.id.bottomSheetView

        val container = LinearLayout(context).apply {
            orientation = VERTICAL

            addView(
                AppTextView(context, resourcesProvider).apply {
                    setTextColor(getThemedColor("app_onBackground"))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
                    text = getString(R.string.TermsOfUseAndPrivacyPolicy)
                    id = R.id.signUpBottomSheetTitle
                },
                createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.START, 24.dp, 24.dp, 24.dp)
            )

            addView(
                AppTextView(context, resourcesProvider).apply {
                    setTextColor(getThemedColor("app_secondary"))
                    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                    setLineSpacing(2.dpf, 1f)
                    text = formatString(R.string.TermsOfServiceMessage, appNameShort())
                },
                createLinear(WRAP_CONTENT, WRAP_CONTENT, Gravity.START or Gravity.TOP, 24.dp, 16.dp, 24.dp)
            )
        }

        // Created after the span object exists, and both cells receive that same span through
        // createAgreementSpannable.
        tosCheckbox = createAgreementCheckbox(R.string.TermsOfUse)
        container.addView(
            tosCheckbox,
            createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.START or Gravity.TOP, topMargin = 16.dp)
        )
        ppCheckbox = createAgreementCheckbox(R.string.PrivacyPolicy)

        container.addView(
            ppCheckbox,
            createLinear(MATCH_PARENT, WRAP_CONTENT, Gravity.START or Gravity.TOP)
        )

        tosCheckbox.checkBoxView.id = R.id.tosCheckbox
        tosCheckbox.textView.id = R.id.tosLinkView
        ppCheckbox.checkBoxView.id = R.id.ppCheckbox
        ppCheckbox.textView.id = R.id.ppLinkView

        val buttonContainer = FrameLayout(context).apply {
            setBackgroundColor(getThemedColor("app_background"))
            // The 121dp bottom margin keeps the content clear of the 56dp button, which sits 32dp
            // above the bottom edge, leaving a 33dp gap.
            addView(container, createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.NO_GRAVITY, bottomMargin = 121.dp))
        }

        doneButton = FabMaterial3(context, resourcesProvider).apply {
            setIcon(R.drawable.ic_arrow_right_24)
            id = R.id.tosFab
            // Clicks made before setOnDoneClickListener is called do nothing. Whether the button
            // can be pressed at all is set by updateNextButtonState.
            setOnClickListener { onDoneClickedDelegate?.invoke() }
        }
        buttonContainer.addView(
            doneButton,
            createFrame(56.dp, 56.dp, Gravity.END or Gravity.BOTTOM, rightMargin = 16.dp, bottomMargin = 32.dp)
        )

        addView(buttonContainer, createFrame(MATCH_PARENT, WRAP_CONTENT))
    }

    override fun onVisibilityAggregated(isVisible: Boolean) {
        // Recomputing here keeps the button in step with the boxes each time the sheet becomes
        // shown or hidden, not only after a toggle.
        super.onVisibilityAggregated(isVisible)
        updateNextButtonState()
    }

    fun setOnDoneClickListener(callback: () -> Unit) {
        onDoneClickedDelegate = callback
    }

    /**
     * The cell's tag holds the string resource. The cell and its text share one handler, so
     * tapping either toggles the box. LinkMovementMethod lets the label's ClickableSpan receive
     * taps.
     */
    fun createAgreementCheckbox(@StringRes textRes: Int): CheckBoxCell {
        return CheckBoxCell(context, 1, resourcesProvider).apply {
            setOutlinedStyle()
            tag = textRes
            setText(createAgreementSpannable(textRes), "", false, false)
            setTextColor(this@TosView.getThemedColor("app_onBackground"))
            setTextLinkColor(this@TosView.getThemedColor("app_secondary"))
            setMovementMethod(LinkMovementMethod.getInstance())
            setMultiline(true)
            setOnClickListener { onCheckboxClicked(this) }
            addOnTextClickListener { onCheckboxClicked(this) }
        }
    }

    fun onCheckboxClicked(checkBoxCell: CheckBoxCell) {
        // Toggles the box with the second argument true, then re-evaluates the button. For
        // example, terms checked with privacy unchecked leaves the button disabled, and checking
        // privacy then enables it.
        checkBoxCell.setChecked(!checkBoxCell.isChecked, true)
        updateNextButtonState()
    }

    fun updateNextButtonState() {
        doneButton.isEnabled = tosCheckbox.isChecked && ppCheckbox.isChecked
    }

    /**
     * The link range assumes the formatted CommonAgreementText ends with the label. For a
     * 27-character result and a 12-character label, the span covers 15 to 27. If the format placed
     * any text after the placeholder, the bold, clickable range would be shifted onto the wrong
     * characters.
     */
    fun createAgreementSpannable(@StringRes textRes: Int): Spannable {
        val text = String.format(getString(R.string.CommonAgreementText), getString(textRes))
        val spannable = SpannableString(text)
        val start = spannable.length - getString(textRes).length
        val end = spannable.length

        // The bold typeface and the shared click handler cover exactly the same range, so the
        // whole visible link is clickable.
        spannable.setSpan(TypefaceSpan(typefaceMedium()), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannable.setSpan(clickableSpan, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

        return spannable
    }
}
