/*
 * Shows an in-call participant with an options button at the row's end for every participant
 * except the current user. Each bind shows or hides the button and rewires its click to pass the
 * button and the bound item to the delegate. Then the base cell lays out the text, whose end
 * margin this class widens while the button is visible.
 */
package com.mimezo.ui.groupcalls.cells

import android.content.Context
import android.view.Gravity
import android.view.View
import com.mimezo.messenger.R
import com.mimezo.net.schema.UserItem
import com.mimezo.clicks.Theme
import com.mimezo.ui.framework.utils.AppMaterialComponents
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.framework.views.button.IconButtonView
import com.mimezo.ui.groupcalls.ParticipantInCallItemDelegate

class InCallParticipantListCell(context: Context, resourcesProvider: Theme.ResourcesProvider?) :
    BaseParticipantListCell(context, resourcesProvider) {
    private val settingsButtonView = IconButtonView(context, resourcesProvider).apply {
        setNewStyle(AppMaterialComponents.Style.Text)
        setIconRes(R.drawable.ic_more_vertical_24)
    }

    private var delegate: ParticipantInCallItemDelegate? = null

    companion object {
    }


    init {
        addView(
            settingsButtonView,
            createFrame(
                28.getDp(),
                28.getDp(),
                Gravity.END or Gravity.CENTER_VERTICAL,
                0,
                0,
                8.getDp(),
            ),
        )
    }

    fun setDelegate(delegate: ParticipantInCallItemDelegate) {
        this.delegate = delegate
    }

    override fun set(title: String, subtitle: String?, item: UserItem?) {
        // The button is shown or hidden before super.set lays out the title, whose end margin leaves room for it.
        if (item != null && !item.self) {
            settingsButtonView.visibility = View.VISIBLE
            settingsButtonView.setOnClickListener {
                delegate?.onOptionsRequest(settingsButtonView, item)
            }
        } else {
            settingsButtonView.visibility = View.GONE
            // Clearing the listener also drops its reference to the previously bound item.
            settingsButtonView.setOnClickListener(null)
        }
        super.set(title, subtitle, item)
    }

    /**
     * With the button visible, the offset is 16dp base + 28dp button + 8dp button end margin =
     * 52dp, so the text stops before the button. With it hidden, the text keeps the base 16dp.
     */
    override fun getEndOffset(): Int {
        return if (settingsButtonView.visibility == View.VISIBLE) {
            super.getEndOffset() + 28.getDp() + 8.getDp()
        } else {
            super.getEndOffset()
        }
    }
}
