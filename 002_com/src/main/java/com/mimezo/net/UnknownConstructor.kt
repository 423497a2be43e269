/*
 * Exception for an unexpected constructor that names it, and any expected constructors, in hex.
 * The expected list is empty by default.
 */
package com.mimezo.net

import java.io.IOException

class UnknownConstructor @Throws(IOException::class) constructor(val constructor: UInt, expected: IntArray = IntArray(0), cause: Throwable? = null):
    Exception("Unknown constructor: 0x${constructor.toHexString()} expected one of ${expected.joinToString { it.toHexString() }}", cause)
