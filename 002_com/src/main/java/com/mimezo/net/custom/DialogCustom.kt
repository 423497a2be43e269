/*
 * Keeps a dialog id, last message date and pin number beside a Dialog.
 */
package com.mimezo.net.custom

import com.mimezo.net.schema.Dialog

data class DialogCustom(
    var id: Long,
    var lastMessageDate: Int,
    var pinnedNum: Int,
) {
    companion object {
        fun create(source: Dialog): DialogCustom {
            // All three are zeroed; the Dialog is not read.
            return DialogCustom(0, 0, 0)
        }
    }
}
