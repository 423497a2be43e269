package com.mimezo.core.utils

object JavascriptUtils {

    /**
     * Wraps a nullable string to be supplied as a js string argument.
     * @param s nullable string to wrap
     * @return 'null' string if [s] is null, js string with escaped backslashes and quotes if not
     */
    fun encodeArgument(s: String?) =
        if (s == null) "null" else "\"${s.replace("\\", "\\\\").replace("\"", "\\\"")}\""
}
