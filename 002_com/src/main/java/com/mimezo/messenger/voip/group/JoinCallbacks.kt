package com.mimezo.messenger.voip.group

import com.mimezo.messenger.voip.group.GroupCallManager.ActiveInstanceCallbacks
import com.mimezo.ui.framework.core.Response

// ActiveInstanceCallbacks is an inner class, so it is created with the manager as receiver
internal fun GroupCallManager.joinCallbacks(
    callback: ((Response) -> Unit)?
): ActiveInstanceCallbacks = object : ActiveInstanceCallbacks() {
    var onResult: ((Response) -> Unit)? = callback

    override fun onJoinResult(result: Response) {
        // The callback runs at most once; onResult is cleared afterwards, so later join results
        // are dropped.
        onResult?.invoke(result)
        onResult = null
    }
}
