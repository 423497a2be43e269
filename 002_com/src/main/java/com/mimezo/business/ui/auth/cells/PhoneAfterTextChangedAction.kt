/*
 * Handles the after-change event of a phone-page field by clearing the password field's error.
 * When removeAfterInput is set, it posts PhoneRemoveWatcherTask to detach the calling watcher.
 */
package com.mimezo.business.ui.auth.cells

import android.text.Editable
import android.text.TextWatcher

import com.mimezo.ui.framework.views.OutlineEditText

class PhoneAfterTextChangedAction(
    private val removeAfterInput: Boolean,
    private val editText: OutlineEditText,
    private val pageView: SignInOptionsCell.PhonePageView,
) : (TextWatcher, Editable) -> Unit {

    override fun invoke(w: TextWatcher, s: Editable) {
        if (removeAfterInput) {
            // The removal is posted, not done inline, so it happens only after the watcher
            // currently running has returned.
            editText.attachedEditText.post(PhoneRemoveWatcherTask(editText, w))
        }
        pageView.passwordOutlineEditText.hideError()
    }

}
