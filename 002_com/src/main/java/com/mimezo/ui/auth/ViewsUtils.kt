/*
 * Builds the auth screen's header views: a large title with the app name, and a smaller subtitle
 * holding an agreement sentence with two tappable links. getAgreeAuthTerms formats that sentence
 * and finds each link by a pair of asterisks. It strips the asterisks and attaches a URL span in
 * the given color. createAuthSubtitleView shows the result with a LinkMovementMethod.
 */
package com.mimezo.ui.auth

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import com.mimezo.messenger.R
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.LinkMovementMethod
import com.mimezo.ui.framework.utils.UrlSpanReplacement
import com.mimezo.ui.framework.utils.appName
import com.mimezo.ui.framework.utils.appWebsiteHost
import com.mimezo.ui.framework.utils.formatString
import com.mimezo.ui.framework.utils.getString
import com.mimezo.ui.framework.views.AppTextView

fun createAuthTitleView(
    context: Context,
    resourcesProvider: Theme.ResourcesProvider?
): AppTextView = AppTextView(context, resourcesProvider).apply {
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 24f)
    setTextColor(getThemedColor("app_onBackground"))
    setText(formatString(R.string.Page1Title, appName()))
}

fun createAuthSubtitleView(
    context: Context,
    resourcesProvider: Theme.ResourcesProvider?
): View = AppTextView(context, resourcesProvider).apply {
    setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f)
    setTextColor(getThemedColor("app_outline"))
    // Links use the same outline color as the subtitle text.
    setText(getAgreeAuthTerms(getThemedColor("app_outline")))
    movementMethod = LinkMovementMethod()
}

fun getAgreeAuthTerms(linkColor: Int): SpannableStringBuilder {
    val termsOfUse = getString(R.string.PrivacyPolicy)
    val termsOfUseUrl: String = formatString(R.string.PrivacyPolicyUrl, appWebsiteHost())

    val privacyPolicy = getString(R.string.TermsOfService)
    val privacyPolicyUrl: String = formatString(R.string.TermsOfUseURL, appWebsiteHost());


    // The first asterisk pair in the message gets termsOfUseUrl and the second gets
    // privacyPolicyUrl, so the marker order in AgreeToEverythingText decides which phrase links
    // where.
    val msg: String = formatString(R.string.AgreeToEverythingText, termsOfUse, privacyPolicy)
    val stringBuilder = SpannableStringBuilder(msg)
    // Each link is marked in the text by a pair of '*'; the markers are removed and the span applied
    var start = TextUtils.indexOf(stringBuilder, '*')
    // If start is -1 this searches from index 0, and the start check below rejects the pair.
    var end = TextUtils.indexOf(stringBuilder, '*', start + 1)
    if (start != -1 && end != -1 && start != end) {
        // The closing marker is removed first so start stays valid. Removing the opening marker
        // then shifts the text left by one, hence end - 1: in "a*bc*d" start is 1 and end is 4,
        // the text becomes "abcd", and the span covers 1 to 3, "bc".
        stringBuilder.replace(end, end + 1, "")
        stringBuilder.replace(start, start + 1, "")
        stringBuilder.setSpan(
            object : UrlSpanReplacement(termsOfUseUrl) {
                override fun updateDrawState(tp: TextPaint) {
                    // The color is set on the paint before the parent span draws.
                    tp.linkColor = linkColor
                    super.updateDrawState(tp)
                }
            },
            start,
            end - 1,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
    // The search restarts from the beginning because the first pair's markers are gone; with only
    // one pair, no second span is set.
    start = TextUtils.indexOf(stringBuilder, '*')
    end = TextUtils.indexOf(stringBuilder, '*', start + 1)
    if (start != -1 && end != -1 && start != end) {
        stringBuilder.replace(end, end + 1, "")
        stringBuilder.replace(start, start + 1, "")
        stringBuilder.setSpan(object : UrlSpanReplacement(privacyPolicyUrl) {
            override fun updateDrawState(tp: TextPaint) {
                tp.linkColor = linkColor
                super.updateDrawState(tp)
            }
        }, start, end - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    // With no markers, the message comes back unchanged and without spans.
    return stringBuilder
}
