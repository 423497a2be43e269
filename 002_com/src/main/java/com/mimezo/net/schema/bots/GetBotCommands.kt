/*
 * Describes the bots.getBotCommands request, which sends a command scope and a language code and
 * expects a vector of BotCommand. The other replies here are read with a single unsafeDecodeFull
 * call, but decodeResponse reads this vector step by step. It checks the vector constructor id,
 * checks the element count against the bytes left, and then decodes each BotCommand in turn.
 */
package com.mimezo.net.schema.bots

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.BotCommand
import com.mimezo.net.schema.BotCommandScope
import com.mimezo.net.vector.TlVector
import com.mimezo.tgnet.AbstractSerializedData

/**
Constructor: bots.getBotCommands<br/>
ResponseType: Vector<br/>
Description: bots.getBotCommands<br/>
```
  getBotCommands
    scope:BotCommandScope
    lang_code:string
    = Vector<BotCommand>
  ```
 */
public data class GetBotCommands(
  public var scope: BotCommandScope,
  public var langCode: String,
) : TlFunctionSingleton {
  override val constructor: Int
    get() = -481554986

  override val encodedSize: Int get() = with(Tl) {
    var size = 4
    size += scope.encodedSize()
    size += langCode.tlEncodedSize()
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    scope.encodeFull(stream)
    stream.writeString(langCode)
  }

  override fun decodeResponse(stream: AbstractSerializedData): TlVector<BotCommand> {
    // Boxed vector: constructor id, element count, then the elements
    val vectorConstructor = stream.readInt32(true)
    if (vectorConstructor != 481674261) {
      // A different leading id means the reply is not a vector, and decoding stops here. toUInt
      // reports the id as unsigned, so a negative id appears as a large positive number.
      throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
    }
    val count = stream.readInt32(true)
    // Every element carries at least its 4-byte constructor id
    if (count < 0 || count > stream.remaining() / 4) {
      // For example, with 100 bytes remaining at most 25 elements pass. A count of 26 or -1 stops
      // decoding before the TlVector is allocated.
      throw IllegalStateException("Invalid vector size $count")
    }
    val result = TlVector<BotCommand>(count)
    for (i in 0 until count) {
      result.add(BotCommand.unsafeDecodeFull(stream))
    }
    return result
  }

  public companion object : TlMessageDecoder<GetBotCommands> {
    override val constructor: Int
      get() = -481554986

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GetBotCommands {
      val scope = BotCommandScope.unsafeDecodeFull(stream)
      val langCode = stream.readString(true)
      return GetBotCommands(
        scope = scope,
        langCode = langCode!!,
        )
    }
  }
}
