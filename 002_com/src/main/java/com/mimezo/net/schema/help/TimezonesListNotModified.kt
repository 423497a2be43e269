/*
 * Represents the body-less not-modified reply as a singleton. Its size is only the 4-byte
 * constructor, and it writes no body.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

object TimezonesListNotModified : TlMessageDecoder<TimezonesListNotModified>, TimezonesList {
    override val constructor: Int
        get() = -1761146676
    override val encodedSize: Int
        get() = 0 + 4

    override fun encodeBody(stream: AbstractSerializedData) {
    }

    override fun toString(): String = "TimezonesListNotModified"

    /**
     * Reads nothing and returns the single shared instance.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): TimezonesListNotModified {
        return TimezonesListNotModified
    }
}
