/*
 * Gives typed processors helpers to build CheckResults. success wraps the data in a
 * DeeplinkProcessorAction that forwards to doAction(data), so callers can run it without knowing
 * the type, and needProcess returns this processor.
 */
package com.mimezo.messenger.deeplinks

abstract class DeeplinkProcessor<T : Any> : BaseDeeplinkProcessor() {
    fun success(data: T): CheckResult {
        return CheckResult.Success(object : DeeplinkProcessorAction {
            override fun doAction() {
                this@DeeplinkProcessor.doAction(data)
            }
        })
    }

    fun failed(errorMessage: String? = null): CheckResult {
        return CheckResult.Failed(errorMessage)
    }

    fun needProcess(): CheckResult {
        return CheckResult.NeedProcess(this)
    }

    abstract fun doAction(data: T)
}
