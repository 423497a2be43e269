/*
 * Builds a request carrying two channel references, broadcast and then group, and reads its reply
 * as a Bool. encodeBody writes the two fields in that order, and the companion's unsafeDecodeBody
 * reads them back in the same order. The instance and companion constructor values must match so
 * that a round trip resolves to this class.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputChannel
import com.mimezo.tgnet.AbstractSerializedData

//@formatter:off
/**
 * Constructor channelsSetDiscussionGroup.
 *
 * @see Bool
 *
 * @see InputChannel
 */
class SetDiscussionGroup (
  var broadcast: InputChannel,
  var group: InputChannel
) : TlFunctionSingleton {

  override val constructor: Int
    get() = 1079520178

  override val encodedSize: Int get() {
    // The size starts at 4, the size of one Int, and each field then adds its own encodedSize; for
    // example, two fields of 12 bytes each give 4 + 12 + 12 = 28.
    var size = 4
    size += (this.broadcast?.encodedSize ?: 0)
    size += (this.group?.encodedSize ?: 0)
    return size
  }

    override fun encodeBody(stream: AbstractSerializedData) {
    this.broadcast.encodeFull(stream)
    this.group.encodeFull(stream)
  }

    override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.Companion.unsafeDecodeFull(stream)

    override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetDiscussionGroup) return false
    if (this.broadcast != other.broadcast) return false
    if (this.group != other.group) return false
    return true
  }

    override fun hashCode(): Int {
    var hashCode = this.broadcast.hashCode()
    // The second field is folded in with the usual multiplier of 31: field hashes 2 and 5 give 2 *
    // 31 + 5 = 67.
    hashCode = hashCode * 31 + this.group.hashCode()
    return hashCode
  }

    override fun toString(): String = "SetDiscussionGroup(broadcast=${this.broadcast}, group=${this.group})"

    
  companion object : TlMessageDecoder<SetDiscussionGroup> {
    override val constructor: Int
      get() = 1079520178

    override fun unsafeDecodeBody(stream: AbstractSerializedData): SetDiscussionGroup {
            // Reads broadcast before group, mirroring encodeBody; swapping these two lines would
            // decode the request with the channels exchanged.
            val broadcast = InputChannel.Companion.unsafeDecodeFull(stream) 
            val group = InputChannel.Companion.unsafeDecodeFull(stream) 
      return SetDiscussionGroup(
        broadcast = broadcast,
        group = group
      )
    }
  }
}
