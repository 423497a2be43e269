/*
 * Singleton day base-theme variant that is both value and decoder; it has no fields to read or
 * write.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object BaseThemeDay : BaseTheme, TlMessageDecoder<BaseThemeDay> {
    public const val CONSTRUCTOR: Int = -69724536

    /**
     * Counts four bytes while encodeBody writes nothing for the body.
     */
    override val encodedSize: Int get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): BaseThemeDay {
        return BaseThemeDay
    }

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun toString(): String {
        return "BaseThemeDay"
    }

    override val constructor: Int get() = CONSTRUCTOR
}
