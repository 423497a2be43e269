package com.mimezo.ui.groupcalls.views

import android.annotation.SuppressLint
import android.content.Context
import android.util.Size
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import com.mimezo.clicks.Theme
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.net.schema.GroupCallParticipant
import com.mimezo.net.schema.Peer
import com.mimezo.tasks2.AndroidUtilities
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.views.RecyclerListView
import com.mimezo.ui.groupcalls.helpers.ParticipantListItem

/**
 * A group call's participants as tiles, two a row under the action bar. A tap on a tile expands
 * the list to one tile a row (a 4:3 tile as wide as the screen) and a second tap brings the grid
 * back; the expand listener hears of each change.
 */
@SuppressLint("ViewConstructor")
class GroupCallParticipantsPreviewView(
    context: Context,
    private val manager: GroupCallManager,
    override val resourcesProvider: Theme.ResourcesProvider?,
) : FrameLayout(context), Themable {

    private val layoutManager = GridLayoutManager(context, 2)
    val listView = RecyclerListView(context).apply {
        layoutManager = this@GroupCallParticipantsPreviewView.layoutManager
        clipToPadding = false
    }

    /** Room kept free under the list while it is expanded. */
    var bottomOffsetWhenExpanded = 0
        set(value) {
            field = value
            updatePaddings()
        }

    /** Room kept free above the list (the action bar's) while it is a grid. */
    var topOffsetWhenRegular = 0
        set(value) {
            field = value
            updatePaddings()
        }

    private var expanded = false
    private var expandListener: ((expanded: Boolean, partlyExpanded: Boolean, animated: Boolean) -> Unit)? = null

    private val listWidth get() = if (width > 0) width else AndroidUtilities.displaySize.x

    /** An expanded tile: the list's width by three quarters of it. */
    val expandedSize: Size get() = Size(listWidth, listWidth * 3 / 4)

    /** The size a tile takes now: half the width and square in the grid, else the expanded size. */
    val currentItemSize: Size get() = if (expanded) expandedSize else Size(listWidth / 2, listWidth / 2)

    init {
        addView(listView, createFrame(MATCH_PARENT, MATCH_PARENT))
    }

    fun setExpandListener(listener: (expanded: Boolean, partlyExpanded: Boolean, animated: Boolean) -> Unit) {
        expandListener = listener
    }

    /** A tap on the participant's tile: the grid expands, or an expanded list goes back to the grid. */
    fun onParticipantClick(participant: GroupCallParticipant) {
        setExpanded(!expanded)
    }

    /** The list changed: an expanded list with nobody left in it goes back to the grid. */
    fun onParticipantsUpdate(changed: Map<Peer, GroupCallParticipant>, participants: List<ParticipantListItem>) {
        if (expanded && participants.isEmpty()) {
            setExpanded(false)
        }
    }

    private fun setExpanded(value: Boolean) {
        expanded = value
        layoutManager.spanCount = if (value) 1 else 2
        updatePaddings()
        listView.adapter?.notifyDataSetChanged()
        expandListener?.invoke(value, false, true)
    }

    private fun updatePaddings() {
        listView.setPadding(0, if (expanded) 0 else topOffsetWhenRegular, 0, if (expanded) bottomOffsetWhenExpanded else 0)
    }
}
