package com.mimezo.net

object TlString {

    class UnpairedSurrogateException(index: Int, length: Int): IllegalArgumentException("Unpaired surrogate at index $index of $length")

    /**
     * Returns the UTF-8 byte length without encoding. For example, "aé€" has 3 chars and 1+2+3 = 6
     * bytes.
     */
    fun encodedSize(string: String): Int {
        val length = string.length
        var i = 0

        // This loop optimizes for pure ASCII.
        while (i < length && string[i] < '\u0080') {
            i++
        }

        /**
         * Starts at one byte per char and adds the extra bytes for each non-ASCII char.
         */
        var utf8Length = length
        var currentChar: Char

        while (i < length) {
            currentChar = string[i]
            if (currentChar >= '\u0800') {
                // handles both 3-byte and 4-byte characters.
                utf8Length += encodedSizeGeneral(string, i)
                break
            }
            // The bitwise right shift here is intended to turn the sign bit into the
            // carry bit for the subtraction, without branching.
            utf8Length += (127 - currentChar.code) ushr 31
            i++
        }

        // Check for integer overflow.
        if (utf8Length < length) {
            throw IllegalArgumentException(
                "UTF-8 length does not fit in int: ${utf8Length + (1L shl 32)}"
            )
        }

        return utf8Length
    }

    fun encodedSizeGeneral(s: String, start: Int): Int {
        val length = s.length
        var utf8Length = 0
        var i = start
        while (i < length) {
            val c = s[i]
            when {
                c < '\u0800' -> {
                    // The bitwise right shift here is intended to turn the sign bit into the
                    // carry bit for the subtraction, without branching.
                    utf8Length += (127 - c.code) ushr 31
                }

                // three-byte chars, or four bytes for a surrogate pair
                else -> {
                    // Adds 2 per char at or above U+0800, giving 3 bytes. A surrogate pair spans 2
                    // chars, so it adds 2 in total, giving 4 bytes.
                    utf8Length += 2
                    // Sniff for UTF16 surrogate
                    if (c.code >= Char.MIN_SURROGATE.code.toInt() && c.code <= Char.MAX_SURROGATE.code.toInt()) {
                        // codePointAt returns a value below 0x10000 only when the surrogate is not
                        // part of a valid pair. This includes a lone low surrogate.
                        if (Character.codePointAt(s, i) < (1 shl 16)) {
                            throw UnpairedSurrogateException(i, length)
                        }
                        i++ // skip the following char containing the surrogate
                    }
                }
            }
            i++
        }
        return utf8Length
    }

}
