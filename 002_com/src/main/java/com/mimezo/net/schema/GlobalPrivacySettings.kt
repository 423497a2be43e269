/*
 * Holds one optional privacy setting and converts it to and from the binary TL form. encodeBody
 * writes a flags word with bit 1 set when the setting is present, then the nested Bool. The
 * companion decoder reads that flags word and decodes a Bool only when bit 1 is set. Null means
 * the setting is absent, not false.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

public class GlobalPrivacySettings(
  /**
   * Archive and mute new chats from non-contacts
   */
  public val archiveAndMuteNewNoncontactPeers: Bool?,
) : TlType, TlMessage {
  override val constructor: Int
    get() = 0xbea2f424.toInt()

  override val encodedSize: Int get() {
    // Starts at 4 for the constructor word ahead of the body. With the setting present, the size
    // is 4 + 4 + the Bool's own encodedSize.
    var size: Int = 4
    // flags
    size += 4
    archiveAndMuteNewNoncontactPeers?.let {
      size += it.encodedSize
    }
    return size
  }

  override fun encodeBody(stream: AbstractSerializedData) {
    var flags: Int = 0
    // Bit 1 must match whether the Bool is written, because the decoder relies on that bit alone
    // to decide whether to read one.
    if (archiveAndMuteNewNoncontactPeers != null) flags = flags or 1
    stream.writeInt32(flags)
    archiveAndMuteNewNoncontactPeers?.let {
      it.encodeFull(stream)
    }
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GlobalPrivacySettings) return false
    if (archiveAndMuteNewNoncontactPeers != other.archiveAndMuteNewNoncontactPeers) return false
    return true
  }

  override fun hashCode(): Int {
    var hash = archiveAndMuteNewNoncontactPeers?.hashCode() ?: 0
    return hash
  }

  override fun toString(): String = "GlobalPrivacySettings(archiveAndMuteNewNoncontactPeers=$archiveAndMuteNewNoncontactPeers)"

  public companion object : TlMessageDecoder<GlobalPrivacySettings> {
    override val constructor: Int = 0xbea2f424.toInt()

    override fun unsafeDecodeBody(stream: AbstractSerializedData): GlobalPrivacySettings {
      val flags = stream.readInt32(true)
      val archiveAndMuteNewNoncontactPeers = if (flags and 1 != 0) Bool.unsafeDecodeFull(stream) else null
      return GlobalPrivacySettings(archiveAndMuteNewNoncontactPeers)
    }
  }
}
