/*
 * Request object holding one Int, hash, which writeInt32 writes as the whole body and the
 * companion decoder reads back the same way. DialogsPromo decodes the response. Equality and
 * hashCode compare only hash, and toString shows it.
 */
package com.mimezo.net.schema.help

import com.mimezo.net.TlFunctionSingleton
import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

public class GetDialogsPromo(
    public var hash: Int,
) : TlFunctionSingleton {
    
    override public fun encodeBody(stream: AbstractSerializedData) {
      stream.writeInt32(hash)
    }

    override public fun decodeResponse(stream: AbstractSerializedData): DialogsPromo = DialogsPromo.unsafeDecodeFull(stream)

    override public fun equals(other: Any?): Boolean {
      if (this === other) return true
      if (other !is GetDialogsPromo) return false
      if (hash != other.hash) return false
      return true
    }

    override public val constructor: Int get() = Companion.constructor

    override public fun hashCode(): Int {
      var result = hash
      return result
    }

    override public fun toString(): String = """GetDialogsPromo(hash=$hash)"""

    /**
     * Always 8 bytes: 4 for the Int body plus the same extra 4 that the body-less requests report
     * on their own.
     */
    override public val encodedSize: Int get() {
      var size = 0
      size += 4
      return size + 4
    }

    public companion object : TlMessageDecoder<GetDialogsPromo> {
      override public val constructor: Int get() = -1925957732

      override public fun unsafeDecodeBody(stream: AbstractSerializedData): GetDialogsPromo {
        val hash = stream.readInt32(true)
        return GetDialogsPromo(hash)
      }
    }
  }
