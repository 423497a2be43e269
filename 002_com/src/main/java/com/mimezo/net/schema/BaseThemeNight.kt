/*
 * Singleton night base-theme variant; decoding it reads no bytes and encoding it writes no body,
 * since it has no fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public object BaseThemeNight : BaseTheme, TlMessageDecoder<BaseThemeNight> {
    /**
     * The negative value matches an unsigned id through toInt in BaseTheme's decoder.
     */
    public const val CONSTRUCTOR: Int = -1212997976

    override val encodedSize: Int get() = 4

    override fun unsafeDecodeBody(stream: AbstractSerializedData): BaseThemeNight {
        return BaseThemeNight
    }

    override fun encodeBody(stream: AbstractSerializedData) {

    }

    override fun toString(): String {
        return "BaseThemeNight"
    }

    override val constructor: Int get() = CONSTRUCTOR
}
