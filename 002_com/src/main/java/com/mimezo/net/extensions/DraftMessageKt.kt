/*
 * Reads a draft's date on a nullable receiver, so a null draft, like any unlisted kind, gives
 * null.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.DraftMessage
import com.mimezo.net.schema.DraftMessageEmpty
import com.mimezo.net.schema.DraftMessageItem

val DraftMessage?.date: Int?
    get() = when (this) {
        is DraftMessageItem -> date
        is DraftMessageEmpty -> date
        else -> null
    }
