/*
 * Contract for resolving a link asynchronously and reporting a CheckResult through onResult.
 */
package com.mimezo.messenger.deeplinks

interface DeeplinkAsyncProcessor {
    fun process(link: String, onResult: (CheckResult) -> Unit)
}
