/*
 * Models an address and port pair as a serializable message. encodeBody writes the address string
 * and then the 32-bit port, and the companion decoder reads them back in the same order.
 * encodedSize predicts the byte count from the padded string length, and equality and hashing use
 * both fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class InputClientProxy (
  private var address: String,
  private var port: Int,
): TlType, TlMessage {
  override val encodedSize: Int get() {
    // TL string size: length prefix (1 or 4 bytes) plus alignment padding
    var addressSize = TlString.encodedSize(address)
    addressSize += if (addressSize < 254) 1 else 4
    val padding = addressSize and 3
    addressSize += (if (padding == 0) 0 else 4 - padding)
    // Worked case: an address measured at 9 bytes becomes 10 with its prefix and pads to 12,
    // giving 20 in total. The 8 counts the port's 4 bytes plus 4 more.
    return addressSize + 8
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(address)
    stream.writeInt32(port)
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is InputClientProxy) return false
    if (address != other.address) return false
    if (port != other.port) return false

    return true
  }

  override fun hashCode(): Int {
    var result = address.hashCode()
    result = 31 * result + port
    return result
  }

  override fun toString(): String {
    return "InputClientProxy(address=$address, port=$port)"
  }

  override val constructor: Int
    get() = 1968737087

  companion object: TlMessageDecoder<InputClientProxy> {
    override fun unsafeDecodeBody(stream: AbstractSerializedData): InputClientProxy {
      return InputClientProxy(
        stream.readString(true),
        stream.readInt32(true)
      )
    }

    override val constructor: Int get() {
      return 1968737087
    }
  }
}
