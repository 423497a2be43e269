/*
 * Synchronous test of a link string, answered as a CheckResult.
 */
package com.mimezo.messenger.deeplinks

interface DeeplinkValidator {
    fun check(link: String): CheckResult
}
