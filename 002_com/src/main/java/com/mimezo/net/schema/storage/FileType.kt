/*
 * Maps a constructor id that has already been read to the matching file-format value by calling
 * that type's body decoder. Any id not listed raises UnknownConstructor. The listed types are
 * singletons, so decoding returns a shared instance.
 */
package com.mimezo.net.schema.storage

import com.mimezo.net.TlDecoder
import com.mimezo.net.TlMessage
import com.mimezo.net.TlType
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.AbstractSerializedData

/**
 * Type declaration for a file's format. One of the
 * [FileUnknown], [FileMp3], [FilePartial],
 * [FileJpeg], [FileGif], [FilePng],
 * [FilePdf], [FileMp4], [FileWebp],
 * [FileMov] instances.
 */
public sealed interface FileType : TlType, TlMessage {
  public companion object : TlDecoder<FileType> {
    /**
     * toInt keeps the bit pattern, so an id above Int.MAX_VALUE arrives as a negative number and
     * has to be matched by one of the negative literals below.
     */
    override fun unsafeDecodeFull(constructorId: UInt, stream: AbstractSerializedData): FileType = when (constructorId.toInt()) {
      -1432995067 -> FileUnknown.unsafeDecodeBody(stream)
      -1373745011 -> FilePdf.unsafeDecodeBody(stream)
      -1278304028 -> FileMp4.unsafeDecodeBody(stream)
      -891180321 -> FileGif.unsafeDecodeBody(stream)
      8322574 -> FileJpeg.unsafeDecodeBody(stream)
      172975040 -> FilePng.unsafeDecodeBody(stream)
      276907596 -> FileWebp.unsafeDecodeBody(stream)
      1086091090 -> FilePartial.unsafeDecodeBody(stream)
      1258941372 -> FileMov.unsafeDecodeBody(stream)
      1384777335 -> FileMp3.unsafeDecodeBody(stream)
      else -> throw UnknownConstructor(constructorId)
    }
  }
}
