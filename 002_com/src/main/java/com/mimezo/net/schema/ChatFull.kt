/*
 * Declares the members shared by full chat descriptions, and its companion picks which concrete
 * type to decode from a constructor number. Two numbers are recognized, one decoding a
 * ChatFullItem body and one a ChannelFull body; any other value throws UnknownConstructor with an
 * empty int array.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.net.custom.ChatFullCustom
import com.mimezo.tgnet.AbstractSerializedData

import java.util.ArrayList

public sealed interface ChatFull : TlType, TlMessage {
  public val id: Long

  public var about: String

  public var exportedInvite: ExportedChatInvite?

  public var requestsPending: Int?

  public var pinnedMsgId: Int?

  public var availableReactions: ArrayList<*>?

  public val custom: ChatFullCustom

  public val folderId: Int?

  public val notifySettings: PeerNotifySettings

  public val call: InputGroupCall?

  public fun setRecentRequesters(recentRequesters: ArrayList<*>?)

  public fun setTtlPeriod(ttlPeriod: Int?)

  public companion object : TlDecoder<ChatFull> {
    // The constructor number arrives as a parameter, so only the body is read from stream.
    override fun unsafeDecodeFull(constructor: UInt, stream: AbstractSerializedData): ChatFull =
        when (constructor) {
          0xD18EE226u -> ChatFullItem.unsafeDecodeBody(stream)
          0xE13C3D20u -> ChannelFull.unsafeDecodeBody(stream)
          else -> throw UnknownConstructor(constructor, intArrayOf())
        }
  }
}
