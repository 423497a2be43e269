/*
 * Wraps an outcome as Ok with a result or as Error; map replaces only an Ok result with fn's
 * value.
 */
package com.mimezo.ui.framework.core

sealed interface Response {
    data class Ok(val result: Any?) : Response
    data class Error(val error: Any?) : Response

    fun map(fn: () -> Any?): Response {
        return when (this) {
            is Ok -> ok(fn())
            is Error -> error(error)
        }
    }
}
