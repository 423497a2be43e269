/*
 * Shows a participant waiting to join a group call, with an accept button and a close icon at the
 * row's end that pass the bound join request to a delegate. The base cell draws the avatar and
 * text, and set binds them before rewiring both click listeners. The delegate is read only when a
 * button is clicked, so setDelegate may come before or after set. While no delegate is set, clicks
 * do nothing.
 */
package com.mimezo.ui.groupcalls.cells

import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import com.mimezo.messenger.R
import com.mimezo.net.schema.GroupCallJoinRequest
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.button.AppButtonView
import com.mimezo.ui.framework.views.button.IconButtonView
import com.mimezo.ui.groupcalls.ParticipantAwaitingItemDelegate

class AwaitParticipantListCell(context: Context, resourcesProvider: Theme.ResourcesProvider?) :
    BaseParticipantListCell(context, resourcesProvider) {
    val acceptButtonView = AppButtonView(context, resourcesProvider).apply {
        setNewStyle(AppMaterialComponents.Style.Tonal)
        setText("Accept")
    }

    val cancelButtonView = IconButtonView(context, resourcesProvider).apply {
        setNewStyle(AppMaterialComponents.Style.Text)
        setIconRes(R.drawable.ic_close_default_24)
    }

    private var delegate: ParticipantAwaitingItemDelegate? = null

    init {
        // The 28dp close icon sits 16dp from the end. The accept button's 56dp end margin clears
        // it: 16 + 28 = 44, which leaves a 12dp gap between the two buttons.
        addView(
            cancelButtonView,
            createFrame(28.getDp(), 28.getDp(), Gravity.END or Gravity.CENTER_VERTICAL, 0, 0, 16.getDp()),
        )
        addView(
            acceptButtonView,
            createFrame(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.END or Gravity.CENTER_VERTICAL,
                0,
                0,
                56.getDp(),
            ),
        )
    }

    fun setDelegate(delegate: ParticipantAwaitingItemDelegate) {
        this.delegate = delegate
    }

    fun set(title: String, subtitle: String?, item: UserItem?, joinRequest: GroupCallJoinRequest) {
        super.set(title, subtitle, item)
        // Listeners are replaced on every bind, so a reused cell reports only the request given to
        // its latest set call.
        acceptButtonView.setOnClickListener {
            delegate?.onParticipantAcceptRequest(joinRequest)
        }
        cancelButtonView.setOnClickListener {
            delegate?.onParticipantDeclineRequest(joinRequest)
        }
    }
}
