/*
 * Close event whose target is always "all", paired with a source.
 */
package com.mimezo.messenger.analytics

data class CloseAllEvent(
    override val source: Source
) : CloseBaseEvent("all")
