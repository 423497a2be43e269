/*
 * Decodes a base theme by matching an already-read constructor id to one of five singleton
 * variants, each with an empty body, so a match returns a shared object.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

public interface BaseTheme : TlType, TlMessage {

    public companion object : TlDecoder<BaseTheme> {
        override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): BaseTheme =
            when (constructor.toInt()) {
                BaseThemeClassic.CONSTRUCTOR -> BaseThemeClassic.unsafeDecodeBody(stream)
                BaseThemeDay.CONSTRUCTOR -> BaseThemeDay.unsafeDecodeBody(stream)
                BaseThemeNight.CONSTRUCTOR -> BaseThemeNight.unsafeDecodeBody(stream)
                BaseThemeTinted.CONSTRUCTOR -> BaseThemeTinted.unsafeDecodeBody(stream)
                BaseThemeArctic.CONSTRUCTOR -> BaseThemeArctic.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
    }
}
