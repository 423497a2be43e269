/*
 * Represents one remote call whose arguments are an input wallpaper, a Bool and wallpaper
 * settings, and whose reply is parsed as a Bool. encodeBody writes the three fields in a fixed
 * order. The companion's unsafeDecodeBody reads them back in that same order to rebuild the
 * request. encodedSize adds up the bytes of the whole encoded message from each field's own size
 * plus the id.
 */
package com.mimezo.net.schema.account

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputWallPaper
import com.mimezo.net.schema.WallPaperSettings
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

class SaveWallPaper : TlFunctionSingleton {
    @JvmField
    public var wallpaper: InputWallPaper

    @JvmField
    public var unsave: Bool

    @JvmField
    public var settings: WallPaperSettings

    constructor(wallpaper: InputWallPaper, unsave: Bool, settings: WallPaperSettings) {
        this.wallpaper = wallpaper
        this.unsave = unsave
        this.settings = settings
    }

    /**
     * Must stay equal to the companion's constructor value, so encoding and decoding agree on the
     * same id.
     */
    public override val constructor: Int = 1817860919

    /**
     * This field order is the wire layout; if unsafeDecodeBody read in any other order, every
     * later field would be misread.
     */
    public override fun encodeBody(stream: AbstractSerializedData) {
        wallpaper.encodeFull(stream)
        unsave.encodeFull(stream)
        settings.encodeFull(stream)
    }

    /**
     * The server's reply to this call is parsed as a Bool, not as a SaveWallPaper.
     */
    public override fun decodeResponse(stream: AbstractSerializedData): Bool =
        Bool.unsafeDecodeFull(stream)

    /**
     * Naming TlFunctionSingleton explicitly selects its inherited implementation for the untyped
     * response path.
     */
    @Throws(UnknownConstructor::class, IOException::class)
    public override fun decodeResponseRaw(data: AbstractSerializedData): TlMessage =
        super<TlFunctionSingleton>.decodeResponseRaw(data)

    public override val encodedSize: Int
        get() {
            // Each field contributes its own encodedSize, so this sum tracks encodeBody; adding a
            // field there means adding it here too.
            var size = 0
            size += wallpaper?.encodedSize ?: 0
            // constructor id
            size += 4
            size += unsave?.encodedSize ?: 0
            size += settings?.encodedSize ?: 0
            return size
        }

    public override fun toString(): String =
        "SaveWallPaper(wallpaper=${wallpaper}, unsave=${unsave}, settings=${settings})"

    /**
     * Combines the same three fields that equals compares with the usual 31 multiplier, so equal
     * objects get equal hashes.
     */
    public override fun hashCode(): Int {
        var result = wallpaper.hashCode()
        result = 31 * result + unsave.hashCode()
        result = 31 * result + settings.hashCode()
        return result
    }

    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SaveWallPaper) return false

        if (wallpaper != other.wallpaper) return false
        if (unsave != other.unsave) return false
        if (settings != other.settings) return false
        return true
    }

    public companion object : TlMessageDecoder<SaveWallPaper> {
        public override val constructor: Int = 1817860919

        /**
         * Reads in the order encodeBody writes; each nested unsafeDecodeFull advances the stream
         * before the next field is read.
         */
        public override fun unsafeDecodeBody(stream: AbstractSerializedData): SaveWallPaper {
            val wallpaper = InputWallPaper.unsafeDecodeFull(stream)
            val unsave = Bool.unsafeDecodeFull(stream)
            val settings = WallPaperSettings.unsafeDecodeFull(stream)
            return SaveWallPaper(wallpaper, unsave, settings)
        }

        public override fun unsafeDecodeFull(data: AbstractSerializedData): SaveWallPaper =
            super.unsafeDecodeFull(data)
    }
}
