/*
 * Remembers the last drawn position for a reaction count.
 */
package com.mimezo.net.custom

import com.mimezo.net.schema.ReactionCount

data class ReactionCountCustom(
    var lastDrawnPosition: Int
) {
    companion object {
        fun create(source: ReactionCount): ReactionCountCustom {
            // Starts at zero, whatever the source holds.
            return ReactionCountCustom(0)
        }
    }
}
