/*
 * Holds two boolean flags and an optional title, and writes them to a stream. The companion
 * decoder reads them back from the same flags word and the title. The booleans cost no bytes
 * beyond the shared flags word, and the title takes space only when it is non-null. encodedSize
 * must match what encodeBody writes, including the padding of the title to a multiple of 4 bytes.
 */
package com.mimezo.net.schema.messages

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.tgnet.AbstractSerializedData

class HistoryImportParsed(
  val pm: Boolean,
  val group: Boolean,
  val title: String?,
) : TlType, TlMessage {
  override val constructor: Int
    get() = 1578088377

  override val encodedSize: Int
    get() {
      // The first 4 bytes are the constructor and the next 4 bytes are the flags word, which holds
      // both booleans.
      var size = 8 // constructor + flags
      if (title != null) {
        // length prefix is 1 byte below 254, otherwise 4 bytes, then padding
        var titleSize = TlString.encodedSize(title)
        // For example, if TlString.encodedSize gives 5, adding the 1-byte prefix makes 6, and
        // padding brings it to 8.
        titleSize += if (titleSize < 254) 1 else 4
        val remainder = titleSize and 3
        size += titleSize + if (remainder == 0) 0 else 4 - remainder // title
      }
      return size
    }

  override fun encodeBody(stream: AbstractSerializedData) {
    // Bit 0 holds pm, bit 1 holds group and bit 2 marks a non-null title. For example, with pm
    // true, group false and a title present, the word is 1 or 4, which is 5.
    stream.writeInt32(
      (if (pm) 1 else 0) or (if (group) 2 else 0) or (if (title != null) 4 else 0)
    ) // flags
    run { if (title != null) stream.writeString(title) } // title
  }

  override fun hashCode(): Int {
    var result = pm.hashCode()
    result = 31 * result + group.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    return result
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is HistoryImportParsed) return false
    if (pm != other.pm) return false
    if (group != other.group) return false
    if (title != other.title) return false
    return true
  }

  override fun toString() = "HistoryImportParsed(pm=$pm, group=$group, title=$title)"

  companion object : TlMessageDecoder<HistoryImportParsed> {
    override val constructor: Int
      get() = 1578088377

    override fun unsafeDecodeBody(stream: AbstractSerializedData): HistoryImportParsed {
      val flags = stream.readInt32(true) // flags bits
      val pm = (flags and 1) != 0 // pm
      val group = (flags and 2) != 0 // group
      val hasTitle = (flags and 4) != 0 // title
      // The title is read only when bit 2 is set; otherwise it is left null, which matches
      // encodeBody skipping it.
      val title = run { if (hasTitle) stream.readString(true) else null } // title
      return HistoryImportParsed(
        pm = pm,
        group = group,
        title = title,
      )
    }
  }
}
