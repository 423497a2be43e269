/*
 * Inflates a GzipPacked payload fully into memory, then decodes one TL message from those bytes;
 * the stream is closed even if decoding throws.
 */
package com.mimezo.net.extensions

import com.mimezo.net.GzipPacked
import com.mimezo.net.TlMessage
import com.mimezo.net.TlSchemaMessage
import com.mimezo.net.UnknownConstructor
import com.mimezo.tgnet.SerializedData

import java.io.IOException
import java.util.zip.GZIPInputStream

@Throws(UnknownConstructor::class, IOException::class)
internal fun GzipPacked.unsafeDecodeGzipped(): TlMessage? {
    return GZIPInputStream(packedData.inputStream()).use {
        TlSchemaMessage.unsafeDecodeFull(SerializedData(it.readBytes()))
    }
}
