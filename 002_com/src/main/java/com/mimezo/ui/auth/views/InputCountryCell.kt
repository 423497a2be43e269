/*
 * A country picker field drawn inside an outlined container, with a text switcher showing the
 * chosen country in a horizontal row beside a chevron icon. Focus changes and updateText both
 * drive animateSelection, so the outline reads as selected while the field is focused or while any
 * text, even empty, is set. updateText picks an exit animation, swaps the text and toggles
 * placeholder styling in one call. The entry animation is fixed at construction.
 */
package com.mimezo.ui.auth.views

import android.content.Context
import android.os.Build
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.view.animation.AnimationUtils
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatImageView

import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.Components.Easings
import com.mimezo.ui.framework.theme.getColor
import com.mimezo.ui.framework.utils.withOpacityFloat
import com.mimezo.ui.framework.utils.then
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.isRtl
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.OutlineContainerView
import com.mimezo.ui.views.AppTextViewSwitcher

class InputCountryCell(context: Context, override val resourcesProvider: Theme.ResourcesProvider?) :
    OutlineContainerView(context, resourcesProvider) {

    val countryButton: AppTextViewSwitcher

    init {
        // The hint gets the Region string, after a space, only when the device manufacturer is
        // exactly HUAWEI.
        hintText = buildString {
            append(getString(R.string.Country))
            if ("HUAWEI" == Build.MANUFACTURER) {
                append(" ", getString(R.string.Region))
            }
        }

        forceUseCenter = true
        isFocusable = true
        contentDescription = getString(R.string.Country)
        // Gaining focus maps to selection 1f and losing it maps to 0f, so losing focus can lower
        // the outline even while updateText has set text.
        setOnFocusChangeListener { _, isFocused ->
            animateSelection(isFocused.then(1f) ?: 0f)
        }
        id = R.id.countrySelectView
        layoutParams = createFrame(
            MATCH_PARENT, 58.dp,
            Gravity.NO_GRAVITY,
            24.dp,
            32.dp,
            24.dp,
            14.dp
        )

        countryButton = AppTextViewSwitcher(context)
        countryButton.id = R.id.selectCountryButton

        // Every view the switcher creates gets the same styling, so the outgoing and incoming
        // texts look alike. Alignment follows layout direction: right in RTL, left otherwise, and
        // always vertically centred.
        countryButton.setFactory {
            AppTextView(context, resourcesProvider).apply {
                setPadding(16.dp, 12.dp, 16.dp, 12.dp)
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
                setTextColor(getThemedColor("app_onBackground"))
                setHintTextColor(getThemedColor("app_onBackground").withOpacityFloat(0.3f))
                maxLines = 1
                isSingleLine = true
                ellipsize = TextUtils.TruncateAt.END
                gravity = (isRtl().then(Gravity.RIGHT) ?: Gravity.LEFT) or Gravity.CENTER_VERTICAL
            }
        }
        countryButton.inAnimation =
            AnimationUtils.loadAnimation(context, R.anim.text_in).apply {
                interpolator = Easings.easeInOutQuad
            }

        addView(
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL

                // Width 0 with weight 1 gives the text all the space left after the chevron and
                // its 14dp margins, so long names are ellipsized before they reach the icon.
                addView(countryButton, createLinear(0, WRAP_CONTENT, 1f))
                addView(AppCompatImageView(context).apply {
                    setImageResource(R.drawable.chevron_small_right)
                    setColorFilter(getColor("app_outline", resourcesProvider))
                    background =
                        createSelectorDrawable(getColor("app_outline", resourcesProvider))
                }, createLinear(WRAP_CONTENT, WRAP_CONTENT, leftMargin = 14.dp, rightMargin = 14.dp))
            },
            createFrame(MATCH_PARENT, MATCH_PARENT, Gravity.TOP)
        )
    }

    fun updateText(text: CharSequence?) {
        // Read before the switch, so the old value decides both the exit animation and whether the
        // change counts as real.
        val prevText =
            countryButton.currentView.text
        // The exit animation is replaced on every call, before the text is set. Clearing existing
        // text (prevText non-null, text null) uses text_out_down, and every other change uses
        // text_out.
        countryButton.outAnimation =
            AnimationUtils.loadAnimation(
                context,
                if (prevText != null && text == null) R.anim.text_out_down else R.anim.text_out
            ).apply {
                interpolator = Easings.easeInOutQuad
            }

        // The last argument is true only when the text really changes. From "France" to null gives
        // true. From null to "" gives false, since both count as empty. From "France" to "France"
        // also gives false.
        countryButton.setEmojiText(
            text,
            20.dp,
            false,
            !(
                    (text.isNullOrEmpty() && prevText.isNullOrEmpty()) ||
                            prevText == text
                    )
        )

        // Any non-null text, including an empty string, gives 1f, so only null returns the outline
        // to 0f. Null also turns on placeholder styling.
        animateSelection(text?.let { 1f } ?: 0f)
        decorTextAsPlaceholder(text == null)
    }
}
