/*
 * Builds a request that pairs a channel with a sticker set and reads its reply as a Bool. Encoding
 * writes channel and then stickerset, and decoding reads them in the same order. The no-argument
 * constructor lets an instance exist before real values are put into its var fields.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.net.schema.InputStickerSet
import com.mimezo.net.schema.InputStickerSetNull
import com.mimezo.tgnet.AbstractSerializedData

//@formatter:off
/**
 * Constructor channelsSetStickers.
 *
 * @see Bool
 *
 * @see InputChannel,InputStickerSet
 */
class SetStickers (
  var channel: InputChannel,
  var stickerset: InputStickerSet
) : TlFunctionSingleton {

  /**
   * Fills channel with InputChannelNull and stickerset with InputStickerSetNull until the caller
   * assigns real values.
   */
  constructor() : this(
    InputChannelNull,
    InputStickerSetNull
  )

  override val constructor: Int
    get() = -359881479

  override val encodedSize: Int get() {
    // Counts 4 for one Int plus each field's own encodedSize, so a change to either field's
    // encoding changes this total.
    var size = 4
    size += (this.channel?.encodedSize ?: 0)
    size += (this.stickerset?.encodedSize ?: 0)
    return size
  }

    override fun encodeBody(stream: AbstractSerializedData) {
    this.channel.encodeFull(stream)
    this.stickerset.encodeFull(stream)
  }

    /**
     * The reply is decoded as a full Bool, independent of which fields this request carried.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.Companion.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetStickers) return false
    if (this.channel != other.channel) return false
    if (this.stickerset != other.stickerset) return false
    return true
  }

    override fun hashCode(): Int {
    var hashCode = this.channel.hashCode()
    hashCode = hashCode * 31 + this.stickerset.hashCode()
    return hashCode
  }

    override fun toString(): String = "SetStickers(channel=${this.channel}, stickerset=${this.stickerset})"

    
  companion object : TlMessageDecoder<SetStickers> {
    /**
     * This must equal the instance's constructor value, -359881479, so that what this class
     * encodes is decoded back through this companion.
     */
    override val constructor: Int
      get() = -359881479

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SetStickers {
            // The read order must match encodeBody, which writes channel first and stickerset
            // second.
            val channel = InputChannel.Companion.unsafeDecodeFull(stream) 
            val stickerset = InputStickerSet.Companion.unsafeDecodeFull(stream) 
      return SetStickers(
        channel = channel,
        stickerset = stickerset
      )
    }
  }
}
