/*
 * Models a request that sends a command scope, a language code string and a list of commands, and
 * its reply is decoded as Bool. encodeBody writes the scope, the string and the vector in that
 * order. encodedSize adds up the same pieces, and the companion reads them back in the same order,
 * so all three must change together. Decoding builds each command with BotCommand's decoder,
 * although the field accepts any TlMessage.
 */
package com.mimezo.net.schema.bots

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BotCommand
import com.mimezo.net.schema.BotCommandScope
import com.mimezo.tgnet.AbstractSerializedData

public class SetBotCommands(
  public var scope: BotCommandScope,
  public var langCode: String,
  public var commands: ArrayList<TlMessage>,
) : TlFunctionSingleton {
  public override fun encodeBody(stream: AbstractSerializedData) {
    // The scope is written whole through encodeFull; the size getter counts it through
    // scope.encodedSize, so those two must agree.
    scope.encodeFull(stream)
    stream.writeString(langCode)
    // Vector: constructor, element count, then each element
    stream.writeInt32(0x1CB5C415)
    stream.writeInt32(commands.size)
    for (command in commands) {
      command.encodeFull(stream)
    }
  }

  public override val encodedSize: Int get() {
    var result = 4
    result += scope.encodedSize
    // String: length prefix (1 or 4 bytes) plus alignment padding
    var langCodeSize = TlString.encodedSize(langCode)
    langCodeSize += if (langCodeSize < 254) 1 else 4
    val langCodeRemainder = langCodeSize and 3
    // The same prefix-and-padding rule applies here: a 2-byte code such as "en" becomes 3 with its
    // prefix and pads to 4.
    result += langCodeSize + (if (langCodeRemainder == 0) 0 else 4 - langCodeRemainder)
    // Vector: constructor and count, then the elements
    var commandsSize = 8
    for (command in commands) {
      commandsSize += command.encodedSize
    }
    result += commandsSize

    return result
  }

  public override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SetBotCommands) return false

    if (scope != other.scope) return false
    if (langCode != other.langCode) return false
    if (commands != other.commands) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = scope.hashCode()
    result = 31 * result + langCode.hashCode()
    result = 31 * result + commands.hashCode()
    return result
  }

  public override fun toString(): String =
      "SetBotCommands(scope=$scope, langCode=$langCode, commands=$commands)"

  public override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<SetBotCommands> {
    public override val constructor: Int = 0x517165A.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): SetBotCommands {
      val scope = BotCommandScope.unsafeDecodeFull(stream)
      val langCode = stream.readString(true)
      val commandsConstructor = stream.readInt32(true)
      // Anything other than the vector constructor stops decoding with UnknownConstructor, and no
      // elements are read.
      if (commandsConstructor != 0x1CB5C415) {
        throw UnknownConstructor(commandsConstructor.toUInt(), intArrayOf(0x1CB5C415))
      }
      val commandsCount = stream.readInt32(true)
      // The count comes straight from the stream and sizes the list up front; a negative count
      // makes the java.util.ArrayList constructor throw IllegalArgumentException.
      val commands = ArrayList<TlMessage>(commandsCount)
      for (i in 0 until commandsCount) {
        commands.add(BotCommand.unsafeDecodeFull(stream))
      }

      // langCode!! throws NullPointerException if readString returned null.
      return SetBotCommands(scope, langCode!!, commands)
    }
  }
}
