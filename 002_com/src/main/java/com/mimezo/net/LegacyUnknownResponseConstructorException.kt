/*
 * Exception for a response whose constructor is not recognised; create() lets callers pass the
 * message id as a signed Int.
 */
package com.mimezo.net

import kotlin.text.toHexString

/**
 * The id is printed as unsigned hex, so -1 appears as ffffffff. The cause is attached as a
 * suppressed exception, not as the exception's cause.
 */
class LegacyUnknownResponseConstructorException(
    requestMessageId: UInt,
    cause: RuntimeException
) : Exception("Invalid constructor in response of ${requestMessageId.toHexString()} (${cause.message})") {

    init {
        addSuppressed(cause)
    }

    companion object {
        @JvmStatic
        fun create(requestMessageId: Int, cause: RuntimeException): LegacyUnknownResponseConstructorException {
            return LegacyUnknownResponseConstructorException(requestMessageId.toUInt(), cause)
        }
    }
}
