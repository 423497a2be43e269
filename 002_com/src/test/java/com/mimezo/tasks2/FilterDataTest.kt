/*
 * Loads the seeded server state's users and rooms into the selected account's MessagesController
 * and checks which of Amal's dialogs a FilterData accepts through includes. Each dialog is keyed
 * by its user's first name, or by its room's title, so each check compares the set of names a
 * folder shows.
 */
package com.mimezo.tasks2

import messengerserver.Seed
import messengerserver.State
import messengerserver.chatOf
import messengerserver.dialogOf
import messengerserver.userOf
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Which of the seeded account's chats a folder shows: its chat types, less its exceptions, plus its own chats. */
@RunWith(RobolectricTestRunner::class)
class FilterDataTest {

    @Test
    fun aFolderShowsItsTypesLessWhatItNeverShowsAndWhatItAlwaysShows() {
        val state = State().also { Seed.load(it) }
        val amal = state.byPhone("971500000001")!!
        val controller = MessagesController.getInstance(UserConfig.selectedAccount)
        state.users.values.forEach { controller.putUser(state.userOf(it, amal), false) }
        state.rooms.values.forEach { controller.putChat(state.chatOf(it, amal), false) }
        // A room's dialog id is the negated room id, so a key missing from users is looked up in
        // rooms under -id.
        val dialogs = state.dialogs(amal).associateBy({ id -> state.users[id]?.firstName ?: state.rooms[-id]!!.title }, { state.dialogOf(amal, it) })
        fun shown(folder: FilterData) = dialogs.filterValues { folder.includes(controller, it) }.keys

        // Negated for the same reason, so these values match the room dialogs' ids.
        val weekend = -state.rooms.values.first { it.title == "Weekend plans" }.id
        val harbour = -state.rooms.values.first { it.title == "Harbour news" }.id
        // The expected set holds Weekend plans, named in the third argument, and leaves out
        // Harbour news, named in the fourth.
        val folder = FilterData(2, "Others", arrayListOf(weekend), arrayListOf(harbour)).apply { flags = FilterData.NON_CONTACTS or FilterData.CHANNELS }
        assertEquals(setOf("Dev", "Weekend plans"), shown(folder))

        // A folder that leaves read chats out drops a contact's chat once it is read.
        val unread = FilterData(3, "Unread", arrayListOf(), arrayListOf()).apply { flags = FilterData.CONTACTS or FilterData.NON_CONTACTS or FilterData.EXCLUDE_READ }
        // Both counts are set here so the result depends on these values, not the seeded ones:
        // with EXCLUDE_READ, Badr at 0 unread drops and Dev at 1 stays.
        dialogs.getValue("Badr").unreadCount = 0
        dialogs.getValue("Dev").unreadCount = 1
        assertEquals(setOf("Dev"), shown(unread))
    }
}
