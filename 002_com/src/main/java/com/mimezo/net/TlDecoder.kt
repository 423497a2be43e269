/*
 * Decodes values whose 32-bit constructor comes before their body. The stream overloads read that
 * constructor as unsigned and delegate, and decodeFull wraps the unsafe path so a failure is
 * either rethrown or turned into null.
 */
package com.mimezo.net

import com.mimezo.core.logging.Logger
import com.mimezo.messenger.BuildVars
import com.mimezo.tgnet.AbstractSerializedData

interface TlDecoder<T : TlMessageEncoder> {

    fun unsafeDecodeFull(stream: AbstractSerializedData): T {

        return unsafeDecodeFull(stream.readInt32(true).toUInt(), stream)
    }

    fun unsafeDecodeFull(
        constructor: UInt,
        stream: AbstractSerializedData
    ): T

    fun decodeFull(stream: AbstractSerializedData, failOnError: Boolean): T? {

        return decodeFull(stream.readInt32(failOnError).toUInt(), stream, failOnError)
    }

    fun decodeFull(
        constructor: UInt,
        stream: AbstractSerializedData,
        failOnError: Boolean
    ): T? {
        // In debug builds any exception is logged, then rethrown when failOnError is set and
        // otherwise turned into null. In the stream overload the constructor is read before this
        // try.
        return try {
            unsafeDecodeFull(constructor, stream)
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
