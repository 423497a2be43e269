/*
 * Carries the options for a verification code request and serializes them. All the booleans, and
 * the presence of the token list, are packed into one flags word. The decoder unpacks that word
 * and reads the token vector only when its bit is set, while encodeBody derives the same bits from
 * the fields before writing. encodedSize must match encodeBody byte for byte, and equality and
 * hashing walk the tokens by content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

class CodeSettings(
  var allowFlashcall: Boolean = false,
  var currentNumber: Boolean = false,
  var allowAppHash: Boolean = false,
  var allowMissedCall: Boolean = false,
  var logoutTokens: ArrayList<ByteArray>? = null,
  var stageTestMode: Boolean = false,
  var allowWhatsapp: Boolean = false
) : TlType, TlMessage {
  override val constructor: Int get() = Companion.constructor

  companion object : TlMessageDecoder<CodeSettings> {
    override val constructor: Int get() = -1973130814

    override fun unsafeDecodeBody(stream: AbstractSerializedData): CodeSettings {
      val flags: Int = stream.readInt32(true)
      val allowFlashcall: Boolean = flags and 1 != 0
      val currentNumber: Boolean = flags and 2 != 0
      val allowAppHash: Boolean = flags and 16 != 0
      val allowMissedCall: Boolean = flags and 32 != 0
      // Bit 64 only marks that the token vector follows. A non-null empty list still sets it on
      // encode, so null and empty survive a round trip as different values.
      val hasLogoutTokens: Boolean = flags and 64 != 0
      val stageTestMode: Boolean = flags and 1073741824 != 0
      // 0x80000000 is a Long literal in Kotlin, and toInt turns it into the sign bit, the same
      // value that encodeBody writes as -2147483648.
      val allowWhatsapp: Boolean = flags and 0x80000000.toInt() != 0
      val logoutTokens: ArrayList<ByteArray>? = if (hasLogoutTokens) {
        val vectorConstructor: Int = stream.readInt32(true)
        // vector constructor
        if (vectorConstructor != 481674261)
          throw UnknownConstructor(vectorConstructor.toUInt(), intArrayOf())
        val count: Int = stream.readInt32(true)
        // A negative count fails here with IllegalArgumentException instead of producing an empty
        // list.
        require(count >= 0) { "Invalid vector size: $count" }
        val list = ArrayList<ByteArray>()
        for (i in 0 until count) {
          list.add(stream.readByteArray(true))
        }
        list
      } else null
      return CodeSettings(
          allowFlashcall, currentNumber, allowAppHash, allowMissedCall,
          logoutTokens, stageTestMode, allowWhatsapp)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (other !is CodeSettings) return false
    if (!(allowFlashcall == other.allowFlashcall && currentNumber == other.currentNumber &&
        allowAppHash == other.allowAppHash && allowMissedCall == other.allowMissedCall)) return false
    val tokens = logoutTokens
    val otherTokens = other.logoutTokens
    if (tokens != null || otherTokens != null) {
      // If only one side is null, one size is null and the other is not, so this returns false.
      // Past this check both lists are non-null and equal in length, which is what makes the !!
      // below hold.
      if (tokens?.size != otherTokens?.size) return false
      val size = tokens!!.size
      for (i in 0 until size) {
        if (!(tokens[i] contentEquals otherTokens!![i])) return false
      }
    }
    return stageTestMode == other.stageTestMode && allowWhatsapp == other.allowWhatsapp
  }

  override val encodedSize: Int
    get() {
      // constructor + flags
      var size = 4 + 4
      val tokens = logoutTokens
      if (tokens != null) {
        // vector constructor + count
        size += 8
        for (token in tokens) {
          // length prefix plus padding
          var length = token.size
          length += if (length < 254) 1 else 4
          val padding = length and 3
          // Example: a 3-byte token needs 3+1 = 4 bytes, already a multiple of 4, so settings with
          // one such token total 8+8+4 = 20.
          size += length + (if (padding != 0) 4 - padding else 0)
        }
      }
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    val flags: Int = (if (allowFlashcall) 1 else 0) or
        (if (currentNumber) 2 else 0) or
        (if (allowAppHash) 16 else 0) or
        (if (allowMissedCall) 32 else 0) or
        (if (logoutTokens != null) 64 else 0) or
        (if (stageTestMode) 1073741824 else 0) or
        (if (allowWhatsapp) -2147483648 else 0)
    stream.writeInt32(flags)
    if (logoutTokens != null) {
      val tokens = logoutTokens!!
      // vector constructor
      stream.writeInt32(481674261)
      stream.writeInt32(tokens.size)
      for (token in tokens) {
        stream.writeByteArray(token)
      }
    }
  }

  override fun hashCode(): Int {
    var result = 1
    result = result * 31 + allowFlashcall.hashCode()
    result = result * 31 + currentNumber.hashCode()
    result = result * 31 + allowAppHash.hashCode()
    result = result * 31 + allowMissedCall.hashCode()
    // Null hashes to 0 while an empty list folds to 1, which matches the way equals keeps the two
    // apart.
    result = result * 31 + (logoutTokens?.fold(1) { h, t -> h * 31 + t.contentHashCode() } ?: 0)
    result = result * 31 + stageTestMode.hashCode()
    result = result * 31 + allowWhatsapp.hashCode()
    return result
  }

  override fun toString(): String = "CodeSettings(allowFlashcall=$allowFlashcall,"+
      " currentNumber=$currentNumber, allowAppHash=$allowAppHash,"+
      " allowMissedCall=$allowMissedCall, logoutTokens=$logoutTokens,"+
      " stageTestMode=$stageTestMode, allowWhatsapp=$allowWhatsapp)"
}
