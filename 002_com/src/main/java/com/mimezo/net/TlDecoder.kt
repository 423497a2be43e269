package com.mimezo.net

import com.mimezo.core.logging.Logger
import com.mimezo.tasks2.DebugFlags as BuildVars
import com.mimezo.tgnet.AbstractSerializedData

interface TlDecoder {

    /**
     * Reads the 32-bit constructor first, then decodes the rest of the stream as that type.
     */
    fun unsafeDecodeFull(stream: AbstractSerializedData): TlMessageEncoder {

        return unsafeDecodeFull_qim9Vi0(stream.readInt32(true), stream)
    }

    fun unsafeDecodeFull_qim9Vi0(
        constructor: Int,
        stream: AbstractSerializedData
    ): TlMessageEncoder

    /**
     * Any read failure on the constructor itself happens outside the try below, so it is not
     * turned into null.
     */
    fun decodeFull(stream: AbstractSerializedData, failOnError: Boolean): TlMessageEncoder? {

        return decodeFull_OzbTU_A(stream.readInt32(failOnError), stream, failOnError)
    }

    fun decodeFull_OzbTU_A(
        constructor: Int,
        stream: AbstractSerializedData,
        failOnError: Boolean
    ): TlMessageEncoder? {
        // If failOnError is set, the exception is logged in debug builds and rethrown. Otherwise
        // it is logged and null is returned.
        return try {
            unsafeDecodeFull_qim9Vi0(constructor, stream)
        } catch (e: Exception) {
            if (failOnError) {
                if (BuildVars.DEBUG_VERSION) {
                    Logger.debug.e("Unable to decode message:", e)
                }
                throw e
            }
            if (BuildVars.DEBUG_VERSION) {
                Logger.debug.e("Unable to decode message:", e)
            }
            null
        }
    }
}
