/*
 * Singleton arctic base-theme variant that decodes itself; with no fields, its body is empty in
 * both directions.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object BaseThemeArctic : BaseTheme, TlMessageDecoder<BaseThemeArctic> {
    public const val CONSTRUCTOR: Int = 1527845466

    /**
     * Four bytes are counted even though encodeBody writes none.
     */
    override val encodedSize: Int get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): BaseThemeArctic {
        return BaseThemeArctic
    }

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun toString(): String {
        return "BaseThemeArctic"
    }

    override val constructor: Int get() = CONSTRUCTOR
}
