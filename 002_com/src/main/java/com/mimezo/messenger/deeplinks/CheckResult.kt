/*
 * Outcome of checking a deeplink: async step needed, ready action, or failure with optional
 * message.
 */
package com.mimezo.messenger.deeplinks

sealed interface CheckResult {
    data class NeedProcess(val asyncProcessor: DeeplinkAsyncProcessor) : CheckResult
    data class Success(val action: DeeplinkProcessorAction) : CheckResult
    data class Failed(val message: String? = null) : CheckResult
}
