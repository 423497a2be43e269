/*
 * Holds a fixed-size password-recovery sent-code variant: a 64-bit txHash, a length and a timeout.
 * encodeBody writes them in that order, encodedSize is a constant, and the companion reads them
 * back in the same order. PasswordRecoverySentCode's decoder dispatches on this class's id.
 */
package com.mimezo.net.schema.auth

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class PasswordRecoverySentCodeItem(
  public var txHash: Long,
  public var length: Int,
  public var timeout: Int,
) : PasswordRecoverySentCode {
  override val constructor: Int get() = CONSTRUCTOR_ID

  /**
   * 8 for txHash, 4 each for length and timeout, and 4 more: 8 + 4 + 4 + 4 = 20.
   */
  override val encodedSize: Int get() = 20

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(txHash)
    stream.writeInt32(length)
    stream.writeInt32(timeout)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is PasswordRecoverySentCodeItem) return false
    if (txHash != other.txHash) return false
    if (length != other.length) return false
    if (timeout != other.timeout) return false
    return true
  }

  /**
   * Combines the three fields with multiplier 31, matching the fields equals compares.
   */
  override fun hashCode(): Int {
    var result = txHash.hashCode()
    result = 31 * result + length
    result = 31 * result + timeout
    return result
  }

  override fun toString(): String = "PasswordRecoverySentCodeItem(txHash=$txHash, length=$length, timeout=$timeout)"

  public companion object : TlMessageDecoder<PasswordRecoverySentCodeItem> {
    public override val constructor: Int get() = CONSTRUCTOR_ID

    override fun unsafeDecodeBody(stream: AbstractSerializedData): PasswordRecoverySentCodeItem {
      // The order must be txHash, length, timeout to match encodeBody.
      val txHash = stream.readInt64(true); val length = stream.readInt32(true); val timeout = stream.readInt32(true)
      return PasswordRecoverySentCodeItem(txHash, length, timeout)
    }

    /**
     * Must equal the first id in PasswordRecoverySentCode's when, or decoding picks the wrong
     * class.
     */
    public const val CONSTRUCTOR_ID: Int = -829145504
  }
}
