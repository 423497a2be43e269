/*
 * After every edit, reports to the cell's delegate whether the email page has all required fields
 * filled, then has the cell adjust its view pager height. The before and during hooks do nothing.
 */
package com.mimezo.business.ui.auth.cells

import android.text.Editable
import android.text.TextWatcher

class EmailOutlineTextWatcher(
    private val cell: SignInOptionsCell,
    private val pageView: SignInOptionsCell.EmailPageView,
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    override fun afterTextChanged(s: Editable?) {
        cell.delegate.onFieldsChanged(allFieldsSet = pageView.hasRequiredFields())
        cell.adjustViewPagerHeight()
    }
}
