/*
 * Logs every list-diff event it receives (insertions, removals, moves and changed ranges) at debug
 * level under the given tag. It can be passed wherever a ListUpdateCallback is accepted, and it
 * changes nothing itself. Each event is logged only while `BuildVars.LOGS_ENABLED` is set.
 */
package com.mimezo.ui.framework.utils

import androidx.recyclerview.widget.ListUpdateCallback
import com.mimezo.core.logging.Loggable
import com.mimezo.messenger.BuildVars
class DebugListUpdateCallback(override val tag: String): Loggable, ListUpdateCallback {
    override fun onInserted(position: Int, count: Int) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("onInserted(position = $position, count = $count)")
        }
    }

    override fun onRemoved(position: Int, count: Int) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("onRemoved(position = $position, count = $count)")
        }
    }

    override fun onMoved(fromPosition: Int, toPosition: Int) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("onMoved(fromPosition = $fromPosition, toPosition = $toPosition)")
        }
    }

    /**
     * The payload is printed through string interpolation, so a null payload appears as "null".
     */
    override fun onChanged(position: Int, count: Int, payload: Any?) {
        if (BuildVars.LOGS_ENABLED) {
            loggerWrapper.d("onChanged(position = $position, count = $count, payload = $payload)")
        }
    }
}
