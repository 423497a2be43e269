package com.mimezo.groupcall5

import android.view.ViewGroup
import com.mimezo.calls.ui.AcceptItemView
import com.mimezo.calls.ui.MoreItemView
import com.mimezo.calls.ui.PlainItemView
import com.mimezo.content.BitmapViewHolder
import com.mimezo.content.ChipView
import com.mimezo.content.TextStyle
import com.mimezo.content.WebViewBase
import com.mimezo.fragments.BaseFragment
import com.mimezo.homecountry.UserNameFormatter
import com.mimezo.k1.l1
import com.mimezo.logging.TaggedLogging
import com.mimezo.messenger.R
import com.mimezo.schema.ChannelAdminLogEventAction2
import com.mimezo.schema.GroupCallJoinRequestGuest
import com.mimezo.schema.GroupCallJoinRequestUser
import com.mimezo.schema.GroupCallParticipant
import com.mimezo.schema.PeerUser
import com.mimezo.support.ParticipantHooks
import com.mimezo.support.dp
import com.mimezo.ui2.ModeFrameLayout

class ParticipantsAdapter2(
    val host: GroupCallParticipantsActivity,
) : WebViewBase(), TaggedLogging {
    /**
     * Sections in list order. GroupCallParticipantsActivity also adds and edits sections here
     * directly.
     */
    val items: ParticipantsHolder = ParticipantsHolder(ArrayList())

    override val tag = "GroupCallParticipantsActivity.Adapter"

    /**
     * Keys come from h. Key 1 gives a ChipView header with 16dp side padding, 3 a MoreItemView and
     * 4 an AcceptItemView, the last two with the host activity as listener. Any other key gets an
     * empty ModeFrameLayout.
     */
    override fun I(parent: ViewGroup, key: Int): l1 {
        val e1 = host
        val a1 = e1.account
        val view = when (key) {
            1 -> {
                val context = parent.context
                ChipView(context).apply {
                    +TextStyle.Subtitle3
                    setPadding(16.dp, 0, 16.dp, 0)
                }
            }

            2 -> {
                val context = parent.context

                PlainItemView(context, a1)
            }

            3 -> {
                val context = parent.context

                MoreItemView(context, a1).apply {
                    listener = e1
                }
            }

            4 -> {
                val context = parent.context

                AcceptItemView(context, a1).apply {
                    listener = e1
                }
            }

            else -> {
                val context = parent.context

                ModeFrameLayout(context)
            }
        }
        return BitmapViewHolder(view)
    }

    override fun G(holder: l1, position: Int) {
        val y = holder.a
        val (item, index) = items.itemAt(position)

        // A null index marks a header row, whose title shows the section's entry count.
        if (index == null) {
            val w = y as? ChipView ?: return
            when (item) {
                is InCallItem -> {
                    w.text = BaseFragment.formatArgs(
                        R.string.AllParticipants,
                        item.participants.size
                    )
                }
                is AwaitConfirmationItem -> {
                    w.text = BaseFragment.formatArgs(
                        R.string.PendingParticipants,
                        item.participants.size
                    )
                }
            }
            return
        }

        // Entry rows are filled only when the view type and data match. A non-user peer or an
        // uncached user returns early and leaves the recycled view with its earlier content.
        when (item) {
            is InCallItem -> {
                val v = y as? MoreItemView ?: return
                val x = item.participants.getOrNull(index) ?: return
                val userId = (x.peer as? PeerUser)?.userId ?: return
                val e = host.usersCache.getUser(userId) ?: return
                v.bindTitle(e, UserNameFormatter.formatName(e))
            }
            is AwaitConfirmationItem -> {
                val v = y as? AcceptItemView ?: return
                val x = item.participants.getOrNull(index) ?: return
                when (x) {
                    is GroupCallJoinRequestGuest -> {
                        // A guest has no cached user, so its name is the first and last name
                        // joined by a space, and null is passed as the user.
                        v.bind(x.firstName + " " + x.lastName, null, x)
                    }
                    is GroupCallJoinRequestUser -> {
                        val e = (x.peer as? PeerUser)?.userId
                        val u = e?.let { host.usersCache.getUser(it) } ?: return
                        v.bind(UserNameFormatter.formatName(u), u, x)
                    }
                }
            }
        }
    }

    /**
     * Adds, refreshes or removes pending join requests. Empty input returns before anything else,
     * so no empty pending section is created from it.
     */
    fun updateParticipants(participants: Collection<ChannelAdminLogEventAction2>, remove: Boolean) {
        if (participants.isEmpty()) return

        var confirmation = items.items.find { it is AwaitConfirmationItem } as? AwaitConfirmationItem
        if (confirmation == null) {
            confirmation = AwaitConfirmationItem(ArrayList())
            items.addItem(confirmation)
            // A newly created section starts with only its header, so x is called with the header
            // position before any entries are added.
            x(headerPosition(confirmation))
        }

        // Guests match by requestId and users by peer, so a repeated request replaces its row
        // rather than adding a second one.
        participants.forEach { participant ->
            val index = when (participant) {
                is GroupCallJoinRequestGuest -> confirmation.participants.indexOfFirst {
                    (it as? GroupCallJoinRequestGuest)?.requestId == participant.requestId
                }
                is GroupCallJoinRequestUser -> confirmation.participants.indexOfFirst {
                    (it as? GroupCallJoinRequestUser)?.peer == participant.peer
                }
            }

            if (index >= 0) {
                if (remove && participant in participants) {
                    confirmation.participants.removeAt(index)
                    val position = items.positionOf(confirmation, index)
                    F(position)
                } else {
                    confirmation.participants[index] = participant
                    val position = items.positionOf(confirmation, index)
                    t(position)
                }
            } else {
                if (!remove || participant !in participants) {
                    confirmation.participants.add(participant)
                    val position = items.positionOf(confirmation, confirmation.participants.size - 1)
                    val added = participant as GroupCallParticipant
                    if (!host.isPaused) {
                        ParticipantHooks.onAdded(host, added)
                    }
                    x(position)
                }
            }
        }

        // Example: removing the only pending request leaves the section empty, so the section is
        // dropped and F is called with its header position. That position is computed before
        // removal, because afterwards the section can no longer be found.
        val existing = items.items.find { it is AwaitConfirmationItem } as? AwaitConfirmationItem
        if (existing != null && existing.participants.size > 0) {
            val position = headerPosition(existing)
            t(position)
        } else if (existing != null) {
            val position = headerPosition(existing)
            val index = items.items.indexOf(existing)
            items.items.removeAt(index)
            F(position)
        }
    }

    // indexOfItem gives the row after the section's header.
    private fun headerPosition(section: ParticipantItem): Int = items.indexOfItem(section) - 1


    override fun h(position: Int): Int {
        val (item, index) = items.itemAt(position)
        if (index == null) {
            return 1
        }

        return when (item) {
            is InCallItem -> 3
            is AwaitConfirmationItem -> 4
        }
    }

    /**
     * Each section adds its count plus one header row. Example: 3 in the call and 2 pending give 4
     * + 3 = 7 rows, and no sections give 0.
     */
    override fun f(): Int {
        return items.items.sumOf { it.count + 1 }
    }

    override fun a(holder: l1): Boolean {
        return holder.f != 1
    }

}
