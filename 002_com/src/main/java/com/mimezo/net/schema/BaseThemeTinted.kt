/*
 * Singleton tinted base-theme variant serving as its own decoder, with an empty body in both
 * directions.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object BaseThemeTinted : BaseTheme, TlMessageDecoder<BaseThemeTinted> {
    public const val CONSTRUCTOR: Int = 1834973166

    override val encodedSize: Int get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): BaseThemeTinted {
        return BaseThemeTinted
    }

    /**
     * Empty because the variant has no fields; only encodedSize counts four bytes.
     */
    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun toString(): String {
        return "BaseThemeTinted"
    }

    override val constructor: Int get() = CONSTRUCTOR
}
