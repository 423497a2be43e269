/*
 * Builds a row of five tappable star text views and a comment field inside an alert dialog. A
 * local rating, shared by the star listeners and the Send button, holds the value of the last star
 * tapped.
 */
package com.mimezo.ui.calls

import android.content.Context
import android.util.TypedValue
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.mimezo.clicks.Theme
import com.mimezo.messenger.R
import com.mimezo.net.schema.phone.SetCallRating
import com.mimezo.tgnet.ConnectionsManager
import com.mimezo.ui.ActionBar.AlertDialog
import com.mimezo.ui.framework.utils.dp
import com.mimezo.ui.framework.utils.getString

/**
 * The rating asked for after a call: one to five stars and a comment. Send with a star picked
 * rates the call on the server (phone.setCallRating, not on the user's own initiative); the
 * dialog's closing, sent or not, runs onDismiss.
 */
object CallRatingDialog {
    @JvmStatic
    fun show(context: Context, callId: Long, account: Int, resourcesProvider: Theme.ResourcesProvider?, onDismiss: Runnable): AlertDialog {
        // 0 means no star picked yet. The click listeners write it and the Send button reads it,
        // so it lives as a captured local.
        var rating = 0
        val starsRow = LinearLayout(context)
        val stars = (1..5).map { value ->
            TextView(context).apply {
                text = "\u2606"
                setTextSize(TypedValue.COMPLEX_UNIT_DIP, 32f)
                setTextColor(Theme.getColor("app_primary", resourcesProvider))
                setPadding(4.dp, 0, 4.dp, 0)
                // Each star's tag holds its value 1..5, which the click listener reads back.
                tag = value
            }
        }
        stars.forEach { star ->
            star.setOnClickListener {
                rating = star.tag as Int
                stars.forEach { it.text = if ((it.tag as Int) <= rating) "\u2605" else "\u2606" }
            }
            starsRow.addView(star)
        }
        val comment = EditText(context).apply {
            hint = getString(R.string.VoipFeedbackCommentHint)
            setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14f)
        }
        val layout = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(starsRow)
            addView(comment)
        }
        return AlertDialog.Builder(context, resourcesProvider)
            .setTitle(getString(R.string.VoipRateCallTitle))
            .setView(layout)
            .setPositiveButton(getString(R.string.Send)) { _, _ ->
                if (rating > 0) {
                    // A blank or whitespace-only comment is sent as null.
                    val text = comment.text.toString().takeIf { it.isNotBlank() }
                    // The empty callback drops the request's answer and any error.
                    ConnectionsManager.getInstance(account).sendRequest(SetCallRating(false, callId, rating, text)) { _, _ -> }
                }
            }
            .setNegativeButton(getString(R.string.Cancel), null)
            .setOnDismissListener { onDismiss.run() }
            .show()
    }
}
