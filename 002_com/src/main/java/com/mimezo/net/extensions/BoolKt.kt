/*
 * Converts Kotlin booleans to the schema's BoolTrue and BoolFalse and back; null maps to null, or
 * to false in toBoolean.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.Bool
import com.mimezo.net.schema.BoolFalse
import com.mimezo.net.schema.BoolTrue

fun Boolean.toTl(): Bool = if (this) BoolTrue else BoolFalse

fun Boolean?.toTl(): Bool? = this?.toTl()

fun Bool?.toBoolean(): Boolean = this == BoolTrue

fun Bool?.toNullableBoolean(): Boolean? =
    when (this) {
        null -> null
        BoolTrue -> true
        else -> false
    }
