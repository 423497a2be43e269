/*
 * Base for events named open, where the given target string is stored under the target key.
 */
package com.mimezo.messenger.analytics

sealed class OpenBaseEvent(target: String) : Event("open") {
    override val properties = props()
        .put("target", target)
}
