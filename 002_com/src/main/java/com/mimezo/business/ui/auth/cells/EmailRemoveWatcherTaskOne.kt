/*
 * A Runnable that detaches one watcher from the edit text's inner field when run.
 * EmailAfterTextChangedActionOne posts it to the edit text's queue.
 */
package com.mimezo.business.ui.auth.cells

import android.text.TextWatcher

import com.mimezo.ui.framework.views.OutlineEditText

class EmailRemoveWatcherTaskOne(
    private val editText: OutlineEditText,
    private val watcher: TextWatcher,
) : Runnable {
    override fun run() {
        editText.attachedEditText.removeTextChangedListener(watcher)
    }
}
