/*
 * Top-level Response factories, exposed to Java callers as class ResponseKt.
 */
@file:JvmName("ResponseKt")

package com.mimezo.ui.framework.core

fun ok(result: Any?): Response {
    return Response.Ok(result)
}

fun error(error: Any?): Response {
    return Response.Error(error)
}
