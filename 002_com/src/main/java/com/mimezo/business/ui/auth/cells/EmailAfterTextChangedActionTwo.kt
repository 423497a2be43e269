/*
 * Handles the after-change event of an email-page field by clearing the email field's error. When
 * removeAfterInput is set, it posts EmailRemoveWatcherTaskTwo to detach the calling watcher later.
 */
package com.mimezo.business.ui.auth.cells

import android.text.Editable
import android.text.TextWatcher

import com.mimezo.ui.framework.views.OutlineEditText

class EmailAfterTextChangedActionTwo(
    private val removeAfterInput: Boolean,
    private val editText: OutlineEditText,
    private val pageView: SignInOptionsCell.EmailPageView,
) : (TextWatcher, Editable) -> Unit {

    override fun invoke(w: TextWatcher, s: Editable) {
        if (removeAfterInput) {
            // Posting delays the removal until the current change dispatch is over, so the watcher
            // is not removed while it is running.
            editText.attachedEditText.post(EmailRemoveWatcherTaskTwo(editText, w))
        }
        pageView.emailOutlineEditText.hideError()
    }

}
