package com.mimezo.messenger.voip.group

import com.mimezo.messenger.voip.group.GroupCallManager.PresentationInstanceCallbacks
import com.mimezo.ui.framework.core.Response

// PresentationInstanceCallbacks is an inner class, so it is created with the manager as receiver
internal fun GroupCallManager.presentationJoinCallbacks(
    callback: ((Response) -> Unit)?
): PresentationInstanceCallbacks = object : PresentationInstanceCallbacks() {
    var onResult: ((Response) -> Unit)? = callback

    override fun onJoinResult(result: Response) {
        // The callback runs at most once; onResult is cleared afterwards, so later presentation
        // join results are dropped.
        onResult?.invoke(result)
        onResult = null
    }
}
