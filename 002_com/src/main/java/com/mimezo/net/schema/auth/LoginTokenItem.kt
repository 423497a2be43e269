/*
 * Encodes and decodes a login-token variant that carries an expiry int and a token byte array.
 * encodeBody writes the int and then the array, encodedSize predicts the bytes this takes, and the
 * companion reads the fields back in the same order.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData
import java.util.Objects

public class LoginTokenItem(
  public var expires: Int,
  public var token: ByteArray,
) : LoginToken {
  /**
   * Returns the companion's CONSTRUCTOR_ID, so the id this item writes and the id it is decoded under stay the
   * same.
   */
  override val constructor: Int get() = CONSTRUCTOR_ID

  /**
   * Example: a 10-byte token gets a 1-byte prefix (11), padding 1 (12), so the total is 8 + 12 =
   * 20. The 8 covers the expiry and 4 more bytes.
   */
  override val encodedSize: Int get() {
    // Length prefix and alignment padding of the byte array
    var size = token.size
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    val padding = if (remainder != 0) 4 - remainder else 0
    return 8 + size + padding
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt32(expires)
    stream.writeByteArray(token)
  }

  override fun equals(other: Any?): Boolean {
    if (other !is LoginTokenItem) return false
    return expires == other.expires && token.contentEquals(other.token)
  }

  /**
   * Hashes the array's contents so that equal objects hash alike.
   */
  override fun hashCode(): Int = Objects.hash(expires, token.contentHashCode())

  override fun toString(): String = "LoginTokenItem(expires=$expires, token=${token.contentToString()})"

  public companion object : TlMessageDecoder<LoginTokenItem> {
    public override val constructor: Int get() = CONSTRUCTOR_ID

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): LoginTokenItem {
      // Reads in the same order that encodeBody writes. The !! throws if no byte array is
      // returned.
      val expires = stream.readInt32(true); val token = stream.readByteArray(true)!!
      return LoginTokenItem(expires, token)
    }

    public const val CONSTRUCTOR_ID: Int = 1654593920
  }
}
