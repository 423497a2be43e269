/*
 * Serializes a message that holds one importUrl string. encodeBody writes the string, encodedSize
 * adds its length prefix and pads it to a multiple of 4, and the companion reads the string back.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class OauthLogin(
  public var importUrl: String,
) : TlType, TlMessage {
  override val constructor: Int get() = CONSTRUCTOR_ID

  /**
   * Example: a 20-byte string gets a 1-byte prefix (21). 21 and 3 is 1, so padding is 3, and the
   * total is 4 + 24 = 28.
   */
  override val encodedSize: Int get() {
    // Length prefix and alignment padding of the string
    var size = TlString.encodedSize(importUrl)
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    val padding = if (remainder != 0) 4 - remainder else 0
    return 4 + size + padding
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(importUrl)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is OauthLogin) return false
    if (importUrl != other.importUrl) return false
    return true
  }

  override fun hashCode(): Int = importUrl.hashCode()

  override fun toString(): String = "OauthLogin(importUrl=$importUrl)"

  public companion object : TlMessageDecoder<OauthLogin> {
    public override val constructor: Int get() = CONSTRUCTOR_ID

    override fun unsafeDecodeBody(stream: AbstractSerializedData): OauthLogin {
      // Throws if readString returns null.
      val importUrl = stream.readString(true)!!
      return OauthLogin(importUrl)
    }

    public const val CONSTRUCTOR_ID: Int = -768434510
  }
}
