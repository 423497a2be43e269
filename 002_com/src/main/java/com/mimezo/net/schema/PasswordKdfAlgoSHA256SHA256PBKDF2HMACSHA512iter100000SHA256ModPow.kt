/*
 * Holds the parameters of a password key-derivation scheme: two salts, an integer g and a byte
 * array p. encodeBody writes salt1, salt2, g and p in that order, and the companion decoder reads
 * them in the same order. Byte arrays are compared, hashed and printed by content through
 * java.util.Arrays, so two instances with equal bytes are equal even when they hold different
 * array objects.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

class PasswordKdfAlgoSHA256SHA256PBKDF2HMACSHA512iter100000SHA256ModPow (
  var salt1: ByteArray,
  val salt2: ByteArray,
  val g: Int,
  val p: ByteArray,
): PasswordKdfAlgo {
  override val encodedSize: Int get() {
    // TL byte array size: length prefix (1 or 4 bytes) plus alignment padding
    fun arraySize(bytes: ByteArray): Int {
      // Worked case: a 256-byte array takes the 4-byte prefix to make 260, already a multiple of
      // 4, while a 16-byte salt gives 17 and pads to 20.
      var size = bytes.size
      size += if (size < 254) 1 else 4
      val padding = size and 3
      return size + (if (padding == 0) 0 else 4 - padding)
    }
   return arraySize(salt1) + 4 + arraySize(salt2) + 4 +
       arraySize(p)
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeByteArray(salt1)
    stream.writeByteArray(salt2)
    stream.writeInt32(g)
    stream.writeByteArray(p)
  }

  /**
   * salt1 can be reassigned and the arrays are held by reference, so equals and hashCode use
   * whatever bytes they hold when called.
   */
  override fun equals(other: Any?): Boolean {
    if (other !is PasswordKdfAlgoSHA256SHA256PBKDF2HMACSHA512iter100000SHA256ModPow) return false
    return Arrays.equals(salt1, other.salt1) && Arrays.equals(salt2, other.salt2) &&
        g == other.g && Arrays.equals(p, other.p)
  }

  override fun hashCode(): Int {
    return Objects.hash(Arrays.hashCode(salt1), Arrays.hashCode(salt2), g, Arrays.hashCode(p))
  }

  override fun toString(): String {
    return "PasswordKdfAlgoSHA256SHA256PBKDF2HMACSHA512iter100000SHA256ModPow(salt1=${Arrays.toString(salt1)}, salt2=${Arrays.toString(salt2)}, g=$g, p=${Arrays.toString(p)})"
  }

  override val constructor: Int
    get() = 0x3a912d4a

  companion object: TlMessageDecoder<PasswordKdfAlgoSHA256SHA256PBKDF2HMACSHA512iter100000SHA256ModPow> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData):
        PasswordKdfAlgoSHA256SHA256PBKDF2HMACSHA512iter100000SHA256ModPow {
      return PasswordKdfAlgoSHA256SHA256PBKDF2HMACSHA512iter100000SHA256ModPow(
        stream.readByteArray(true),
        stream.readByteArray(true),
        stream.readInt32(true),
        stream.readByteArray(true),
      )
    }

    override val constructor: Int get() {
      return 0x3a912d4a
    }
  }
}
