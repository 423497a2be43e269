/*
 * Contract for values that report their byte size and write themselves in full.
 */
package com.mimezo.net

import com.mimezo.tgnet.AbstractSerializedData

interface TlMessageEncoder {
    val encodedSize: Int

    fun encodeFull(stream: AbstractSerializedData)

}
