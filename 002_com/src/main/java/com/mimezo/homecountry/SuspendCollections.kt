package com.mimezo.homecountry

import com.mimezo.q0.f
import com.mimezo.q0.j

/**
 * Passes [list] to [api] together with a list that collects clean-up actions,
 * then runs every collected action. The first failure is rethrown after all
 * actions ran; later failures are added to it as suppressed.
 */
suspend fun forEachSuspend(list: List<*>, api: j) {
    val cleanUps = ArrayList<suspend () -> Unit>()
    var failed: Throwable? = null
    // Clean-up actions are collected while api.a runs; if it throws, they still run.
    try {
        api.a(f(list, cleanUps, null))
    } catch (exception: Throwable) {
        failed = exception
    }
    // Actions run in the order added, and one failing does not stop the rest.
    for (cleanUp in cleanUps) {
        try {
            cleanUp()
        } catch (exception: Throwable) {
            if (failed != null) {
                failed.addSuppressed(exception)
            } else {
                failed = exception
            }
        }
    }
    if (failed != null) {
        throw failed
    }
}
