/*
 * Reports an unknown constructor found while decoding a function's response, naming both
 * constructors in hex.
 */
package com.mimezo.net

class UnknownResponseConstructorException(
    functionConstructor: Int,
    exc: UnknownConstructor
) : Exception(
    "Invalid constructor ${exc.constructor.toHexString()} in response of ${functionConstructor.toHexString()}"
) {
    /**
     * The original exception is attached as suppressed rather than as the cause.
     */
    init { addSuppressed(exc) }

    companion object {
        @JvmStatic
        fun create(functionConstructor: Int, exc: UnknownConstructor): UnknownResponseConstructorException {
            return UnknownResponseConstructorException(functionConstructor, exc)
        }
    }
}
