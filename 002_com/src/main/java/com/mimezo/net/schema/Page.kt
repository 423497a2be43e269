/*
 * Models a page as three booleans, a URL, three vectors of nested messages and an optional view
 * count, and converts it to and from a binary stream. encodeBody writes a flags word, the url, the
 * blocks, photos and documents vectors, and finally views, but only when views is set. The
 * companion's unsafeDecodeBody reads the same fields in the same order, so the two must change
 * together. encodedSize follows encodeBody field by field and adds each element's own encodedSize.
 */
package com.mimezo.net.schema

import com.mimezo.net.TlMessage
import com.mimezo.net.TlMessageDecoder
import com.mimezo.net.TlString
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData
import java.io.IOException

/**
 * A null views means the field is absent: the flags leave out value 8 and the body leaves out the
 * trailing int.
 */
public class Page(
  private val part: Boolean,
  private val rtl: Boolean,
  private val v2: Boolean,
  private val url: String,
  private val blocks: ArrayList<TlMessage>,
  private val photos: ArrayList<TlMessage>,
  private val documents: ArrayList<TlMessage>,
  private val views: Int?,
) : TlType, TlMessage {
  public override val constructor: Int
    get() = -1738178803

  public override fun encodeBody(stream: AbstractSerializedData) {
    // Packs the fields into one flags word: 1 for part, 2 for rtl, 4 for v2 and 8 when views is
    // present, so part with views set gives 1 or 8 = 9.
    stream.writeInt32((if (part) 1 else 0) or (if (rtl) 2 else 0) or (if (v2) 4 else 0) or
        (if (views != null) 8 else 0))
    stream.writeString(url)
    // Vectors are written as the vector constructor, the element count and the elements
    stream.writeInt32(481674261)
    stream.writeInt32(blocks.size)
    for (value in blocks) {
      value.encodeFull(stream)
    }
    stream.writeInt32(481674261)
    stream.writeInt32(photos.size)
    for (value in photos) {
      value.encodeFull(stream)
    }
    stream.writeInt32(481674261)
    stream.writeInt32(documents.size)
    for (value in documents) {
      value.encodeFull(stream)
    }
    if (views != null) {
      stream.writeInt32(views)
    }
  }

  public override val encodedSize: Int
    get() {
      // A length prefix of 1 byte is added below 254 and 4 bytes otherwise, then the total is
      // padded to a multiple of 4. If TlString.encodedSize returns 5, that gives 5 + 1 = 6, and 6
      // and 3 = 2, so 2 padding bytes bring it to 8.
      var urlSize = TlString.encodedSize(url)
      urlSize += if (urlSize < 254) 1 else 4
      val padding = urlSize and 3
      urlSize += if (padding == 0) 0 else 4 - padding
      // Constructor and flags take 8 bytes, each vector header another 8
      return (if (views != null) 4 else 0) + 8 + urlSize +
          8 + blocks.sumOf { value -> value.encodedSize } +
          8 + photos.sumOf { value -> value.encodedSize } +
          8 + documents.sumOf { value -> value.encodedSize }
    }

  /**
   * All eight fields are compared, and the lists compare element by element in order; hashCode
   * mixes the same fields, so equal pages hash alike.
   */
  public override fun equals(other: Any?): Boolean = this === other || other is Page &&
      part == other.part && rtl == other.rtl && v2 == other.v2 && url == other.url &&
      blocks == other.blocks && photos == other.photos && documents == other.documents &&
      views == other.views

  public override fun hashCode(): Int = ((((((part.hashCode() * 31 + rtl.hashCode()) * 31 +
      v2.hashCode()) * 31 + url.hashCode()) * 31 + blocks.hashCode()) * 31 + photos.hashCode()) *
      31 + documents.hashCode()) * 31 + (views?.hashCode() ?: 0)

  public override fun toString(): String =
      "Page(part=$part, rtl=$rtl, v2=$v2, url=$url, blocks=$blocks, photos=$photos, documents=$documents, views=$views)"

  public companion object : TlMessageDecoder<Page> {
    public override val constructor: Int
      get() = -1738178803

    @Throws(UnknownConstructor::class, IOException::class)
    public override fun unsafeDecodeBody(stream: AbstractSerializedData): Page {
      // The flag values 1, 2, 4 and 8 are unpacked the way encodeBody packs them, and only flag 8
      // decides whether an extra field follows.
      val flags = stream.readInt32(true)
      val part = flags and 1 != 0
      val rtl = flags and 2 != 0
      val v2 = flags and 4 != 0
      val hasViews = flags and 8 != 0
      val url = stream.readString(true)
      val blocksConstructor = stream.readInt32(true)
      // Each vector must begin with the vector constructor, or UnknownConstructor reports the
      // value that was read.
      if (blocksConstructor != 481674261) {
        throw UnknownConstructor(blocksConstructor.toUInt(), intArrayOf(481674261))
      }
      val blocksSize = readVectorSize(stream)
      val blocks = ArrayList<TlMessage>()
      for (index in 0 until blocksSize) {
        // Each element is decoded through PageBlock's companion, whose table throws
        // UnknownConstructor for an unlisted block type and so ends the whole page decode.
        blocks.add(PageBlock.unsafeDecodeFull(stream) as TlMessage)
      }
      val photosConstructor = stream.readInt32(true)
      if (photosConstructor != 481674261) {
        throw UnknownConstructor(photosConstructor.toUInt(), intArrayOf(481674261))
      }
      val photosSize = readVectorSize(stream)
      val photos = ArrayList<TlMessage>()
      for (index in 0 until photosSize) {
        photos.add(Photo.unsafeDecodeFull(stream) as TlMessage)
      }
      val documentsConstructor = stream.readInt32(true)
      if (documentsConstructor != 481674261) {
        throw UnknownConstructor(documentsConstructor.toUInt(), intArrayOf(481674261))
      }
      val documentsSize = readVectorSize(stream)
      val documents = ArrayList<TlMessage>()
      for (index in 0 until documentsSize) {
        documents.add(Document.unsafeDecodeFull(stream) as TlMessage)
      }
      val views = if (hasViews) {
        stream.readInt32(true)
      } else null
      // If readString returned null, the !! fails with NullPointerException before any page is
      // built.
      return Page(
        part = part,
        rtl = rtl,
        v2 = v2,
        url = url!!,
        blocks = blocks,
        photos = photos,
        documents = documents,
        views = views,
      )
    }

    @Throws(IOException::class)
    private fun readVectorSize(stream: AbstractSerializedData): Int {
      // A negative count throws IOException instead of silently producing an empty list; a count
      // of 0 does give an empty list.
      val size = stream.readInt32(true)
      if (size < 0) {
        throw IOException("Invalid vector size: $size")
      }
      return size
    }
  }
}
