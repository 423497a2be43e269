/*
 * Builds, sizes and parses a request that pairs a channel reference with a new title string, and
 * its reply is read as Updates. encodeBody writes the channel and then the title, unsafeDecodeBody
 * reads them back in that same order, and encodedSize predicts the byte count of that layout.
 */
package com.mimezo.net.schema.channels

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.InputChannel
import com.mimezo.net.schema.InputChannelNull
import com.mimezo.tgnet.AbstractSerializedData
import com.mimezo.net.schema.Updates

public data class EditTitle(
  public var channel: InputChannel = InputChannelNull,
  public var title: String = "",
) : TlFunctionSingleton {
  override val constructor: Int
    get() = 1450044624

  /**
   * The reply is parsed as Updates, not as this request type.
   */
  override fun decodeResponse(stream: AbstractSerializedData): Updates {
    val message = Updates.unsafeDecodeFull(stream)
    return message
  }

  override val encodedSize: Int get() = run {
    var size = Tl.getEncodedSize(
      message = channel,
    )
    size += 4
    // string length prefix plus padding
    size = run {
      val prevSize = size
      size = 0
      title.let {
        size += TlString.encodedSize(it)
        // Titles under 254 bytes take a one-byte length prefix and longer ones take four. For
        // example, a 5-byte title grows to 6 and is padded to 8, while a 300-byte title becomes
        // 304 with no padding.
        if (size < 254) size++ else size += 4
      }
      prevSize + (if ((size and 3) != 0) 4 - (size and 3) else 0) + size
    }
    size
  }

  public override fun encodeBody(stream: AbstractSerializedData): Unit = run {
    channel.encodeFull(stream)
    stream.writeString(title)
  }

  public companion object : TlMessageDecoder<EditTitle> {
    public override val constructor: Int = 1450044624

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): EditTitle = run {
      val channel = (InputChannel.unsafeDecodeFull(stream) as InputChannel)
      val title = stream.readString(true)
      EditTitle(channel = channel, title = title)
    }
  }
}
