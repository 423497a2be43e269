/*
 * Turns light markup in a string into a SpannableStringBuilder. With flag 1, <br> tags become
 * newlines; with flag 2 or 8, text in <b>…</b> or **…** gets a medium-typeface span. Markers are
 * removed first while start and end positions are recorded in pairs, and then spans are laid over
 * the plain text. Any exception returns the input unstyled.
 */
package com.mimezo.ui.framework.utils

import android.text.Spannable
import android.text.SpannableStringBuilder
import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.ui.framework.text.span.TypefaceSpan

fun replaceTags(str: String, flags: Int): SpannableStringBuilder {
    return try {
        val builder = StringBuilder(str)

        var index: Int
        if (flags and 1 != 0) {
            // indexOf searches again from the start after each replace, because each replacement
            // shifts later offsets.
            while (builder.indexOf("<br>").also { index = it } != -1) {
                builder.replace(index, index + 4, "\n")
            }
            while (builder.indexOf("<br/>").also { index = it } != -1) {
                builder.replace(index, index + 5, "\n")
            }
        }
        val spansPositions = ArrayList<Int>()
        if (flags and 2 != 0) {
            // The opening tag is cut before the closing one is sought, so positions are already in
            // post-removal terms. For example, "a<b>bc</b>" gives index 1, then "abc</b>" gives
            // index2 3, so "bc" is styled.
            while (builder.indexOf("<b>").also { index = it } != -1) {
                builder.replace(index, index + 3, "")
                var index2 = builder.indexOf("</b>")
                if (index2 == -1) {
                    index2 = builder.indexOf("<b>")
                }
                builder.replace(index2, index2 + 4, "")
                spansPositions.add(index)
                spansPositions.add(index2)
            }
            while (builder.indexOf("**").also { index = it } != -1) {
                builder.replace(index, index + 2, "")
                val index2 = builder.indexOf("**")
                // An unpaired ** is removed with no span added.
                if (index2 >= 0) {
                    builder.replace(index2, index2 + 2, "")
                    spansPositions.add(index)
                    spansPositions.add(index2)
                }
            }
        }
        if (flags and 8 != 0) {
            while (builder.indexOf("**").also { index = it } != -1) {
                builder.replace(index, index + 2, "")
                val index2 = builder.indexOf("**")
                if (index2 >= 0) {
                    builder.replace(index2, index2 + 2, "")
                    spansPositions.add(index)
                    spansPositions.add(index2)
                }
            }
        }
        val spannableStringBuilder = SpannableStringBuilder(builder)
        run {
            var a = 0
            // Positions come in start/end pairs, so pair a uses entries 2a and 2a+1.
            val n = spansPositions.size / 2
            while (a < n) {
                spannableStringBuilder.setSpan(
                    TypefaceSpan(typefaceMedium()),
                    spansPositions[a * 2],
                    spansPositions[a * 2 + 1],
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                a++
            }
        }
        spannableStringBuilder
    } catch (e: Exception) {
        if (BuildVars.LOGS_ENABLED) {
            Logger.default.e(e)
        }
        // The fallback keeps the markup as literal text.
        SpannableStringBuilder(str)
    }
}

/**
 * Enables all four flag bits.
 */
fun replaceTags(str: String): SpannableStringBuilder = replaceTags(str, 1 or 2 or 4 or 8)

@JvmName("replaceTagsIn")
fun String.replaceTags(): SpannableStringBuilder = replaceTags(this)
