/*
 * Pairs a 64-bit client ID with a 32-bit importer count. Both are written as fixed-width fields
 * after the constructor ID, so the encoded size is constant. The companion decoder reads the
 * fields in the same order encodeBody writes them. hashCode mixes the same two fields that equals
 * compares.
 */
package com.mimezo.net.schema

import com.mimezo.net.Tl
import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Popular contact
 *
 * @param clientId Client ID
 * @param importers Number of importers of the contact
 */
public class PopularContact(
  public var clientId: Long,
  public var importers: Int,
) : TlType, TlMessage {
  override val constructor: Int get() = 0x5ce14175

  /**
   * 16 = 4-byte constructor + 8-byte clientId + 4-byte importers; this must change if a field is
   * added.
   */
  public override val encodedSize: Int get() = 16

  override fun encodeBody(stream: AbstractSerializedData) {
    Tl {
      clientId.encode(stream)
      importers.encode(stream)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PopularContact) return false

    if (clientId != other.clientId) return false
    if (importers != other.importers) return false

    return true
  }

  override fun hashCode(): Int {
    var result = clientId.hashCode()
    // Int is used directly as its own hash; for example clientId 1 and importers 2 give 31 * 1 + 2
    // = 33.
    result = 31 * result + importers
    return result
  }

  override fun toString(): String = "PopularContact(clientId=$clientId, importers=$importers)"

  public companion object : TlMessageDecoder<PopularContact> {
    public override val constructor: Int get() = 0x5ce14175

    public override fun unsafeDecodeBody(stream: AbstractSerializedData): PopularContact {
      Tl {
        // No flags word is read first, since neither field is optional; the order long then int32
        // must match encodeBody.
        val clientId = stream.long
        val importers = stream.int32
        return PopularContact(clientId, importers)
      }
    }
  }
}
