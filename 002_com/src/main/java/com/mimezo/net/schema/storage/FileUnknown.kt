/*
 * Singleton for an unknown file format; its body is empty, so decoding reads nothing and returns
 * this same instance.
 */
package com.mimezo.net.schema.storage

import com.mimezo.net.TlMessageDecoder
import com.mimezo.tgnet.AbstractSerializedData

/**
 * The file type is unknown.
 */
public object FileUnknown : FileType, TlMessageDecoder<FileUnknown> {
  override val constructor: Int
    get() = -1432995067

  /**
   * Only the 4-byte constructor is counted, because the body is empty.
   */
  override val encodedSize: Int = 4

  override fun encodeBody(stream: AbstractSerializedData) {
  }

  override fun unsafeDecodeBody(stream: AbstractSerializedData): FileUnknown = FileUnknown

  override fun toString(): String = "FileUnknown"
}
