/*
 * Picks and decodes a timezones-list variant from a constructor that has already been read. The
 * two values are the Int constructors of TimezonesListNotModified and TimezonesListItem read as
 * unsigned. Any other value throws UnknownConstructor.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

sealed interface TimezonesList : TlType, TlMessage {
    companion object : TlDecoder<TimezonesList> {
        override fun unsafeDecodeFull(
            constructor: UInt,
            stream: AbstractSerializedData
        ): TimezonesList {
            return when (constructor) {
                2533820620u -> TimezonesListNotModified.unsafeDecodeBody(stream)
                2071260529u -> TimezonesListItem.unsafeDecodeBody(stream)
                else -> throw UnknownConstructor(constructor)
            }
        }
    }
}
