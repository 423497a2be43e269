/*
 * Describes a request that sends a channel and a username and expects a Bool reply. encodedSize,
 * encodeBody and the companion decoder all follow the same order: the channel first, then the
 * string.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData

data class CheckUsername(
  var channel: InputChannel = InputChannelNull,
  var username: String = ""
) : TlFunctionSingleton {
  override val encodedSize: Int get() {
    var ret = 0
    ret += channel.encodedSize
    // Four bytes for this request's own constructor id, on top of the channel.
    ret += 4
    // string length prefix is 1 byte below 254 bytes, 4 bytes otherwise
    var usernameSize = TlString.encodedSize(username)
    usernameSize += if (usernameSize < 254) 1 else 4
    // Rounds the string up to a multiple of 4: if TlString.encodedSize gives 5, 5+1=6, 6 and 3 is
    // 2, so 2 more bytes make 8.
    val usernamePadding = usernameSize and 3
    ret += usernameSize + (if (usernamePadding != 0) 4 - usernamePadding else 0)
    return ret
  }

  override val constructor: Int get() = 283557164

  override fun encodeBody(stream: AbstractSerializedData) {
    channel.encodeFull(stream)
    stream.writeString(username)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream) as Bool

  companion object : TlMessageDecoder<CheckUsername> {
    override val constructor: Int get() = 283557164

    /**
     * readString(true) with !! throws if no string comes back.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): com.mimezo.net.schema.channels.CheckUsername =
        com.mimezo.net.schema.channels.CheckUsername(channel = InputChannel.unsafeDecodeFull(stream) as InputChannel,
        username = stream.readString(true)!!)
  }
}
