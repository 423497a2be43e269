/*
 * Builds a request that sets a Bool flag on a channel and reads its reply as Updates rather than
 * as a Bool. Encoding writes channel and then enabled, and the companion decodes them in the same
 * order. Equality and hashing use both fields, so two requests for the same channel with different
 * flags are distinct.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolNull
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

//@formatter:off
/**
 * Constructor channelsTogglePreHistoryHidden.
 *
 * @see Updates
 *
 * @see InputChannel,Bool
 */
class TogglePreHistoryHidden (
  var channel: InputChannel,
  var enabled: Bool
) : TlFunctionSingleton {

  /**
   * Starts with InputChannelNull and BoolNull; callers assign the real channel and flag through
   * the var fields.
   */
  constructor() : this(
    InputChannelNull,
    BoolNull
  )

  override val constructor: Int
    get() = -356796084

  override val encodedSize: Int get() {
    var size = 4
    size += (this.channel?.encodedSize ?: 0)
    // The flag is a Bool object measured by its own encodedSize, not a raw byte, so it adds
    // whatever its encoding takes.
    size += (this.enabled?.encodedSize ?: 0)
    return size
  }

    override fun encodeBody(stream: AbstractSerializedData) {
    this.channel.encodeFull(stream)
    this.enabled.encodeFull(stream)
  }

    /**
     * The reply is read as Updates, unlike the Bool replies decoded by SetDiscussionGroup and
     * SetStickers.
     */
    override fun decodeResponse(stream: AbstractSerializedData): Updates = Updates.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    // Because of this type check, a ToggleSignatures holding the same channel and flag is still
    // not equal to this request.
    if (other !is TogglePreHistoryHidden) return false
    if (this.channel != other.channel) return false
    if (this.enabled != other.enabled) return false
    return true
  }

    override fun hashCode(): Int {
    var hashCode = this.channel.hashCode()
    hashCode = hashCode * 31 + this.enabled.hashCode()
    return hashCode
  }

    override fun toString(): String = "TogglePreHistoryHidden(channel=${this.channel}, enabled=${this.enabled})"

    
  companion object : TlMessageDecoder<TogglePreHistoryHidden> {
    override val constructor: Int
      get() = -356796084

    override fun unsafeDecodeBody(stream: AbstractSerializedData): TogglePreHistoryHidden {
            val channel = InputChannel.Companion.unsafeDecodeFull(stream) 
            // The flag is decoded after the channel, matching encodeBody's order.
            val enabled = Bool.Companion.unsafeDecodeFull(stream) 
      return TogglePreHistoryHidden(
        channel = channel,
        enabled = enabled
      )
    }
  }
}
