/*
 * After every edit on the phone page, tells the delegate whether the required fields are filled,
 * clears the password field's error and has the cell adjust its view pager height, in that order.
 */
package com.mimezo.business.ui.auth.cells

import android.text.Editable
import android.text.TextWatcher

class PhoneInputTextWatcherOne(
    private val cell: SignInOptionsCell,
    private val pageView: SignInOptionsCell.PhonePageView,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        cell.delegate.onFieldsChanged(allFieldsSet = pageView.hasRequiredFields())
        pageView.passwordOutlineEditText.hideError()
        cell.adjustViewPagerHeight()
    }
}
