package com.mimezo.ui.framework.utils

import android.text.Editable
import android.text.TextWatcher

/**
 * A [TextWatcher] that hands each callback it is given the watcher itself (so that it can remove
 * itself) and the text; callbacks left null do nothing.
 */
fun makeTextWatcher(
    onTextChanged: ((TextWatcher, CharSequence) -> Unit)? = null,
    onBeforeTextChanged: ((TextWatcher, CharSequence) -> Unit)? = null,
    onAfterTextChanged: ((TextWatcher, Editable) -> Unit)? = null,
): TextWatcher = object : TextWatcher {
    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        onBeforeTextChanged?.invoke(this, s)
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(this, s)
    }

    override fun afterTextChanged(s: Editable) {
        onAfterTextChanged?.invoke(this, s)
    }
}
