package com.mimezo.messenger.deeplinks

import com.mimezo.ui.framework.utils.runOnUiThread

class CombinedDeeplinkProcessor : DeeplinkValidator {
    val processors = arrayListOf<BaseDeeplinkProcessor>()

    fun add(processor: BaseDeeplinkProcessor) {
        // Add and check share this lock so the list never changes during a check.
        synchronized(processors) {
            processors.add(processor)
        }
    }

    /**
     * Processors are asked in the order they were added, and the first non-Failed result wins.
     * Failed with no message is returned if the list is empty or nothing matches.
     */
    override fun check(link: String): CheckResult {
        synchronized(processors) {
            processors.forEach {
                val result = it.check(link)
                when(result) {
                    is CheckResult.Failed -> {}
                    is CheckResult.NeedProcess -> return result
                    is CheckResult.Success -> return result
                }
            }
            return CheckResult.Failed()
        }
    }

    /**
     * Acts on [link]: the action of the processor that takes it runs on the UI thread, after its
     * asynchronous step where it needs one. [onDone] (on the UI thread too) tells whether one acted.
     */
    fun open(link: String, onDone: (Boolean) -> Unit = {}) {
        when (val result = check(link)) {
            is CheckResult.Success -> runOnUiThread { result.action.doAction(); onDone(true) }
            is CheckResult.NeedProcess -> result.asyncProcessor.process(link) { processed ->
                runOnUiThread {
                    (processed as? CheckResult.Success)?.action?.doAction()
                    onDone(processed is CheckResult.Success)
                }
            }
            is CheckResult.Failed -> runOnUiThread { onDone(false) }
        }
    }
}
