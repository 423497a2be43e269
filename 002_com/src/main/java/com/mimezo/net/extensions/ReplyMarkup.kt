/*
 * Reads rows, placeholder and single-use settings from a ReplyMarkup by checking its subtype, so
 * callers need no casts.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.ReplyInlineMarkup
import com.mimezo.net.schema.ReplyKeyboardForceReply
import com.mimezo.net.schema.ReplyKeyboardMarkup
import com.mimezo.net.schema.ReplyMarkup

/**
 * Inline and keyboard markups have rows; null or any other subtype gives null.
 */
fun getRows(markup: ReplyMarkup?): ArrayList<*>? {
    return when (markup) {
        is ReplyInlineMarkup -> markup.rows
        is ReplyKeyboardMarkup -> markup.rows
        else -> null
    }
}

fun getPlaceholder(markup: ReplyMarkup?): String? {
    return when (markup) {
        is ReplyKeyboardForceReply -> markup.placeholder
        is ReplyKeyboardMarkup -> markup.placeholder
        else -> null
    }
}

/**
 * Null or other subtypes count as not single-use.
 */
fun getSingleUse(markup: ReplyMarkup?): Boolean {
    return when (markup) {
        is ReplyKeyboardForceReply -> markup.singleUse
        is ReplyKeyboardMarkup -> markup.singleUse
        else -> false
    }
}
