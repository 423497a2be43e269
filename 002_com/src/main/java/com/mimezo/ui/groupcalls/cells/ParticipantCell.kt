package com.mimezo.ui.groupcalls.cells

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import com.mimezo.clicks.Theme
import com.mimezo.messenger.voip.group.GroupCallManager
import com.mimezo.net.schema.UserItem
import com.mimezo.ui.framework.theme.Themable
import com.mimezo.ui.framework.utils.createFrame
import com.mimezo.ui.framework.utils.getDp
import com.mimezo.ui.groupcalls.helpers.ParticipantListItem
import com.mimezo.ui.groupcalls.helpers.RemoteParticipantListItem
import com.mimezo.ui.groupcalls.helpers.SelfParticipantListItem
import com.mimezo.ui.groupcalls.views.GroupCallParticipantExpanded

/**
 * A tile of a group call's participants: the participant's [GroupCallParticipantExpanded], fed
 * with the video the item shows (the camera's or the presentation's) while it is bound.
 */
@SuppressLint("ViewConstructor")
class ParticipantCell(
    context: Context,
    override val resourcesProvider: Theme.ResourcesProvider?,
) : FrameLayout(context), Themable {

    private val tile = GroupCallParticipantExpanded(context, resourcesProvider)
    private var item: ParticipantListItem? = null

    init {
        addView(tile, createFrame(MATCH_PARENT, MATCH_PARENT))
        setPadding(2.getDp(), 2.getDp(), 2.getDp(), 2.getDp())
    }

    /** The user is looked up by the tile itself (for its avatar and name). */
    fun set(item: ParticipantListItem, user: UserItem?, manager: GroupCallManager) {
        detachVideo(manager)
        this.item = item
        tile.set(item.participant, manager)
        val participant = item.participant
        val presentation = isPresentation(item)
        if (participant.self) {
            if ((item as? SelfParticipantListItem)?.let { it.hasVideo || it.hasPresentation } == true) {
                manager.setOutgoingVideoSink(tile.videoView.renderer, presentation)
            }
        } else if (participant.video != null || participant.presentation != null) {
            manager.addRemoteSink(participant, presentation, tile.videoView.renderer)
        }
    }

    /** The cell left the list: its video is taken off the call and the tile unbound. */
    fun onRecycled(manager: GroupCallManager) {
        detachVideo(manager)
        tile.set(null, manager)
        item = null
    }

    /** The list went away: as when recycled, and the video view's renderer is let go. */
    fun release(manager: GroupCallManager) {
        onRecycled(manager)
        tile.videoView.release()
    }

    private fun detachVideo(manager: GroupCallManager) {
        val item = item ?: return
        if (item.participant.self) {
            manager.setOutgoingVideoSink(null, isPresentation(item))
        } else if (item.participant.video != null || item.participant.presentation != null) {
            manager.removeRemoteSink(item.participant, isPresentation(item))
        }
    }

    /** A self item shows the presentation when it is the second of two or the only video there is. */
    private fun isPresentation(item: ParticipantListItem) = when (item) {
        is RemoteParticipantListItem -> item.presentation
        is SelfParticipantListItem -> item.duplicate || (item.hasPresentation && !item.hasVideo)
        else -> false
    }
}
