/*
 * Holds one web authorization record and converts it to and from the TL stream. encodeBody writes
 * the nine fields in declaration order, and the companion's unsafeDecodeBody reads them back in
 * that same order. Any reordering must therefore be made in both places and in encodedSize.
 * encodedSize counts the 4-byte constructor id as well, which encodeBody itself does not write.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

data class WebAuthorization(
  var hash: Long,
  var botId: Long,
  var domain: String,
  var browser: String,
  var platform: String,
  var dateCreated: Int,
  var dateActive: Int,
  var ip: String,
  var region: String
) : TlType, TlMessage {
  /**
   * Writes only the body: hash and botId take 8 bytes each, the two dates 4 bytes each, and the
   * five strings use the stream's string encoding.
   */
  override fun encodeBody(stream: AbstractSerializedData) {
    stream.writeInt64(hash)
    stream.writeInt64(botId)
    stream.writeString(domain)
    stream.writeString(browser)
    stream.writeString(platform)
    stream.writeInt32(dateCreated)
    stream.writeInt32(dateActive)
    stream.writeString(ip)
    stream.writeString(region)
  }

  override val encodedSize: Int get() {
    // constructor id
    var size = 4
    size += 8
    size += 8
    // string: length prefix, then padding added whenever the size is not a multiple of 4
    size += run { val s = TlString.encodedSize(domain).let { if (it < 254) it + 1 else it + 4 }; s + ((s and 3).let { if (it == 0) 0 else 4 - it }) }
    size += run { val s = TlString.encodedSize(browser).let { if (it < 254) it + 1 else it + 4 }; s + ((s and 3).let { if (it == 0) 0 else 4 - it }) }
    size += run { val s = TlString.encodedSize(platform).let { if (it < 254) it + 1 else it + 4 }; s + ((s and 3).let { if (it == 0) 0 else 4 - it }) }
    size += 4
    size += 4
    size += run { val s = TlString.encodedSize(ip).let { if (it < 254) it + 1 else it + 4 }; s + ((s and 3).let { if (it == 0) 0 else 4 - it }) }
    size += run { val s = TlString.encodedSize(region).let { if (it < 254) it + 1 else it + 4 }; s + ((s and 3).let { if (it == 0) 0 else 4 - it }) }
    return size
  }

  override val constructor: Int get() = Companion.constructor

  companion object : TlMessageDecoder<WebAuthorization> {
    /**
     * Expects the constructor id to have been consumed already. A null from readString makes the
     * matching !! throw NullPointerException.
     */
    override fun unsafeDecodeBody(stream: AbstractSerializedData): WebAuthorization {
      val hash = stream.readInt64(true)
      val botId = stream.readInt64(true)
      val domain = stream.readString(true)
      val browser = stream.readString(true)
      val platform = stream.readString(true)
      val dateCreated = stream.readInt32(true)
      val dateActive = stream.readInt32(true)
      val ip = stream.readString(true)
      val region = stream.readString(true)
      return WebAuthorization(hash, botId, domain!!, browser!!, platform!!, dateCreated, dateActive, ip!!, region!!)
    }

    override val constructor: Int get() = -1493633966
  }
}
