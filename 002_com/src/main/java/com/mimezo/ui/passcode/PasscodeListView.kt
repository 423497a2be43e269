/*
 * A list view whose rows can never become selected, which holds the passcode screen's cells.
 */
package com.mimezo.ui.passcode

import android.content.Context
import android.view.View
import com.mimezo.ui.framework.views.RecyclerListView

internal class PasscodeListView(context: Context) : RecyclerListView(context) {
    override fun allowSelectChildAtPosition(child: View): Boolean = false
}
