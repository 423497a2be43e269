/*
 * Builds a column with a square QR view and the link text under it, then asks the messages
 * controller for the account's contact token and fills both with the token's url when it answers.
 * Until that answer comes, the QR view and the text stay empty.
 */
package com.mimezo.ui

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import com.mimezo.messenger.R
import com.mimezo.ui.framework.fragment.IFragmentViews
import com.mimezo.ui.framework.fragment.KotlinFragment
import com.mimezo.ui.framework.navigation.actionbar.ActionBar
import com.mimezo.ui.framework.utils.createLinear
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.utils.runOnUiThread
import com.mimezo.ui.framework.views.AppTextView
import com.mimezo.ui.framework.views.QrView

/**
 * The account's own QR code (argument "user_id", the account's id: the server exports a contact
 * link for the asking account alone). The code holds the account's contact link from the server
 * (contacts.exportContactToken), which another account's scanner opens as this account's chat; the
 * link is shown under it.
 */
class QrActivity(args: Bundle?) : KotlinFragment(args) {

    override fun createViews(context: Context): Views {
        val root = LinearLayout(context)
        root.orientation = LinearLayout.VERTICAL
        root.gravity = Gravity.CENTER_HORIZONTAL
        // The QR view gets the fragment's resources provider, so its colours follow this screen's
        // theme.
        val qrView = QrView(context, resourceProvider)
        val linkView = AppTextView(context).apply {
            gravity = Gravity.CENTER_HORIZONTAL
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
            setTextColor(getThemedColor("app_outline"))
        }
        // A 280dp square, centred, 32dp below the top of the column.
        root.addView(qrView, createLinear(getDp(280), getDp(280), gravity = Gravity.CENTER_HORIZONTAL, topMargin = getDp(32)))
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the link spans the width less 24dp on
        // each side and its height follows the text.
        root.addView(linkView, createLinear(-1, -2, gravity = Gravity.CENTER_HORIZONTAL, leftMargin = getDp(24), topMargin = getDp(16), rightMargin = getDp(24)))
        // The request is made each time the views are built, and the views are only touched inside
        // runOnUiThread, since Android views must change on the UI thread.
        messagesController.requestContactToken(false) { token ->
            runOnUiThread {
                qrView.setData(token.url)
                linkView.text = token.url
            }
        }
        return Views(root, qrView, linkView)
    }

    override fun createActionBar(context: Context): ActionBar {
        return super.createActionBar(context).apply {
            setupBackButton()
            setTitle(getString(R.string.MyQrCode))
            // Only item id -1 finishes the fragment; any other id is ignored.
            setActionBarMenuOnItemClick(object : com.mimezo.ui.ActionBar.ActionBar.ActionBarMenuOnItemClick() {
                override fun onItemClick(id: Int) {
                    if (id == -1) finishFragment()
                }
            })
        }
    }

    data class Views(
        override val fragmentView: View,
        val qrView: QrView,
        val linkView: AppTextView,
    ) : IFragmentViews
}
