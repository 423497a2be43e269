/*
 * Shows a group call's participants in two list sections: people in the call and pending join
 * requests. createViewProvider fills both sections from the manager's contactsCache. After that,
 * onEvent keeps them current from the three event types in eventTypes, and join-request events are
 * handed to the adapter's updateParticipants. acceptParticipant drops a request from the cache,
 * dispatches a removal event and then sends the answer through request(). The adapter's items are
 * the shared state that the view, onEvent and the adapter itself all edit.
 */
package com.mimezo.groupcall5

import android.content.Context
import android.widget.FrameLayout
import com.mimezo.overlay.SwitchableAction
import com.mimezo.callbacks2.Action
import com.mimezo.ui.ActionBar.ActionBar
import com.mimezo.ui.Components.RecyclerListView
import com.mimezo.tasks.StaticInitializer
import com.mimezo.events2.Event
import com.mimezo.events2.EventKey
import com.mimezo.events2.OnGroupCallJoinRequestAvailable
import com.mimezo.events2.OnGroupCallJoinRequestRemoved
import com.mimezo.events2.OnGroupCallParticipantsChanged
import com.mimezo.fragments.ViewFragment
import com.mimezo.fragments.ViewProvider
import com.mimezo.groupcall3.AcceptJoinRequest
import com.mimezo.groupcall4.GroupCallManager
import com.mimezo.groupcall4.Guest
import com.mimezo.groupcall4.User
import com.mimezo.messenger.R
import com.mimezo.schema.ChannelAdminLogEventAction2
import com.mimezo.schema.GroupCallJoinRequestGuest
import com.mimezo.schema.GroupCallJoinRequestUser
import com.mimezo.schema.InputGroupCallJoinRequestGuest
import com.mimezo.schema.InputGroupCallJoinRequestUser
import com.mimezo.support.ParticipantHooks
import com.mimezo.clicks.ColorPopupWindow
import com.mimezo.ui.Themes

class GroupCallParticipantsActivity(val manager: GroupCallManager) : ViewFragment(null, Themes.create(false)) {
    override val eventTypes: ArrayList<EventKey>
        get() = arrayListOf(OnGroupCallParticipantsChanged.KEY, OnGroupCallJoinRequestAvailable.KEY, OnGroupCallJoinRequestRemoved.KEY)

    /**
     * Lazy, so the adapter and its sections are built on first use, usually in createViewProvider.
     * An event that arrives before the view exists creates it too.
     */
    val adapter by lazy { ParticipantsAdapter2(this) }

    var menu: ColorPopupWindow? = null

    override fun createDialog(context: Context): ActionBar {
        val n = super.createDialog(context)
        n.showBackButton()
        n.setActionBarMenuOnItemClick(SwitchableAction(Action(8, this)))
        n.setTitle(getStringRes(R.string.Participants))
        return n
    }

    override fun createViewProvider(context: Context): ViewProvider {
        // The list is given this fragment's adapter, so the rows it shows come from the same
        // sections that onEvent edits.
        val z1 = RecyclerListView(context).apply {
            r0(this@GroupCallParticipantsActivity.adapter)
            u0(
                com.mimezo.k1.n0()
            )
            t0(ParticipantsAdapter2Item())
        }
        val layout = FrameLayout(context)
        // -1 for both sizes is MATCH_PARENT, so the list fills the frame.
        layout.addView(z1, FrameLayout.LayoutParams(-1, -1))
        val s1 = adapter
        val x1 = manager
        val collection = x1.contactsCache.byOnlineList.values
        val c1 = s1.items
        // With no entries no section is added, so an empty list never shows a bare header.
        // participants that already left are not listed
        val list = collection.filter { !it.min }
        if (list.isNotEmpty()) {
            // The adapter outlives the view, so an existing in-call section is refilled in place.
            // Adding it again would give a second in-call header when the view is rebuilt.
            val u1 = c1.items.find { it is InCallItem } as? InCallItem
            if (u1 != null) {
                u1.participants = list.toMutableList()
            } else {
                c1.addItem(InCallItem(list.toMutableList()))
            }
        }
        val s2 = adapter
        val collection1 = x1.contactsCache.byNameComparator.values
        val c2 = s2.items
        // Pending requests from byNameComparator are taken without any min filter and reuse an
        // existing pending section the same way.
        if (collection1.isNotEmpty()) {
            val t1 = c2.items.find { it is AwaitConfirmationItem } as? AwaitConfirmationItem
            if (t1 != null) {
                t1.participants = collection1.toMutableList()
            } else {
                c2.addItem(AwaitConfirmationItem(collection1.toMutableList()))
            }
        }
        return ParticipantsViewProvider(layout, z1)
    }

    /**
     * Guests are addressed by requestId and users by their resolved peer, and allow is passed
     * straight into AcceptJoinRequest. Both whens are expressions, so a new request subtype will
     * not compile until each when handles it.
     */
    fun acceptParticipant(t1: ChannelAdminLogEventAction2, allow: Boolean) {
        val m = when (t1) {
            is GroupCallJoinRequestGuest -> InputGroupCallJoinRequestGuest(t1.requestId)
            is GroupCallJoinRequestUser -> {
                val xb = usersCache.getPeer(t1.peer)
                InputGroupCallJoinRequestUser(xb)
            }
        }
        val x1 = manager
        val l2 = x1.contactsCache
        // dataSource is cast to GroupCallManager. Any other type throws ClassCastException here,
        // before anything is removed.
        val e1 = l2.dataSource as GroupCallManager
        val key = when (t1) {
            is GroupCallJoinRequestUser -> User(t1.peer)
            is GroupCallJoinRequestGuest -> Guest(t1.requestId)
        }
        // The cache entry is removed and the removal event dispatched before the request is sent,
        // so the row goes away without waiting for the reply. OnGroupCallJoinRequestRemoved is in
        // eventTypes, so when it reaches this fragment, onEvent drops the row through
        // updateParticipants.
        l2.byNameComparator.remove(key)
        e1.events().dispatch(
            OnGroupCallJoinRequestRemoved(e1.callData.callId, t1)
        )
        request().call(
            AcceptJoinRequest(
                allow,
                x1.callData,
                m,
            ),
            StaticInitializer(3),
            0
        )
    }

    override fun createView(context: Context) = createDialog(context)

    override fun onEvent(event: Event) {
        when (event) {
            is OnGroupCallParticipantsChanged -> {
                val s1 = adapter
                val collection = manager.contactsCache.byOnlineList.values
                val c1 = s1.items
                // An empty collection leaves the list untouched, so this handler never clears a
                // section from an empty update.
                if (collection.isNotEmpty()) {
                    var u1 = c1.items.find { it is InCallItem } as? InCallItem
                    // A missing section is created empty and added, and x is called with its index
                    // before any entries are merged into it.
                    if (u1 == null) {
                        u1 = InCallItem(ArrayList())
                        c1.addItem(u1)
                        s1.x(c1.indexOfItem(u1))
                    }
                    val z1 = s1.host
                    // Entries are matched by peer. Example: shown [A, B] and collection [A with
                    // min set, C] remove A's row and append C, giving [B, C]. B stays because
                    // entries absent from the collection are not touched here.
                    for (w1 in collection) {
                        val index = u1.participants.indexOfFirst { it.peer == w1.peer }
                        if (index >= 0) {
                            if (w1.min) {
                                u1.participants.removeAt(index)
                                val d1 = c1.positionOf(u1, index)
                                s1.F(d1)
                                continue
                            }
                            u1.participants[index] = w1
                            val d1 = c1.positionOf(u1, index)
                            s1.t(d1)
                        } else {
                            if (!w1.min) {
                                u1.participants.add(w1)
                                val d1 = c1.positionOf(u1, u1.participants.size - 1)
                                // ParticipantHooks.onAdded runs only while the host is not paused,
                                // but the row is added in both cases.
                                if (!z1.isPaused) {
                                    ParticipantHooks.onAdded(z1, w1)
                                }
                                s1.x(d1)
                            }
                        }
                    }
                    // After merging, a section that still has entries gets t on indexOfItem. A
                    // section that min removals left empty is dropped from items, and F is called
                    // with its index.
                    val u2 = c1.items.find { it is InCallItem } as? InCallItem
                    if (u2 != null) {
                        if (u2.participants.size > 0) {
                            s1.t(c1.indexOfItem(u2))
                            return
                        }
                        val indexOf = c1.items.indexOf(u2)
                        c1.items.removeAt(indexOf)
                        s1.F(indexOf)
                    }
                }
            }

            is OnGroupCallJoinRequestAvailable -> {
                adapter.updateParticipants(listOf(event.request), remove = false)
            }
            is OnGroupCallJoinRequestRemoved -> {
                adapter.updateParticipants(listOf(event.request), remove = true)
            }
        }
    }
}
