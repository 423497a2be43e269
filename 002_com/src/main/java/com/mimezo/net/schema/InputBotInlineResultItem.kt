/*
 * Describes one inline bot result with an optional title, description and url and two optional web
 * documents, and converts it to and from a serialized stream. encodeBody writes a flags word whose
 * bits record which optional fields are present, then writes the fields in a fixed order. The
 * companion's unsafeDecodeBody reads that word and the fields back in the same order, so both
 * sides must change together. encodedSize predicts the byte count of that layout, and equals and
 * hashCode use all eight fields.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.tgnet.AbstractSerializedData

public class InputBotInlineResultItem(
  public var id: String,
  public var type: String,
  public var title: String?,
  public var description: String?,
  public var url: String?,
  public var thumb: InputWebDocument?,
  public var content: InputWebDocument?,
  public var sendMessage: InputBotInlineMessage,
) : InputBotInlineResult {
  @Suppress("LocalVariableName", "RedundantSuppression")
  public override val encodedSize: Int
    get() {
      // Starts at 8, which covers the 4-byte flags word plus 4 more bytes; each absent optional
      // field adds nothing, matching the fields encodeBody skips.
      var TL_size = 8
      TL_size += encodedStringSize(title)
      TL_size += encodedStringSize(description)
      TL_size += encodedStringSize(url)
      TL_size += thumb?.encodedSize ?: 0
      TL_size += content?.encodedSize ?: 0
      TL_size += encodedStringSize(id)
      TL_size += encodedStringSize(type)
      TL_size += sendMessage.encodedSize
      return TL_size
    }

  // Size of an encoded string with its length header and padding; 0 when absent.
  private fun encodedStringSize(value: String?): Int {
    if (value == null) return 0
    var size = TlString.encodedSize(value)
    // Adds a 1-byte length header when the value is below 254 and a 4-byte header otherwise, then
    // pads to a multiple of 4: 5 becomes 6 and then 8, while 300 becomes 304 with no padding.
    size += if (size < 254) 1 else 4
    val remainder = size and 3
    return size + if (remainder == 0) 0 else 4 - remainder
  }

  @Suppress("LocalVariableName", "RedundantSuppression")
  public override fun encodeBody(stream: AbstractSerializedData) {
    // Each optional field gets its own bit (2, 4, 8, 16, 32), set only when the field is non-null.
    // The same bits drive the writes below and are tested by unsafeDecodeBody, so renumbering a
    // bit on one side breaks decoding.
    val titleFlag: Int = if (title != null) 2 else 0
    val descriptionFlag: Int = if (description != null) 4 else 0
    val urlFlag: Int = if (url != null) 8 else 0
    val thumbFlag: Int = if (thumb != null) 16 else 0
    val contentFlag: Int = if (content != null) 32 else 0
    stream.writeInt32(titleFlag or descriptionFlag or urlFlag or thumbFlag or contentFlag)
    // id and type are always written, before any optional field, and the decoder expects them in
    // this position.
    stream.writeString(id)
    stream.writeString(type)
    if (titleFlag != 0) {
      stream.writeString(title!!)
    }
    if (descriptionFlag != 0) {
      stream.writeString(description!!)
    }
    if (urlFlag != 0) {
      stream.writeString(url!!)
    }
    if (thumbFlag != 0) {
      thumb!!.encodeFull(stream)
    }
    if (contentFlag != 0) {
      content!!.encodeFull(stream)
    }
    sendMessage.encodeFull(stream)
  }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other !is InputBotInlineResultItem) return false
    if (id != other.id) return false
    if (type != other.type) return false
    if (title != other.title) return false
    if (description != other.description) return false
    if (url != other.url) return false
    if (thumb != other.thumb) return false
    if (content != other.content) return false
    if (sendMessage != other.sendMessage) return false
    return true
  }

  public override val constructor: Int
    get() = 0x88bf9319.toInt()

  /**
   * Mixes the same fields that equals compares, with null optional fields contributing 0, so equal
   * items hash alike.
   */
  public override fun hashCode(): Int {
    var result = id.hashCode()
    result = 31 * result + type.hashCode()
    result = 31 * result + (title?.hashCode() ?: 0)
    result = 31 * result + (description?.hashCode() ?: 0)
    result = 31 * result + (url?.hashCode() ?: 0)
    result = 31 * result + (thumb?.hashCode() ?: 0)
    result = 31 * result + (content?.hashCode() ?: 0)
    result = 31 * result + sendMessage.hashCode()
    return result
  }

  public override fun toString(): String =
      "InputBotInlineResultItem(id=$id, type=$type, title=$title, description=$description, url=$url, thumb=$thumb, content=$content, sendMessage=$sendMessage)"

  public companion object : TlMessageDecoder<InputBotInlineResultItem> {
    @Suppress("LocalVariableName", "RedundantSuppression")
    public override fun unsafeDecodeBody(stream: AbstractSerializedData):
        InputBotInlineResultItem {
      // Reads the flags word first. Fields whose bit is clear come back as null, and sendMessage
      // is read last whatever the flags say.
      val flags: Int = stream.readInt32(true)
      val hasTitle: Boolean = (flags and 2) != 0
      val hasDescription: Boolean = (flags and 4) != 0
      val hasUrl: Boolean = (flags and 8) != 0
      val hasThumb: Boolean = (flags and 16) != 0
      val hasContent: Boolean = (flags and 32) != 0
      val id: String = stream.readString(true)
      val type: String = stream.readString(true)
      val title: String? = if (hasTitle) stream.readString(true) else null
      val description: String? = if (hasDescription) stream.readString(true) else
          null
      val url: String? = if (hasUrl) stream.readString(true) else null
      val thumb: InputWebDocument? = if (hasThumb) InputWebDocument.unsafeDecodeFull(stream) else
          null
      val content: InputWebDocument? = if (hasContent) InputWebDocument.unsafeDecodeFull(stream) else
          null
      val sendMessage: InputBotInlineMessage =
          InputBotInlineMessage.unsafeDecodeFull(stream)
      return InputBotInlineResultItem(
        id = id,
        type = type,
        title = title,
        description = description,
        url = url,
        thumb = thumb,
        content = content,
        sendMessage = sendMessage,
      )
    }

    public override val constructor: Int = 0x88bf9319.toInt()
  }
}
