package com.mimezo.selection

import com.mimezo.dialogfilters.Change

/**
 * The chat types ([flags], dialogfilters.FilterFlag masks) and chats ([dialogIds]) picked for one
 * list of a folder; [onChanged] hears each pick and unpick.
 */
class ChatSelection(var flags: Int, val dialogIds: ArrayList<Long>) {
    var onChanged: ((Change) -> Unit)? = null
}
