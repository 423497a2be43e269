/*
 * Null-safe helpers that treat a missing Int or Long as zero.
 */
package com.mimezo.ui.framework.utils

fun Int?.isNullOrZero() = this == null || this == 0

fun Int?.getOrZero() = this ?: 0

fun Long?.getOrZero() = this ?: 0L
