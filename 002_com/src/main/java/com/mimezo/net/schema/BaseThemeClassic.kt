/*
 * Singleton classic base-theme variant acting as its own decoder; it has no fields, so equality is
 * identity.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object BaseThemeClassic : BaseTheme, TlMessageDecoder<BaseThemeClassic> {
    public const val CONSTRUCTOR: Int = -1012849566

    override val encodedSize: Int get() = 4

    /**
     * Returns the shared instance without reading, so the stream position is left unchanged.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): BaseThemeClassic {
        return BaseThemeClassic
    }

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun toString(): String {
        return "BaseThemeClassic"
    }

    override val constructor: Int get() = CONSTRUCTOR
}
