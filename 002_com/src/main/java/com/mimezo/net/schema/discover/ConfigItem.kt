/*
 * ConfigItem holds a JSON config and its hash. It writes the nested DataJSON in full, constructor
 * included, and then the hash. The companion reads the two back in the same order, and Config's
 * dispatcher calls it after reading constructor 1329850746. Equality and hashCode use both fields.
 */
package com.mimezo.net.schema.discover

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.DataJSON
import com.mimezo.tgnet.AbstractSerializedData

class ConfigItem(
    val config: DataJSON,
    val hash: Int,
) : Config {
    override val constructor: Int get() = 1329850746

    // 4 bytes for the constructor and 4 for hash
    override val encodedSize: Int get() = config.encodedSize + 8

    override fun encodeBody(stream: AbstractSerializedData) {
        config.encodeFull(stream)
        stream.writeInt32(hash)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ConfigItem) return false
        if (config != other.config) return false
        if (hash != other.hash) return false
        return true
    }

    /**
     * Standard 31-multiplier combination, so two items with equal config and hash give the same
     * code, as equals requires.
     */
    override fun hashCode(): Int = run {
        var result = config.hashCode()
        result = 31 * result + hash
        result
    }

    override fun toString(): String {
        return "ConfigItem(config=$config, hash=$hash)"
    }

    companion object : TlMessageDecoder<ConfigItem> {
        override val constructor: Int get() = 1329850746

        override fun unsafeDecodeBody(stream: AbstractSerializedData): ConfigItem {
            val config = DataJSON.unsafeDecodeFull(stream)
            // The hash has to be read after the DataJSON, which mirrors the write order in
            // encodeBody; swapping the two would misread both.
            val hash = stream.readInt32(true)
            return ConfigItem(
                config = config,
                hash = hash,
            )
        }
    }
}
