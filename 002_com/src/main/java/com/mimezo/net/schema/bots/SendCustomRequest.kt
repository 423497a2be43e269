/*
 * Models a request that carries a method name string and a DataJSON payload, and its reply is
 * decoded as DataJSON. encodedSize predicts the bytes that encodeBody writes. The companion reads
 * the same two fields back in the same order. Equality and hashing use exactly those two fields.
 */
package com.mimezo.net.schema.bots

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.schema.DataJSON
import com.mimezo.tgnet.AbstractSerializedData

public class SendCustomRequest(
  public var customMethod: String,
  public var params: DataJSON,
) : TlFunctionSingleton {
  public override val encodedSize: Int get() {
    // The starting 4 counts one 32-bit value that encodeBody does not write, so the total is
    // larger than the body alone.
    var result = 4
    // String: length prefix (1 or 4 bytes) plus alignment padding
    var customMethodSize = TlString.encodedSize(customMethod)
    customMethodSize += if (customMethodSize < 254) 1 else 4
    val customMethodRemainder = customMethodSize and 3
    // Pads to a multiple of 4: an encoded size of 10 becomes 11 with its 1-byte prefix and gains 1
    // byte of padding, giving 12; a size of 300 becomes 304 and needs no padding.
    result += customMethodSize + (if (customMethodRemainder == 0) 0 else 4 - customMethodRemainder)
    result += params.encodedSize

    return result
  }

  public override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeString(customMethod)
    params.encodeFull(stream)
  }

  public override fun decodeResponse(stream: AbstractSerializedData): DataJSON =
      DataJSON.unsafeDecodeFull(stream)

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SendCustomRequest) return false

    if (customMethod != other.customMethod) return false
    if (params != other.params) return false

    return true
  }

  public override fun hashCode(): Int {
    var result = customMethod.hashCode()
    result = 31 * result + params.hashCode()
    return result
  }

  public override fun toString(): String = "SendCustomRequest(customMethod=$customMethod, params=$params)"

  public override val constructor: Int get() = Companion.constructor

  public companion object : TlMessageDecoder<SendCustomRequest> {
    public override val constructor: Int = 0xAA2769ED.toInt()

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): SendCustomRequest {
      val customMethod = stream.readString(true)
      val params = DataJSON.unsafeDecodeFull(stream)

      // customMethod!! throws NullPointerException if readString returned null.
      return SendCustomRequest(customMethod!!, params)
    }
  }
}
