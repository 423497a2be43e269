/*
 * Splits the input text into ranges around the matches found by the input's combiner. Matches are
 * found lazily, one per step. hasNext computes the next range and caches it; next returns and
 * clears it. After no further match, a final range to the text's end is produced, and the
 * following call reports done.
 */
package com.mimezo.regex

import com.mimezo.range.IntRange
import com.mimezo.util.MathUtils

class MatchIterator(
    private val input: MatchInput,
) : Iterator<IntRange> {
    private val STATE_NEXT = 1
    private val STATE_DONE = 0
    private val STATE_UNKNOWN = -1

    /**
     * A state of UNKNOWN means the next range has not been computed yet.
     */
    private var state = STATE_UNKNOWN
    private var matchEnd = 0

    private var nextStart = 0
    private var range: IntRange? = null

    init {
        matchEnd = MathUtils.clamp(0, input.text.length)
        nextStart = matchEnd
    }

    private fun computeNext() {
        val input = this.input.text

        if (nextStart < 0) {
            state = STATE_DONE
            range = null
            return
        }

        if (nextStart > input.length) {
            range = IntRange(matchEnd, StringMatcher.lastIndex(input), 1)
            // A negative nextStart marks that the final range was issued.
            nextStart = -1
        } else {
            val match = this.input.combiner.combine(input, nextStart)
            if (match == null) {
                range = IntRange(matchEnd, StringMatcher.lastIndex(input), 1)
                nextStart = -1
            } else {
                val index = match.first
                val length = match.second
                // With matchEnd 0 and a match at 5 of length 2, the range runs from 0 to 5.
                // matchEnd and nextStart both become 7.
                range = MathUtils.until(matchEnd, index)
                matchEnd = index + length

                // An empty match advances by one so the search cannot stall.
                nextStart = matchEnd + if (length == 0) 1 else 0
            }
        }

        state = STATE_NEXT
    }

    override fun hasNext(): Boolean {
        if (state == STATE_UNKNOWN)
            computeNext()

        return (state == STATE_NEXT)
    }

    /**
     * Computes the next range if needed, then resets the state so the call after it searches
     * again.
     */
    override fun next(): IntRange {
        if (state == STATE_UNKNOWN)
            computeNext()
        if (state == STATE_DONE)
            throw NoSuchElementException()

        val result = range as IntRange
        range = null
        state = STATE_UNKNOWN
        return result
    }
}
