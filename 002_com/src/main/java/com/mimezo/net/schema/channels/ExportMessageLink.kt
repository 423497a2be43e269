/*
 * Builds, sizes and parses a request carrying two booleans, a channel reference and a message id,
 * and its reply is parsed as ExportedMessageLink. The two booleans take no bytes of their own:
 * encodeBody packs them into one leading flags word, and unsafeDecodeBody unpacks that word before
 * reading the channel and id in the order they were written.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.ExportedMessageLink
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData

public data class ExportMessageLink(
  public var grouped: Boolean = false,
  public var thread: Boolean = false,
  public var channel: InputChannel = InputChannelNull,
  public var id: Int = 0,
) : TlFunctionSingleton {
  override val constructor: Int
    get() = -432034325

  override fun decodeResponse(stream: AbstractSerializedData): ExportedMessageLink =
      (ExportedMessageLink.unsafeDecodeFull(stream) as ExportedMessageLink)

  override val encodedSize: Int get() = run {
    var size = Tl.getEncodedSize(message = channel)
    // These are fixed 4-byte words beside the channel, including the flags word and the id.
    size += 12
    size
  }

  public override fun encodeBody(stream: AbstractSerializedData): Unit = run {
    val bitFlag_grouped_1 = if (grouped) 1 shl 0 else 0
    val bitFlag_thread_1 = if (thread) 1 shl 1 else 0
    // grouped is bit 0 and thread is bit 1, so grouped alone writes 1 and both together write 3.
    val bitFlag = bitFlag_grouped_1 or bitFlag_thread_1
    stream.writeInt32(bitFlag)
    channel.encodeFull(stream)
    stream.writeInt32(id)
  }

  public companion object : TlMessageDecoder<ExportMessageLink> {
    public override val constructor: Int = -432034325

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): ExportMessageLink = run {
      val bitFlag = stream.readInt32(true)
      val grouped = (bitFlag and (1 shl 0)) != 0
      val thread = (bitFlag and (1 shl 1)) != 0
      val channel = (InputChannel.unsafeDecodeFull(stream) as InputChannel)
      val id = stream.readInt32(true)
      ExportMessageLink(grouped = grouped, thread = thread, channel = channel, id = id)
    }
  }
}
