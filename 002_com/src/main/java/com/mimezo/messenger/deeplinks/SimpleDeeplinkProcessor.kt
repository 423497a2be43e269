/*
 * Base class for processors that accept any link and report the link itself back as a successful
 * result.
 */
package com.mimezo.messenger.deeplinks

abstract class SimpleDeeplinkProcessor: DeeplinkProcessor<String>() {

    override fun check(link: String): CheckResult {
        return needProcess()
    }

    override fun process(
        link: String,
        onResult: (CheckResult) -> Unit
    ) {
        onResult(success(link))
    }

}
