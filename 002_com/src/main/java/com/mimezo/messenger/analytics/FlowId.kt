/*
 * Produces a random Int flow id from the shared fast random source.
 */
package com.mimezo.messenger.analytics

import com.mimezo.messenger.Utilities

object FlowId {
    @JvmStatic
    fun generate(): Int = Utilities.fastRandom.nextInt()
}
