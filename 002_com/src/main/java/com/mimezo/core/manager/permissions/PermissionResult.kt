/*
 * Holds the outcome of one permission request: the source that asked, whether it was granted, and
 * the raw per-permission results.
 */
package com.mimezo.core.manager.permissions

/** Encapsulates the result of a permission request. */
class PermissionResult(
    val source: PermissionSource,
    val granted: Boolean,
    @JvmField val grantResults: IntArray,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PermissionResult) return false
        if (granted != other.granted) return false
        if (source != other.source) return false
        // Arrays compare by reference by default, so grant results are compared element by element
        // here, and hashCode uses contentHashCode to match.
        return grantResults.contentEquals(other.grantResults)
    }

    override fun hashCode(): Int {
        return (granted.hashCode() * 31 + source.hashCode()) * 31 + grantResults.contentHashCode()
    }

    override fun toString(): String {
        return "PermissionResult(source=$source, granted=$granted, grantResults=${grantResults.contentToString()})"
    }
}
