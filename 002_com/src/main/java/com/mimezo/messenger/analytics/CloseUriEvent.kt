/*
 * Close event that passes its uri to CloseBaseEvent as the target.
 */
package com.mimezo.messenger.analytics

data class CloseUriEvent(
    override val source: Source,
    private val uri: String,
) : CloseBaseEvent(uri)
