/*
 * Reads accessHash from active or discarded group calls; any other GroupCall kind yields null.
 */
package com.mimezo.net.extensions

import com.mimezo.net.schema.GroupCall
import com.mimezo.net.schema.GroupCallDiscarded
import com.mimezo.net.schema.GroupCallItem

val GroupCall.accessHash: Long?
    get() = when (this) {
        is GroupCallItem -> accessHash
        is GroupCallDiscarded -> accessHash
        else -> null
    }
