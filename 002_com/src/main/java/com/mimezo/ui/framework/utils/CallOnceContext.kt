/*
 * Runs a block at most once per instance, even when called from several threads.
 */
package com.mimezo.ui.framework.utils

import java.util.concurrent.atomic.AtomicBoolean

class CallOnceContext {
    private val called = AtomicBoolean()

    fun callOnce(block: () -> Unit) {
        // The flag is set before the block runs, so a block that throws still counts as called.
        if (!called.getAndSet(true)) {
            block()
        }
    }
}
