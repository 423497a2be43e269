/*
 * Pairs an integer hash with a nested DataJSON and serializes both after this record's constructor
 * ID. encodeBody writes the hash first and then the full DataJSON, including its own ID, and the
 * companion reads them back in that same order. encodedSize adds the nested object's size to a
 * fixed 8 bytes. equals and hashCode compare both fields, so two items are equal only when both
 * the hash and the JSON payload match.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.schema.DataJSON
import com.mimezo.tgnet.AbstractSerializedData

class PassportConfigItem(
    var hash: Int,
    var countriesLangs: DataJSON,
) : PassportConfig {

    override val constructor: Int
        get() = Companion.constructor

    override val encodedSize: Int
        get() {
            var size = 0
            run {
                size += countriesLangs.encodedSize
            }
            // The 8 bytes cover the 4-byte constructor ID and the 4-byte hash. The nested size is
            // taken whole because encodeBody writes the DataJSON with encodeFull.
            return size + 8
        }

    override fun encodeBody(stream: AbstractSerializedData) {
        val hash = hash
        stream.writeInt32(hash)
        val countriesLangs = countriesLangs
        countriesLangs.encodeFull(stream)
    }

    override fun toString(): String = "PassportConfigItem(hash=$hash, countriesLangs=$countriesLangs)"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportConfigItem) return false

        if (hash != other.hash) return false
        if (countriesLangs != other.countriesLangs) return false

        return true
    }

    override fun hashCode(): Int {
        var result = hash
        // Uses the usual multiply-by-31 combine, so swapping field values generally changes the
        // result and the hash stays consistent with equals.
        result = 31 * result + countriesLangs.hashCode()
        return result
    }

    companion object : TlMessageDecoder<PassportConfigItem> {
        override val constructor: Int = 0xa098d6af.toInt()

        override fun unsafeDecodeBody(stream: AbstractSerializedData): PassportConfigItem {
            val hash: Int
            run {
                // The hash must be read before the DataJSON, matching the write order in
                // encodeBody, or the stream would be misaligned.
                hash = stream.readInt32(true)
            }
            val countriesLangs: DataJSON
            run {
                countriesLangs = DataJSON.unsafeDecodeFull(stream)
            }
            return PassportConfigItem(hash, countriesLangs)
        }
    }
}
