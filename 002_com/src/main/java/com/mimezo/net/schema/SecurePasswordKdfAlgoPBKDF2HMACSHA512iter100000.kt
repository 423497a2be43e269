/*
 * Wraps a single salt for a secure password key-derivation type. encodeBody writes it as a TL byte
 * array and the companion decoder reads it back, while equals and hashCode compare and hash its
 * bytes by content.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Arrays
import java.util.Objects

class SecurePasswordKdfAlgoPBKDF2HMACSHA512iter100000(
  private var salt: ByteArray,
): SecurePasswordKdfAlgo {
  override val encodedSize: Int get() {
    // TL byte array size: length prefix (1 or 4 bytes) plus alignment padding
    var saltSize = salt.size
    saltSize += if (saltSize < 254) 1 else 4
    val padding = saltSize and 3
    saltSize += (if (padding == 0) 0 else 4 - padding)
    // Worked case: an 8-byte salt takes 9 bytes with its prefix, pads to 12, and the method
    // returns 16.
    return 4 + saltSize
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeByteArray(salt)
  }

  override fun equals(other: Any?) = other is SecurePasswordKdfAlgoPBKDF2HMACSHA512iter100000 &&
      Arrays.equals(salt, other.salt)

  override fun hashCode(): Int {
    return Objects.hash(Arrays.hashCode(salt))
  }

  override fun toString(): String {
    return "SecurePasswordKdfAlgoPBKDF2HMACSHA512iter100000(salt=${Arrays.toString(salt)})"
  }

  /**
   * This id must match the companion's constructor, which SecurePasswordKdfAlgo also uses to send
   * decoding to this class.
   */
  override val constructor: Int
    get() = -1141711456

  companion object: TlMessageDecoder<SecurePasswordKdfAlgoPBKDF2HMACSHA512iter100000> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData):
        SecurePasswordKdfAlgoPBKDF2HMACSHA512iter100000 {
      return SecurePasswordKdfAlgoPBKDF2HMACSHA512iter100000(
        stream.readByteArray(true),
      )
    }

    override val constructor: Int get() {
      return -1141711456
    }
  }
}
