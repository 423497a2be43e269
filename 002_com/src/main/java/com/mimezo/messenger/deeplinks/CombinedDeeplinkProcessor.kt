package com.mimezo.messenger.deeplinks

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
}
