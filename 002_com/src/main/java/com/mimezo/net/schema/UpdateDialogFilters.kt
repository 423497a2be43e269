/*
 * Singleton update with no fields. It writes no body, and decoding returns the same instance, so
 * only its 4-byte constructor counts toward encodedSize.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object UpdateDialogFilters : Update, TlMessageDecoder<UpdateDialogFilters> {

    override val constructor: Int get() = 0x3504914f.toInt()

    override val encodedSize: Int get() = 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun unsafeDecodeBody(stream: AbstractSerializedData): UpdateDialogFilters {
        return this
    }

    /**
     * As a plain object it would otherwise print its default identity string, so a fixed readable
     * name is returned.
     */
    override fun toString(): String = "UpdateDialogFilters"
}
