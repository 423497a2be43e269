/*
 * Request that sets or clears a user's admin status in a chat named by a 64-bit ID. encodeBody
 * writes chatId as an int64, then userId and isAdmin as full objects. unsafeDecodeBody reads them
 * back in that order, and decodeResponse reads the reply as a Bool. encodedSize, equals and
 * hashCode each cover all three fields.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolNull
import com.mimezo.net.schema.InputUser
import com.mimezo.net.schema.InputUserNull
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Make a user admin in a chat.
 *
 * @property chatId Chat ID
 * @property userId User ID
 * @property isAdmin Whether to make them admin
 */
public class EditChatAdmin(
  public var chatId: Long,
  public var userId: InputUser,
  public var isAdmin: Bool,
) : TlFunctionSingleton {
  /**
   * The no-argument form sets chatId to 0L and the other fields to InputUserNull and BoolNull. All
   * three are var and can be assigned afterwards.
   */
  public constructor() : this(0L, InputUserNull, BoolNull)

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(chatId)
    userId.encodeFull(stream)
    isAdmin.encodeFull(stream)
  }
  override val encodedSize: Int get() {
    var size = 0
    // 12 is the 8-byte int64 chatId plus 4 bytes that encodeBody does not write, the same surplus
    // as in the other sizes in this package.
    size += 12
    size += userId.encodedSize
    size += isAdmin.encodedSize
    return size
  }
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is EditChatAdmin) return false
    if (chatId != other.chatId) return false
    if (userId != other.userId) return false
    if (isAdmin != other.isAdmin) return false
    return true
  }
  override fun hashCode(): Int {
    // Long.hashCode folds both 32-bit halves of chatId, and the other fields follow in equals
    // order with a multiplier of 31.
    var result = chatId.hashCode()
    result = 31 * result + userId.hashCode()
    result = 31 * result + isAdmin.hashCode()
    return result
  }
  override val constructor: Int get() = -1470377534
  override fun decodeResponse(stream: AbstractSerializedData): Bool = Bool.Companion.unsafeDecodeFull(stream)
  override fun toString(): String = "EditChatAdmin(chatId=$chatId, userId=$userId, isAdmin=$isAdmin)"
  public companion object : TlMessageDecoder<EditChatAdmin> {
    override val constructor: Int get() = -1470377534
    /**
     * Order must match encodeBody: the int64 first, then the two nested objects, each decoded by
     * its own companion.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): EditChatAdmin {
      val chatId = stream.readInt64(true)
      val userId = InputUser.Companion.unsafeDecodeFull(stream)
      val isAdmin = Bool.Companion.unsafeDecodeFull(stream)
      return EditChatAdmin(chatId, userId, isAdmin)
    }
  }
}
