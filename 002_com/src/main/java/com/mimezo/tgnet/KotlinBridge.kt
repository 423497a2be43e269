/*
 * Gives Java callers static entry points that read a signed constructor id as unsigned (-1 becomes
 * 4294967295) and pass it with the data to decodeFull.
 */
package com.mimezo.tgnet

import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.Update

abstract class KotlinBridge {
    companion object {
        @JvmStatic
        fun decodeUpdate(
            id: Int,
            data: AbstractSerializedData,
            boxed: Boolean
        ): Update? = Update.decodeFull(id.toUInt(), data, boxed)

        @JvmStatic
        fun decodeBool(
            id: Int,
            data: AbstractSerializedData,
            boxed: Boolean
        ): Bool? = Bool.decodeFull(id.toUInt(), data, boxed)
    }
}
