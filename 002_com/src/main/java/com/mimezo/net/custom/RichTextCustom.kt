/*
 * Wraps a mutable, nullable parent RichText; create returns an instance whose parent is null.
 */
package com.mimezo.net.custom

import com.mimezo.net.schema.RichText

data class RichTextCustom(var parentRichText: RichText?) {
    companion object {
        fun create(source: RichText): RichTextCustom {

            return RichTextCustom(
                parentRichText = null
            )
        }
    }
}
