/*
 * Models a request that saves an AutoDownloadSettings value with low and high markers and gets a
 * Bool back. Both booleans travel as bits of one flags int ahead of the settings' full encoding,
 * and the companion decoder reads them back in that order. Equality and hashing cover all three
 * fields.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.AutoDownloadSettings
import com.mimezo.net.schema.Bool
import com.mimezo.tgnet.AbstractSerializedData

class SaveAutoDownloadSettings(
        @JvmField var low: Boolean,
        @JvmField var high: Boolean,
        var settings: AutoDownloadSettings,
) : TlFunctionSingleton {
    /**
     * No-argument form with both flags cleared and a freshly built AutoDownloadSettings.
     */
    constructor() : this(false, false, AutoDownloadSettings())


    override fun encodeBody(stream: AbstractSerializedData) {
        // Bit 1 holds low and bit 2 holds high, so low alone gives 1, high alone gives 2 and both
        // give 3.
        stream.writeInt32((if (low) 1 else 0) or (if (high) 2 else 0))
        settings.encodeFull(stream)
    }

    override fun decodeResponse(stream: AbstractSerializedData): Bool {
        return Bool.unsafeDecodeFull(stream)
    }

    companion object : TlMessageDecoder<SaveAutoDownloadSettings> {
        override val constructor: Int get() = 1995661875

        override fun unsafeDecodeBody(stream: AbstractSerializedData): SaveAutoDownloadSettings {
            val flags: Int = stream.readInt32(true)
            // These masks mirror encodeBody: flags 2 decodes to low false and high true, and any
            // other set bits are ignored.
            val low: Boolean = (flags and 1) != 0
            val high: Boolean = (flags and 2) != 0
            val settings: AutoDownloadSettings = AutoDownloadSettings.unsafeDecodeFull(stream)
            return SaveAutoDownloadSettings(low, high, settings)
        }
    }

    override val constructor: Int get() = SaveAutoDownloadSettings.constructor

    override val encodedSize: Int
        get() {
            // Constructor id plus the flags int, then the nested settings' own size.
            var result = 8
            result += settings?.encodedSize ?: 0
            return result
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is com.mimezo.net.schema.account.SaveAutoDownloadSettings) return false
        if (low != other.low) return false
        if (high != other.high) return false
        if (settings != other.settings) return false
        return true
    }

    override fun hashCode(): Int {
        var result = low.hashCode()
        result = 31 * result + high.hashCode()
        result = 31 * result + settings.hashCode()
        return result
    }

    override fun toString(): String {
        return "SaveAutoDownloadSettings(low=$low, high=$high, settings=$settings)"
    }
}
