package com.mimezo.net

/**
 * Empty object. Vector decoding uses com.mimezo.net.vector.TlVector, not this one.
 */
object TlVector
