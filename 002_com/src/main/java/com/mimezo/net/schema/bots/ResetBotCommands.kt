/*
 * Describes the bots.resetBotCommands request, which sends a command scope and a language code and
 * expects a Bool reply. Its fields, sizing and encoding match GetBotCommands; only the constructor
 * id and the reply type differ.
 */
package com.mimezo.net.schema.bots

import com.mimezo.net.Tl
import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BotCommandScope
import com.mimezo.tgnet.AbstractSerializedData

/**
Constructor: bots.resetBotCommands<br/>
ResponseType: Bool<br/>
Description: bots.resetBotCommands<br/>
```
  resetBotCommands
    scope:BotCommandScope
    lang_code:string
    = Bool
  ```
 */
public data class ResetBotCommands(
  public var scope: BotCommandScope,
  public var langCode: String,
) : TlFunctionSingleton {
  override val constructor: Int
    get() = 1032708345

  override val encodedSize: Int get() = with(Tl) {
    // The count starts at 4 because there are no fixed-width fields, which leaves only the
    // constructor id.
    var size = 4
    size += scope.encodedSize()
    size += langCode.tlEncodedSize()
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData): Unit {
    scope.encodeFull(stream)
    stream.writeString(langCode)
  }

  override fun decodeResponse(stream: AbstractSerializedData): Bool =
      Bool.unsafeDecodeFull(stream)

  public companion object : TlMessageDecoder<ResetBotCommands> {
    override val constructor: Int
      get() = 1032708345

    override fun unsafeDecodeBody(stream: AbstractSerializedData): ResetBotCommands {
      val scope = BotCommandScope.unsafeDecodeFull(stream)
      // readString may return null, and the !! below then throws a NullPointerException instead of
      // building a request with a null langCode.
      val langCode = stream.readString(true)
      return ResetBotCommands(
        scope = scope,
        langCode = langCode!!,
        )
    }
  }
}
