/*
 * Deferred step carried by a successful CheckResult, run through doAction.
 */
package com.mimezo.messenger.deeplinks

interface DeeplinkProcessorAction {
    fun doAction()
}
